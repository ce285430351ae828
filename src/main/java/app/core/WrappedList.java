package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/**
 * A list read backwards over reverse_items (Kotlin's asReversed of a mutable list): position i is
 * reverse_items' lastIndex - i; its ReversedListIterator writes through to reverse_items.
 */
public final class WrappedList extends AbstractList {
    public final List reverse_items;

    public WrappedList(List items) {
        this.reverse_items = items;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0, " + ListUtils2.lastIndex(this) + "].");
        }
        return this.reverse_items.get(ListUtils2.lastIndex(this) - index);
    }

    @Override
    public final int size() {
        return this.reverse_items.size();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }
}
