package app.core;

/**
 * Table of the app's hidden values, read by field (see AppLog): each entry holds a fixed opaque
 * value made from the table's and the entry's names.
 */
public class DateFormat3 {
    public static final String utcTimestamp = "kfff4f8dfd88546aa";
}
