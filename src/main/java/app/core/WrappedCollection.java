/*
 * Presents the values stored under one key of a multimap's backing map as a List. Every read first
 * calls refreshDelegate: a root view re-fetches the map's list when its own is empty, and a
 * sub-list checks that its root's list has not been swapped. Writes go to the delegate. When a
 * write takes the view from empty to non-empty, addToMap stores the root's list under the key.
 * When a removal leaves it empty, removeFromMapIfEmpty drops the key. Sub-lists from subList pass
 * this map bookkeeping up to their root view.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

/**
 * List view over the values stored under one key of a multimap's backing map.
 * Sub-lists share the root's delegate through {@code ancestor}.
 */
public class WrappedCollection extends AbstractCollection implements List {

   @Override
   public final void add(int index, Object element) {
      refreshDelegate();
      // wasEmpty is read after the refresh, so it reflects the list actually in the map; add(0, x)
      // on an empty view gives true here and registers the key below.
      boolean wasEmpty = this.delegate.isEmpty();
      ((List) this.delegate).add(index, element);
      // getClass() only acts as a null check; a null multimap throws NullPointerException.
      this.multimap.getClass();
      if (wasEmpty) {
         addToMap();
      }
   }

   @Override
   public final boolean addAll(int index, Collection c) {
      if (c.isEmpty()) {
         return false;
      } else {
         // size() also refreshes the delegate, so the insert below targets the current list;
         // oldSize 0 means the key was not yet in the map.
         int oldSize = this.size();
         boolean changed = ((List) this.delegate).addAll(index, c);
         if (changed) {
            int newSize = this.delegate.size();
            this.multimap.getClass();
            if (oldSize == 0) {
               addToMap();
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final ListIterator listIterator() {
      refreshDelegate();
      return new WrappedListIterator(this);
   }

   @Override
   public final Object remove(int index) {
      refreshDelegate();
      Object value = ((List) this.delegate).remove(index);
      this.multimap.getClass();
      // Called without checking a result: List.remove(int) either removes an element or throws, so
      // the size has always dropped by one here.
      removeFromMapIfEmpty();
      return value;
   }

   @Override
   public final ListIterator listIterator(int index) {
      refreshDelegate();
      return new WrappedListIterator(this, index);
   }

   @Override
   public final boolean remove(Object obj) {
      refreshDelegate();
      // The map is touched only when an element was actually removed.
      boolean changed = this.delegate.remove(obj);
      if (changed) {
         this.multimapAlias.getClass();
         removeFromMapIfEmpty();
      }

      return changed;
   }

   @Override
   public final boolean add(Object obj) {
      refreshDelegate();
      boolean wasEmpty = this.delegate.isEmpty();
      // If add returns false, the map is left alone even when the view was empty.
      boolean changed = this.delegate.add(obj);
      if (changed) {
         this.multimapAlias.getClass();
         if (wasEmpty) {
            addToMap();
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean addAll(Collection c) {
      if (c.isEmpty()) {
         return false;
      } else {
         int oldSize = this.size();
         boolean changed = this.delegate.addAll(c);
         if (changed) {
            int newSize = this.delegate.size();
            this.multimapAlias.getClass();
            if (oldSize == 0) {
               addToMap();
               changed = true;
            }
         }

         return changed;
      }
   }

   public WrappedCollection(MapNode multimap, Object key, List delegate, WrappedCollection ancestor) {
      this.multimap = multimap;
      this.multimapAlias = multimap;
      this.key = key;
      this.delegate = delegate;
      this.ancestor = ancestor;
      // Snapshot of the ancestor's list at creation; refreshDelegate compares against it to detect
      // that the root was given a new list.
      this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
   }

   public final void addToMap() {
      // Sub-lists forward to the root, so the whole root list, not the sub-range, is stored under
      // the key.
      if (this.ancestor != null) {
         this.ancestor.addToMap();
      } else {
         Map backingMap = this.multimapAlias.map;
         Object mapKey = this.key;
         backingMap.put(mapKey, this.delegate);
      }

   }

   public final void removeFromMapIfEmpty() {
      if (this.ancestor != null) {
         this.ancestor.removeFromMapIfEmpty();
      } else if (this.delegate.isEmpty()) {
         this.multimapAlias.map.remove(this.key);
      }
   }

   public final void refreshDelegate() {
      if (this.ancestor != null) {
         this.ancestor.refreshDelegate();
         // Example: a sub-list made while the root held list A; the root later adopts list B from
         // the map, so A != B and every access through the sub-list throws.
         if (this.ancestor.delegate != this.ancestorDelegate) {
            throw new ConcurrentModificationException();
         }
      } else if (this.delegate.isEmpty()) {
         Map backingMap = this.multimapAlias.map;
         Object mapKey = this.key;
         Collection current = (Collection) backingMap.get(mapKey);
         if (current != null) {
            this.delegate = current;
         }
      }

   }

   @Override
   public final void clear() {
      // An already empty view does nothing, so clear() never removes a key for another view.
      if (this.size() != 0) {
         this.delegate.clear();
         this.multimapAlias.getClass();
         removeFromMapIfEmpty();
      }

   }

   @Override
   public final boolean contains(Object o) {
      this.refreshDelegate();
      return this.delegate.contains(o);
   }

   @Override
   public final boolean containsAll(Collection c) {
      this.refreshDelegate();
      return this.delegate.containsAll(c);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         this.refreshDelegate();
         // Delegates to the list's equals, so the view equals any plain list with the same
         // elements in the same order.
         return this.delegate.equals(o);
      }
   }

   @Override
   public final Object get(int index) {
      this.refreshDelegate();
      return ((List) this.delegate).get(index);
   }

   @Override
   public final int hashCode() {
      this.refreshDelegate();
      return this.delegate.hashCode();
   }

   @Override
   public final int indexOf(Object o) {
      this.refreshDelegate();
      return ((List) this.delegate).indexOf(o);
   }

   @Override
   public final Iterator iterator() {
      this.refreshDelegate();
      return new MapEntryIterator(this);
   }

   @Override
   public final int lastIndexOf(Object o) {
      this.refreshDelegate();
      return ((List) this.delegate).lastIndexOf(o);
   }

   @Override
   public final boolean removeAll(Collection c) {
      // Removing nothing cannot change the list, so the map is not checked.
      if (c.isEmpty()) {
         return false;
      } else {
         int oldSize = this.size();
         boolean changed = this.delegate.removeAll(c);
         if (changed) {
            int newSize = this.delegate.size();
            this.multimapAlias.getClass();
            removeFromMapIfEmpty();
         }

         return changed;
      }
   }

   @Override
   public final boolean retainAll(Collection c) {
      // Fails fast on a null argument; there is no early exit for an empty c, since retainAll with
      // an empty c clears the list.
      c.getClass();
      int oldSize = this.size();
      boolean changed = this.delegate.retainAll(c);
      if (changed) {
         int newSize = this.delegate.size();
         this.multimapAlias.getClass();
         removeFromMapIfEmpty();
      }

      return changed;
   }

   @Override
   public final Object set(int index, Object element) {
      this.refreshDelegate();
      return ((List) this.delegate).set(index, element);
   }

   @Override
   public final int size() {
      this.refreshDelegate();
      return this.delegate.size();
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      this.refreshDelegate();
      List list = ((List) this.delegate).subList(fromIndex, toIndex);
      // The new view always points at the top-level view, never an intermediate sub-list, so
      // checks and bookkeeping go straight to the root.
      WrappedCollection root = this.ancestor;
      if (root == null) {
         root = this;
      }

      MapNode owner = this.multimap;
      MapNode target = owner;
      owner.getClass();
      Object listKey;
      // The view type follows the list type, so the sub-list stays RandomAccess when the
      // underlying sub-list is.
      if (list instanceof RandomAccess) {
         target = owner;
         listKey = this.key;
         return new WrappedRandomAccessList(target, listKey, list, root);
      } else {
         target = owner;
         listKey = this.key;
         return new WrappedCollection(target, listKey, list, root);
      }
   }

   @Override
   public final String toString() {
      this.refreshDelegate();
      return this.delegate.toString();
   }

   /**
    * Not final because refreshDelegate can replace it with the list found in the map.
    */
   public Collection delegate;
   public final Collection ancestorDelegate;
   // Both fields hold the same owning multimap.
   public final MapNode multimap;
   public final MapNode multimapAlias;
   public final Object key;
   /**
    * Null for a root view; set to the root view for every sub-list.
    */
   public final WrappedCollection ancestor;
}
