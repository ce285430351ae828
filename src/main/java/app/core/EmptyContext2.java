package app.core;

/**
 * Singleton element. combine, removeKey and getElement delegate to ContextElements, and fold
 * applies operation once with this element.
 */
public final class EmptyContext2 implements ContextElement, ConfigMarker {
    public static final EmptyContext2 INSTANCE = new EmptyContext2();

    @Override
    public final Transformer combine(Transformer other) {
        return ContextElements.plus(this, other);
    }

    @Override
    public final Transformer removeKey(ConfigMarker key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final ContextElement getElement(ConfigMarker key) {
        return ContextElements.getElement(this, key);
    }

    @Override
    public final Object fold(Object initial, BooleanSuspendFunction operation) {
        return operation.invoke(initial, this);
    }

    // The element is its own key.
    @Override
    public final ConfigMarker getKey() {
        return this;
    }
}
