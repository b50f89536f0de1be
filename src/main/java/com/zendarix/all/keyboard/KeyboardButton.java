/*
 * Button whose size can be set in code: the width is taken as given, and the height is converted
 * from dp to pixels.
 */
package com.zendarix.all.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;

public class KeyboardButton extends Button {

    public KeyboardButton(Context context) {
        super(context);
    }

    public KeyboardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // width in pixels, height in dp
    public void setDimensions(int width, int height) {
        // getLayoutParams is null until the button has a parent, so calling this before it is
        // added throws NullPointerException.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        // The int cast truncates: a height of 45 at density 1.5 gives 67.5, which is stored as 67.
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                getResources().getDisplayMetrics());
        setLayoutParams(params);
    }
}
