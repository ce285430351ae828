/*
 * List iterator over either a BuilderSubList (kind 0) or a BuilderList (kind 1), sharing one set
 * of cursor fields. cursor is the index that next() reads, lastRet is the index last returned or
 * -1, and expectedModCount is a snapshot of the list's modification count. next, previous, add,
 * remove and set compare that snapshot with the list's current count, and add and remove refresh
 * it, so only changes made elsewhere raise ConcurrentModificationException.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItr implements ListIterator, CameraMarker {
  public final int kind;
  /**
   * Stays between 0 and the list length; nextIndex returns it and previousIndex returns it minus
   * one.
   */
  public int cursor;
  /**
   * -1 means no element may be removed or replaced yet; add and remove reset it to -1, so calling
   * remove or set after them needs a fresh next() or previous().
   */
  public int lastRet;
  public int expectedModCount;
  public final AbstractMutableList list;

  public ListItr(final BuilderSubList subList, final int index) {
    this.kind = 0;
    this.list = subList;
    this.cursor = index;
    this.lastRet = -1;
    this.expectedModCount = BuilderSubList.getModCount(subList);
  }

  public ListItr(final BuilderList builder, final int index) {
    this.kind = 1;
    this.list = builder;
    this.cursor = index;
    this.lastRet = -1;
    this.expectedModCount = BuilderList.getModCount(builder);
  }

  public void checkForComodification() {
    // For a sub-list the count comes from the root list, so a change made on the root is detected
    // here.
    if (BuilderList.getModCount(((BuilderSubList) this.list).root) != this.expectedModCount) {
      throw new ConcurrentModificationException();
    }
  }

  public void checkForComodificationOfBr() {
    if (BuilderList.getModCount((BuilderList) this.list) != this.expectedModCount) {
      throw new ConcurrentModificationException();
    }
  }

  /**
   * Inserts at cursor and moves past the new element: with cursor 2, the element lands at index 2
   * and cursor becomes 3, so next() still returns the element that followed.
   */
  public final void add(Object element) {
    switch (this.kind) {
      case 0:
        this.checkForComodification();
        int index = this.cursor++;
        BuilderSubList subList = (BuilderSubList) this.list;
        subList.add(index, element);
        this.lastRet = -1;
        this.expectedModCount = BuilderSubList.getModCount(subList);
        break;
      default:
        this.checkForComodificationOfBr();
        int position = this.cursor++;
        BuilderList builder = (BuilderList) this.list;
        builder.add(position, element);
        this.lastRet = -1;
        this.expectedModCount = BuilderList.getModCount(builder);
        break;
    }
  }

  /**
   * hasNext reads the length without a modification check, so its answer can refer to a list
   * changed elsewhere; the following next() then throws.
   */
  public final boolean hasNext() {
    switch (this.kind) {
      case 0:
        return this.cursor < ((BuilderSubList) this.list).length;
      default:
        return this.cursor < ((BuilderList) this.list).length;
    }
  }

  public final boolean hasPrevious() {
    switch (this.kind) {
      case 0:
        return this.cursor > 0;
      default:
        return this.cursor > 0;
    }
  }

  public final Object next() {
    switch (this.kind) {
      case 0:
        this.checkForComodification();
        int index = this.cursor;
        BuilderSubList subList = (BuilderSubList) this.list;
        if (index >= subList.length) {
          throw new NoSuchElementException();
        } else {
          this.cursor = index + 1;
          this.lastRet = index;
          // A sub-list reads the shared backing array shifted by its offset: with offset 3, index
          // 1 reads array[4].
          return subList.array[subList.offset + index];
        }
      default:
        this.checkForComodificationOfBr();
        int position = this.cursor;
        BuilderList builder = (BuilderList) this.list;
        if (position >= builder.length) {
          throw new NoSuchElementException();
        } else {
          this.cursor = position + 1;
          this.lastRet = position;
          return builder.array[position];
        }
    }
  }

  public final int nextIndex() {
    switch (this.kind) {
      case 0:
        return this.cursor;
      default:
        return this.cursor;
    }
  }

  public final Object previous() {
    switch (this.kind) {
      case 0:
        this.checkForComodification();
        int index = this.cursor;
        if (index <= 0) {
          throw new NoSuchElementException();
        } else {
          // Stepping back first makes previous() return the element just before cursor, and leaves
          // both cursor and lastRet on it.
          int newIndex = index - 1;
          this.cursor = newIndex;
          this.lastRet = newIndex;
          BuilderSubList subList = (BuilderSubList) this.list;
          return subList.array[subList.offset + newIndex];
        }
      default:
        this.checkForComodificationOfBr();
        int position = this.cursor;
        if (position <= 0) {
          throw new NoSuchElementException();
        } else {
          int newPosition = position - 1;
          this.cursor = newPosition;
          this.lastRet = newPosition;
          return ((BuilderList) this.list).array[newPosition];
        }
    }
  }

  public final int previousIndex() {
    switch (this.kind) {
      case 0:
        return this.cursor - 1;
      default:
        return this.cursor - 1;
    }
  }

  public final void remove() {
    switch (this.kind) {
      case 0:
        this.checkForComodification();
        if (this.lastRet == -1) {
          throw new IllegalStateException(
              "Call next() or previous() before removing element from the iterator.");
        } else {
          BuilderSubList subList = (BuilderSubList) this.list;
          subList.removeAt(this.lastRet);
          // Moving cursor back to lastRet keeps iteration in step: after next() returned index 2
          // (cursor 3), removal sets cursor to 2, which now holds the element that followed. After
          // previous(), cursor already equals lastRet and does not move.
          this.cursor = this.lastRet;
          this.lastRet = -1;
          // Refreshing the snapshot accepts this iterator's own removal, so the next call does not
          // report it as a concurrent change.
          this.expectedModCount = BuilderSubList.getModCount(subList);
          break;
        }
      default:
        this.checkForComodificationOfBr();
        if (this.lastRet == -1) {
          throw new IllegalStateException(
              "Call next() or previous() before removing element from the iterator.");
        } else {
          BuilderList builder = (BuilderList) this.list;
          builder.removeAt(this.lastRet);
          this.cursor = this.lastRet;
          this.lastRet = -1;
          this.expectedModCount = BuilderList.getModCount(builder);
          break;
        }
    }
  }

  /**
   * Replaces the element at lastRet and keeps cursor, lastRet and the snapshot, so set can be
   * repeated on the same element.
   */
  public final void set(Object element) {
    switch (this.kind) {
      case 0:
        this.checkForComodification();
        if (this.lastRet == -1) {
          throw new IllegalStateException(
              "Call next() or previous() before replacing element from the iterator.");
        } else {
          ((BuilderSubList) this.list).set(this.lastRet, element);
          break;
        }
      default:
        this.checkForComodificationOfBr();
        if (this.lastRet == -1) {
          throw new IllegalStateException(
              "Call next() or previous() before replacing element from the iterator.");
        } else {
          ((BuilderList) this.list).set(this.lastRet, element);
          break;
        }
    }
  }
}
