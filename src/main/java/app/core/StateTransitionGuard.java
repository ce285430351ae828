package app.core;

public final class StateTransitionGuard {
    public StateObserver delegate;
    public StateLevel state;

    public final void dispatchWithState(StateOwner owner, StateEvent event) {
        StateLevel targetState = event.getTargetState();
        StateLevel current = this.state;
        NullChecks.checkParameter(current, "state1");
        // Hold the lower of the two states while the observer is notified
        this.state = targetState.compareTo(current) < 0 ? targetState : current;
        this.delegate.dispatch(owner, event);
        this.state = targetState;
    }
}
