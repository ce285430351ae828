/*
 * Converts byte arrays to lowercase hex and widens int arrays to long arrays.
 */
package app.core;

import java.io.Serializable;

public abstract class BytesUtil {
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two unsigned digits, so {0x0a, (byte) 0xff} gives "0aff".
            sb.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return sb.toString();
    }

    /**
     * A long[] is returned as is and an int[] is widened element by element; anything else, null
     * included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] array = (int[]) serializable;
            long[] longArray = new long[array.length];
            for (int i = 0; i < array.length; i++) {
                longArray[i] = array[i];
            }
            return longArray;
        } else if (!(serializable instanceof long[])) {
            return null;
        } else {
            return (long[]) serializable;
        }
    }
}
