package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class ParamKeys {
    public static final String[] pinParamKeys = {"ke35d54e941a7643b", "k3ee6639322c2c4c9", "k339284081606d88d", "k8b112c09a713c5db", "k5aaaeabd472d2bf7", "ke385ad8ae9927f7a"};
    public static final String[] sessionKeys = {"k9fab6bc0cc2ecf28", "kd815a59b6152cfc9", "ka26e34c4d0527c79", "k42f425d1de2541cf", "kfe7113c9e02937de"};
}
