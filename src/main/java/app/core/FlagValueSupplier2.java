/*
 * Supplies configuration flag values through one class whose instance kind picks the flag read in
 * get. Nine shared instances cover kinds 0 to 8; each case first touches
 * FlagRegistry.registeredFlags and the matching registry, then reads the flag and returns it as a
 * Long, Integer, String or Boolean. The static mergeMaps helper combines two MergeableMap
 * instances.
 */
package app.core;

import java.util.AbstractMap;
import java.util.List;

public final class FlagValueSupplier2 implements ValueSupplier {

    public static final FlagValueSupplier2 BOOLEAN_SUPPLIER_7;
    public static final FlagValueSupplier2 BOOLEAN_SUPPLIER_6;
    public static final FlagValueSupplier2 BOOLEAN_SUPPLIER_8;
    public static final FlagValueSupplier2 INT_SUPPLIER_5;
    public static final FlagValueSupplier2 LONG_SUPPLIER_2;
    public static final FlagValueSupplier2 LONG_SUPPLIER_0;
    public static final FlagValueSupplier2 LONG_SUPPLIER_1;
    public static final FlagValueSupplier2 INT_SUPPLIER_3;
    public static final FlagValueSupplier2 STRING_SUPPLIER_4;
    /**
     * Fixed at construction; kinds without their own case, including 8, fall through to the
     * default branch.
     */
    public final int kind;

    static {
        // Each constant's kind equals the digit at the end of its name, e.g. BOOLEAN_SUPPLIER_8
        // has kind 8.
        LONG_SUPPLIER_0 = new FlagValueSupplier2(0);
        LONG_SUPPLIER_1 = new FlagValueSupplier2(1);
        LONG_SUPPLIER_2 = new FlagValueSupplier2(2);
        INT_SUPPLIER_3 = new FlagValueSupplier2(3);
        STRING_SUPPLIER_4 = new FlagValueSupplier2(4);
        INT_SUPPLIER_5 = new FlagValueSupplier2(5);
        BOOLEAN_SUPPLIER_6 = new FlagValueSupplier2(6);
        BOOLEAN_SUPPLIER_7 = new FlagValueSupplier2(7);
        BOOLEAN_SUPPLIER_8 = new FlagValueSupplier2(8);
    }

    public FlagValueSupplier2(final int i) {
        this.kind = i;
    }

    // Merges the source map into the target, taking a mutable copy of the target first if needed.
    public static final MergeableMap mergeMaps(Object target, Object source) {
        // If source is empty the target comes back as is, even when it is not mutable. Otherwise a
        // mutable target is changed in place and returned, while an immutable one is replaced by
        // the result of mutableCopy before the merge.
        MergeableMap merged = (MergeableMap) target;
        AbstractMap other = (MergeableMap) source;
        if (!other.isEmpty()) {
            if (!merged.mutable) {
                merged = merged.mutableCopy();
            }
            merged.ensureMutable();
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Reads GbraidFlags.enabled; the value is unboxed and boxed again, so a null flag
            // value throws NullPointerException here, unlike cases 6 and 7.
            default: {
                GbraidFlagsProvider provider = (GbraidFlagsProvider) GaConstants.INSTANCE.supplier.instance;
                boolean booleanValue = (Boolean) GbraidFlags.enabled.get();
                return Boolean.valueOf(booleanValue);
            }
            case 7: {
                List list = FlagRegistry.registeredFlags;
                BoolFlags2Registry.INSTANCE.get();
                return (Boolean) BoolFlags2.enabled.get();
            }
            case 6: {
                List list = FlagRegistry.registeredFlags;
                MeasurementFlags5Provider provider = (MeasurementFlags5Provider) MeasurementFlags5Registry.INSTANCE.supplier.instance;
                return (Boolean) MeasurementFlags5.disableFirebaseInstanceId.get();
            }
            // Integer results narrow a Long flag with an int cast, so out-of-range values wrap,
            // e.g. 4294967297 becomes 1.
            case 5: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return Integer.valueOf((int) ((Long) FlagKeys.firstIntFlag.get()).longValue());
            }
            case 4: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return (String) FlagKeys.stringFlag.get();
            }
            // Reads a test flag through TestConfigRegistry instead of ConfigRegistry, narrowed to
            // int like case 5.
            case 3: {
                List list = FlagRegistry.registeredFlags;
                TestConfigRegistry.INSTANCE.get();
                return Integer.valueOf((int) ((Long) TestFlagHolder.testIntFlag.get()).longValue());
            }
            case 2: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return (Long) FlagKeys.thirdLongFlag.get();
            }
            case 1: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return (Long) FlagKeys.secondLongFlag.get();
            }
            case 0: {
                List list = FlagRegistry.registeredFlags;
                ConfigRegistry.INSTANCE.get();
                return (Long) FlagKeys.firstLongFlag.get();
            }
        }
    }
}
