package app.core;

/**
 * Stand-in for the app's hidden-string decoder. The app's encoding is not reproduced and nothing is
 * decoded: each id answers a fixed opaque value made from the id alone (letters and digits only), the
 * same on every call and different for every id. The other decoding forms that callers use answer the same.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return String.format("s%016x", id);
    }

    public static String decodeString(long id) {
        return decode(id);
    }

    public static String dec(long id) {
        return decode(id);
    }

    public static String deobfuscate(long id) {
        return decode(id);
    }

    public static String getString(long id) {
        return decode(id);
    }

    public static String decodeValue(long id) {
        return decode(id);
    }

    public static String decodeLong(long id) {
        return decode(id);
    }

    public static String decodeBase64String(long id) {
        return decode(id);
    }

    public static String OooO0Oo(long id) {
        return decode(id);
    }
}
