package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The order of the Kotlin visibilities: private and private-to-this below internal and
 * protected, which are below public. Internal and protected are not ordered against each other.
 */
public class VisibilityHolder {

    private final Map<CameraType, Integer> ranks = new HashMap<>();

    public VisibilityHolder() {
        ranks.put(PrivateToThisVisibility.INSTANCE, 0);
        ranks.put(PrivateVisibility.INSTANCE, 0);
        ranks.put(InternalVisibility.INSTANCE, 1);
        ranks.put(ProtectedVisibility.INSTANCE, 1);
        ranks.put(PublicVisibility.PUBLIC, 2);
    }

    /** The rank difference, 0 for the same visibility, null when either has no rank or they tie apart. */
    public Integer compareRanks(CameraType first, CameraType second) {
        if (first == second) {
            return 0;
        }
        Integer a = ranks.get(first);
        Integer b = ranks.get(second);
        if (a == null || b == null || a.equals(b)) {
            return null;
        }
        return a - b;
    }
}
