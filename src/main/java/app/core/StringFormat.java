package app.core;

import java.util.Locale;

/**
 * Message formatting of the argument checks: each %s takes the next argument.
 */
public abstract class StringFormat {

    public static String format(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }
}
