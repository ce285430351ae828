/*
 * Registers one boolean flag named "measurement.fix_params_logcat_spam", defaulting to true, built
 * once when the class loads.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags implements FlagHolder {
   public static final Flag4 fixParamsLogcatSpamFlag;

   static {
      Uri uri = FlagUris.getContentUri();
      fixParamsLogcatSpamFlag = new TaskResult(uri, true, true).createBooleanFlag("measurement.fix_params_logcat_spam", true);
   }
}
