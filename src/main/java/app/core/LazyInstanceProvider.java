/*
 * Exposes a shared singleton whose get returns the instance held by a ProviderWrapper built around
 * a Marker44Factory, cast to Marker44.
 */
package app.core;

public final class LazyInstanceProvider implements ValueSupplier {
    public final ProviderWrapper provider;
    public static final LazyInstanceProvider instance = new LazyInstanceProvider();

    public LazyInstanceProvider() {
        provider = new ProviderWrapper(new Marker44Factory());
    }

    @Override
    public final Object get() {
        return (Marker44) provider.instance;
    }
}
