package app.core;

/** Writes an object into an encoding context; the encoder registries pair each implementor with the class it writes. Its implementors write the call under one of two names; each name runs the other, so a call under either reaches the implementor's own method. */
public interface ObjectEncoder {
    default void encode(Object value, Object context) { invoke(value, context); }
    default void invoke(Object value, Object context) { encode(value, context); }
}
