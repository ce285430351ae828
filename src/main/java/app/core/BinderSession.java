/*
 * Passes its binder, string and int straight to AbstractBinderProxy and adds no behaviour of its
 * own.
 */
package app.core;

import android.os.IBinder;

public final class BinderSession extends AbstractBinderProxy implements BinderInterface {
    public BinderSession(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

}
