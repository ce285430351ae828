package app.core;

/**
 * A row of a menu or option list: the menu row (DeviceInfo3: title, code in hint, subtitle, icon in
 * level) with the label and code of the option lists that name them so.
 */
public class ListItem extends DeviceInfo3 {
    public String label;
    public String code;
}
