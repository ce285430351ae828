package app.core;

/** LatencyStats: written from what its callers use. */
public class LatencyStats {
    public LatencyStats(Object a0) {}
    protected LatencyStats() {}
}
