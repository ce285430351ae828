/*
 * Single iterator that walks three kinds of source, chosen by kind: 0 for an AbstractIndexedList2,
 * 1 for an object array, and any other value for the children of an Android ViewGroup. cursor is
 * the index of the next element, and hasNext, next and remove all branch on kind the same way.
 * Only the view-group form supports remove.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ChildIterator implements Iterator, CameraMarker {
   public final int kind;
   public final Object source;
   public int cursor;

   /**
    * kind is not validated; any value other than 0 or 1 makes every method cast source to
    * ViewGroup.
    */
   public ChildIterator(int kind, Object source) {
      super();
      this.kind = kind;
      this.source = source;
   }

   /**
    * Array form: kind is fixed at 1, and the array is passed to
    * Preconditions2.checkNotNullParameter under the name "array".
    */
   public ChildIterator(Object[] array) {
      super();
      this.kind = 1;
      Preconditions2.checkNotNullParameter(array, "array");
      this.source = array;
   }

   @Override
   public final boolean hasNext() {
      switch(this.kind) {
      case 0:
         return this.cursor < ((AbstractIndexedList2)this.source).size();
      case 1:
         return this.cursor < ((Object[])this.source).length;
      default:
         return this.cursor < ((ViewGroup)this.source).getChildCount();
      }
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      case 0:
         if(this.hasNext()) {
            int index = this.cursor++;
            return ((AbstractIndexedList2)this.source).get(index);
         } else {
            throw new NoSuchElementException();
         }
      case 1:
         try {
            // Relies on the array bounds check instead of calling hasNext; on failure the cursor
            // is stepped back, so with length 2 and cursor 2 each failed call leaves cursor at 2.
            Object element = ((Object[])this.source)[this.cursor++];
            return element;
         } catch (ArrayIndexOutOfBoundsException e) {
            --this.cursor;
            throw new NoSuchElementException(e.getMessage());
         }
      default:
         // For the view-group form, getChildAt returns null past the last child, which is reported
         // as IndexOutOfBoundsException rather than NoSuchElementException.
         View child = ((ViewGroup)this.source).getChildAt(this.cursor++);
         if(child == null) {
            throw new IndexOutOfBoundsException();
         } else {
            return child;
         }
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         ViewGroup group = (ViewGroup)this.source;
         // Removes the child last returned by next and steps the cursor back, because the later
         // children shift down one slot; after next returns child 0 with cursor 1, remove deletes
         // index 0 and sets cursor to 0, so the next call returns the former child 1.
         int index = this.cursor - 1;
         this.cursor = index;
         group.removeViewAt(index);
      }
   }
}
