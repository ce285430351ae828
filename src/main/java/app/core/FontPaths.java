package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class FontPaths {
    public static final String[] paths = {"ke146fcfbd4831d2a", "k6e1570e9bf78fb2a", "k36b91287da79a442", "ke58141f13c3b9582", "kc68afd45ca30bd39", "k02b927d6368825b1", "k1a9e59533d6b6389", "k9a44c02ea6958953"};
}
