package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class TypefaceNames {
    public static final String[] names = {"ka37cb17d990d1f19", "kc379ca6bc506fa7a", "keac899dcbeeb47f2", "k9565ba287f769577", "k4067ca7a5d62b92b", "kdf9e02f8d32d494c", "k830cae13baa8415f", "k80e8ca86f67f215e"};
}
