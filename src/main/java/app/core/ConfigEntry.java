package app.core;

/** One entry of a biller list: its name (primary), id (secondary) and account number (tertiary). */
public final class ConfigEntry {
    public String primaryValue;
    public String secondaryValue;
    public String tertiaryValue;
}
