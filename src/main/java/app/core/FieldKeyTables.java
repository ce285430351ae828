package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class FieldKeyTables {
    /** The beneficiary record's keys: those of the list rows that MobileMoneyEditBeneficiary is handed (StringTables2.decodedTable40, decodedTable44). */
    public static final String[] beneficiaryKeys = StringTables2.decodedTable40;
    public static final String[] detailKeys = StringTables2.decodedTable44;
    public static final String[] mobileKeys = {"k4cf3576c43213add", "kf4dc650ea6d1005b"};
}
