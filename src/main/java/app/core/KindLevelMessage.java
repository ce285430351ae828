/*
 * Message with three int-coded fields (mode, level, kind), registered with GeneratedMessage as its
 * default instance. GeneratedMessage asks dynamicMethod for metadata, new instances, a factory or
 * the shared default. The getters turn stored numbers into values starting at 1 and return 1 when
 * a number has no mapping.
 */
package app.core;

public final class KindLevelMessage extends GeneratedMessage {

    private static final KindLevelMessage DEFAULT_INSTANCE = new KindLevelMessage();

    private int mode;
    private int level;
    private int kind;
    private int bitField0;

    static {
        // Registration runs when the class initializes, so the default instance can be looked up
        // by class.
        GeneratedMessage.registerDefaultInstance(KindLevelMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation; unsupported operations throw.
    @Override
    public final Object dynamicMethod(int method) {
        // Operation numbers are shifted down by one: method 1 returns the byte 1, 3 the field
        // info, 4 a new empty message, 5 a factory and 6 the default; 2 throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", EnumVerifiers.KIND_VERIFIER, "", EnumVerifiers.MODE_VERIFIER, "", EnumVerifiers.LEVEL_VERIFIER};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new KindLevelMessage();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final int getKind() {
        int kindNumber = kind;
        int num = KindValues.fromNumber(kindNumber);
        // A result of 0 from fromNumber becomes 1, so getKind never returns 0.
        return num == 0 ? 1 : num;
    }

    // Maps the stored number 0..2 to 1..3; anything else falls back to 1.
    public final int getLevel() {
        int level = this.level;
        int result;
        switch (level) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            default:
                result = 0;
                break;
        }
        return result == 0 ? 1 : result;
    }

    /**
     * Same mapping as getLevel: stored 0, 1, 2 give 1, 2, 3, and any other number gives 1.
     */
    public final int getMode() {
        int mode = this.mode;

        int result;
        switch (mode) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            default:
                result = 0;
                break;
        }
        return result == 0 ? 1 : result;
    }

}
