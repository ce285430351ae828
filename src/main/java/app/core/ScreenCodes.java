package app.core;

/**
 * Request codes that the menus send for a tapped row: the other services' linked-account request
 * (OtherServiceMenus.startRequest) and the profile menu's limits request
 * (ProfileSubFragment.sendRequest). The app's own codes are hidden and are not reproduced: the
 * linked-account entry is a fixed opaque value made from the table's and the entry's names, as in StringConstants.
 */
public class ScreenCodes {
    public static final String[] serviceScreens = {"k92b92d15e99e2e99"};
    // the limits list's code, whose reply ProfileSubFragment.accept hands to MyLimitsActivity
    public static final String[] deviceScreens = {StringTables.encodedTable035[0]};
}
