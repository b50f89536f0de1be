package app.widget;

import android.view.ViewGroup;

public abstract class BaseTemplateView extends ViewGroup {

    protected BaseTemplateView( ) {
        super(null);
    }
}
