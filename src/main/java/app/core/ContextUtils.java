/*
 * Combines two transformers: an EmptyTransformer second yields the first unchanged, otherwise the
 * second's apply is called with the first and a new Accumulator(1) and the result is cast back.
 */
package app.core;

public abstract class ContextUtils {
    public static Transformer plus(final Transformer transformer, final Transformer transformer2) {
        Preconditions2.checkNotNullParameter(transformer2, "context");
        if (transformer2 == EmptyTransformer.INSTANCE) {
            return transformer;
        }
        return (Transformer) transformer2.apply(transformer, new Accumulator(1));
    }
}
