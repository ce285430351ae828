package app.core;

import app.core.dd1;
import app.core.FqName;

import java.util.ArrayList;

public abstract class PackageFragmentUtils {
    public static LoggerCache instanceCache;

    /**
     * Appends the matches for fqName to the caller's list. Both arguments are checked before the
     * visitor runs.
     */
    public static final void collectFragments(CollectionVisitor collectionVisitor, FqName fqName, ArrayList fragments) {
        dd1.OooO0oO(collectionVisitor, "<this>");
        dd1.OooO0oO(fqName, "fqName");
        collectionVisitor.addTo(fqName, fragments);
    }

    public static final boolean hasFragment(CollectionVisitor collectionVisitor, FqName fqName) {
        dd1.OooO0oO(collectionVisitor, "<this>");
        dd1.OooO0oO(fqName, "fqName");
        return collectionVisitor.accepts(fqName);
    }

    /**
     * Returns a new list on every call, so callers may change it freely.
     */
    public static final ArrayList getFragments(CollectionVisitor collectionVisitor, FqName fqName) {
        dd1.OooO0oO(collectionVisitor, "<this>");
        dd1.OooO0oO(fqName, "fqName");
        ArrayList arrayList = new ArrayList<>();
        collectFragments(collectionVisitor, fqName, arrayList);
        return arrayList;
    }

    public static synchronized StatsAggregator getLogger(String str) {
        StatsAggregator statsAggregator;
        // Both required bits are set here, so flags is 3 and the cache path runs.
        byte partial = (byte) (0 | 1);
        byte flags = (byte) (partial | 2);
        if (flags == 3) {
            LoggerKey key = new LoggerKey(str, 1);
            // The method already holds this same class monitor, so this block re-enters it. The
            // cache is created lazily on the first call.
            synchronized (PackageFragmentUtils.class) {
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
