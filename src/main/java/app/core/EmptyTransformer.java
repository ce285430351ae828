package app.core;

import java.io.Serializable;

/** The empty context: it holds no element, and adding a context to it gives that context. */
public final class EmptyTransformer implements Transformer, Serializable {
    public static final EmptyTransformer INSTANCE = new EmptyTransformer();

    private EmptyTransformer() {
    }

    @Override
    public ContextElement transform(ConfigMarker key) {
        return null;
    }

    @Override
    public Object apply(Object initial, BooleanSuspendFunction operation) {
        return initial;
    }

    @Override
    public Transformer combine(Transformer context) {
        return context;
    }

    @Override
    public Transformer visit(ConfigMarker key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
