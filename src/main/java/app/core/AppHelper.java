package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.Locale;

/** Helpers of the pre-login screens. */
public final class AppHelper {

    private AppHelper() {
    }

    /**
     * Opens the map app on the place at position of the locate-us list, marked with its name. The
     * list's filter text is not needed for that. With no map app (or a position outside the list)
     * the no-record message is shown instead.
     */
    public static void openMapDirections(int position, ArrayList locations, String filterValue, Activity activity) {
        try {
            LocationRecord place = (LocationRecord) locations.get(position);
            Uri uri = Uri.parse(String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)", place.latitude, place.longitude,
                    place.latitude, place.longitude, Uri.encode(ParseUtils.nullToEmpty(place.name))));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return;
            }
        } catch (IndexOutOfBoundsException | ClassCastException e) {
            // falls through to the message below
        }
        DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.noRecordFound));
    }
}
