/*
 * Assigns requested surface configurations to registered slots by trying every ordering of the
 * slots. Callers register slots with add, then call match. match generates all permutations of
 * slot indexes and takes the first one in which each request lands on a slot of the same type with
 * no smaller size id. The result gives, for each request in order, the registered slot it was
 * given.
 */
package app.core;

import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PermutationMatcher
{
    public final ArrayList items;
    
    public PermutationMatcher() {
        this.items = new ArrayList();
    }
    
    // Appends every permutation of 0..count-1 to list, filling current from position onwards
    public static void generatePermutations(final ArrayList list, final int count, final int[] current, final int position) {
        // current is reused across the whole recursion, so it is cloned. Without the clone, every
        // stored entry would show the last state of the same array.
        if (position >= current.length) {
            list.add(current.clone());
            return;
        }
        for (int i = 0; i < count; ++i) {
            // ends as 1 when i is not used yet in current[0..position-1], else 0
            int index = 0;
            while (true) {
                if (index >= position) {
                    index = 1;
                    break;
                }
                if (i == current[index]) {
                    index = 0;
                    break;
                }
                ++index;
            }
            // With count 3 this yields six arrays, from [0,1,2] through [2,1,0], in lexicographic
            // order.
            if (index != 0) {
                current[position] = i;
                generatePermutations(list, count, current, position + 1);
            }
        }
    }
    
    public final void add(final SurfaceConfig slot) {
        this.items.add(slot);
    }
    
    // Looks for an assignment of the registered slots to the given ones; null if none fits
    public final List match(final List list) {
        // An empty request list always matches, and the result is an empty list.
        if (list.isEmpty()) {
            return new ArrayList();
        }
        // Each slot takes at most one request, so more requests than slots cannot fit.
        if (list.size() > this.items.size()) {
            return null;
        }
        final ArrayList permutations = new ArrayList();
        final ArrayList registered = this.items;
        // All n! permutations are held in memory at once, so 5 slots give 120 arrays.
        generatePermutations(permutations, registered.size(), new int[registered.size()], 0);
        final SurfaceConfig[] matched = new SurfaceConfig[list.size()];
        final Iterator iterator = permutations.iterator();
        boolean found = false;

loop:
        while (iterator.hasNext()) {
            final int[] permutation = (int[])iterator.next();
            int i = 0;
            while (i < this.items.size()) {
                // A slot whose permuted index falls past the end of the request list stays unused,
                // which lets fewer requests than slots match. With 3 slots and 2 requests, [2,0,1]
                // leaves slot 0 free, gives request 0 to slot 1 and gives request 1 to slot 2.
                if (permutation[i] >= list.size()) {
                    ++i;
                    continue;
                }
                final SurfaceConfig expected = (SurfaceConfig)this.items.get(i);
                final SurfaceConfig actual = (SurfaceConfig)list.get(permutation[i]);
                final SurfaceConfig.ConfigType actualType = actual.getConfigType();
                final SurfaceConfig.ConfigSize actualFormat = actual.getConfigSize();
                final SurfaceConfig.ConfigSize expectedFormat = expected.getConfigSize();
                // A given slot fits when its type equals the registered one and its size id is
                // not higher.
                final boolean fits = actualFormat.getId() <= expectedFormat.getId() && actualType == expected.getConfigType();
                if (!fits) {
                    // One misfit drops the whole permutation. Partial writes to matched do no
                    // harm, because a permutation that succeeds writes every request index.
                    continue loop;
                }
                // The result holds the registered slot, not the request itself.
                matched[permutation[i]] = (SurfaceConfig)this.items.get(i);
                ++i;
            }
            found = true;
            break;
        }
        if (!found) {
            return null;
        }
        return Arrays.asList(matched);
    }
}
