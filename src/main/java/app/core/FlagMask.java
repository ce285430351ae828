/*
 * Singleton flag provider whose flags are DescriptorKindFilter.OooOO0O with the OooOO0 and OooO
 * bits cleared, worked out once when the class loads.
 */
package app.core;

import app.core.DescriptorKindFilter;

public final class FlagMask extends FlagProvider {
    public static final FlagMask INSTANCE;
    public static final int FLAG_MASK;

    static {
        INSTANCE = new FlagMask();
        SharedHelper helper = DescriptorKindFilter.OooO0OO;
        // These getClass calls throw NullPointerException if helper is null, before any mask is
        // read.
        helper.getClass();
        int allMask = DescriptorKindFilter.OooOO0O;
        helper.getClass();
        int variablesMask = DescriptorKindFilter.OooO;
        helper.getClass();
        // The two masks are ORed, inverted and ANDed in, so with 0b1111 and a combined 0b0011 the
        // result is 0b1100.
        FLAG_MASK = allMask & (~(DescriptorKindFilter.OooOO0 | variablesMask));
    }

    @Override
    public final int getFlags() {
        return FLAG_MASK;
    }
}
