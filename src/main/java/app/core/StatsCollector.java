package app.core;

/** StatsCollector: written from what its callers use. */
public class StatsCollector {
    public StatsCollector(Object a0, Object a1) {}
    protected StatsCollector() {}
}
