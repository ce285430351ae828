package app.core;

/**
 * An option of a reason list: its title.
 */
public final class OptionItem {
    public String title;
}
