package app.core;

import java.util.regex.Matcher;

/** Kotlin's regex match result: the Matcher that matched, whose groups MatcherGroupList lists. */
public final class ToStringBuilder {
    public Matcher headerTitle;
}
