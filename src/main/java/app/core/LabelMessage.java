package app.core;

import app.core.ex4;
import app.core.nt4;

public final class LabelMessage extends nt4 {

    private static final LabelMessage DEFAULT_INSTANCE = new LabelMessage();

    private String label;
    private String extra;
    private int bitField0;

    static {
        nt4.OooOOO0(LabelMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation; unsupported operations throw.
    @Override
    public final Object OooOOOO(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", ""};
                return new ex4(DEFAULT_INSTANCE, "", objects);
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

    public LabelMessage() {
        label = "";
        extra = "";
    }

    public final String getLabel() {
        return label;
    }
}
