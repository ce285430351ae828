/*
 * Wraps a Call2 as a one-argument function that cancels that call each time it is applied.
 */
package app.core;


public final class CancelOnError  extends LambdaFunction implements Transform2 {
    
    public final Call2 cancellable;
    public final int variant;
    
    public CancelOnError(Call2 call2, int variant) {
        super(1);
        this.variant = variant;
        this.cancellable = call2;
    }
    
    /**
     * Every variant ignores the Throwable, cancels the call and returns Unit.
     */
    @Override
    public final Object apply(final Object obj) {
        Throwable th;
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException for a non-Throwable argument, but null
                // passes; the value itself is never used.
                th = (Throwable) obj;
                this.cancellable.cancel();
                return UnitSingleton.INSTANCE;
            case 1:
                th = (Throwable) obj;
                this.cancellable.cancel();
                return UnitSingleton.INSTANCE;
            default:
                th = (Throwable) obj;
                this.cancellable.cancel();
                return UnitSingleton.INSTANCE;
        }
    }
}
