package app.core;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. An entry that a screen
 * reads where its first-commit launcher writes another name refers to that name (extraTitle:
 * ResourceKeys.extraKey, which MenuClickHandler kind 24 writes). Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class Keys {
    public static final String detailValueKey = "k1ca9333fbf530eec";
    // StandingOrderDetails reads the selected account under accountKey
    public static final String extraAccount = ResourceKeys.accountKey;
    public static final String extraTitle = ResourceKeys.extraKey;
    public static final String extraValue = "k2c823ad5831562f3";
    public static final boolean[] flagValues = {true, false};
    public static final String[] fontNames = {"k688aef362098bf4b", "k0261a6f1b5895cec", "k7762e08e39ee54cb", "ka2af4ca01f66b1fb", "k4b6ab895412c32c6", "k8133bc581d61f08c", "k57cc5e2506fc05e3", "k98e5884bf4d73969"};
    public static final String fourthField = "k3622444f84e57df6";
    public static final String[] gridOptions = {"k896f7762867b7d23"};
    // ClickListener hands the value under mainField to AccountSliderAdapter as accountAlias, which it reads under accountAliasKey
    public static final String mainField = ResourceKeys.accountAliasKey;
    public static final boolean[] menuFlags = {true, false};
    public static final String[] menuStyles = {"kf399505e8f568efb", "k5defc0e98b958230", "\uE018"};
    public static final String ordersKey = "k510618e9aff6dfbb";
    public static final String primaryListKey = "ka5ec648284ab2d04";
    public static final String secondField = "k738dc9dbea71d7e3";
    public static final String secondaryListKey = "k6478c93306e7f6b1";
    public static final String thirdField = "k697dc202e1be8e6f";

    /** The stored key of one named entry: the entry's name under this table's opaque prefix. */
    public static String keyFor(String name) {
        return "kf" + name;
    }
}
