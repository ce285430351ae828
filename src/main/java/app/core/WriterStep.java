package app.core;

/** WriterStep: written from what its callers use. */
public class WriterStep {
    public WriterStep(Object a0) {}
    protected WriterStep() {}
}
