/*
 * randomHex turns 16 bytes from one shared SecureRandom into 32 characters taken from the
 * HEX_DIGITS table. decodePublicKey turns a Base64 X.509 key blob into a PublicKey, using a
 * KeyFactory whose algorithm name comes from StringDecoder.
 */
package app.core;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class CryptoUtils {
  public static final SecureRandom random = new SecureRandom();
  public static final char[] HEX_DIGITS = StringDecoder.decode(-124137224445633L).toCharArray();

  public static String randomHex() {
    byte[] bytes = new byte[16];
    random.nextBytes(bytes);
    char[] chars = new char[32];

    for(int i = 0; i < bytes.length; ++i) {
      int v = bytes[i] & 255;
      // Each byte yields two characters, high nibble first. For example, byte 0xA7 reads table
      // index 10 and then index 7.
      chars[i * 2] = HEX_DIGITS[v >> 4 & 15];
      chars[i * 2 + 1] = HEX_DIGITS[v & 15];
    }

    return new String(chars);
  }

  public static PublicKey decodePublicKey(String base64) throws NoSuchAlgorithmException, InvalidKeySpecException {
    KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(-124055620067009L));
    // Flag value 2 is Base64.NO_WRAP.
    byte[] bytes = Base64.decode(base64, 2);
    X509EncodedKeySpec spec = new X509EncodedKeySpec(bytes);

    return keyFactory.generatePublic(spec);
  }
}
