package app.core;

/**
 * The ML Kit role that stood under the name PackageFragmentUtils in the first commit, moved here
 * unchanged (class name only): the logger cache keyed by library name (getLogger, used by
 * BarcodeScannerFactory). Its StatsAggregator exists nowhere in the tree, so this file stays out
 * of the build with its caller.
 */
public abstract class PackageFragmentUtilsLibraryRoles {
    public static LoggerCache instanceCache;

    public static synchronized StatsAggregator getLogger(String str) {
        StatsAggregator statsAggregator;
        // Both required bits are set here, so flags is 3 and the cache path runs.
        byte partial = (byte) (0 | 1);
        byte flags = (byte) (partial | 2);
        if (flags == 3) {
            LoggerKey key = new LoggerKey(str, 1);
            // The method already holds this same class monitor, so this block re-enters it. The
            // cache is created lazily on the first call.
            synchronized (PackageFragmentUtilsLibraryRoles.class) {
                if (instanceCache == null) {
                    instanceCache = new LoggerCache(2);
                }
                statsAggregator = (StatsAggregator) instanceCache.getOrCreate(key);
            }
            return statsAggregator;
        }
        StringBuilder sb = new StringBuilder();
        if ((partial & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((flags & 2) == 0) {
            sb.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
