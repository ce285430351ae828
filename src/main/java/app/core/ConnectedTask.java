package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Runs on a ServiceBinder3's handler once its service is connected: keeps the binder's interface,
 * ends the binding state and runs the tasks that waited for it.
 */
public final class ConnectedTask implements Runnable {
    public final ServiceConnectionImpl connection;
    public final IBinder binder;

    public ConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        ServiceBinder3 owner = (ServiceBinder3) connection.owner;
        owner.service = binder == null ? null : (RemoteInterface3) new BinderInterface(binder);
        owner.isBinding = false;
        for (Object task : owner.pendingTasks) {
            ((Runnable) task).run();
        }
        owner.pendingTasks.clear();
    }

    /** The connected service's interface over its binder. */
    static final class BinderInterface implements RemoteInterface3 {
        final IBinder binder;

        BinderInterface(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
