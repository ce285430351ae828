/*
 * Holds an Android Context together with an optional Provider2 of overrides as a value object.
 * Equality, hashing and text all derive from both fields, so two instances with equal fields can
 * stand in for each other as map keys.
 */
package app.core;

import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final Provider2 hermeticFileOverrides;

    /**
     * The context must not be null, because equals, hashCode and toString all dereference it. The
     * overrides may be null.
     */
    public FlagsContext(Context context, Provider2 hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof FlagsContext) {
            FlagsContext flagsContext = (FlagsContext) object;
            if (this.context.equals(flagsContext.context)) {
                Provider2 provider2 = this.hermeticFileOverrides;
                Provider2 provider22 = flagsContext.hermeticFileOverrides;
                // A null override provider equals only another null one. A non-null provider
                // decides equality through its own equals.
                return provider2 == null ? provider22 == null : provider2.equals(provider22);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Context context = this.context;
        // The hash is ((contextHash ^ 1000003) * 1000003) ^ overridesHash, with null overrides
        // counting as 0. Int overflow simply wraps.
        int hashCode = context.hashCode() ^ 1000003;
        Provider2 provider2 = this.hermeticFileOverrides;
        return (hashCode * 1000003) ^ (provider2 == null ? 0 : provider2.hashCode());
    }

    @Override
    public final String toString() {
        String obj = this.context.toString();
        // String.valueOf prints "null" for absent overrides instead of throwing.
        String valueOf = String.valueOf(this.hermeticFileOverrides);
        // The capacity is only a size hint. The 45 + 1 covers the 21, 24 and 1 characters of the
        // three literal parts.
        StringBuilder sb = new StringBuilder(valueOf.length() + obj.length() + 45 + 1);
        sb.append("FlagsContext{context=");
        sb.append(obj);
        sb.append(", hermeticFileOverrides=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
