package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** ForegroundTracker: written from what its callers use. */
public class ForegroundTracker {
    public static void init(Object a0) {}
    public static ForegroundTracker INSTANCE;
    public java.util.List listeners;
    public Object checked;
    public AtomicBoolean inBackground;
}
