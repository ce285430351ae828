package app.core;

import java.util.Arrays;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * CipherUtils provides utility methods for:
 * - GCM decryption
 * - MAC computation and hexadecimal formatting
 */
public abstract class CipherUtils {

    public static final char[] HEX_CHARS;
    public static final SecureRandom random;

    static {
        EncryptedStrings.decode(-142158907219649L);
        HEX_CHARS = EncryptedStrings.decode(-142459554930369L).toCharArray();
        random = new SecureRandom();
    }

    /**
     * Converts a byte array to a hex string using {@link #HEX_CHARS}.
     */
    public static String toHex(byte[] in) {
        char[] out = new char[in.length * 2];
        for (int i = 0; i < in.length; i++) {
            int v = in[i] & 0xff;
            out[i * 2] = HEX_CHARS[v >> 4];
            out[i * 2 + 1] = HEX_CHARS[v & 0x0f];
        }
        return new String(out);
    }

    /**
     * Computes a MAC over {@code key} using the UTF-8 bytes of {@code strToHash} as the MAC key.
     * An empty MAC key is replaced by a single zero byte.
     * @return MAC result as hex.
     */
    public static String hmacHex(String strToHash, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(EncryptedStrings.decode(-142064417939137L));
        byte[] keyBytes = strToHash.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length == 0) keyBytes = new byte[1];
        mac.init(new SecretKeySpec(keyBytes, EncryptedStrings.decode(-142111662579393L)));
        return toHex(mac.doFinal(key));
    }

    /**
     * Decrypts a string encrypted in GCM mode with custom key derivation logic.
     *
     * Format:
     *   [16 chars Base64 IV (12 bytes)] +
     *   [Base64 ciphertext] +
     *   [2 digit number; minus 48 it gives the cut index (1..8)]
     *
     * Steps:
     * 1. Extract IV and cut index.
     * 2. Extract ciphertext.
     * 3. Derive the key from the hex forms of the IV and password.
     * 4. Decrypt with a 128-bit GCM tag.
     */
    public static String decrypt(String input, String password) throws GeneralSecurityException {
        String in = input.trim();
        if (in.length() < 42) {
            throw new GeneralSecurityException(EncryptedStrings.decode(-141140999970497L));
        }

        byte[] iv = Base64.decode(in.substring(0, 16), Base64.NO_WRAP);
        int cutIndex = Integer.parseInt(in.substring(in.length() - 2)) - '0';

        if (iv.length != 12 || cutIndex < 1 || cutIndex > 8) {
            throw new GeneralSecurityException(EncryptedStrings.decode(-141205424479937L));
        }

        byte[] cipherBytes = Base64.decode(in.substring(16, in.length() - 2), Base64.NO_WRAP);
        byte[] keyData = deriveKey(cutIndex, password, iv);

        Cipher cipher = Cipher.getInstance(EncryptedStrings.decode(-141274143956673L));
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(keyData, EncryptedStrings.decode(-141351453368001L)),
                new GCMParameterSpec(128, iv));

        return new String(cipher.doFinal(cipherBytes), StandardCharsets.UTF_8);
    }

    /**
     * Derives a 32-byte key: the first {@code cutIndex} hex chars of the IV followed by
     * the rest of the password's hex, truncated or zero-padded to 32 bytes.
     */
    public static byte[] deriveKey(int cutIndex, String password, byte[] iv) {
        String keyPart = toHex(password.getBytes(StandardCharsets.US_ASCII));
        String ivHex = toHex(iv);

        String passwordPart = ivHex.substring(0, cutIndex);
        String keyMaterial = BillerRegistry.newBuilder(passwordPart).append(keyPart.substring(passwordPart.length())).toString();

        byte[] key = new byte[32];
        byte[] material = keyMaterial.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(material, 0, key, 0, Math.min(material.length, 32));
        return key;
    }

    /** Clears bytes that held a secret (label names them) once they have been used. */
    public static void processBytes(String label, byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }
}
