/*
 * Forwards a pointer-capture change to a window callback with the flag unchanged.
 */
package app.core;

import android.view.Window;

public abstract class PointerCaptureUtil {

    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean z) {
        callback.onPointerCaptureChanged(z);
    }

}
