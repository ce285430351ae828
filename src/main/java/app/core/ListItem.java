package app.core;

/**
 * A row of a menu or option list: the menu row (DeviceInfo3: title, code in hint, subtitle, icon in
 * level).
 */
public class ListItem extends DeviceInfo3 {
}
