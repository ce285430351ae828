/*
 * Wraps a Chain step together with a Throwable and forwards combine, transform, apply and visit
 * unchanged to the wrapped step; none of these methods reads the stored error.
 */
package app.core;

public final class FailedStep implements Chain {
    public final Chain next;
    public final Throwable error;

    public FailedStep(Chain bracketRemovalStep, Throwable failure) {
        this.next = bracketRemovalStep;
        this.error = failure;
    }

    @Override
    public final Chain combine(Chain nextStep) {
        return this.next.combine(nextStep);
    }

    @Override
    public final ContextElement transform(ConfigMarker elementKey) {
        return this.next.transform(elementKey);
    }

    @Override
    public final Object apply(Object initialState, Function2 operation) {
        return this.next.apply(initialState, operation);
    }

    @Override
    public final Chain visit(ConfigMarker elementKey) {
        return this.next.visit(elementKey);
    }
}
