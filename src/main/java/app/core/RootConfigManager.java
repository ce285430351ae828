package app.core;

/** RootConfigManager: written from what its callers use. */
public class RootConfigManager {
    public static RootConfigManager getInstance() { return null; }
    public static Object DEFAULT_CONFIG;
    public Object target;
}
