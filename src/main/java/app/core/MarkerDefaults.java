package app.core;

/**
 * The delay support that a dispatcher without its own falls back to (kotlinx's DefaultDelay). The
 * copy's delay type (MarkerInterface8) has no members, so this is the shared marker instance.
 */
public final class MarkerDefaults {
    public static final MarkerInterface8 instance = new MarkerInterface8() {
    };

    private MarkerDefaults() {
    }
}
