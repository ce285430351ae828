/*
 * Keeps an IBinder in a public field and returns it from asBinder.
 */
package app.core;

import android.os.IBinder;

public final class BinderProxy implements BinderOwner {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
