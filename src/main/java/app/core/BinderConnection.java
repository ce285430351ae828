/*
 * Concrete binder proxy that passes its binder, string and int straight to AbstractBinderProxy and
 * adds no behaviour of its own.
 */
package app.core;

import android.os.IBinder;

public final class BinderConnection extends AbstractBinderProxy {
    public BinderConnection(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
