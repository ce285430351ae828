package app.core;

/** SingletonProvider is a final class that implements the Supplier interface */

public final class SingletonProvider implements Supplier {
    //INSTANCE is the shared instance of the class, provider wraps the value it supplies
    public static final SingletonProvider INSTANCE;
    public final ProviderWrapper provider;

    //This is the default constructor of the class
    public SingletonProvider() {
        TestFlagHolder holder = new TestFlagHolder();
        provider = new ProviderWrapper(holder);
    }

    //Get method returns the value held by the provider
    @Override
    public FlagHolder get() {
        return (FlagHolder)provider.value;
    }

    static {
        // Created once when the class initializes, so every get() on INSTANCE returns the same
        // held value.
        INSTANCE = new SingletonProvider();
    }
}
