package app.core;

/**
 * A row of a menu or option list: its title, its code (hint; key/code for the lists that name it
 * so), its subtitle and label, and its icon (level).
 */
public class ListItem {
    public String title;
    public String hint;
    public String subtitle;
    public String label;
    public String key;
    public String code;
    public int level;
}
