/*
 * Declares one callback that decides whether two raw array lists match.
 */
package app.core;

import java.util.ArrayList;

public interface ArrayListPairMatcher {
    public boolean matchesLists(ArrayList first, ArrayList second);
}
