/*
 * Concrete final subclass that passes its binder, string and int unchanged to BinderBase.
 */
package app.core;

import android.os.IBinder;

public final class BinderHandle extends BinderBase {
    public BinderHandle(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
