package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class FontAssets {
    public static final String[] NAMES = {"k531049a1e692075a", "ka2233d090e45c12c", "k5f1802ed488daa59", "k8277f37370788a96", "k8e13655a6b14feb2", "k3c578a8207b4187f", "kb1572505267b9e66", "k9b5fb7aeacfc47e2"};
    public static final String[] fontFiles = {"kc20647539e098ed5", "k7010d2a066fd4e80", "k84399b24b468acd2", "kc6ca79397ca7ca83", "k3363e984b94b9f1f", "kc67a566bd865d429", "ka1a94be8a2811058", "k3d2e8d84328165a8"};
}
