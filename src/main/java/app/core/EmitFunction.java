/*
 * Kotlin function-reference object for ValueMapper's emit, exposed as a three-argument
 * TernaryCombiner. combine casts its first argument to ValueMapper and calls apply with the value
 * and the continuation.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitFunction extends FunctionReferenceImpl implements TernaryCombiner {
    /**
     * Shared singleton whose arity of 3 counts the receiver plus emit's two parameters.
     */
    public static final EmitFunction EMIT = new EmitFunction(3, ValueMapper.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object combine(Object receiver, Object value, Object continuation) {
        return ((ValueMapper) receiver).apply(value, (Continuation) continuation);
    }

    public EmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
