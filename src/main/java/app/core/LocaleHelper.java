package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies the language the user chose (its code, stored in the preferences) to a screen. */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** An empty code leaves the screen in the language it has. */
    public static void applyLanguage(Activity activity, String languageCode) {
        if (languageCode == null || languageCode.trim().isEmpty()) {
            return;
        }
        Locale locale = new Locale(languageCode.trim());
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
