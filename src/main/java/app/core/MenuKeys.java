package app.core;

/**
 * Row codes of the menu screens that MenuInvalidator compares a tapped row's code with (loans,
 * other services, payments, settings, security settings) and ForgotPwdMenus its rows' (reset). The app's own codes are hidden and are
 * not reproduced: each entry is a fixed opaque value made from the table's and the entry's names,
 * as in StringConstants, and the menus' resource arrays carry the same values. The security
 * settings rows share their array with SecuritySettingMenus, so the codes of the rows that both
 * menus open (change MPIN, change TPIN, reset TPIN, security questions) are that menu's
 * securityMenuCodes entries.
 */
public class MenuKeys {
    public static final String[] loanKeys = {"kd7d00174698f33d5", "kc39a9f40a4331b72", "k49cc04d5f655af69"};
    public static final String[] otherServiceKeys = {"k93efc3a943d22aa7", "k4c7cf4d94bf4e586", "k03f37a7529824603"};
    public static final String[] paymentKeys = {"k270d8be1f23f6820", "kf4046bdbfb86177c", "k2d203fd9cbd34970", "k39d70743f48254b8", "k555ab6d5ec607ffa", "keb93c0dbc60f1158", "k1b6a67bfb3f5024a"};
    public static final String[] settingKeys = {"k45871234738c85c5", "k63fd253fd857cae0"};
    public static final String[] securityKeys = {StringConstants.securityMenuCodes[1], StringConstants.securityMenuCodes[3], StringConstants.securityMenuCodes[4], StringConstants.securityMenuCodes[0], "kf0df4246673dcc0f", "k91bce307b5c32cc6", "k530fcce3ccdb447f", "k3b869ffef4bd1d34"};
    public static final String[] resetKeys = {"kf740b3a8d0d0f13a", "k5f78fea2a1cf0203", "k6a4b7d9aaf509eb0", "k6cd57abd0f49ced0"};
}
