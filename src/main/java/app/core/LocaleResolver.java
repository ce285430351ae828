package app.core;

import java.util.Objects;

/** Checks that a value the screen goes on with is there (a null one throws) and hands it back. */
public final class LocaleResolver {

    private LocaleResolver() {
    }

    public static <T> T resolve(T value) {
        return Objects.requireNonNull(value);
    }
}
