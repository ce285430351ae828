/*
 * Supplies a second set of flag values, chosen by the instance kind in get. Eight shared instances
 * cover kinds 0 to 7. Each case touches FlagRegistry.registeredFlags and a registry before reading
 * its flag, and returns a Long, an Integer narrowed from a Long flag, or a Boolean.
 */
package app.core;

import java.util.List;

public final class SecondFlagValueSupplier implements ValueSupplier {

    public static final SecondFlagValueSupplier BOOLEAN_SUPPLIER_5;
    public static final SecondFlagValueSupplier LONG_SUPPLIER_4;
    public static final SecondFlagValueSupplier INT_SUPPLIER_6;
    public static final SecondFlagValueSupplier INT_SUPPLIER_7;
    public static final SecondFlagValueSupplier LONG_SUPPLIER_1;
    public static final SecondFlagValueSupplier LONG_SUPPLIER_0;
    public static final SecondFlagValueSupplier INT_SUPPLIER_3;
    public static final SecondFlagValueSupplier LONG_SUPPLIER_2;
    /**
     * Set once in the constructor; kind 7 and any unknown value use the default branch.
     */
    public final int kind;

    static {
        // Each constant's kind is the digit at the end of its name.
        LONG_SUPPLIER_0 = new SecondFlagValueSupplier(0);
        LONG_SUPPLIER_1 = new SecondFlagValueSupplier(1);
        LONG_SUPPLIER_2 = new SecondFlagValueSupplier(2);
        INT_SUPPLIER_3 = new SecondFlagValueSupplier(3);
        LONG_SUPPLIER_4 = new SecondFlagValueSupplier(4);
        BOOLEAN_SUPPLIER_5 = new SecondFlagValueSupplier(5);
        INT_SUPPLIER_6 = new SecondFlagValueSupplier(6);
        INT_SUPPLIER_7 = new SecondFlagValueSupplier(7);
    }

    public SecondFlagValueSupplier(final int i) {
        this.kind = i;
    }

    /**
     * Nothing is stored by this class; each call reads the flag again.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            // Kind 7: fourthIntFlag narrowed with an int cast, so a flag value of 2147483648
            // becomes -2147483648.
            default: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return Integer.valueOf((int) ((Long) FlagKeys.fourthIntFlag.get()).longValue());
            }
            case 6: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return Integer.valueOf((int) ((Long) FlagKeys.thirdIntFlag.get()).longValue());
            }
            // The only Boolean kind; it reads the supplier instance of BoolFlagsRegistry rather
            // than calling a registry get before reading BoolFlags.enabled.
            case 5: {
                List list = FlagRegistry.registeredFlags;
                BoolFlagsProvider provider = (BoolFlagsProvider) BoolFlagsRegistry.INSTANCE.supplier.instance;
                return (Boolean) BoolFlags.enabled.get();
            }
            case 4: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return (Long) FlagKeys.sixthLongFlag.get();
            }
            case 3: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return Integer.valueOf((int) ((Long) FlagKeys.secondIntFlag.get()).longValue());
            }
            // Reads TestFlagHolder.testLongFlag, whose default is -1, through TestConfigRegistry.
            case 2: {
                List list = FlagRegistry.registeredFlags;
                TestConfigRegistry.INSTANCE.get();
                return (Long) TestFlagHolder.testLongFlag.get();
            }
            case 1: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return (Long) FlagKeys.fifthLongFlag.get();
            }
            case 0: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return (Long) FlagKeys.fourthLongFlag.get();
            }
        }
    }
}
