/*
 * ServiceConnection shared by two owners, chosen by kind at construction. For the splash screen,
 * the connected binder is turned into a RemoteService, stored on the screen, and the bound flag is
 * updated. For a ServiceBinder3, each callback is logged and then posted as a task to that
 * binder's handler, so the work runs later on the handler instead of inside the callback.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.jalretix.gblkenya.ui.SplashScreen;

import java.util.Objects;

public final class ServiceConnectionImpl implements ServiceConnection {
    // 0: connection of the splash screen, 1: connection of a ServiceBinder3
    public final int kind;
    public final Object owner;

    /**
     * Fails fast on a null binder owner, because the callbacks cast and dereference it.
     */
    public ServiceConnectionImpl(ServiceBinder3 serviceBinder3) {
        this.kind = 1;
        Objects.requireNonNull(serviceBinder3);
        this.owner = serviceBinder3;
    }

    /**
     * No null check here, so a null screen only fails later, inside a callback.
     */
    public ServiceConnectionImpl(SplashScreen splashScreen) {
        this.kind = 0;
        this.owner = splashScreen;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Object obj = this.owner;
        switch (this.kind) {
            case 0: {
                // Reading a static field forces RootCheckBinder to be class-initialised before the
                // binder is handled.
                int i = com.jalretix.sec.RootCheckBinder.$r8$clinit;
                RemoteService service;
                // A null binder still marks the screen as bound, with a null service.
                if (binder == null) {
                    service = null;
                } else {
                    // A non-null local interface means the service runs in this process and can be
                    // used directly. Otherwise the binder is remote.
                    IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode(-273194064453313L));
                    if (queryLocalInterface != null && queryLocalInterface instanceof RemoteService) {
                        service = (RemoteService) queryLocalInterface;
                    } else {
                        // Remote binder: wrap it in a proxy
                        RemoteServiceProxy2 proxy = new RemoteServiceProxy2();
                        service = proxy;
                        // The proxy forwards calls to the remote binder set here.
                        proxy.remote = binder;
                    }
                }
                SplashScreen splashScreen = (SplashScreen) obj;
                splashScreen.remoteService = service;
                splashScreen.isBound = true;
                return;
            }
            default: {
                ServiceBinder3 serviceBinder3 = (ServiceBinder3) obj;
                serviceBinder3.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                ConnectedTask connectedTask = new ConnectedTask(this, binder);
                // Connection handling is deferred through the handler, with this connection and
                // the binder passed to the task.
                serviceBinder3.getHandler().post(connectedTask);
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                ((SplashScreen) this.owner).isBound = false;
                return;
            default: {
                ServiceBinder3 serviceBinder3 = (ServiceBinder3) this.owner;
                serviceBinder3.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                DisconnectedTask disconnectedTask = new DisconnectedTask(this);
                // Posted like the connect task, so disconnect handling runs in order after any
                // pending connect work on the same handler.
                serviceBinder3.getHandler().post(disconnectedTask);
                return;
            }
        }
    }
}
