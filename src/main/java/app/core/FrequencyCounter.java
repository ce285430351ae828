/*
 * Counts how often each int occurs and reports every value tied for the highest count.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FrequencyCounter {
    public final HashMap counts = new HashMap();

    /**
     * One pass: a higher count clears the candidates and starts them over, and an equal count adds
     * to them. For counts {5:2, 7:3, 9:3} the result holds 7 and 9 in HashMap order. An empty map
     * gives an empty array.
     */
    public final int[] getMostFrequent() {
        ArrayList arrayList = new ArrayList();
        int i = -1;
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > i) {
                i = ((Integer) entry.getValue()).intValue();
                arrayList.clear();
                arrayList.add(entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == i) {
                arrayList.add(entry.getKey());
            }
        }
        return CollectionsKt.toIntArray(arrayList);
    }

    public final void increment(int i) {
        Integer num = (Integer) this.counts.get(i);
        // A missing key counts from 0, so its first increment stores 1.
        Integer valueOf = Integer.valueOf((num == null ? Integer.valueOf(0) : num).intValue() + 1);
        this.counts.put(i, valueOf);
    }
}
