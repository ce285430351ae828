package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class LabelTables {
    // The security settings menu sends the codes below that name StringTables entries (Capability, its default kind)
    // and routes the reply by the same entries (SecuritySettingMenus.accept): one value under two names.
    public static final String[] accountServiceCodes = {"k16e3b40630242796"};
    public static final String[] callbackNames = {"k34a02b8354935b07"};
    public static final String[] securityServiceCodes = {StringTables.encodedTable050[0]};
    public static final String[] settingServiceCodes = {"k4704687f4b8c84cb", "k78e430fd46ea68ec", StringTables.encodedTable046[0]};
}
