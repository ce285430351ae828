package app.core;

/**
 * One choice of a list option: its key and the text shown for it.
 */
public final class Option {
    public final String key;
    public final String value;

    public Option(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
