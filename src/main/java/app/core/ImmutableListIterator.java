package app.core;

import java.util.List;
import java.util.NoSuchElementException;

/** Read-only iterator over a list, starting before the element at the given index. */
public class ImmutableListIterator extends AbstractListIterator {
    public final List list;
    public final int size;
    public int cursor;

    public ImmutableListIterator(Object list, Object index) {
        this.list = (List) list;
        this.size = this.list.size();
        this.cursor = (Integer) index;
    }

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(cursor++);
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--cursor);
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }
}
