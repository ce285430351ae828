package app.core;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Passes the subclass's Context on to ViewGroup.
 */
public abstract class ViewGroupBase extends ViewGroup {
    protected ViewGroupBase(Context context) {
        super(context);
    }
}
