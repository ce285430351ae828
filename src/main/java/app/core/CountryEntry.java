package app.core;

/**
 * A row of the country picker list: the country's name code.
 */
public final class CountryEntry {
    public String code;
}
