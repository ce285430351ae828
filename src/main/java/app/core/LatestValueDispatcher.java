/*
 * Delivers the newest value of a shared reference to a listener on an executor. It merges bursts
 * of version bumps into a single queued run and skips values equal to the last one delivered.
 * scheduleVersion records the highest version seen and keeps at most one run queued; run keeps
 * re-reading until it has caught up with that version. Clearing active stops further delivery.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueDispatcher implements Runnable {

    public static final Object UNSET_VALUE = new Object();

    public final AtomicBoolean active = new AtomicBoolean(true);
    public final AtomicReference valueRef;
    public final Executor executor;
    public final Listener2 consumer;

    public Object lastValue = UNSET_VALUE;
    public int lastVersion = -1;
    public boolean scheduled = false;

    public LatestValueDispatcher(AtomicReference valueRef, Executor executor, Listener2 consumer) {
        this.valueRef = valueRef;
        this.executor = executor;
        this.consumer = consumer;
    }

    public final void scheduleVersion(int version) {
        synchronized (this) {
            if (!active.get()) {
                return;
            }

            // Stale or repeated versions are dropped. Example: after version 5 is recorded,
            // scheduleVersion(5) and scheduleVersion(3) both return without scheduling.
            if (version <= lastVersion) {
                return;
            }

            lastVersion = version;

            // A run already queued will pick up the newer lastVersion when it re-checks, so no
            // second submission is needed.
            if (scheduled) {
                return;
            }

            scheduled = true;
        }

        // If the executor rejects the task, scheduled is cleared so a later version can try again.
        try {
            executor.execute(this);
        } catch (Throwable throwable) {
            synchronized (this) {
                scheduled = false;
            }
        }
    }

    @Override
    public final void run() {
        Object value;
        int processed;

        synchronized (this) {
            if (!active.get()) {
                scheduled = false;
                return;
            }

            value = valueRef.get();
            processed = lastVersion;
        }

        while (true) {
            // lastValue is only touched from run, and the scheduled flag allows one run at a time,
            // so it is read without the lock.
            Object oldValue = lastValue;

            if (!Objects.equals(oldValue, value)) {
                lastValue = value;

                // A Failure value is reported through onError; any other changed value goes to
                // onSuccess.
                if (value instanceof Failure) {
                    consumer.onError(null);
                } else {
                    consumer.onSuccess(value);
                }
            }

            synchronized (this) {
                // A version that arrived while the listener was being called outside the lock
                // makes the loop read the reference again; otherwise the flag is cleared and the
                // run ends.
                if (processed != lastVersion && active.get()) {
                    value = valueRef.get();
                    processed = lastVersion;
                    continue;
                }

                scheduled = false;
                return;
            }
        }
    }
}
