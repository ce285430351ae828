package app.core;

/** ContinuationRunner: written from what its callers use. */
public class ContinuationRunner {
    public ContinuationRunner(Object a0, Object a1, Object a2, Object a3) {}
    protected ContinuationRunner() {}
    public ClassRegistry2 source;
    public Object result;
    public void onError(NullPointerException a0) {}
}
