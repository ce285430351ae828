package app.core;

/** ServiceLocator: written from what its callers use. */
public class ServiceLocator {
    public static Object initialize(Object a0) { return null; }
    public static ServiceLocator getInstance() { return null; }
    public static Object get() { return null; }
    public ServiceFactory newFactory(LogConfig a0) { return null; }
}
