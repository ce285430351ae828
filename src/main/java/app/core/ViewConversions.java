package app.core;

/** Kotlin-runtime style helpers the decompiled code calls: null checks, cast failures and string joins. */
public class ViewConversions {
    public static RuntimeException newClassCastException(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static RuntimeException toError(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static RuntimeException failureFor(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static RuntimeException throwCCE(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static Object checkNotNullWithMessage(Object a0, Object a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); return a0; }
    public static void checkNotNullNamed(Object a0, Object a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); }
    public static String concatWithInt(Object a0, Object a1) { return String.valueOf(a0) + a1; }
    public static Name requireNonNullResult(Object a0, Object a1, Object a2, Object a3) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); return (Name) a0; }
    public static String concat(Object a0, Object a1) { return String.valueOf(a0) + a1; }
    public static RuntimeException unexpected(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
}
