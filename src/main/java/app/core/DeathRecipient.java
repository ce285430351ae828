package app.core;

import android.os.IBinder;

/** Told when a bound service's process dies: the binder forgets the service so the next task binds again. */
public final class DeathRecipient implements IBinder.DeathRecipient {
    public final ServiceBinder3 binder;

    public DeathRecipient(ServiceBinder3 binder) {
        this.binder = binder;
    }

    @Override
    public void binderDied() {
        binder.logger.log("reportBinderDeath");
        synchronized (binder.lock) {
            binder.service = null;
            binder.isBinding = false;
        }
    }
}
