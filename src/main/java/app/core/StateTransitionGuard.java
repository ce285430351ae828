/*
 * Forwards lifecycle events to a delegate observer and tracks the state it has reached.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StateTransitionGuard {
    public LifecycleEventObserver delegate;
    public Lifecycle.State state;

    public final void dispatchWithState(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State current = this.state;
        // state must be set before the first dispatch; a null value fails this check.
        NullChecks.checkParameter(current, "state1");
        // Hold the lower of the two states while the observer is notified
        this.state = targetState.compareTo(current) < 0 ? targetState : current;
        this.delegate.onStateChanged(owner, event);
        // E.g. from STARTED, ON_RESUME (target RESUMED) reads STARTED during the callback and
        // RESUMED after it.
        this.state = targetState;
    }
}
