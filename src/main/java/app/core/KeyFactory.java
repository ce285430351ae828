package app.core;

import kotlin.jvm.functions.Function1;

/** The safe casts of the polymorphic context keys; kind 0 casts to CoroutineDispatcher. */
public final class KeyFactory implements Function1 {
    public final int kind;

    public KeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        return element instanceof CoroutineDispatcher ? element : null;
    }
}
