/*
 * Holds a suspended call of CatchingCollector.resolve: saved locals, the resume label and the
 * result; resume stores the result, sets label's sign bit and re-enters resolve.
 */
package app.core;

public final class ContinuationState extends ContinuationBase {
    public Object L$0;
    public FlowElement L$1;
    public int label;
    public Object result;
    public final CatchingCollector this$0;

    public ContinuationState(CatchingCollector chain, Continuation continuation) {
        super(continuation);
        this.this$0 = chain;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, this);
    }
}
