/*
 * Routes a result according to the kind chosen at construction. Kind 0 forwards it to a listener
 * held in payload. Kind 1 hands a Wrapper to a ButtonBinding, using Wrapper(-3) when the result is
 * null. Any other kind drains every callback queued in PendingCallbacks under the payload key and
 * delivers the result to each one.
 */
package app.core;

import java.util.ArrayList;

public final class CallbackDispatcher2 implements ResultCallback {
    public final int kind;
    public Object payload;

    public CallbackDispatcher2() {
        this.kind = 0;
    }

    public CallbackDispatcher2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                ResultCallback listener = (ResultCallback) this.payload;
                Preconditions2.checkNotNullWithMessage(listener, "Listener is not set.");
                listener.onResult(result);
                return;
            case 1:
                Wrapper w = (Wrapper) result;
                if (w == null) w = new Wrapper(-3);
                ((ButtonBinding) this.payload).setResult(w);
                return;
            default:
                Wrapper rr = (Wrapper) result;
                ArrayList<ResultCallback> callbacks;
                int i = 0;
                // The list is removed from the map while the lock is held, so a second dispatch
                // for the same key finds nothing and returns. The callbacks then run outside the
                // lock.
                synchronized (PendingCallbacks.lock) {
                    callbacks = (ArrayList<ResultCallback>) PendingCallbacks.pending.get((String) this.payload);
                    if (callbacks == null) {
                        return;
                    }
                    PendingCallbacks.pending.remove((String) this.payload);
                }
                while (i < callbacks.size()) {
                    (callbacks.get(i)).onResult(rr);
                    i++;
                }
                return;
        }
    }
}
