package app.core;

public interface StringResolver {
    /**
     * Turns an object plus fetch options into a string.
     */
    String resolve(Object obj, FetchOptions fetchOptions);
}
