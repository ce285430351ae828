/*
 * ModuleContext subclass whose shared default settings are held in a SynchronizedLazy built from
 * DEFAULT_BUILTINS.
 */
package app.core;

public final class SettingsHolder2
extends ModuleContext {
    public static final SynchronizedLazy DEFAULT_SETTINGS = Strategies.createDefault(BuiltInsSource.DEFAULT_BUILTINS);

    public SettingsHolder2(SafeLazyImpl storageManager) {
        super(storageManager);
    }
}
