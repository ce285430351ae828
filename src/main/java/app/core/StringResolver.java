package app.core;

public interface StringResolver {
    /**
     * Turns an object plus fetch options into a string.
     */
    String resolve(Object obj, FetchOptions fetchOptions);

    /**
     * The hidden text for an id, as StringDecoder gives it.
     */
    static String decode(long id) {
        return StringDecoder.decode(id);
    }
}
