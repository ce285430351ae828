/*
 * Continuation for a suspended SyncJob execute call, with fields that hold its state across
 * suspension.
 */
package app.core;

public final class ResumableContinuation3 extends BaseContinuation {
    public SyncJob target;
    public Object firstValue;
    public Object secondValue;
    public FileSyncWriter writer;
    public Object result;
    public int label;
    public final SyncJob job;

    public ResumableContinuation3(SyncJob delegate, BaseContinuation completion) {
        super(completion);
        this.job = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit is set on label before execute is called again with this same continuation
        // and the stored result, so execute can tell this call from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.job.execute(null, this);
    }
}
