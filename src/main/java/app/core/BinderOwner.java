package app.core;

import android.os.IBinder;

/** BinderOwner: written from what its callers use. */
public interface BinderOwner {
    IBinder asBinder();
}
