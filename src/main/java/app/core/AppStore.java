package app.core;

/** AppStore: written from what its callers use. */
public class AppStore {
}
