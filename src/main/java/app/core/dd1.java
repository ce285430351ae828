package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the names the copied code calls them by. */
public final class dd1 {

    private dd1() {
    }

    /** Throws when a non-null parameter is null. */
    public static void OooO0oO(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Throws when a value from a Java call, declared non-null, is null. */
    public static void OooO0o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Null-safe equality. */
    public static boolean OooO00o(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** String concatenation that turns null into "null". */
    public static String OooOO0o(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
