package app.core;

import java.util.concurrent.*;

/** IoExecutor: written from what its callers use. */
public class IoExecutor {
    public static Executor getMainHandlerExecutor() { return null; }
    public static RequestHolder getInstance() { return null; }
}
