package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitFunction extends FunctionReferenceImpl implements TernaryCombiner {
    /**
     * Arity 3: the receiver, the emitted value and the continuation.
     */
    public static final EmitFunction EMIT = new EmitFunction(3, ValueMapper.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3) {
        // Arguments of other types fail here with ClassCastException.
        return ((ValueMapper) obj).apply(obj2, (Continuation) obj3);
    }

    public EmitFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
