package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory registry of encrypted request tokens (token -> RegistryEntry).
 */
public abstract class Registry2 {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
