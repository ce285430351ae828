/*
 * Joins two iterators into one sequence of CallExpression values. The first iterator's items are
 * read as Integers and turned into decimal text, then the second's items are read as Strings.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ConcatStringIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatStringIterator(Block supplier, Iterator iterator, Iterator iterator2) {
        this.first = iterator;
        this.second = iterator2;
        Objects.requireNonNull(supplier);
    }

    @Override
    public final boolean hasNext() {
        // True while either source has items left, so next() only throws once both are drained.
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final Object next() {
        if (this.first.hasNext()) {
            return new CallExpression(((Integer) this.first.next()).toString());
        }
        // Reached only after the first iterator is empty, so all items of the first come before
        // any of the second.
        if (this.second.hasNext()) {
            return new CallExpression((String) this.second.next());
        }
        throw new NoSuchElementException();
    }
}
