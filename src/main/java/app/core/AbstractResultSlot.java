/*
 * Abstract slot that Result objects are attached to and detached from, and that reports an
 * androidx Lifecycle state.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractResultSlot {
    public AbstractResultSlot() {
        new AtomicReference<>();
    }

    public abstract void attach(Result result);

    public abstract Lifecycle.State getState();

    public abstract void detach(Result result);
}
