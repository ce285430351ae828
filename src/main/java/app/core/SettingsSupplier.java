/*
 * Eight shared value providers, one for each kind from 0 to 7, each of which reads one
 * configuration flag when getValue() is called. Kinds 0 to 5 first call
 * ConfigReader2.INSTANCE.get() and then read FlagKeys entries. Kind 6 goes through
 * SingletonProvider2 and BoolFlags2. Kind 7, like any unnamed kind, goes through
 * LazyInstanceProvider and LazyInstanceFlagKeys.
 */
package app.core;

import java.util.List;

public final class SettingsSupplier implements ValueProvider4 {
    public static final app.core.SettingsSupplier LONG_SETTING = new app.core.SettingsSupplier(0);
    public static final app.core.SettingsSupplier STRING_SETTING_A = new app.core.SettingsSupplier(1);
    public static final app.core.SettingsSupplier STRING_SETTING_B = new app.core.SettingsSupplier(2);
    public static final app.core.SettingsSupplier INT_SETTING_A = new app.core.SettingsSupplier(3);
    public static final app.core.SettingsSupplier INT_SETTING_B = new app.core.SettingsSupplier(4);
    public static final app.core.SettingsSupplier INT_SETTING_C = new app.core.SettingsSupplier(5);
    public static final app.core.SettingsSupplier BOOLEAN_SETTING_A = new app.core.SettingsSupplier(6);
    public static final app.core.SettingsSupplier BOOLEAN_SETTING_B = new app.core.SettingsSupplier(7);
    /**
     * Picks the switch branch. Any value outside 0 to 6 takes the default branch, exactly like
     * BOOLEAN_SETTING_B.
     */
    public final int kind;

    public SettingsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0:
                {
                    List list = FlagRegistry.FLAGS;
                    ConfigReader2.INSTANCE.get();
                    Long l = (Long) FlagKeys.LONG_SETTING.get();
                    return l;
                }
            case 1:
                {
                    List list = FlagRegistry.FLAGS;
                    ConfigReader2.INSTANCE.get();
                    // The string is returned as stored, so a null flag comes back as null.
                    return (String) FlagKeys.STRING_SETTING.get();
                }
            case 2:
                {
                    List list = FlagRegistry.FLAGS;
                    ConfigReader2.INSTANCE.get();
                    return (String) FlagKeys.SECONDARY_STRING_SETTING.get();
                }
            case 3:
                {
                    List list = FlagRegistry.FLAGS;
                    ConfigReader2.INSTANCE.get();
                    // The flag is stored as a Long and narrowed to int, which keeps only the low
                    // 32 bits: 4294967297 becomes 1. A null value throws NullPointerException when
                    // it is unboxed.
                    return (int) ((Long) FlagKeys.INT_SETTING.get()).longValue();
                }
            case 4:
                {
                    List list = FlagRegistry.FLAGS;
                    ConfigReader2.INSTANCE.get();
                    return (int) ((Long) FlagKeys.SECONDARY_INT_SETTING.get()).longValue();
                }
            case 5:
                {
                    List list = FlagRegistry.FLAGS;
                    ConfigReader2.INSTANCE.get();
                    return (int) ((Long) FlagKeys.TERTIARY_INT_SETTING.get()).longValue();
                }
            case 6:
                {
                    List list = FlagRegistry.FLAGS;
                    SingletonProvider2.INSTANCE.get();
                    // Returned still boxed, so a null flag passes through as null instead of
                    // failing.
                    Boolean b = (Boolean) BoolFlags2.ENABLED.get();
                    return b;
                }
            default:
                {
                    List list = FlagRegistry.FLAGS;
                    LazyInstanceFlags flags = (LazyInstanceFlags) LazyInstanceProvider.instance.lazyValue.value;
                    Boolean b = (Boolean) LazyInstanceFlagKeys.ENABLED.get();
                    return b;
                }
        }
    }
}
