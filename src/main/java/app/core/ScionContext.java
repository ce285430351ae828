package app.core;

/** ScionContext: written from what its callers use. */
public class ScionContext {
    public boolean stopped;
    public Object reportError(Exception a0, boolean a1, boolean a2) { return null; }
    public ScionImpl scionService;
    public MeasurementService service;
    public ScionImpl scionImpl;
}
