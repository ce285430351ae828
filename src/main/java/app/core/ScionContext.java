package app.core;

/** ScionContext: written from what its callers use. */
public abstract class ScionContext {
    public boolean stopped;
    public abstract Object reportError(Exception a0, boolean a1, boolean a2);
    public ScionImpl scionService;
    public MeasurementService service;
    public ScionImpl scionImpl;
}
