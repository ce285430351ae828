/*
 * Shared provider. get returns the value of a ValueProvider built around a new BoolFlags2
 * instance, cast to MarkerInterface3.
 */
package app.core;

public final class SingletonProvider2 implements Provider2 {
    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();
    public final ValueProvider provider;

    @Override
    public final MarkerInterface3 get() {
        return (MarkerInterface3) provider.value;
    }

    public SingletonProvider2() {
        BoolFlags2 boolFlags = new BoolFlags2();
        this.provider = new ValueProvider(boolFlags);
    }

    /**
     * Touching INSTANCE creates it, together with its provider, and then reads its value once.
     */
    public static void ensureLoaded() {
        SingletonProvider2.INSTANCE.get();
    }
}
