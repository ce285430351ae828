package app.core;

import java.util.AbstractMap;

public final class MapUtils {
    // Merges the entries of the second map into the first, copying the first when it is not mutable
    public static FrozenLinkedMap merge(Object map, Object other) {
        FrozenLinkedMap frozenLinkedMap = (FrozenLinkedMap) map;
        // Both arguments must be FrozenLinkedMap; anything else throws ClassCastException.
        AbstractMap abstractMap = (FrozenLinkedMap) other;

        // An empty second map returns the first map unchanged, without copying it even when it is
        // frozen.
        if (!abstractMap.isEmpty()) {
            if (!frozenLinkedMap.mutable) {
                frozenLinkedMap = frozenLinkedMap.copy();
            }
            frozenLinkedMap.checkMutable();
            if (!abstractMap.isEmpty()) {
                frozenLinkedMap.putAll(abstractMap);
            }
        }

        return frozenLinkedMap;
    }
}
