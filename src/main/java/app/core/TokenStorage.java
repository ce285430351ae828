package app.core;

/** TokenStorage: written from what its callers use. */
public class TokenStorage {
    public static void store(Object a0) {}
    public AppStore store;
}
