package app.core;

/**
 * Builds a ValueResolver3 for the given object from the fetch options.
 */
public interface ValueResolver {
    ValueResolver3 create(Object obj, FetchOptions fetchOptions);
}
