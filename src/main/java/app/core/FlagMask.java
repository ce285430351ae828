package app.core;

import app.core.fd0;

public final class FlagMask extends FlagProvider {
    public static final FlagMask INSTANCE;
    public static final int FLAG_MASK;

    static {
        INSTANCE = new FlagMask();
        SharedHelper helper = fd0.OooO0OO;
        helper.getClass();
        int allMask = fd0.OooOO0O;
        helper.getClass();
        int variablesMask = fd0.OooO;
        helper.getClass();
        FLAG_MASK = allMask & (~(fd0.OooOO0 | variablesMask));
    }

    @Override
    public final int getFlags() {
        return FLAG_MASK;
    }
}
