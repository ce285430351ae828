package app.core;

/** ServiceRegistry: written from what its callers use. */
public class ServiceRegistry {
    public static ServiceRegistry INSTANCE;
    public static ServiceRegistry defaultInstance;
}
