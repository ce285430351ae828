/*
 * Dispatches on kind. Kind 0 takes a SyncTask and schedules it with delay 0 only when auto-init is
 * enabled, a token exists and the task is not already scheduled. Any other kind takes a Payload,
 * stores its payload and then calls a follow-up method on the messaging instance.
 */
package app.core;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingCallback implements ValueCallback {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingCallback(FirebaseMessaging instance, int kind) {
        this.kind = kind;
        this.messaging = instance;
    }

    @Override
    public final void accept(Object argA) {
        switch (kind) {
            case 0:
                {
                FirebaseMessaging instance = messaging;
                SyncTask receiver = (SyncTask) argA;
                if (!instance.autoInit.isEnabled()) return;
                if (receiver.tokenHolder.getToken() == null) return;
                boolean scheduled;
                // Reads the flag under the task's own monitor, so a value written by another
                // thread holding that lock is visible here.
                synchronized (receiver) {
                    scheduled = receiver.scheduled;
                }
                if (scheduled) return;
                receiver.schedule(0L);
                return;
                }
            default:
                {
                Payload receiver = (Payload) argA;
                Object staticState = FirebaseMessaging.store;
                FirebaseMessaging instance = messaging;
                // A null Payload skips both the store and the follow-up call.
                if (receiver != null) {
                    TokenStorage.store(receiver.payload);
                    instance.OooO0oO();
                }
                return;
                }
        }
    }
}
