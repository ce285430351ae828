/*
 * A WrappedCollection over a List that adds the RandomAccess marker, which tells generic list
 * algorithms that indexed access is fast.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomAccessList extends WrappedCollection implements RandomAccess {
   public WrappedRandomAccessList(MapNode node, Object key, List list, WrappedCollection collection) {
      super(node, key, list, collection);
   }
}
