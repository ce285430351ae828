package app.core;

/**
 * Stand-in for one of the app's hidden-string decoders; the encoding is not reproduced and nothing is
 * decoded. Each id answers the opaque value that StringDecoder gives for it.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(long id) {
        return StringDecoder.decode(id);
    }
}
