package app.core;

/**
 * Builder of a generated lite message: starts from the message type's default instance and
 * works on a new mutable instance of it.
 */
public class MessageFactory {

    public final Object defaultInstance;
    public Object instance;

    public MessageFactory(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance instanceof GeneratedMessage
                ? ((GeneratedMessage) defaultInstance).dynamicMethod(GeneratedMessage.NEW_MUTABLE_INSTANCE)
                : defaultInstance;
    }

    /** The message built so far, frozen. */
    public Object build() {
        if (instance instanceof GeneratedMessage) {
            ((GeneratedMessage) instance).markImmutable();
        }
        return instance;
    }
}
