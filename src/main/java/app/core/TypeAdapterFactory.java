package app.core;

/**
 * Creates a factory for a raw type, given the encoder of its objects.
 */
public interface TypeAdapterFactory {

    TypeAdapterFactory create(Class delegateRawType, Consumer adapterCb);
}
