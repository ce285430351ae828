/*
 * Holds either a compiled regular expression or a LazyValue in value, with variant recording which
 * one: 1 for the Pattern built from a string, 0 for a wrapped LazyValue. Each method casts value
 * to the type its variant expects, so matches2 suits only variant 1 and getValue only variant 0,
 * while toString checks variant itself.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.Lazy;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexMatcher implements Lazy, Serializable {
    public final Object value;
    public final int variant;

    public RegexMatcher(String input) {
        super();
        this.variant = 1;
        // A malformed pattern throws PatternSyntaxException here, before the instance exists.
        Pattern pattern = Pattern.compile(input);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        this.value = pattern;
    }

    public RegexMatcher(LazyValue value) {
        super();
        this.variant = 0;
        this.value = value;
    }

    public boolean matches2(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // The whole input must match, not just a part of it; calling this on variant 0 fails the
        // cast.
        return ((Pattern) this.value).matcher(input).matches();
    }

    @Override
    public Object getValue() {
        // Only valid for variant 0; a Pattern value fails this cast with ClassCastException.
        return (LazyValue)this.value;
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return String.valueOf((LazyValue)this.value);
            default:
                String s = ((Pattern) this.value).toString();
                Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
                return s;
        }
    }
}
