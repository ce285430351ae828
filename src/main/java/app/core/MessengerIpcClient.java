/*
 * Sends queued requests to a bound service through a Messenger whose handler runs on the main
 * looper. The integer state drives the flow: sendRequest binds on the first request, and
 * afterwards only queues or posts task kind 0. Service callbacks are forwarded to the config's
 * executor as tasks. disconnect fails every outstanding request, and unbindIfIdle releases the
 * binding once nothing is outstanding. Methods that read or change state are synchronized.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MessengerIpcClient implements ServiceConnection {
    public final Messenger messenger;
    /**
     * requestQueue holds requests not yet sent, and pendingResponses holds requests awaiting
     * replies, keyed by int.
     */
    public final ArrayDeque requestQueue;
    public final ClientConfig config;
    public final SparseArray pendingResponses;
    public EventInterceptor transport;
    /**
     * 0 before any bind; sendRequest sets 1; unbindIfIdle moves 2 to 3; disconnect moves 1, 2 or 3
     * to 4.
     */
    public int state;

    public MessengerIpcClient(ClientConfig config) {
        this.config = config;
        this.state = 0;
        Looper mainLooper = Looper.getMainLooper();
        MessengerHandler handler = new MessengerHandler(mainLooper, new ResponseHandler(2, this));
        Looper.getMainLooper();
        this.messenger = new Messenger(handler);
        this.requestQueue = new ArrayDeque<>();
        this.pendingResponses = new SparseArray();
    }

    public final synchronized void disconnect(String errorMessage) {
        disconnect(errorMessage, null);
    }

    public final synchronized void disconnect(String errorMessage, SecurityException e) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            "Disconnected: ".concat(String.valueOf(errorMessage));
        }
        int i = 0;
        int i2 = this.state;
        // Disconnecting before any bind was attempted is treated as an illegal state.
        if (i2 == 0) {
            throw new IllegalStateException();
        }
        // In state 3 the binding is already released, so only the state advances and no requests
        // are failed.
        if (i2 == 3) {
            this.state = 4;
            return;
        }
        // In state 4 none of the branches apply, so a repeated disconnect changes nothing.
        if (i2 == 1 || i2 == 2) {
            Log.isLoggable("MessengerIpcClient", Log.VERBOSE);
            this.state = 4;
            ConnectionManager.getSharedInstance().unbindSafely((Context) this.config.context, this);

            // One exception fails every request, queued ones first and then pending ones; both
            // collections are then cleared so none is failed twice.
            CameraOpenException cameraOpenException = new CameraOpenException(errorMessage, e);

            for (PendingRequest request : (ArrayDeque<PendingRequest>) this.requestQueue) {
                request.fail(cameraOpenException);
            }

            this.requestQueue.clear();

            while (i < this.pendingResponses.size()) {
                ((PendingRequest) this.pendingResponses.valueAt(i)).fail(cameraOpenException);
                i++;
            }
            this.pendingResponses.clear();
        }
    }

    public final synchronized void unbindIfIdle() {
        // Unbinds only from state 2 with both collections empty, and state 3 makes later
        // sendRequest calls return false.
        if (this.state == 2 && this.requestQueue.isEmpty() && this.pendingResponses.size() == 0) {
            Log.isLoggable("MessengerIpcClient", Log.VERBOSE);
            this.state = 3;
            ConnectionManager.getSharedInstance().unbindSafely((Context) this.config.context, this);
        }
    }

    public final synchronized boolean sendRequest(PendingRequest request) {
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // false means the request was not accepted, which happens in states 3 and 4.
                    return false;
                }
                this.requestQueue.add(request);
                ((ScheduledExecutorService) this.config.pendingOptions).execute(new ScheduledTask(this, 0));
                return true;
            }
            this.requestQueue.add(request);
            return true;
        }

        // The request is queued before binding, so a bind failure below fails it through
        // disconnect, yet the method still returns true.
        this.requestQueue.add(request);
        Preconditions3.checkState(this.state == 0);
        Log.isLoggable("MessengerIpcClient", Log.VERBOSE);
        this.state = 1;

        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
        intent.setPackage("com.google.android.gms");

        try {
            if (!ConnectionManager.getSharedInstance().bindServiceFor((Context) this.config.context, intent, this, 1)) {
                this.disconnect("Unable to bind to service");
                return true;
            }
        } catch (SecurityException e) {
            disconnect("Unable to bind to service", e);
            return true;
        }
        ((ScheduledExecutorService) this.config.pendingOptions).schedule(new ScheduledTask(this, 1), 30L, TimeUnit.SECONDS);
        return true;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Log.isLoggable("MessengerIpcClient", Log.VERBOSE);
        ((ScheduledExecutorService) this.config.pendingOptions).execute(new BinderHandoff(this, 17, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.isLoggable("MessengerIpcClient", Log.VERBOSE);
        ((ScheduledExecutorService) this.config.pendingOptions).execute(new ScheduledTask(this, 2));
    }
}
