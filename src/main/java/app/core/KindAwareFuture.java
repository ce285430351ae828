/*
 * Coroutine whose handling of uncaught job exceptions depends on a kind value fixed at
 * construction.
 */
package app.core;

public class KindAwareFuture extends BaseCoroutine {
    public final int kind;

    public KindAwareFuture(Transformer context, boolean active, int kind) {
        super(context, active);
        this.kind = kind;
    }

    @Override
    public boolean handleJobException(Throwable exception) {
        // Kind 1 reports to CoroutineErrorHandler with the parent context and returns true; every
        // other kind defers to the base class.
        switch (this.kind) {
            case 1:
                CoroutineErrorHandler.handleCoroutineException(this.parentContext, exception);
                return true;
            default:
                return super.handleJobException(exception);
        }
    }
}
