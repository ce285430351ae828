/*
 * Continuation frame for a suspending call in FlowCollector2. It stores the resumed value and
 * re-enters runSuspended with itself as the frame.
 */
package app.core;

public final class ResumeContinuation3 extends ContinuationBase {
    public final FlowCollector2 owner;
    public Object result;
    public Semaphore2 contextRef;
    public FlowCollector2 dispatcher;
    public int label;

    public ResumeContinuation3(FlowCollector2 flowCollector2, ContinuationBase continuation) {
        super(continuation);
        this.owner = flowCollector2;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return FlowCollector2.runSuspended(this.owner, this);
    }
}
