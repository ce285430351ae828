package app.core;

/** ServiceRegistry: the one shared registry instance; reading either field loads and initialises the class (Flags, Constants4). */
public class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final ServiceRegistry defaultInstance = INSTANCE;
}
