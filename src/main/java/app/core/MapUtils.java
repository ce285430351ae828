/*
 * Builds and combines maps, mostly from NamedEntry pairs. listToMap and simplifyMap choose the
 * result by size: no entries give the shared pl0.OoooOO0 value, one entry gives an immutable
 * singleton map, and more give an insertion-ordered LinkedHashMap. mapOf always fills a
 * LinkedHashMap when it gets any pairs. Presized maps get their capacity from mapCapacity. merge
 * works on FrozenLinkedMap and copies a receiver that is not mutable before writing to it.
 */
package app.core;

import app.core.a22;
import kotlin.jvm.internal.Intrinsics;
import app.core.pl0;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapUtils {
    // Merges the entries of the second map into the first, copying the first when it is not mutable
    public static FrozenLinkedMap merge(Object map, Object other) {
        FrozenLinkedMap frozenLinkedMap = (FrozenLinkedMap) map;
        AbstractMap abstractMap = (FrozenLinkedMap) other;

        // An empty second map returns the receiver itself unchanged, even when it is not mutable,
        // so no copy is made.
        if (!abstractMap.isEmpty()) {
            // When the receiver is not mutable, it is replaced by copy() before any write, so the
            // caller's map is left as it was and the result may be a different instance.
            if (!frozenLinkedMap.mutable) {
                frozenLinkedMap = frozenLinkedMap.copy();
            }
            frozenLinkedMap.checkMutable();
            if (!abstractMap.isEmpty()) {
                frozenLinkedMap.putAll(abstractMap);
            }
        }

        return frozenLinkedMap;
    }

    public static LinkedHashMap toLinkedHashMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return new LinkedHashMap(map);
    }

    /**
     * Tells a key mapped to null apart from an absent key: a null from get is returned only when
     * containsKey confirms the key, and otherwise the key is named in a NoSuchElementException.
     */
    public static Object getOrFail(Map map, Comparable key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map instanceof a22) {
            ((a22) map).getClass();
            throw null;
        }
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + ((Object) key) + " is missing in the map.");
        }
        return value;
    }

    /**
     * Turns an expected entry count into a HashMap initial capacity for load factor 0.75. For
     * example, 2 gives 3, 6 gives (int)(6/0.75+1)=9 and 12 gives 17. Negative counts pass through
     * unchanged, and counts from 2^30 up give Integer.MAX_VALUE.
     */
    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map pairToMap(NamedEntry pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(...)");
        return singletonMap;
    }

    /**
     * A repeated key overwrites the earlier value but keeps its first position in the
     * LinkedHashMap.
     */
    public static Map mapOf(NamedEntry... namedEntryArr) {
        if (namedEntryArr.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(namedEntryArr.length));
            putAllPairs(linkedHashMap, namedEntryArr);
            return linkedHashMap;
        }
        return pl0.OoooOO0;
    }

    public static Map listToMap(List pairs) {
        boolean z = pairs instanceof Collection;
        pl0 emptyMap = pl0.OoooOO0;
        if (z) {
            Collection collection = (Collection) pairs;
            int size = collection.size();
            if (size != 0) {
                if (size != 1) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(collection.size()));
                    putPairs(pairs, linkedHashMap);
                    return linkedHashMap;
                }
                // A single pair becomes an immutable singleton map, so callers must not write to a
                // one-entry result.
                return pairToMap((NamedEntry) (pairs instanceof List ? pairs.get(0) : collection.iterator().next()));
            }
        } else {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            putPairs(pairs, linkedHashMap2);
            int size2 = linkedHashMap2.size();
            if (size2 != 0) {
                if (size2 != 1) {
                    return linkedHashMap2;
                }
                return firstEntryAsMap(linkedHashMap2);
            }
        }
        return emptyMap;
    }

    public static final void putAllPairs(HashMap hashMap, NamedEntry[] namedEntryArr) {
        for (NamedEntry namedEntry : namedEntryArr) {
            hashMap.put(namedEntry.first, namedEntry.second);
        }
    }

    /**
     * The result is never the argument itself: a LinkedHashMap copy for two or more entries, a
     * singleton for one entry, pl0.OoooOO0 for none.
     */
    public static Map simplifyMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return toLinkedHashMap(map);
            }
            return firstEntryAsMap(map);
        }
        return pl0.OoooOO0;
    }

    public static final void putPairs(List list, LinkedHashMap linkedHashMap) {
        for (NamedEntry namedEntry : (List<NamedEntry>) list) {
            linkedHashMap.put(namedEntry.first, namedEntry.second);
        }
    }

    /**
     * The caller must pass a non-empty map, because iterator().next() throws
     * NoSuchElementException on an empty one. Both callers check for size 1 first.
     */
    public static final Map firstEntryAsMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(...)");
        return singletonMap;
    }
}
