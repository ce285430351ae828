package app.core;

/** LooperDispatcher: written from what its callers use. */
public class LooperDispatcher {
    public Object services;
    public void checkInit() {}
    public void ensureHandler() {}
    public Object eventListener;
}
