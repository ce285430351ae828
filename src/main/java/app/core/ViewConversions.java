package app.core;

/** Kotlin-runtime style helpers the decompiled code calls: null checks, cast failures and string joins. */
public class ViewConversions {
    public static RuntimeException newClassCastException(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
    public static RuntimeException toError(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
    public static RuntimeException failureFor(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
    public static RuntimeException throwCCE(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
    public static Object checkNotNullWithMessage(Object value, Object message) { if (value == null) throw new NullPointerException(String.valueOf(message)); return value; }
    public static void checkNotNullNamed(Object value, Object message) { if (value == null) throw new NullPointerException(String.valueOf(message)); }
    public static String concatWithInt(Object prefix, Object value) { return String.valueOf(prefix) + value; }
    public static Name requireNonNullResult(Object value, Object message, Object a2, Object a3) { if (value == null) throw new NullPointerException(String.valueOf(message)); return (Name) value; }
    public static String concat(Object prefix, Object value) { return String.valueOf(prefix) + value; }
    public static RuntimeException unexpected(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
}
