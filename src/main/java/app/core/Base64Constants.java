/*
 * Builds the standard Base64 alphabet (A–Z, a–z, 0–9, '+' and '/') once at class load, as a
 * 64-byte array from ByteString2.encodeUtf8.
 */
package app.core;

public abstract class Base64Constants {

    public static final byte[] STANDARD_ALPHABET;

    static {
        // Touches ByteString2 so that it is initialized first
        ByteString2 byteString2 = ByteString2.INSTANCE;
        STANDARD_ALPHABET = ByteString2.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString2.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
