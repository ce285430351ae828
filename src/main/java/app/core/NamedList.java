/*
 * Pairs a list of items with a name; the constructor keeps the list reference as given, so later
 * changes to that list show through.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public static final int VERSION = 0;
    public final String name;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedList(List list, String str) {
        this.name = str;
        this.items = list;
    }
}
