/*
 * Checks whether the app's first signing certificate, once digested and hex-encoded, equals an
 * expected string. AppConstants2.featureFlag6 chooses which expected string is used. On API 28 and
 * later it reads signingInfo and digests with the algorithm named by AppConstants2.hostKeyD. Older
 * versions read the legacy signatures array through digestHex. Having no signers, a mismatch, a
 * missing package or an unknown algorithm each lead to false.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class SignatureUtils {
    /**
     * This static value is overwritten at the start of every isSignatureValid call.
     */
    public static String expectedSignature = StringDecoder.decode(-511749432975041L);

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. Masking with 255 removes the
     * sign extension, so byte -1 gives "FF" and {0x0A, 0x3C} gives "0A3C".
     */
    public static String toHex(byte[] bArr) {
        char[] cArr = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int length = bArr.length;
        char[] cArr2 = new char[length * 2];
        for (int i = 0; i < length; i++) {
            int i2 = bArr[i] & 255;
            int i3 = i * 2;
            cArr2[i3] = cArr[i2 >>> 4];
            cArr2[i3 + 1] = cArr[i2 & 15];
        }
        return new String(cArr2);
    }

    public static String digestHex(byte[] bArr) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(-511719368203969L));
        } catch (NoSuchAlgorithmException unused) {
            String[] table = DialogUtils.stringTable;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
            messageDigest = null;
        } catch (Exception e) {
            String[] table = DialogUtils.stringTable;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
            messageDigest = null;
        }
        // A missing algorithm leaves the digest null and fails here.
        messageDigest.update(bArr);
        return toHex(messageDigest.digest());
    }

    public static boolean isSignatureValid(Context context) {
        if (AppConstants2.featureFlag6) {
            expectedSignature = StringDecoder.decode(-510881849581249L);
        } else {
            expectedSignature = StringDecoder.decode(-511440195329729L);
        }
        try {
            // Only the first signer is compared, and the comparison is exact and case-sensitive.
            // The expected value must therefore be uppercase hex with no separators.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                Signature[] apkContentsSigners = packageInfo.signingInfo.getApkContentsSigners();
                MessageDigest messageDigest = MessageDigest.getInstance(AppConstants2.hostKeyD);
                if (apkContentsSigners.length > 0) {
                    messageDigest.update(apkContentsSigners[0].toByteArray());
                    String str = toHex(messageDigest.digest());
                    if (expectedSignature.equals(str)) {
                        return true;
                    }
                }
                return false;
            }
            // Before API 28 the legacy signatures array is read and hashed through digestHex.
            Signature[] signatureArr = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatureArr.length > 0) {
                String digestHex = digestHex(signatureArr[0].toByteArray());
                if (expectedSignature.equals(digestHex)) {
                    return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.getStackTrace();
            return false;
        }
    }
}
