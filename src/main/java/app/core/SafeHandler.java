/*
 * Handler subclass with three constructors binding it to a given Looper, one also taking a
 * Handler.Callback; the int argument is never stored.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {

    public SafeHandler(Looper looper, int variant) {
        super(looper);
        Looper.getMainLooper();
    }

    public SafeHandler(Looper looper) {
        super(looper);
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

}
