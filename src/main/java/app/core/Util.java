package app.core;

/** Small helpers of the HTTP/2 writer and of the copies' type checks. */
public class Util {
    public static RuntimeException newClassCastException(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }

    /** The value, called name in the message, must not be null. */
    public static void checkNotNullWithMessage(Object name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
    }

    /** The message followed by the value, e.g. "reserved bit set: 5". */
    public static String concat(Object message, Object value) {
        return String.valueOf(message) + value;
    }
}
