/*
 * Holds a suspended call of ChannelHolder.process: saved locals, the resume label and the result;
 * resume stores the result, sets label's sign bit and re-enters process.
 */
package app.core;

public final class ContinuationStateAlt extends ContinuationBase {
    public ChannelHolder L$0;
    public ChannelEntry L$1;
    public int label;
    public Object result;
    public final ChannelHolder this$0;

    public ContinuationStateAlt(ChannelHolder holder, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = holder;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }
}
