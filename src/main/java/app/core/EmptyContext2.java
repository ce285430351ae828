package app.core;

/**
 * Singleton element. combine, visit and transform delegate to ContextElementDefaults, and apply
 * applies operation once with this element.
 */
public final class EmptyContext2 implements ContextElement, ConfigMarker {
    public static final EmptyContext2 INSTANCE = new EmptyContext2();

    @Override
    public final Transformer combine(Transformer other) {
        return ContextElementDefaults.plus(this, other);
    }

    @Override
    public final Transformer visit(ConfigMarker key) {
        return ContextElementDefaults.minusKey(this, key);
    }

    @Override
    public final ContextElement transform(ConfigMarker key) {
        return ContextElementDefaults.getElement(this, key);
    }

    @Override
    public final Object apply(Object initial, BooleanSuspendFunction operation) {
        return operation.invoke(initial, this);
    }

    // The element is its own key.
    @Override
    public final ConfigMarker getKey() {
        return this;
    }
}
