package app.core;

/**
 * The one registry of message schemas.
 */
public final class MessageRegistry {
    public static final MessageRegistry INSTANCE = new MessageRegistry();

    private MessageRegistry() {
    }
}
