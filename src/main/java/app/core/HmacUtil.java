/*
 * Computes a MAC of a message string under a key string, with both encoded as UTF-8, and turns the
 * MAC bytes into text through toHex. Algorithm names, the format pattern and error texts all come
 * from StringDecoder.decode.
 */
package app.core;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HmacUtil {
    static {
        // Makes sure Defaults is initialized before this class is used.
        String defaultKey = Defaults.primaryKey;
    }

    public static String hmac(String message, String key) {
        try {
            // A null key or message is rejected with IllegalArgumentException before any crypto
            // work starts.
            if (key == null) {
                throw new IllegalArgumentException(StringDecoder.decode(-485030441426625L));
            }
            if (message == null) {
                throw new IllegalArgumentException(StringDecoder.decode(-485215125020353L));
            }
            try {
                byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
                byte[] bytes2 = message.getBytes(StandardCharsets.UTF_8);
                SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, StringDecoder.decode(-485399808614081L));
                Mac mac = Mac.getInstance(StringDecoder.decode(-485447053254337L));
                mac.init(secretKeySpec);
                return toHex(mac.doFinal(bytes2));
            } catch (NoSuchAlgorithmException | InvalidKeyException e) {
                throw e;
            } catch (Exception e2) {
                throw new SignatureException(StringDecoder.decode(-485494297894593L) + e2.getMessage(), e2);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions leave the method without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Passes each byte, in array order, to one Formatter using the decoded pattern, and returns
     * the accumulated text.
     */
    public static String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        try {
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                formatter.format(StringDecoder.decode(-485008966590145L), new Object[]{Byte.valueOf(bytes[i])});
            }
        } catch (Exception e) {
        }
        return formatter.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
