/*
 * Runs on the client's looper and turns connection messages into callbacks for a GmsClient. Each
 * message carries the client generation it was posted for in arg1. Messages from an earlier
 * generation, and request messages that arrive in the wrong client state, only detach their
 * BaseRequest3 from the session's pendingRequests. Codes 3, 4 and 5 report a ConnectionResult
 * through connectionCallbacks, 6 marks the connection suspended, and 1, 2 and 7 deliver a
 * request's outcome before releasing it. Unknown codes are logged.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.android.gms.common.ConnectionResult;

/**
 * This class receives state change messages from a {@link GmsClient} and notifies the associated listener.
 */
public final class ClientHandler extends SafeHandler {
    /**
     * The client whose generation counter, state and callbacks incoming messages are checked
     * against and reported to.
     */
    public final GmsClient client;

    public ClientHandler(@NonNull GmsClient client, Looper looper) {
        super(looper, 5);
        this.client = Objects.requireNonNull(client);
    }

    @Override
    public final void handleMessage(@NonNull Message message) {
        // A mismatch means the message belongs to an earlier connection attempt; for example, a
        // message with arg1 2 arriving after the counter moved to 3 is dropped.
        if (client.generation.get() != message.arg1) {
            // Messages of an outdated generation only release their request
            if (message.what == 2 || message.what == 1 || message.what == 7) {
                BaseRequest3<?> request3 = (BaseRequest3<?>) message.obj;
                if (request3 != null) {
                    synchronized (request3) {
                        // A null enabled is what the delivery branch reads as nothing to deliver,
                        // and removal happens under the list's own lock because pendingRequests is
                        // shared with other threads.
                        request3.enabled = null;
                    }
                    GmsClient connectionCallbacks = request3.session;
                    synchronized (connectionCallbacks.pendingRequests) {
                        connectionCallbacks.pendingRequests.remove(request3);
                    }
                }
            }
            return;
        }
        // Codes 1, 7, 4 and 5 are acted on only while the client is connecting; otherwise any
        // request carried in obj is released and the message is ignored.
        if (!((message.what != 1 && message.what != 7 && message.what != 4 && message.what != 5) || client.isConnecting())) {
            BaseRequest3<?> pendingRequest = (BaseRequest3<?>) message.obj;
            if (pendingRequest != null) {
                synchronized (pendingRequest) {
                    pendingRequest.enabled = null;
                }
                GmsClient session = pendingRequest.session;
                synchronized (session.pendingRequests) {
                    session.pendingRequests.remove(pendingRequest);
                }
            }
            return;
        } else if (message.what == 4) {
            // Stores arg2 as the client's connection result, where code 5 also reads it.
            client.connectionResult = new ConnectionResult(message.arg2, null, null);

            if (!client.hasStarted && !TextUtils.isEmpty(client.getServiceDescriptor()) && !TextUtils.isEmpty(null)) {
                try {
                    Class.forName(client.getServiceDescriptor());
                    if (!client.hasStarted) {
                        client.setState(3, null);
                        return;
                    }
                } catch (ClassNotFoundException e) {
                    // Report the stored result below
                }
            }
            ConnectionResult connectionResult = client.connectionResult;
            if (connectionResult == null) {
                // With no stored result, ConnectionResult.INTERNAL_ERROR (8) is reported instead.
                connectionResult = new ConnectionResult(8, null, null);
            }
            client.connectionCallbacks.reportResult(connectionResult);
            System.currentTimeMillis();
            return;
        } else if (message.what == 5) {
            ConnectionResult connectionResult = client.connectionResult;
            if (connectionResult == null) {
                connectionResult = new ConnectionResult(8, null, null);
            }
            client.connectionCallbacks.reportResult(connectionResult);
            System.currentTimeMillis();
            return;
        } else if (message.what == 3) {
            // obj becomes the resolution intent only when it is a PendingIntent, and arg2 carries
            // the status code.
            final PendingIntent pendingIntent = message.obj instanceof PendingIntent ? (PendingIntent) message.obj : null;
            ConnectionResult connectionResult = new ConnectionResult(message.arg2, pendingIntent, null);

            client.connectionCallbacks.reportResult(connectionResult);
            System.currentTimeMillis();
            return;
        } else if (message.what == 6) {
            // The client enters state 5 before the suspension listener receives the cause from
            // arg2, and setStateIf is asked to go from 5 to 1 only after the listener returns.
            client.setState(5, null);
            final ConnectionCallbacks onConnectionSuspendedListener = client.connectedCallbacks;
            if (onConnectionSuspendedListener != null)
                onConnectionSuspendedListener.onConnectionSuspended(message.arg2);
            System.currentTimeMillis();
            client.setStateIf(5, 1, null);
            return;
        } else if (message.what == 2 && !client.isConnected()) {
            // Code 2 is handled only on a connected client; otherwise its request is released
            // without delivery.
            BaseRequest3<?> request3 = (BaseRequest3<?>) message.obj;
            if (request3 != null) {
                synchronized (request3) {
                    request3.enabled = null;
                }
                GmsClient session = request3.session;
                synchronized (session.pendingRequests) {
                    session.pendingRequests.remove(request3);
                }
            }
            return;
        } else if (message.what == 2 || message.what == 1 || message.what == 7) {
            BaseRequest3<?> request3 = (BaseRequest3<?>) message.obj;

            final Boolean largeTypeIds;
            // enabled is read under the request's lock because every release path clears it under
            // that same lock.
            synchronized (request3) {
                largeTypeIds = request3.enabled;
                if (request3.started) {
                    new StringBuilder(request3.toString().length() + 47);
                }
            }
            // A null enabled means the request was already released, so only the cleanup below
            // runs.
            if (largeTypeIds != null) {
                GmsClient request31 = request3.owner;
                final int code = request3.requestCode;
                // A code of 0 counts as success, and a failure with code 8 is raised only when
                // isActive() reports false.
                if (code == 0) {
                    if(!request3.isActive()) {
                        final ConnectionResult connectionResult = new ConnectionResult(8, null, null);

                        request31.setState(1, null);
                        request3.handle(connectionResult);
                    }
                } else {
                    // A nonzero code is reported as a failure. The resolution intent is taken from
                    // the request's extras under "pendingIntent" when extras exist.
                    final ConnectionResult connectionResult;
                    request31.setState(1, null);
                    Bundle bundle = request3.extras;

                    PendingIntent intent = bundle != null ? bundle.getParcelable("pendingIntent") : null;
                    connectionResult = new ConnectionResult(code, intent, null);
                    request3.handle(connectionResult);
                }
            }
            // Marking started and clearing enabled after delivery means a later pass over the same
            // request skips handling. The request is then removed from its session.
            synchronized (request3) {
                request3.started = true;
            }
            synchronized (request3) {
                request3.enabled = null;
            }
            GmsClient session = request3.session;
            synchronized (session.pendingRequests) {
                session.pendingRequests.remove(request3);
            }
            return;
        }
        // Any other code, for example 9, is logged through wtf with the current stack rather than
        // thrown.
        int largeTypeIds = message.what;
        int length = String.valueOf(largeTypeIds).length();
        StringBuilder sb = new StringBuilder(length + 34);
        sb.append("Don't know how to handle message: ");
        sb.append(largeTypeIds);
        Exception exception = new Exception();
        Log.wtf("GmsClient", sb.toString(), exception);
    }
}
