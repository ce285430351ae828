/*
 * Static helpers that parse a comma-separated language-tag string into a LocaleList and set it as
 * a TextView's text locales.
 */
package app.core;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class TextLocaleCompat {
    public static LocaleList parseLocales(String str) {
        return LocaleList.forLanguageTags(str);
    }

    public static void applyLocales(TextView textView, LocaleList localeList) {
        textView.setTextLocales(localeList);
    }
}
