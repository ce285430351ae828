package app.core;

/** AccountAccessor: written from what its callers use. */
public interface AccountAccessor {
}
