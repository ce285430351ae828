package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give. The biller list
 * screens' extra keys are those that IntentStarter.startBillerCompanyMenus writes.
 */
public class AppKeys {
    public static final String billerExtraKey = AppConstants.EXTRA_BILLER_COMPANIES;
    public static final String[] billerSubKeys = {"k4b310d1dbd1d1c1d", "k90098d2a0e7914ab"};
    public static final boolean[] boolFlags = {true, false};
    public static final String itemsExtraKey = "kdb6b58c3923d79c4";
    public static final String[] labelKeys = {"kffcf3dba002e545f", "kc4f30f0566724acb", "k3c2e28f77e9c277b", "k8c58ebf4b06bbf0f", "k66fcf15dc366299e", "k2a0053a04371192a", "ka15c9aa99e7b8bf0", "k53f6c916df89dbf8"};
    public static final String[] listIdKeys = {"k10bfd00e19111296", "k63de8961e8ecce9d", "kf66cd3022ccb032a", "k19d0c2ab138e04aa", "kfa453afab69e6c18", "k72494c9c1b23464f", "k5841bfb08d6702f0", "kd326131ae220fa1e", "k48c27ca70b87c2c0", "k2c77b0e36acdc69c", "k5bebd31a324550d5", "k508b423e47487dee", "k541e7fd860bac369", "kd0758bdb471c26c7", "kcc866243a769293c", "kc47040a5529a78e2", "kf81f14e10ded5fc3", "k1f046c93a83770ca", "kdf5dc46568cbe07e", "k2f5988f190057435", "k53ec4441d30e22ea", "ke3cb0641143b9d56"};
    public static final String menuExtraKey = AppConstants.EXTRA_TITLE;
    public static final String primaryKey = "k63ec45b1776f62b9";
    public static final String requestExtraKey = AppConstants.EXTRA_SOURCE_SCREEN;
    public static final String templateDelimiter = "k585bb1c81f506d42";
}
