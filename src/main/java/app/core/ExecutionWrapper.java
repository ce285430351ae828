package app.core;

/** ExecutionWrapper: written from what its callers use. */
public class ExecutionWrapper extends RuntimeException {
    public ExecutionWrapper(Object a0) { super(String.valueOf(a0)); }
    protected ExecutionWrapper() {}
}
