package app.core;

/** TokenFilter: written from what its callers use. */
public abstract class TokenFilter {
    public abstract boolean test(UpdateOutcome a0);
}
