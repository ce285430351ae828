/*
 * Message with config, title and description fields; its one shared default instance is created
 * and registered when the class loads. dynamicMethod subtracts 1 and dispatches: 1 gives byte 1, 3
 * a schema built over the default with four empty entries, 4 a new instance, 5 a MessageFactory
 * and 6 the default. Any other value, including 2, throws NullPointerException.
 */
package app.core;

public final class SettingsMessage extends GeneratedMessageBase {

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsMessage();
        registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    private ConfigMessage config;

    private String title = "";

    private String description = "";
    private int bitField;

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objects = new Object[]{"", "", "", ""};

            SettingsMessage SettingsMessage = DEFAULT_INSTANCE;
            MessageSchemaInfo info = new MessageSchemaInfo(SettingsMessage,"", objects);
            return info;
        }
        if (i2 == 3) {
            return new SettingsMessage();
        }
        if (i2 == 4) {
            MessageFactory MessageFactory = new MessageFactory(DEFAULT_INSTANCE);
            return MessageFactory;
        }
        if (i2 != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }
}
