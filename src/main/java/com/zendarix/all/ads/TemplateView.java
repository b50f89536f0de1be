/*
 * Shows a native ad as one full-width headline TextView inside a frame. setStyles restyles the
 * frame and the text, and setNativeAd fills in the text. Because they touch separate properties,
 * they can be called in either order.
 */
package com.zendarix.all.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads2.AdStyle;

public class TemplateView extends FrameLayout {

    private final TextView headlineView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each attribute is applied only when set (non-null, or a positive size). Unset attributes
     * keep what the theme or an earlier call gave them, so repeated calls build on each other.
     */
    public void setStyles(AdStyle styles) {
        if (styles.getBackground() != null) {
            setBackground(styles.getBackground());
        }
        if (styles.getHeadlineTypeface() != null) {
            headlineView.setTypeface(styles.getHeadlineTypeface());
        }
        if (styles.getHeadlineSize() > 0) {
            // TextView reads this float as scaled pixels, so the size follows the user's font-size
            // setting.
            headlineView.setTextSize(styles.getHeadlineSize());
        }
        if (styles.getHeadlineColor() != null) {
            headlineView.setTextColor(styles.getHeadlineColor());
        }
        if (styles.getHeadlineBackground() != null) {
            headlineView.setBackground(styles.getHeadlineBackground());
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only the headline is shown. A null headline leaves the text empty.
        headlineView.setText(nativeAd.getHeadline());
    }
}
