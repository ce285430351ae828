/*
 * Pairs a FieldKind with a flag and sorts entries by their order number, from low to high.
 */
package app.core;

public final class OrderedEntry implements Comparable {
    public final FieldKind item;
    public final boolean marked;
    public final int order;

    public OrderedEntry(int i, FieldKind entryValue, boolean z) {
        this.order = i;
        this.item = entryValue;
        this.marked = z;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        OrderedEntry orderedEntry = (OrderedEntry) obj;
        // For example, order 2 against order 5 gives -3, so 2 sorts first.
        return this.order - orderedEntry.order;
    }
}
