package app.core;

/** ScanSession: written from what its callers use. */
public class ScanSession {
    public static Object finished;
    public Object pending;
    public java.util.List cache;
    public EventLogger stats;
    public boolean thick;
    public Object context;
    public Object running;
}
