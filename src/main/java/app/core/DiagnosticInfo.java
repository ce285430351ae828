package app.core;

/** One row of a menu list built by ListUtil.buildListItems: its title, its code and its icon. */
public final class DiagnosticInfo {
    public String title;
    public String code;
    public int level;
}
