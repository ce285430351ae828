package app.core;

public final class SingletonProvider3 implements Provider2 {
    public static final SingletonProvider3 INSTANCE = new SingletonProvider3();

    // Initialize the value provider with a new instance of FeatureFlags2
    public final ValueProvider provider = new ValueProvider(new FeatureFlags2());

    /**
     * A non-null value that is not a CacheHolder throws ClassCastException here.
     */
    @Override
    public Object get() {
        // Return the value held by the provider
        return (CacheHolder) provider.value;
    }
}
