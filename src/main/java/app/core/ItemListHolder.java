/*
 * Holds a single List reference, stored exactly as passed in.
 */
package app.core;

import java.util.List;

public final class ItemListHolder {
    public final List items;

    public ItemListHolder(List items) {
        this.items = items;
    }
}
