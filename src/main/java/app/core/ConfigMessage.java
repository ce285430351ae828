/*
 * Message type with three enum-valued fields, each with a presence bit in bitField. A shared
 * default instance is registered when the class loads, and it serves as the prototype for builders
 * and new instances. dynamicMethod answers the message runtime's numbered requests. The getters
 * turn stored codes back into enum numbers and fall back to 1 when a code has no match.
 */
package app.core;

public final class ConfigMessage extends MessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int typeCode;
    private int countMode;
    private int levelCode;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueWriter2 newBuilder() {
        return (ValueWriter2) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Cases are keyed on i - 1. Request 1 returns byte 1, 3 the schema info, 4 a new instance,
        // 5 a builder and 6 the default instance. Request 2 and any other value reach the default
        // branch, which throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Pairs each of the three enum fields with its verifier, in type, count-mode,
                // level order.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.typeVerifier, "", EnumVerifiers.modeVerifier, "", EnumVerifiers.levelVerifier});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ValueWriter2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final int getCountMode() {
        // Decoding goes through Chain2, and a decoded 0 is reported as 1.
        int value = Chain2.decodeEnum(this.countMode);
        return value == 0 ? 1 : value;
    }

    public final void setCountMode(int i) {
        this.countMode = Chain2.encodeEnum(i);
        // Bit 2 marks count mode as set; type uses bit 1 and level uses bit 4.
        this.bitField |= 2;
    }

    public final int getLevelCode() {
        int i = 1;
        // Stored codes 0 to 5 map to 1 to 6, so a stored 3 returns 4. Any other stored value gives
        // 0, which the return turns into 1.
        switch (this.levelCode) {
            case 0:
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            case 5:
                i = 6;
                break;
            default:
                i = 0;
                break;
        }
        return i == 0 ? 1 : i;
    }

    public final int getTypeCode() {
        int i = 1;
        // Uses the same shift as the level getter, mapping stored codes 0 to 4 to 1 to 5. Any
        // other stored value falls back to 1.
        switch (this.typeCode) {
            case 0:
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            default:
                i = 0;
                break;
        }
        return i == 0 ? 1 : i;
    }

    public final void setTypeCode(int i) {
        // Stores the value minus one, the inverse of the getter's shift. For example,
        // setTypeCode(3) stores 2, and getTypeCode returns it as 3.
        this.typeCode = i - 1;
        this.bitField |= 1;
    }

    public final void setLevelCode(int i) {
        this.levelCode = i - 1;
        this.bitField |= 4;
    }

    static {
        // The default instance is created and registered with MessageBase at class load, before
        // getDefaultInstance or newBuilder can use it.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        MessageBase.registerDefaultInstance(ConfigMessage.class, configMessage);
    }
}
