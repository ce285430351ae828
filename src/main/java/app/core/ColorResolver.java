/*
 * Maps the theme name saved in preferences to a color resource and returns the resolved color int.
 * Every method rereads the preference, stores it in the static themeName, and puts its pick in the
 * static resolvedColor, which all four methods share. If anything inside the try throws, the
 * method returns whatever resolvedColor last held, which is 0 before any success. The first two
 * methods pick black only for the second or fourth themeNames entry; the last two return
 * fieldIconClr regardless of the theme.
 */
package app.core;

import android.app.Activity;

import com.jalretix.gblkenya.ui.R;

public abstract class ColorResolver {
    /**
     * Starts from a decoded constant and is replaced by the saved preference on every resolver
     * call.
     */
    public static String themeName = StringDecoder.decode(-278270715797185L);
    /**
     * Shared result slot. A failed call leaves it untouched and returns it, so the returned color
     * can come from an earlier call made for another activity.
     */
    public static int resolvedColor = 0;

    static {
        boolean flag = ResourceKeys.flags[1];
    }

    public static int resolveActivityColor(Activity activity) {
        try {
            String[] string = ResourceKeys.themeNames;
            String savedTheme = ParseUtils.nullToEmpty(DialogUtils.getStringPref(activity, ResourceKeys.themeKey));
            themeName = savedTheme;
            // No saved theme means the default transparent color.
            if (savedTheme.length() == 0) {
                resolvedColor = activity.getColor(R.color.transparent);
            } else {
                // Case-insensitive match: entries 0 and 2 give transparent, entries 1 and 3 give
                // black, and any other name gives transparent. Indexing up to 3 needs four
                // themeNames entries; a shorter array throws here and the previous color is
                // returned.
                if (!themeName.equalsIgnoreCase(string[0]) && !themeName.equalsIgnoreCase(string[2])) {
                    if (themeName.equalsIgnoreCase(string[1]) || themeName.equalsIgnoreCase(string[3])) {
                        resolvedColor = activity.getColor(R.color.black);
                    } else {
                        resolvedColor = activity.getColor(R.color.transparent);
                    }
                } else {
                    resolvedColor = activity.getColor(R.color.transparent);
                }
            }
        } catch (Exception exception) {
            String[] encodedArray = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return resolvedColor;
    }

    public static int resolveContextColor(HostActivity hostActivity) {
        try {
            String[] string = ResourceKeys.themeNames;
            String savedTheme = ParseUtils.nullToEmpty(DialogUtils.getStringPref(hostActivity, ResourceKeys.themeKey));
            themeName = savedTheme;
            if (savedTheme.length() == 0) {
                resolvedColor = hostActivity.getColor(R.color.transparent);
            } else {
                // Same mapping as resolveActivityColor; for example, a saved name equal to entry 1
                // in any letter case yields black.
                if (themeName.equalsIgnoreCase(string[0])) {
                    resolvedColor = hostActivity.getColor(R.color.transparent);
                } else if (themeName.equalsIgnoreCase(string[1])) {
                    resolvedColor = hostActivity.getColor(R.color.black);
                } else if (themeName.equalsIgnoreCase(string[2]) || themeName.equalsIgnoreCase(string[3])) {
                    resolvedColor = hostActivity.getColor(R.color.transparent);
                } else {
                    resolvedColor = hostActivity.getColor(R.color.transparent);
                }
            }
        } catch (Exception exception) {
            String[] encodedArray = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return resolvedColor;
    }

    public static int resolveFieldIconColor(HostActivity hostActivity) {
        try {
            // The theme is read and stored, but the color below is fieldIconClr whatever the theme
            // says.
            themeName = ParseUtils.nullToEmpty(DialogUtils.getStringPref(hostActivity, ResourceKeys.themeKey));
            String str = AppConstants2.primaryKey;
            resolvedColor = hostActivity.getColor(R.color.fieldIconClr);
        } catch (Exception exception) {
            String[] encodedArray = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return resolvedColor;
    }

    /**
     * Same body as resolveFieldIconColor, so both return the same color for the same host.
     */
    public static int resolveFieldIconColorFallback(HostActivity hostActivity) {
        try {
            themeName = ParseUtils.nullToEmpty(DialogUtils.getStringPref(hostActivity, ResourceKeys.themeKey));
            String str = AppConstants2.primaryKey;
            resolvedColor = hostActivity.getColor(R.color.fieldIconClr);
        } catch (Exception exception) {
            String[] encodedArray = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return resolvedColor;
    }
}
