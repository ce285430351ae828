/*
 * Shows a list's reverse_items in reverse order by wrapping their ListIterator and swapping each
 * forward call for its backward twin. Indices are mirrored against ListUtils2.lastIndex(list).
 */
package app.core;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator, CameraMarker {
    public final ListIterator iterator;
    public final WrappedList list;

    public ReversedListIterator(WrappedList list, int i) {
        this.list = list;
        this.iterator = list.reverse_items.listIterator(CollectionJoiner.reversePosition(list, i));
    }

    @Override
    public final void add(final Object obj) {
        this.iterator.add(obj);
        // Stepping back over the new element puts it just before this view's cursor, so previous()
        // returns it and next() is unaffected, as ListIterator.add requires.
        this.iterator.previous();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.previous();
    }

    @Override
    public final int nextIndex() {
        // If lastIndex is 4 and the underlying previousIndex is 4, this view reports nextIndex 4 -
        // 4 = 0.
        return ListUtils2.lastIndex(this.list) - this.iterator.previousIndex();
    }

    @Override
    public final Object previous() {
        return this.iterator.next();
    }

    @Override
    public final int previousIndex() {
        return ListUtils2.lastIndex(this.list) - this.iterator.nextIndex();
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }

    @Override
    public final void set(final Object obj) {
        this.iterator.set(obj);
    }
}
