/*
 * Message holding two strings, label and extra, which the constructor sets to empty strings. It
 * registers a default instance with GeneratedMessage and answers dynamicMethod with the same
 * operation numbering as KindLevelMessage.
 */
package app.core;

public final class LabelMessage extends GeneratedMessage {

    private static final LabelMessage DEFAULT_INSTANCE = new LabelMessage();

    private String label;
    private String extra;
    private int bitField0;

    static {
        GeneratedMessage.registerDefaultInstance(LabelMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation; unsupported operations throw.
    @Override
    public final Object dynamicMethod(int method) {
        // Method 1 returns the byte 1, 3 the field info, 4 a new message, 5 a factory and 6 the
        // default; 2 throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LabelMessage();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * A freshly built message returns an empty label rather than null.
     */
    public LabelMessage() {
        label = "";
        extra = "";
    }

    public final String getLabel() {
        return label;
    }
}
