/*
 * Returns one of several configuration flag values, chosen by the integer tag given at
 * construction. Shared instances exist for tags 0 to 8. Each getValue call reads the live flag
 * value again, so a caller sees the current setting rather than a copy. Some flags are boxed as
 * Long and come back as Integer, one comes back as Long, one as String and two as Boolean.
 */
package app.core;

public final class ConfigValueType implements ValueProvider4 {

    public static final ConfigValueType TYPE_0 = new ConfigValueType(0);
    public static final ConfigValueType TYPE_1 = new ConfigValueType(1);
    public static final ConfigValueType TYPE_2 = new ConfigValueType(2);
    public static final ConfigValueType TYPE_3 = new ConfigValueType(3);
    public static final ConfigValueType TYPE_4 = new ConfigValueType(4);
    public static final ConfigValueType TYPE_5 = new ConfigValueType(5);
    public static final ConfigValueType TYPE_6 = new ConfigValueType(6);
    public static final ConfigValueType TYPE_7 = new ConfigValueType(7);
    public static final ConfigValueType TYPE_8 = new ConfigValueType(8);

    /**
     * Selects the branch in getValue. Tags 0 to 7 each have their own case, and every other tag,
     * including 8, takes the default branch.
     */
    public final int type;

    public ConfigValueType(int type) {
        this.type = type;
    }

    @Override
    public Object getValue() {
        switch (type) {

            case 0: {
                // The result of this call is discarded, and it always runs before the flag is
                // read.
                ConfigLoader.instance.get();
                // The flag's boxed Long is unboxed and then narrowed to int, so high bits are
                // dropped: 4294967297L becomes 1.
                return (int) (long) FlagKeys.intFlag0.get();
            }

            case 1: {
                ConfigLoader.instance.get();
                // Unlike the other numeric cases, this one keeps the full long value.
                return (long) FlagKeys.longFlag1.get();
            }

            case 2: {
                ConfigLoader.instance.get();
                return (int) (long) FlagKeys.intFlag2.get();
            }

            case 3: {
                ConfigLoader.instance.get();
                return (int) (long) FlagKeys.intFlag3.get();
            }

            case 4: {
                ConfigLoader.instance.get();
                return (String) FlagKeys.stringFlag4.get();
            }

            case 5: {
                ConfigLoader.instance.get();
                return (int) (long) FlagKeys.intFlag5.get();
            }

            case 6: {
                // The supplier value is cast to LongFlagsProvider before the flag is read. A
                // different runtime type throws ClassCastException.
                LongFlagsProvider provider = (LongFlagsProvider) LongKeys.instance.supplier.value;
                return (int) (long) LongFlags.longFlag6.get();
            }

            case 7: {
                Feature.INSTANCE.get();
                return (boolean) BoolFlags2.boolFlag7.get();
            }

            // This branch serves tag 8 and any untagged value, returning the first-launch flag as
            // a Boolean.
            default: {
                MeasurementFlagsProvider provider =
                        (MeasurementFlagsProvider) MeasurementValue.instance.supplier.value;
                boolean enabled = (Boolean) MeasurementFlags6.addFirstLaunchFlag.get();
                return new Boolean(enabled);
            }
        }
    }
}
