/*
 * Shares one instance whose get returns the ProviderWrapper value built around a Provider2, cast
 * to MarkerA, which throws ClassCastException for other types.
 */
package app.core;

public final class SingletonSupplier implements Supplier<Object> {
    public static final SingletonSupplier instance = new SingletonSupplier();
    public final ProviderWrapper valueHolder = new ProviderWrapper(new Provider2());

    public SingletonSupplier() {
    }

    @Override
    public final Object get() {
        return (MarkerA) valueHolder.value;
    }
}
