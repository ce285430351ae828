package app.core;

import android.view.Window;

/**
 * ToolbarHost receives a window's title and callback.
 */
public interface ToolbarHost {

    /**
     * Sets the title shown for the current window.
     */
    void setWindowTitle(CharSequence title);

    /**
     * Sets the callback to receive window events.
     */
    void setWindowCallback(Window.Callback callback);
}
