/*
 * Holds a label, a category and a list of entries, and compares and hashes all three together, so
 * two keys match only when every field matches.
 */
package app.core;

import java.util.List;
import java.util.Objects;

public final class GroupKey {
    public String label;
    public String category;
    public List entries;


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupKey)) return false;
        GroupKey paragraphKey = (GroupKey) o;
        // Objects.equals treats two null fields as equal, and List equality compares the entries
        // element by element in order.
        return Objects.equals(this.label, paragraphKey.label) && Objects.equals(this.category, paragraphKey.category) && Objects.equals(this.entries, paragraphKey.entries);
    }

    @Override
    public final int hashCode() {
        String str = this.category;
        List sortedMap = this.entries;
        return Objects.hash(this.label, str, sortedMap);
    }
}
