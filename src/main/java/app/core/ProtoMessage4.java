/*
 * Protobuf-lite style message holding repeated items, a name, a label, an enum kind, a flag and a
 * double amount, with field presence tracked as bits in bitField0_. A static block creates the
 * default instance and registers it. dynamicMethod returns the message's metadata, new instances,
 * a factory or the default instance for the runtime.
 */
package app.core;

import java.util.List;

public final class ProtoMessage4 extends GeneratedMessage {

    public final List getItems() {
        return this.items_;
    }

    public final boolean hasName() {
        // Bit 4 marks name as present; hasAmount uses bit 8 and hasExtra bit 16.
        if ((this.bitField0_ & 4) != 0) {
            return true;
        }
        return false;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getLabel() {
        return this.label_;
    }

    /**
     * Maps the stored number to the returned value: 0→1, 1→2, 2→3, 3→4, 4→5. Any other number
     * falls through i=0 and returns 1, so kind_=7 also gives 1.
     */
    public final int getKind() {
        int kindValue = this.kind_;
        int i = 1;
        if (kindValue != 0) {
            if (kindValue == 1) {
                i = 2;
            } else if (kindValue == 2) {
                i = 3;
            } else if (kindValue == 3) {
                i = 4;
            } else if (kindValue != 4) {
                i = 0;
            } else {
                i = 5;
            }
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public final boolean getFlag() {
        return this.flag_;
    }

    public final boolean hasAmount() {
        if ((this.bitField0_ & 8) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasExtra() {
        if ((this.bitField0_ & 16) != 0) {
            return true;
        }
        return false;
    }

    public final double getAmount() {
        return this.amount_;
    }

    static {
        ProtoMessage4 defaultInstance = new ProtoMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage4.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: 1 returns byte 1, 3 the RawMessageInfo, 4 a new message,
        // 5 a factory and 6 the default instance. Code 2 and any unlisted code throw a
        // NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", FieldTypes.TYPE_MARKER, "", ProtoMessage4.class, "", "", "", ""};
                RawMessageInfo rawMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                return rawMessageInfo;
            case 3:
                ProtoMessage4 message = new ProtoMessage4();
                return message;
            case 4:
                MessageFactory factory = new MessageFactory(DEFAULT_INSTANCE);
                return factory;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private double amount_;
    private int bitField0_;
    private boolean flag_;
    private int kind_;
    /**
     * Fresh instances start with the shared empty list and empty strings, not null.
     */
    private ProtoList items_ = ObjectList2.EMPTY;
    private String name_ = "";
    private String label_ = "";
}
