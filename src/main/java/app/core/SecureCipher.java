/*
 * Builds each token from fresh randomness. A 16-character salt drawn from a character pool, a
 * 12-byte IV and an iteration count of 1–8 feed CipherUtils.deriveKey, and the plaintext is sealed
 * with that key under a 128-bit GCM tag. The salt, namespace and id go to Registry2 keyed by the
 * token, which itself holds only the IV, ciphertext and count.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a string into a token and registers the token's metadata in memory.
 */
public abstract class SecureCipher {
   static {
      StringDecoder.decodeString(-131189560745665L);
      StringDecoder.decodeString(-131228215451329L);
   }

   /**
    * plaintext must be non-null, since it is converted to UTF-8 first. Cipher failures surface as
    * the declared checked exceptions.
    */
   public static String encrypt(String plaintext, String namespace, String id) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      char[] charTable = CipherUtils.HEX_CHARS;
      byte[] plaintextBytes = plaintext.getBytes(StandardCharsets.UTF_8);

      // Generate a cryptographically secure random salt by rejection sampling
      int poolLength = StringDecoder.decodeString(-141368633237185L).length();
      int saltLength = 16;
      // Keeping only bytes below the largest multiple of the pool length makes every pool index
      // equally likely. With a 10-character pool, 256 / 10 = 25, so bytes 250–255 are drawn again.
      int maxValid = (256 / poolLength) * poolLength;
      StringBuilder sb = new StringBuilder(saltLength);
      byte[] singleByte = new byte[1];
      SecureRandom random = CipherUtils.random;
      while (sb.length() < saltLength) {
         random.nextBytes(singleByte);
         int unsignedByte = singleByte[0] & 0xFF;
         if (unsignedByte < maxValid) {
            sb.append(StringDecoder.decodeString(-141669280947905L).charAt(unsignedByte % poolLength));
         }
      }
      String salt = sb.toString();

      // Generate a cryptographically secure random IV
      byte[] iv = new byte[12];
      random.nextBytes(iv);

      // The count is uniform over 1–8 and feeds CipherUtils.deriveKey together with the salt and
      // IV.
      int iterations = random.nextInt(8) + 1;
      byte[] key = CipherUtils.deriveKey(iterations, salt, iv);
      Cipher cipher = Cipher.getInstance(StringDecoder.decodeString(-141969928658625L));
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, StringDecoder.decodeString(-142047238069953L)), new GCMParameterSpec(128, iv));
      byte[] encrypted = cipher.doFinal(plaintextBytes);
      String encodedIv = Base64.encodeToString(iv, Base64.NO_WRAP);
      String encodedContent = Base64.encodeToString(encrypted, Base64.NO_WRAP);
      // Adding 48 makes the count two digits: 1 gives "49" and 8 gives "56".
      String stringKey = Integer.toString(iterations + 48);
      // The 12-byte IV encodes to exactly 16 Base64 characters and the count to 2, so the
      // ciphertext sits between them.
      String token = encodedIv + encodedContent + stringKey;
      CipherUtils.processBytes(StringDecoder.decodeString(-141136705003201L), plaintextBytes);

      // Keep metadata in the in-memory registry, outside the token
      byte[] saltBytes = salt.getBytes(StandardCharsets.US_ASCII);
      byte[] saltCopy = Arrays.copyOf(saltBytes, saltBytes.length);
      try {
         TokenMetadata metadata = new TokenMetadata(namespace, id, saltCopy);
         ConcurrentHashMap registry = Registry2.entries;
         long now = System.currentTimeMillis();
         ConcurrentHashMap entries = Registry2.entries;
         // Expired entries are pruned before each insert, so the map is cleaned only as new tokens
         // are made.
         entries.entrySet().removeIf(new ExpiredEntryFilter(now));
         entries.put(token, new RegistryEntry(metadata));
      } finally {
         Arrays.fill(saltCopy, (byte) 0);
      }

      SettingsValue settingsValue = TokenSettings.current;
      return token;
   }
}
