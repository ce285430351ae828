package app.core;

/** A flow-like store: collect runs the collector over its values; getData gives its data source. */
public interface SuspendStore {
    Object collect(BooleanSuspendFunction collector, Continuation step);

    ValueSource getData();
}
