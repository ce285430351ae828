package app.core;

import java.util.HashMap;

/**
 * One instance per key, made on the first request by the ServiceFactory of the given type and
 * kept for later requests.
 */
public final class LoggerCache {
    public final ServiceFactory factory;
    public final HashMap<Object, Object> instances = new HashMap<>();

    public LoggerCache(int type) {
        this.factory = new ServiceFactory(type);
    }

    public synchronized Object getOrCreate(Object key) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = factory.create(key);
            instances.put(key, instance);
        }
        return instance;
    }
}
