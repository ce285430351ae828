/*
 * Singleton supplier whose get returns the value held by a ProviderWrapper around an
 * SgtmUploadFlags, cast to BoolFlagSet.
 */
package app.core;

public final class CachedSupplier implements ValueSupplier {
    public final ProviderWrapper delegate = new ProviderWrapper(new SgtmUploadFlags());
    public static final CachedSupplier INSTANCE = new CachedSupplier();

    public CachedSupplier() {
    }

    @Override
    public final Object get() {
        return (BoolFlagSet) delegate.value;
    }
}
