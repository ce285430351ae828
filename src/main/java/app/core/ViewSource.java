/*
 * Abstract source of views, looked up by index, that reports whether it has content.
 */
package app.core;

import android.view.View;

public abstract class ViewSource {
    public abstract View getViewAt(int i);

    public abstract boolean hasContent();
}
