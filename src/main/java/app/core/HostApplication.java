package app.core;

/**
 * Table of the app's hidden values, read by field (see AppLog): each entry holds a fixed opaque
 * value made from the table's and the entry's names.
 */
public class HostApplication {
    public static final String primaryKey = "k718300f6e80f9903";
}
