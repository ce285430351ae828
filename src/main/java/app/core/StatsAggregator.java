package app.core;

import java.util.HashMap;

/** StatsAggregator: written from what its callers use. */
public class StatsAggregator {
    public StatsAggregator(Object a0, Object a1, Object a2, Object a3) {}
    protected StatsAggregator() {}
    public static Object DEFAULT_TAG;
    public static int percentile(Object a0, Object a1) { return 0; }
    public HashMap stats;
    public String getSessionId() { return null; }
}
