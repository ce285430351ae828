package app.core;

/** TokenFilter: written from what its callers use. */
public class TokenFilter {
    public boolean test(UpdateOutcome a0) { return false; }
}
