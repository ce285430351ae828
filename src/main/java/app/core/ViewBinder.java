/*
 * Abstract TagCursorIterator with a static helper that delegates child-view lookup by id to
 * androidx ViewBindings.
 */
package app.core;

import android.view.View;

public abstract class ViewBinder extends TagCursorIterator {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
