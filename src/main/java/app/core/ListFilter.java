/*
 * Adapts a FragmentManager2 to the list-pair matcher by forwarding records and flags to its
 * matchPairs together with the stored index.
 */
package app.core;

import java.util.ArrayList;

public final class ListFilter implements ArrayListPairMatcher {
   public final FragmentManager2 owner;
   public final int index;

   public ListFilter(FragmentManager2 owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public boolean matchesLists(ArrayList records, ArrayList flags) {
      FragmentManager2 manager = this.owner;
      Fragment2 primary = manager.primaryFragment;
      int position = this.index;
      // Returns false without matching when three conditions hold: a primary fragment exists, the
      // index is negative, and that fragment's child manager reports a back stack for (-1, 0).
      return primary != null && position < 0 && primary.getChildManager().hasBackStack(-1, 0) ? false : manager.matchPairs(records, flags, position, 1);
   }
}
