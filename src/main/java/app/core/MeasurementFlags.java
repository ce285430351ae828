package app.core;

import android.net.Uri;

public final class MeasurementFlags implements FlagHolder {
   public static final Flag fixParamsLogcatSpamFlag;

   static {
      Uri uri = MeasurementUris.getContentUri();
      // Created once at class load; the flag defaults to true.
      fixParamsLogcatSpamFlag = new FlagFactory(uri, true, true).createFlag("measurement.fix_params_logcat_spam", true);
   }
}
