/*
 * Concrete binder proxy whose constructor hands the binder, string and int straight to its base.
 */
package app.core;

import android.os.IBinder;

public final class BinderConnection2 extends AbstractBinderProxy implements BinderCallback {
    public BinderConnection2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
