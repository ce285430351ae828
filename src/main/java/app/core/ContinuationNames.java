/*
 * Holds the qualified name of the experimental coroutines Continuation type.
 */
package app.core;

public abstract class ContinuationNames {

    public static final FqName CONTINUATION_FQ_NAME = new FqName("kotlin.coroutines.experimental.Continuation");
}
