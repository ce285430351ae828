/*
 * Grows a single slot from nothing to one object to an ArrayList. Null becomes the item itself, a
 * lone object becomes a new two-element list, and an existing list gets the item appended in
 * place.
 */
package app.core;

import java.util.ArrayList;

public abstract class ListUtils {

    public static final Object appendToList(Object current, Object item) {
        if (current == null) return item;
        if (current instanceof ArrayList) {
            ((ArrayList<Object>) current).add(item);
            return current;
        }
        ArrayList<Object> list = new ArrayList<>(4);
        list.add(current);
        list.add(item);
        return list;
    }
}
