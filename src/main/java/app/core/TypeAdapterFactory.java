package app.core;

/**
 * Creates a factory for a raw type, given an encoder callback.
 */
public interface TypeAdapterFactory {

    TypeAdapterFactory create(Class delegateRawType, ValueEncoder adapterCb);
}
