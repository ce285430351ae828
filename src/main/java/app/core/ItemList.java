/*
 * A JSON array value backed by a mutable ArrayList. Equality and hashing go by the list contents,
 * so two ItemLists holding equal elements in the same order are equal, and iteration walks that
 * list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends JsonValue implements Iterable {
    public final ArrayList items;

    public ItemList() {
        this.items = new ArrayList<>();
    }

    @Override
    public final boolean equals(Object productionResponseObj) {
        return productionResponseObj == this || ((productionResponseObj instanceof ItemList) && ((ItemList) productionResponseObj).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
