package app.core;

/**
 * Message info factories by kind: 0 (GENERATED) covers the generated messages and asks each
 * message class for its info through dynamicMethod; 1 covers no class.
 */
public final class InfoFactoryVariant implements ClassLookup {
    public static final InfoFactoryVariant GENERATED = new InfoFactoryVariant(0);

    public final int kind;

    public InfoFactoryVariant(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class<?> protoClass) {
        return kind == 0 && GeneratedMessage.class.isAssignableFrom(protoClass);
    }

    @Override
    public MessageInfo getInfo(Class<?> protoClass) {
        if (kind != 0) {
            throw new IllegalStateException("This should never be called.");
        }
        if (!GeneratedMessage.class.isAssignableFrom(protoClass)) {
            throw new IllegalArgumentException("Unsupported message type: " + protoClass.getName());
        }
        try {
            return (MessageInfo) GeneratedMessage.defaultInstanceOf(protoClass).dynamicMethod(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + protoClass.getName(), e);
        }
    }
}
