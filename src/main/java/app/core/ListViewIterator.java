/*
 * Read-only ListIterator over a BaseImmutableList. The cursor sits between elements: next reads at
 * the cursor and then moves it right, while previous moves it left and then reads. The list size
 * is captured once in the constructor, so later size changes are not seen. add and set always
 * throw UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListViewIterator
    extends AbstractListIterator
    implements ListIterator {
        public final int size;
        public int cursor;
        public final BaseImmutableList list;

        public ListViewIterator(BaseImmutableList baseImmutableList, int index) {
            super(4);
            int listSize = baseImmutableList.size();
            // Accepts 0 through size inclusive. An index equal to size starts at the end: with
            // size 3 and index 3, hasNext is false and hasPrevious is true.
            if (index >= 0 && index <= listSize) {
                this.size = listSize;
                this.cursor = index;
                this.list = baseImmutableList;
                return;
            }
            throw new IndexOutOfBoundsException(Checks.badPositionMessage(index, listSize, "index"));
        }

        public final Object getElement(int index) {
            return this.list.get(index);
        }

        @Override
        public final void add(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean hasNext() {
            return this.cursor < this.size;
        }

        @Override
        public final boolean hasPrevious() {
            return this.cursor > 0;
        }

        @Override
        public final Object next() {
            if (hasNext()) {
                return getElement(this.cursor++);
            }
            throw new NoSuchElementException();
        }

        @Override
        public final int nextIndex() {
            return this.cursor;
        }

        @Override
        public final Object previous() {
            if (hasPrevious()) {
                return getElement(--this.cursor);
            }
            throw new NoSuchElementException();
        }

        @Override
        public final int previousIndex() {
            // Returns -1 when the cursor is at the start.
            return this.cursor - 1;
        }

        @Override
        public final void set(Object object) {
            throw new UnsupportedOperationException();
        }
    }
