package app.core;

/**
 * Names a service that a client connects to; the statics hold the shared service state and whether
 * a key is required to reach it.
 */
public final class ServiceHandle {
    public static ServiceState state = new ServiceState();
    public static boolean keyRequired = true;
    public final String name;

    public ServiceHandle(String name) {
        this.name = name;
    }
}
