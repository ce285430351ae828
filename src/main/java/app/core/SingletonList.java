/*
 * An immutable collection that holds exactly one element. Membership, hashing and text all
 * delegate to that element, so it must be non-null.
 */
package app.core;

import java.util.Iterator;

public final class SingletonList extends ImmutableSetBase {
    public final transient Object element;

    public SingletonList(Object obj) {
        super(0);
        this.element = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    /**
     * Writes the element at index i and returns i + 1, the next free slot.
     */
    @Override
    public final int copyElements(int i, Object[] objArr) {
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    @Override
    public final int hashCode() {
        // This matches the hash of a one-element set, which is the sum of its elements' hashes.
        return this.element.hashCode();
    }
}
