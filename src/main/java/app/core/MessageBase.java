package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base shared by lite-message builders and the messages generated around them: the builder side
 * merges and builds (MessageBuilder); the message side answers the generic requests through
 * dynamicMethod (see GeneratedMessage for the numbers) and registers its default instance.
 */
public abstract class MessageBase extends MessageBuilder {

    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> messageClass, Object defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** Generic requests by number; a builder that is not also a message answers none. */
    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a generated message");
    }

    /** A new builder for this message type (request 5). */
    public final Object createBuilder() {
        return dynamicMethod(5);
    }
}
