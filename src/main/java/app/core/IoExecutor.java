package app.core;

import java.util.concurrent.Executor;

/** IoExecutor: written from what its callers use. */
public class IoExecutor {
    public static Executor getMainHandlerExecutor() { return null; }
    public static Object getInstance() { return null; }
}
