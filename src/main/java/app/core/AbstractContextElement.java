package app.core;

/** A context that holds one element, this one, under its key. */
public abstract class AbstractContextElement implements ContextElement {
    public final ConfigMarker key;

    public AbstractContextElement(ConfigMarker key) {
        this.key = key;
    }

    @Override
    public ConfigMarker getKey() {
        return key;
    }

    @Override
    public ContextElement transform(ConfigMarker key) {
        return this.key == key ? this : null;
    }

    @Override
    public Object apply(Object initial, BooleanSuspendFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Transformer combine(Transformer context) {
        return ContextUtils.plus(this, context);
    }

    @Override
    public Transformer visit(ConfigMarker key) {
        return this.key == key ? EmptyContext.INSTANCE : this;
    }
}
