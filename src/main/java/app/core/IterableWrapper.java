/*
 * Turns the stored source into an iterator chosen by kind: 0 an object array, 1 an Iterable, 2 a
 * ready Iterator, 3 a SingletonIterator, any other kind a SequenceIterator3 over this wrapper.
 */
package app.core;

import java.util.Iterator;

public final class IterableWrapper implements ItemIterable {
   public final int kind;
   public final Object source;

   public IterableWrapper(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public Iterator iterator() {
      switch(this.kind) {
         case 0:
            return TypeUtilsKt.toArrayWrapper((Object[])this.source);
         case 1:
            return ((Iterable)this.source).iterator();
         case 2:
            // The same iterator object is returned on every call, so this source can be walked
            // only once.
            return (Iterator)this.source;
         case 3:
            return new SingletonIterator(0, this.source);
         default:
            return new SequenceIterator3(this);
      }
   }
}
