package app.core;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceState {
    /**
     * Built once when the class loads and shared by all instances.
     */
    public static final TypeInfo DEFAULT_INSTANCE = new TypeInfo(
                Object.class, Object.class, Object.class,  Collections.singletonList(new MethodInfo(Object.class, Object.class, Object.class,
                Collections.EMPTY_LIST,
                new Decoder(8), null)), null);
    public final IndexedMap limiter;
    public final AtomicReference cached;

    public ServiceState() {
        // Each instance gets its own map and an initially empty cached reference.
        limiter = new IndexedMap(0);
        cached = new AtomicReference();
    }
}
