package app.core;

/**
 * Flags of the OTP screens: countdownActive tells that a resend countdown has been started (so
 * it is cancelled when the screen is left), otpCompletionEnabled that an entered code is taken
 * when the OTP view completes, awaitingOtp that no code has been taken yet.
 */
public final class AppFlags {
    public static boolean countdownActive = true;
    public static boolean otpCompletionEnabled = true;
    public static boolean awaitingOtp = true;

    private AppFlags() {
    }
}
