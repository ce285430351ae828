package app.core;

/** AggregateEvent: written from what its callers use. */
public class AggregateEvent {
    public AggregateEvent(Object a0) {}
    protected AggregateEvent() {}
}
