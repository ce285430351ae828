package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class TransactionCodes {
    public static final String[] lookupCodes = {"k5c5f1b863e583788"};
    public static final String[] primaryCardCodes = {"ke9eaba6f14b133da", "kcb7e22954e9cc2be"};
    public static final String[] secondaryCardCodes = {"k450cd24709dd6a99", "k61eee110d64845d1"};
}
