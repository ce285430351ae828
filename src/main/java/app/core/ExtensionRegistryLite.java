/*
 * Lazily resolves one shared ExtensionRegistryLite using double-checked locking on the volatile
 * instance field. On first use it calls a static getEmptyRegistry method on
 * ExtensionRegistryHolder.extensionRegistryClass by reflection. If that class is null, the call
 * throws, or the result is null, it falls back to EMPTY_INSTANCE, which is built when the class
 * loads.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY_INSTANCE;
    public static volatile ExtensionRegistryLite instance;

    public static ExtensionRegistryLite getInstance() {
        SharedRuntime runtime = SharedRuntime.INSTANCE;
        ExtensionRegistryLite extensionRegistryLite = instance;
        if (extensionRegistryLite == null) {
            synchronized (ExtensionRegistryLite.class) {
                // Re-read under the lock so that two threads racing past the first check do not
                // both resolve and publish a registry.
                extensionRegistryLite = instance;
                if (extensionRegistryLite == null) {
                    Class cls = ExtensionRegistryHolder.extensionRegistryClass;
                    if (cls != null) {
                        try {
                            extensionRegistryLite = (ExtensionRegistryLite) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception ignored) {
                        }
                    }
                    if (extensionRegistryLite == null) {
                        extensionRegistryLite = EMPTY_INSTANCE;
                    }
                    instance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }

    static {
        ExtensionRegistryLite extensionRegistryLite = new ExtensionRegistryLite();
        Map map = Collections.EMPTY_MAP;
        EMPTY_INSTANCE = extensionRegistryLite;
    }
}
