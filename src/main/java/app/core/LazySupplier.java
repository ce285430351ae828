/*
 * Shared singleton that builds one TcfFlagHolder when it is constructed, wraps it in a
 * ValueProvider, and on each get() returns that provider's held value, cast.
 */
package app.core;

public final class LazySupplier implements Provider2 {
    public static final app.core.LazySupplier INSTANCE = new app.core.LazySupplier();
    public final ValueProvider lazyValue;

    public LazySupplier() {
        app.core.TcfFlagHolder styx2Builder = new app.core.TcfFlagHolder();
        this.lazyValue = new ValueProvider(styx2Builder);
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if the held value is not a TcfFlagProvider.
        return (TcfFlagProvider) this.lazyValue.value;
    }
}
