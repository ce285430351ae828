/*
 * Static helpers for building a ResolverOptions from a flag word, storing one value in a Bundle,
 * and reading a Bundle entry checked against an expected class.
 */
package app.core;

import android.os.Bundle;

public abstract class BundleUtils {
    /**
     * Only bit 8 of flags is read: flags 8 or 12 swap the given resolver for SamResolver.DEFAULT,
     * while flags 4 keeps it. The second option is always true.
     */
    public static ResolverOptions newOptions(boolean disableDefaultGlobalVisibility, SamResolver samResolver, int flags) {
        KotlinTypeRefiner kotlinTypeRefiner = KotlinTypeRefiner.INSTANCE;
        EmptyAnnotations emptyAnnotations = EmptyAnnotations.PRIMARY_7;
        SamResolver resolvedSam = (flags & 8) != 0 ? SamResolver.DEFAULT : samResolver;
        return new ResolverOptions(disableDefaultGlobalVisibility, true, emptyAnnotations, resolvedSam, kotlinTypeRefiner);
    }

    /**
     * Doubles and Longs keep their type; anything else is stored under "value" as its toString()
     * text. A null value throws NullPointerException there.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * A missing or null entry yields defaultValue. Subclasses pass the isAssignableFrom check, so
     * a stored Long satisfies Number.class. Any other type throws IllegalStateException naming the
     * key and both classes.
     */
    public static Object getTypedValue(Bundle bundle, String key, Class expectedType, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) return defaultValue;

        if (expectedType.isAssignableFrom(value.getClass())) {
            return value;
        }

        String expectedClassName = expectedType.getCanonicalName();
        String actualClassName = value.getClass().getCanonicalName();
        String errorMessage = ClassRegistry2.appendAll(
                new StringBuilder()
                        .append("Invalid conditional user property field type. '")
                        .append(key)
                        .append("' expected [")
                        .append(expectedClassName)
                        .append("] but was ["),
                actualClassName,
                "]"
        );
        throw new IllegalStateException(errorMessage);
    }
}
