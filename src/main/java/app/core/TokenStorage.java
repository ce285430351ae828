package app.core;

/** TokenStorage: written from what its callers use. */
public class TokenStorage {
    public AppStore store;
}
