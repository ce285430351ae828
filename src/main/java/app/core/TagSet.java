/*
 * Final holder of a tag map with value equality. Two sets are equal when ObjectEquality finds
 * their maps equal, and the hash and string form come from the map. EMPTY wraps an empty map.
 */
package app.core;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class TagSet {
    public static final TagSet EMPTY = new TagSet(MapsKt.emptyMap());

    public final Map tags;

    public TagSet(Map tags) {
        this.tags = tags;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TagSet) {
            return ObjectEquality.equal(this.tags, ((TagSet) obj).tags);
        }
        return false;
    }

    public final int hashCode() {
        // A null map makes this throw, since the constructor accepts one without a check.
        return this.tags.hashCode();
    }

    public final String toString() {
        return "Tags(tags=" + this.tags + ')';
    }
}
