package app.core;

/** FlagProvider: written from what its callers use. */
public class FlagProvider {
}
