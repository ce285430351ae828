package app.core;

/**
 * The text that error paths fall back to: one of the app's hidden values, an opaque stand-in made
 * as DialogUtils' tables are.
 */
public final class FallbackText {
    public static final String value = DialogUtils.key("FallbackText.value");

    private FallbackText() {
    }
}
