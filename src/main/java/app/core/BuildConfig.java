package app.core;

/**
 * The build's switches, and a stand-in for its hidden-string decoder (the encoding is not reproduced;
 * decode answers the opaque value that StringDecoder gives for the id). Validation and the app's
 * protections (no copy and paste, secure window, amount filter) stay on.
 */
public final class BuildConfig {

    public static final boolean enable_validation = true;
    public static final boolean disable_copy_paste = true;
    public static final boolean enable_screenshot_secure = true;
    public static final boolean enable_security_decimal_formatter = true;

    private BuildConfig() {
    }

    public static String decode(long id) {
        return StringDecoder.decode(id);
    }
}
