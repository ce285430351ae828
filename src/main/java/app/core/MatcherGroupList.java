/*
 * Presents the groups of a regex Matcher as a list. The Matcher is read from the wrapped object's
 * headerTitle field on every call, so size and get follow the matcher's current state rather than
 * a snapshot. The lookup methods answer false or -1 for non-String arguments before delegating to
 * the superclass.
 */
package app.core;

import java.util.regex.Matcher;

public final class MatcherGroupList extends AbstractIndexedList2 {
    public final ToStringBuilder matcher;

    public MatcherGroupList(ToStringBuilder toStringBuilder) {
        super(0);
        this.matcher = toStringBuilder;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final Object get(int i) {
        String group = ((Matcher) this.matcher.headerTitle).group(i);
        // A group that took no part in the match reads as the empty string instead of null.
        return group == null ? "" : group;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }

    // Group 0 (the whole match) plus every capturing group.
    @Override
    public final int size() {
        return ((Matcher) this.matcher.headerTitle).groupCount() + 1;
    }
}
