package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. A message class registers its default instance once; the
 * class answers the generic requests through dynamicMethod, by number: 1 the memoized
 * initialized flag, 2 set that flag, 3 the message info, 4 a new mutable instance, 5 a new
 * builder, 6 the default instance, 7 the parser.
 */
public abstract class GeneratedMessage implements ProtoMessage {

    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int NEW_MUTABLE_INSTANCE = 4;

    private static final Map<Class<?>, GeneratedMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Whether the message was frozen; a frozen message is not changed by builders. */
    private boolean immutable;

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> messageClass, GeneratedMessage defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    public static void registerDefault(Class<?> messageClass, GeneratedMessage defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }

    /** The registered default instance of the class; initialises the class first if needed. */
    public static GeneratedMessage defaultInstanceOf(Class<?> messageClass) {
        GeneratedMessage instance = DEFAULT_INSTANCES.get(messageClass);
        if (instance == null) {
            try {
                Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULT_INSTANCES.get(messageClass);
        }
        if (instance == null) {
            throw new IllegalStateException("Unable to get default instance for: " + messageClass.getName());
        }
        return instance;
    }

    public final void markImmutable() {
        immutable = true;
    }

    public final boolean isImmutable() {
        return immutable;
    }

    /** A message class that has no required fields answers 1. */
    public final boolean isInitialized() {
        Object memoized = dynamicMethod(GET_MEMOIZED_IS_INITIALIZED);
        return memoized instanceof Byte && (Byte) memoized == 1;
    }
}
