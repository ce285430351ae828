/*
 * Wraps a Runnable so it can run on an executor and also be disposed, with the two paths
 * coordinating only through compareAndSet on two atomic slots. run and dispose each try to swap
 * the parent slot for one of two shared marker objects, and the caller whose swap succeeds removes
 * this task from the CompositeDisposable. The future slot is swapped the same way, which decides
 * whether dispose still cancels a running future.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.core.DisposableResource;
import app.core.CompositeDisposable;

public final class CancelableRunnableTask extends AtomicReferenceArray implements Runnable, Callable, DisposableResource {
    public static final Object waiterDone = new Object();
    public static final Object waiterCancelled = new Object();
    public final Runnable task;

    public CancelableRunnableTask(Runnable runnable, CompositeDisposable parent) {
        super(2);
        this.task = runnable;
        // lazySet is enough here because no other thread sees the object yet; slot 1 starts as
        // null.
        lazySet(0, parent);
    }

    @Override
    public final void dispose() {
        Object cancelledMarker;
        Object doneMarker;
        // slot 1 holds the scheduled future, slot 0 the parent container
        while (true) {
            Object future = get(1);
            cancelledMarker = waiterCancelled;
            doneMarker = waiterDone;
            // Either marker in slot 1 means the task already finished or was disposed, so no
            // future is cancelled.
            if (future == cancelledMarker || future == doneMarker) {
                break;
            }
            // A failed swap means another thread changed slot 1 in between; the loop reads it
            // again.
            if (!compareAndSet(1, future, doneMarker)) {
                continue;
            }
            // Slot 1 can still be null when dispose runs before a future was stored, and then
            // there is nothing to cancel.
            if (future != null) {
                ((Future) future).cancel(true);
            }
            break;
        }
        Object parent;
        do {
            parent = get(0);
            // A parent already swapped for a marker, or never set, leaves nothing to remove.
            if (parent == cancelledMarker || parent == doneMarker || parent == null) {
                return;
            }
        } while (!compareAndSet(0, parent, doneMarker));
        ((CompositeDisposable) parent).remove(this);
    }

    @Override
    public final Object call() {
        run();
        return null;
    }

    @Override
    public final void run() {
        Object cancelledMarker = waiterCancelled;
        Object doneMarker = waiterDone;
        try {
            try {
                this.task.run();
            } catch (Throwable e) {
                // Anything the task throws goes to CrashReporter and is not rethrown, so call()
                // returns null even after a failure.
                CrashReporter.onError(e);
            }
        } finally {
            Object parent = get(0);
            // Removal is skipped when dispose has already marked the parent with the done marker.
            if (parent != doneMarker && parent != null && compareAndSet(0, parent, cancelledMarker)) {
                ((CompositeDisposable) parent).remove(this);
            }
            Object future;
            do {
                future = get(1);
            } while (future != doneMarker && !compareAndSet(1, future, cancelledMarker));
        }
    }
}
