/*
 * Moves locale lists between Configuration, LocaleList and LocaleListCompat by converting through
 * language-tag strings.
 */
package app.core;

import androidx.core.os.LocaleListCompat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    /**
     * Copies appConfig's locales into currentConfig only when they differ from previousConfig's;
     * the single locale field is copied along with the list.
     */
    public static void copyLocales(Configuration previousConfig, Configuration appConfig, Configuration currentConfig) {
        LocaleList previousLocales = previousConfig.getLocales();
        LocaleList currentLocales = appConfig.getLocales();
        if (!previousLocales.equals(currentLocales)) {
            currentConfig.setLocales(currentLocales);
            currentConfig.locale = appConfig.locale;
        }
    }

    public static LocaleListCompat getAppLocale(Configuration config) {
        return LocaleListCompat.forLanguageTags(config.getLocales().toLanguageTags());
    }

    public static void applyLocale(Configuration config, LocaleListCompat locales) {
        config.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    /**
     * Changes the process-wide default LocaleList, not just one configuration.
     */
    public static void setDefaultLocale(LocaleListCompat locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }
}
