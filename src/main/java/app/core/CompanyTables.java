package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class CompanyTables {
    // entries 1 and 3: the codes that a picked company sends (MenuClickHandler2), which BillerCompanyMenus routes its reply by
    public static final String[] companyCodes = {"k9ad22ae017104676", StringTables.encodedTable137[2], "k4145d7405aad1bd9", StringTables.encodedTable137[3]};
}
