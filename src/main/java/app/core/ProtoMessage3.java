/*
 * A protocol buffer message with a name, a timestamp and presence bits. The generic runtime
 * reaches it through dynamicMethod by numeric code. The static block registers the shared default
 * instance so it can be found by class.
 */
package app.core;

public final class ProtoMessage3 extends GeneratedMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    private int bitField0;
    private String name = "";
    private long timestamp;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one. Index 0 returns byte 1, 2 returns message info built on
        // the default instance, 3 a fresh instance, 4 a factory over the default, and 5 the
        // default itself. Any other index ends in throw null.
        int index = methodToInvoke - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageFactory(DEFAULT_INSTANCE);
                }
                return new ProtoMessage3();
            }
            Object[] objects = {"", "", ""};
            ProtoMessage3 protoMessage3 = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoMessage3, "", objects);
        }
        return (byte) 1;
    }
}
