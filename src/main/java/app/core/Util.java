package app.core;

/** Small helpers of the HTTP/2 writer and of the copies' type checks. */
public class Util {
    public static RuntimeException newClassCastException(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }

    /** The value a1, named a0, must not be null. */
    public static void checkNotNullWithMessage(Object a0, Object a1) {
        if (a1 == null) {
            throw new NullPointerException(a0 + " == null");
        }
    }

    /** The message a0 followed by the value a1, e.g. "reserved bit set: 5". */
    public static String concat(Object a0, Object a1) {
        return String.valueOf(a0) + a1;
    }
}
