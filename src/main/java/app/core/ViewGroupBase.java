package app.core;

import android.view.ViewGroup;

/**
 * Passes a null Context to ViewGroup, so no Context is bound here.
 */
public abstract class ViewGroupBase extends ViewGroup {
    protected ViewGroupBase() {
        super(null);
    }
}
