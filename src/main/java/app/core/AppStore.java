package app.core;

/** AppStore: written from what its callers use. */
public class AppStore {
    public AppRecord getApp(String a0) { return null; }
}
