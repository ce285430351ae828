/*
 * Immutable set of map entries backed by an ImmutableMap. Its size is the stored length, and
 * membership is checked against the map. Copying and iteration both go through an EntryListView
 * that is built on first use and cached in asListCache.
 */
package app.core;

import java.util.Map;

public final class ImmutableEntrySet2 extends ImmutableSetBase {
   public final transient ImmutableMap map;
   public final transient Object[] elements;
   public final transient int length;

   public ImmutableEntrySet2(ImmutableMap map, Object[] elements, int length) {
      super(0);
      this.map = map;
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final int copyElements(int offset, Object[] target) {
      // Builds the list view on first use and caches it, so later copies and iterator() calls
      // reuse the same view.
      ImmutableListBase list = this.asListCache;
      if (list == null) {
         list = this.createAsList();
         this.asListCache = list;
      }

      return list.copyElements(offset, target);
   }

   public final ImmutableListBase createAsList() {
      return new EntryListView(this);
   }

   @Override
   public final AbstractListIterator iterator() {
      ImmutableListBase cached = this.asListCache;
      ImmutableListBase list = cached;
      if (cached == null) {
         list = this.createAsList();
         this.asListCache = list;
      }

      return list.listIterator(0);
   }

   @Override
   public final boolean contains(Object object) {
      if (object instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)object;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // An entry with a null value never matches; otherwise entry (k, v) is contained only when
         // map.get(k) equals v.
         return value != null && value.equals(this.map.get(key));
      } else {
         return false;
      }
   }

   @Override
   public final int size() {
      return this.length;
   }
}
