/*
 * Chooses a UTF-8 codec once at class initialisation and computes the UTF-8 byte length of a
 * string. Mode 1 is chosen only when unsafe memory is available, the platform is little-endian and
 * PlatformCheck.isRealDevice returns false; otherwise mode 0.
 */
package app.core;

public abstract class Utf8 {
    public static final Utf8Codec encoder;

    static {

        final boolean supportsUnsafeArrayOperations;
        int unsafeUsable = 1;
        if (!UnsafeMemory.unsafeAvailable || !UnsafeMemory.littleEndian) {
            unsafeUsable = 0;
        }
        supportsUnsafeArrayOperations = unsafeUsable != 0 && !PlatformCheck.isRealDevice();
        Utf8Codec encoderList;
        if (supportsUnsafeArrayOperations) {
            encoderList = new Utf8Codec(1);
        } else {
            encoderList = new Utf8Codec(0);
        }
        encoder = encoderList;
    }

    /**
     * Starts from the UTF-16 length and adds the extra bytes. Leading ASCII adds nothing; chars
     * below 2048 add 1 through (127 - c) >>> 31, and higher chars add 2. A valid surrogate pair
     * adds 2 and skips its low half, giving 4 bytes for its 2 chars. Example: "aé€" has length 3,
     * 'é' adds 1 and '€' adds 2, so the result is 6.
     */
    public static int encodedLength(String sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int index = 0;

        while (index < utf16Length && sequence.charAt(index) < 128) {
            index += 1;
        }

        int i = index;
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            int i2;
            if (c < 2048) {
                i2 = 127 - c;
                utf8Length += (i2 >>> 31);
                i += 1;
            } else {
                int utf16Length1 = sequence.length();
                i2 = 0;
                while (i < utf16Length1) {
                    char c1 = sequence.charAt(i);
                    if (c1 < 2048) {
                        utf8Length += (127 - c1 >>> 31);
                    } else {
                        utf8Length += 2;
                        if ('\ud800' <= c1 && c1 <= '\udfff') {
                            // An unpaired surrogate gives a code point below 65536 and throws
                            // EncodeException with its index and the string length.
                            if (Character.codePointAt(sequence, i) < 65536) {
                                throw new EncodeException(i, utf16Length1);
                            }

                            i += 1;
                        }
                    }
                    i += 1;
                }
                utf8Length += i2;
                break;
            }
        }
        // The result can only drop below the UTF-16 length if the int wrapped; the message adds
        // 2^32 to show the true length.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (((long) utf8Length) + 4294967296L));
        } else {
            return utf8Length;
        }
    }
}
