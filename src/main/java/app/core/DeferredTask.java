/*
 * Runs deferred work for a MapKey in two stages. Kind 0 only hands a kind 1 copy to the
 * main-handler executor. Kind 1 flushes the owner unless it is already done, so the flush happens
 * on a later pass of that executor.
 */
package app.core;

public final class DeferredTask implements Runnable {

    public final int kind;

    public final MapKey owner;

    public DeferredTask(MapKey mapKey, int i) {
        this.kind = i;
        this.owner = mapKey;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                // Re-post this task as kind 1 on the executor.
                MapKey mapKey = this.owner;
                // Fails with a NullPointerException here if there is no owner, before anything is
                // posted.
                mapKey.getClass();
                IoExecutor.getMainHandlerExecutor().execute(new DeferredTask(mapKey, 1));
                return;
            default:
                MapKey pendingOwner = this.owner;
                // Skips the flush once the owner is marked done, so a repeated or late run does
                // nothing.
                if (!pendingOwner.done) {
                    pendingOwner.flush();
                    return;
                }
                return;
        }
    }
}
