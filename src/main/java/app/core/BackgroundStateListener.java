package app.core;

/** BackgroundStateListener: written from what its callers use. */
public class BackgroundStateListener {
    public BackgroundStateListener(Object a0) {}
    protected BackgroundStateListener() {}
}
