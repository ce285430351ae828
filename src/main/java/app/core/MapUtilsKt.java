package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** Map helpers of the Kotlin standard library (toMap, mapCapacity ...). */
public final class MapUtilsKt {

    private MapUtilsKt() {
    }

    /** A map from a list of pairs (kotlin.Pair or Pair2); a later pair wins on equal keys. */
    public static Map listToMap(List<?> pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>(mapCapacity(pairs.size()));
        for (Object pair : pairs) {
            put(map, pair);
        }
        return map;
    }

    public static Map toMap(List<?> pairs) {
        return listToMap(pairs);
    }

    public static void putAllPairs(Map map, Object[] pairs) {
        for (Object pair : pairs) {
            put(map, pair);
        }
    }

    private static void put(Map map, Object pair) {
        if (pair instanceof Pair) {
            map.put(((Pair) pair).getFirst(), ((Pair) pair).getSecond());
        } else {
            map.put(((Pair2) pair).first, ((Pair2) pair).second);
        }
    }

    /** A HashMap capacity that holds the expected number of entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
