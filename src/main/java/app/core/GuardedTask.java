/*
 * Base Runnable for work tied to a ScionContext, recording its creation time on both the wall
 * clock and the elapsed-realtime clock. run() calls the subclass's execute() only while the owner
 * has not stopped. Otherwise, or after a failure, it calls onSkipped so the subclass can still
 * answer anyone waiting.
 */
package app.core;

import android.os.SystemClock;

import java.util.Objects;

public abstract class GuardedTask implements Runnable {
    public final long createdAtMillis;
    public final long createdElapsedMillis;
    public final boolean notifyOnError;
    public final ScionContext owner;

    public GuardedTask(final ScionContext owner, final boolean notifyOnError) {
        // A null owner fails here at construction rather than later inside run().
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.createdAtMillis = System.currentTimeMillis();
        this.createdElapsedMillis = SystemClock.elapsedRealtime();
        this.notifyOnError = notifyOnError;
    }

    public abstract void execute();

    public void onSkipped() {
    }

    // Skips the work when the owner has stopped; failures are reported and then handled like a skip.
    @Override
    public final void run() {
        if (this.owner.stopped) {
            this.onSkipped();
            return;
        }

        try {
            this.execute();
        } catch (final Exception ex) {
            // Exceptions are reported to the owner instead of propagating to whichever thread is
            // running the task.
            this.owner.reportError(ex, false, this.notifyOnError);
            this.onSkipped();
        }
    }
}
