package app.core;

/** TestFlagProvider: written from what its callers use. */
public interface TestFlagProvider {
}
