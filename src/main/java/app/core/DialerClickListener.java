/*
 * Handles a tap on a dialog list item by reading the chosen entry's text. If the device reports a
 * required system feature, the number is sent in an intent. Otherwise an error string is shown.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalretix.gblkenya.ui.R;

/** Opens the selected number in another activity, or shows an error when the device lacks the required feature. */
public final class DialerClickListener implements DialogInterface.OnClickListener {

  public final CharSequence[] items;
  public final Activity activity;

  public DialerClickListener(CharSequence[] items, Activity activity) {
    this.items = items;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int index) {
    String number = items[index].toString();

    try {
      // The feature name, the intent action and the URI prefix are all decoded strings, and the
      // number is appended to that prefix.
      if (activity.getPackageManager().hasSystemFeature(ResLoader4.decode(-468761105309377L))) {
        Intent intent = new Intent(ResLoader4.decode(-468877069426369L));
        intent.setData(Uri.parse(ResLoader4.decode(-468993033543361L) + number));
        activity.startActivity(intent);
        return;
      }
      // This runs only when the feature is absent, and it shows the phErr string resource.
      DialogUtils.showTypefaceText(activity,
          activity.getResources().getString(R.string.phErr));
    } catch (Exception e) {
      try {
        String key = AppConstants2.primaryKey;
      } catch (Exception u) {
      }
    }
  }
}
