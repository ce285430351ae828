package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags
 * are false; lengths are the ranges that their names give.
 */
public class ValidationRules {
    public static final int[] accountLengthRange = {1, 20};
    public static final int[] amountLengthRange = {1, 15};
    public static final String[] fieldNames = {"k72cfedaa0bcc1f4b", "k9ab259e1c75f658c", "k15d0f3ac90f961c5", "kdc36cee66953fec4", "k4c5a3f4b2816b9d2", "k0344675ddd80a33c", "k0d4197533a3a1c38"};
    public static final int[] mobileLengthRange = {9, 12};
    public static final int[] nameLengthRange = {1, 50};
    public static final int[] selectionLengthRange = {1, 50};
}
