/*
 * Carries visual settings for a native ad template: a background drawable plus typeface,
 * background, color and size for the headline, body, caption and button text. The nested builder
 * fills one instance, and build returns that same instance, so later setter calls on the builder
 * still change a style already built. Only the overall background has a setter, so every other
 * getter returns its default: null for the object fields and 0 for the sizes.
 */
package app.ads2;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class AdStyle {

    private ColorDrawable background;
    private Typeface headlineTypeface;
    private ColorDrawable headlineBackground;
    /**
     * Boxed, so an unset color reads as null rather than 0.
     */
    private Integer headlineColor;
    private float headlineSize;

    private Typeface bodyTypeface;
    private ColorDrawable bodyBackground;
    private Integer bodyColor;
    private float bodySize;

    private Typeface captionTypeface;
    private ColorDrawable captionBackground;
    private Integer captionColor;
    private float captionSize;

    private Typeface buttonTypeface;
    private ColorDrawable buttonBackground;
    private Integer buttonColor;
    private float buttonSize;

    public AdStyle() {
    }

    public ColorDrawable getHeadlineBackground() {
        return headlineBackground;
    }

    public float getHeadlineSize() {
        return headlineSize;
    }

    public Typeface getHeadlineTypeface() {
        return headlineTypeface;
    }

    public Integer getHeadlineColor() {
        return headlineColor;
    }

    public ColorDrawable getBackground() {
        return background;
    }

    public ColorDrawable getBodyBackground() {
        return bodyBackground;
    }

    public float getBodySize() {
        return bodySize;
    }

    public Typeface getBodyTypeface() {
        return bodyTypeface;
    }

    public Integer getBodyColor() {
        return bodyColor;
    }

    public ColorDrawable getCaptionBackground() {
        return captionBackground;
    }

    public float getCaptionSize() {
        return captionSize;
    }

    public Typeface getCaptionTypeface() {
        return captionTypeface;
    }

    public Integer getCaptionColor() {
        return captionColor;
    }

    public ColorDrawable getButtonBackground() {
        return buttonBackground;
    }

    public float getButtonSize() {
        return buttonSize;
    }

    public Typeface getButtonTypeface() {
        return buttonTypeface;
    }

    public Integer getButtonColor() {
        return buttonColor;
    }

    public static class AdStyleBuilder {
        /**
         * One instance per builder; build hands out this same object rather than a copy.
         */
        private AdStyle style = new AdStyle();

        public AdStyleBuilder setBackground(ColorDrawable colorDrawable) {
            this.style.background = colorDrawable;
            return this;
        }

        public AdStyle build() {
            return this.style;
        }
    }

}
