package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class RequestTypes {
    public static final String[] b2cRequestTypes = {"k2be1925c69f4ae16", "k6b10c42f96e8e4f7"};
    public static final String[] ft7RequestTypes = {"k95758d3049f246f9", "k8fef6ea658f63e68"};
    public static final String[] lookupRequestTypes = {"k381f5cf7e7cfcd94", "k01b3ac6d9b806230", "k8e77109bc68530fc", "k2d321196c55c0bf9", "k2bd7d68f89af1f96"};
}
