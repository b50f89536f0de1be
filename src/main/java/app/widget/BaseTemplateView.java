/*
 * An abstract ViewGroup base with only the single-context constructor; subclasses must implement
 * onLayout.
 */
package app.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseTemplateView extends ViewGroup {

    protected BaseTemplateView(Context context) {
        super(context);
    }
}
