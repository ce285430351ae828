package com.jalretix.application;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.core.BaseActivity;
import retrofit2.Response;

/**
 * STAND-IN. Base of the pre-login screens (login, promotions). Its static members stand in for
 * the JNI methods and values of a native security library that can't be had; each is a plain
 * Java replacement that lets the code run. The replacement bank server applies the same
 * transforms: processAud sends a PIN or password as the
 * lower-case hex SHA-256 of its UTF-8 bytes; replies come as plain text, so process and processHv
 * give the body back and processChValid accepts any successful reply with a body. The checks
 * answer from the device's Build fields.
 */
public class InternalHostActivity extends BaseActivity {

    /** Password and salt of the key that Hasher.decrypt derives. */
    public static String tgrklmt = "internal-host-key";
    public static String krmeTyl = "internal-host-salt";
    /** Cipher transformation, IV (16 bytes) and key-factory algorithm for Hasher. */
    public static String cInglt = "AES/CBC/PKCS5Padding";
    public static String orgInts = "0000000000000000";
    public static String degitjd = "PBKDF2WithHmacSHA1";

    /** Key algorithm of Hasher's secret key. */
    public static String gOlAseA() {
        return "AES";
    }

    /** A PIN or password as it is sent: the lower-case hex SHA-256 of its UTF-8 bytes. */
    public static String processAud(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a reply may be used: it succeeded and has a body. */
    public static boolean processChValid(Response<String> response, String key) {
        return response != null && response.isSuccessful() && response.body() != null;
    }

    /** The usable text of a reply body; replies come as plain text. */
    public static String process(String body, String key) {
        return body;
    }

    /** The text of a reply body that Hasher signs; replies come as plain text. */
    public static String processHv(String body, String key) {
        return body;
    }

    /** The native library's copy of the device id (the push token); the login requests send the fragments' own copy. */
    public static void dispatchDeviceId(InternalHostActivity activity, String id) {
    }

    /** Whether the build looks like a stock emulator image. */
    public static boolean emulaorCheck() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /** Whether the hardware is an emulator's virtual board. */
    public static boolean isRunningOnEmulator() {
        return Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator");
    }
}
