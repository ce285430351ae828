package app.core;

/**
 * Holds the shared default RequestOptions2. The class is abstract and is never instantiated.
 */
public abstract class DefaultInterceptors {
    public static final RequestOptions2 DEFAULT_VALUE = RequestOptions2.DEFAULT;

    static {
        // Reading the value makes sure ConstantsBase is initialized together with this class
        int baseValue = ConstantsBase.DEFAULT_FLAGS;
    }
}
