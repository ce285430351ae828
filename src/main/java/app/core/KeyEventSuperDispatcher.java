/*
 * Declares a single callback that hands a key event to superclass dispatch.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyEventSuperDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
