/*
 * Broadcast receiver whose behaviour is fixed by the constructor. Mode 0 listens for connectivity
 * changes. Once the owning MessagingSyncTask reports a connection, it calls
 * FirebaseMessaging.OooO0O0 with that task and 0L and then unregisters itself. Mode 1 holds an
 * Interpreter and acts only on intents whose data URI has com.google.android.gms as its
 * scheme-specific part.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public Context context;
    public Object owner;
    public final int mode;

    public ConnectivityReceiver() {
        this.mode = 0;
    }

    public ConnectivityReceiver(Interpreter dictEntry) {
        this.mode = 1;
        this.owner = dictEntry;
    }

    /**
     * With the no-argument constructor owner starts null, so this registers nothing unless owner
     * is assigned first.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        MessagingSyncTask syncTask = (MessagingSyncTask) this.owner;
        if (syncTask != null) {
            // The context is kept so that onReceive can unregister from the same context it
            // registered with.
            this.context = ((FirebaseMessaging) syncTask.messaging).context;
            this.context.registerReceiver(this, intentFilter);
        }
    }

    @Override
    public final void onReceive(Context receiverContext, Intent intent) {
        switch (this.mode) {
            case 0:
                MessagingSyncTask syncTask = (MessagingSyncTask) this.owner;
                if (syncTask != null && syncTask.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    }
                    MessagingSyncTask currentTask = (MessagingSyncTask) this.owner;
                    FirebaseMessaging.OooO0O0(currentTask, 0L);
                    Context registeredContext = this.context;
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver(this);
                    }
                    // Clearing owner makes any later broadcast fail the null check above, so the
                    // sync runs once per registration.
                    this.owner = null;
                    return;
                }
                return;
            default:
                Uri data = intent.getData();
                // getData may return null, in which case the comparison is against null and fails.
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                    Object value = ((Interpreter) this.owner).secondary;
                    throw null;
                }
                return;
        }
    }
}
