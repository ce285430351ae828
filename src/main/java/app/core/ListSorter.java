package app.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ListSorter extends BaseUtils {
    /**
     * Sort a list (if necessary).
     *
     * @param list      The list to sort.
     * @param comparator The comparator to compare elements.
     */
    public static void sortList(List list, Comparator comparator) {
        // Lists with fewer than two elements never reach Collections.sort, so the comparator is
        // not called for them.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
