/*
 * Reads and replaces the app-specific locale list through a LocaleManager passed as Object. Any
 * other object fails the cast with ClassCastException.
 */
package app.core;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class AppLocalesHelper {
   public static LocaleList getApplicationLocales(Object localeManager) {
      return ((LocaleManager)localeManager).getApplicationLocales();
   }

   public static void setApplicationLocales(Object localeManager, LocaleList locales) {
      ((LocaleManager)localeManager).setApplicationLocales(locales);
   }
}
