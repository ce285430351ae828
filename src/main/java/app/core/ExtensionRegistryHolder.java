/*
 * Looks up the protobuf ExtensionRegistry class once by reflection; extensionRegistryClass is null
 * whenever that class is absent at runtime.
 */
package app.core;

public abstract class ExtensionRegistryHolder {
    public static final Class extensionRegistryClass;

    static {
        Class registryClass;
        try {
            registryClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (final ClassNotFoundException e) {
            registryClass = null;
        }

        extensionRegistryClass = registryClass;
    }
}
