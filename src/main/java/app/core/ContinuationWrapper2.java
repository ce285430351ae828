package app.core;

public final class ContinuationWrapper2 extends ContinuationBase {
    public final CaptureRequestBuilder delegate;
    public CaptureRequestBuilder resultSink;
    public CoroutineState state;
    public Object result;
    public int status;

    public ContinuationWrapper2(CaptureRequestBuilder delegate, ContinuationBase parent) {
        super(parent);
        this.delegate = delegate;
    }

    // Stores the result, marks the continuation as resumed and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the sign bit and keeps the lower status bits. For example, status 1
        // becomes 0x80000001.
        this.status |= Integer.MIN_VALUE;
        return delegate.execute(null, this);
    }
}
