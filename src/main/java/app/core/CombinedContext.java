package app.core;

/**
 * A context of several elements: the elements of left, then element. A key is looked up from the
 * newest element back; left never holds an element under element's key.
 */
public final class CombinedContext implements Transformer {
    public final ContextElement element;
    public final Transformer left;

    public CombinedContext(ContextElement element, Transformer left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public ContextElement transform(ConfigMarker key) {
        CombinedContext current = this;
        while (true) {
            ContextElement found = current.element.transform(key);
            if (found != null) {
                return found;
            }
            Transformer next = current.left;
            if (!(next instanceof CombinedContext)) {
                return next.transform(key);
            }
            current = (CombinedContext) next;
        }
    }

    /** Folds left first, so the operation meets the elements oldest first. */
    @Override
    public Object apply(Object initial, BooleanSuspendFunction operation) {
        return operation.invoke(left.apply(initial, operation), element);
    }

    @Override
    public Transformer combine(Transformer context) {
        return ContextUtils.plus(this, context);
    }

    @Override
    public Transformer visit(ConfigMarker key) {
        if (element.transform(key) != null) {
            return left;
        }
        Transformer newLeft = left.visit(key);
        if (newLeft == left) {
            return this;
        }
        if (newLeft == EmptyContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(element, newLeft);
    }

    private int size() {
        int size = 2;
        Transformer current = left;
        while (current instanceof CombinedContext) {
            size++;
            current = ((CombinedContext) current).left;
        }
        return size;
    }

    /** Equal when both hold the same elements, whatever order they were added in. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext) || ((CombinedContext) other).size() != size()) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        CombinedContext current = this;
        while (true) {
            ContextElement mine = current.element;
            if (!mine.equals(that.transform(mine.getKey()))) {
                return false;
            }
            Transformer next = current.left;
            if (!(next instanceof CombinedContext)) {
                ContextElement last = (ContextElement) next;
                return last.equals(that.transform(last.getKey()));
            }
            current = (CombinedContext) next;
        }
    }

    @Override
    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + apply("", new Accumulator(0)) + "]";
    }
}
