/*
 * Flag reader whose getValue picks one of nine flags based on the code, 0 to 8, that each static
 * constant is built with. Each branch first calls get on a provider or singleton, or reads a
 * provider's value, and then reads the flag. Flags stored as Long but exposed as int are narrowed
 * with a cast.
 */
package app.core;

import java.util.List;

public final class ValueType implements ValueProvider4 {
    public static final ValueType INT_FLAG;
    public static final ValueType LONG_FLAG;
    public static final ValueType LONG_FLAG_2;
    public static final ValueType DOUBLE_FLAG;
    public static final ValueType STRING_FLAG;
    public static final ValueType INT_FLAG_2;
    public static final ValueType BOOLEAN_FLAG;
    public static final ValueType BOOLEAN_FLAG_2;
    public static final ValueType BOOLEAN_FLAG_3;
    /**
     * Codes 0 to 7 each map to one flag in getValue. Any other code, including 8, reads the
     * telemetry flag.
     */
    public final int type;

    public ValueType(int i) {
        this.type = i;
    }

    @Override
    public Object getValue() {
        int int10 = this.type;
        // Codes 0 and 5 read a Long and narrow it to int, so out-of-range values wrap. For
        // example, 4294967297 becomes 1.
        if (int10 == 0) {
            List list = FlagRegistry.flags;
            // The result of get is not used. The call is made only for its effect before the flag
            // is read.
            ConfigReader2.INSTANCE.get();
            return Integer.valueOf((int) ((Long) FlagKeys.intFlag.read()).longValue());
        } else if (int10 == 1) {
            List list = FlagRegistry.flags;
            ConfigReader2.INSTANCE.get();
            return (Long) FlagKeys.longFlag.read();
        } else if (int10 == 2) {
            List list = FlagRegistry.flags;
            ConfigReader2.INSTANCE.get();
            return (Long) FlagKeys.secondLongFlag.read();
        } else if (int10 == 3) {
            List list = FlagRegistry.flags;
            SingletonProvider.INSTANCE.get();
            return (Double) TestFlagHolder.testDoubleFlag.read();
        } else if (int10 == 4) {
            List list = FlagRegistry.flags;
            ConfigReader2.INSTANCE.get();
            return (String) FlagKeys.stringFlag.read();
        } else if (int10 == 5) {
            List list = FlagRegistry.flags;
            ConfigReader2.INSTANCE.get();
            return Integer.valueOf((int) ((Long) FlagKeys.secondIntFlag.read()).longValue());
        } else if (int10 == 6) {
            List list = FlagRegistry.flags;
            // The provider's value is cast and kept in a local, but only the AnalyticsFlags flag
            // determines the result.
            AnalyticsConfig config = (AnalyticsConfig) SupplierProvider.INSTANCE.provider.value;
            return (Boolean) AnalyticsFlags.collectionUpdateFlag.read();
        } else if (int10 == 7) {
            List list = FlagRegistry.flags;
            SingletonProvider2.INSTANCE.get();
            return (Boolean) BoolFlags2.enabledFlag.read();
        } else {
            TelemetryConfig config = (TelemetryConfig) TelemetryProvider.INSTANCE.provider.value;
            // Wraps the value in a new Boolean object rather than a cached one, so comparing it by
            // identity with Boolean.TRUE gives false.
            return new Boolean(((Boolean) ProviderFactory2.telemetryFlag.read()).booleanValue());
        }
    }

    static {
        // Each constant's code equals the number of the branch it takes in getValue.
        INT_FLAG = new ValueType(0);
        LONG_FLAG = new ValueType(1);
        LONG_FLAG_2 = new ValueType(2);
        DOUBLE_FLAG = new ValueType(3);
        STRING_FLAG = new ValueType(4);
        INT_FLAG_2 = new ValueType(5);
        BOOLEAN_FLAG = new ValueType(6);
        BOOLEAN_FLAG_2 = new ValueType(7);
        BOOLEAN_FLAG_3 = new ValueType(8);
    }
}
