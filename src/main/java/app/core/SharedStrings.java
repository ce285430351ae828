package app.core;

/**
 * Table of the app's hidden values, read by field (see AppLog): each entry holds a fixed opaque
 * value made from the table's and the entry's names.
 */
public class SharedStrings {
    public static final String current = "k0be0d1393804818b";
}
