package app.core;

/** OutcomeListener: written from what its callers use. */
public interface OutcomeListener {
}
