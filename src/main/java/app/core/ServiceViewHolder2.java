/*
 * Row view holder for a service list. It finds the preference, name and sub-service name text
 * views and styles them with typefaces loaded by FontLoader from the adapter's activity. The
 * typefaces used are stored on the adapter as typeface and holder, so each new holder loads them
 * again and overwrites the stored ones.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class ServiceViewHolder2
extends ItemViewHolder3 {
    public final TextView servicePrefText;
    public final TextView serviceNameText;
    public final TextView subServiceNameText;

    public ServiceViewHolder2(ItemListAdapter service, View view) {
        super(view);
        this.servicePrefText = view.findViewById(R.id.tvServicePref);
        this.serviceNameText = view.findViewById(R.id.tvServiceName);
        this.subServiceNameText = view.findViewById(R.id.tvSubServName);
        // Any exception while loading fonts is caught, and the views keep their default typeface;
        // the holder is still constructed.
        try {
            String[] keys = ResourceKeys.KEYS;
            String firstKey = keys[1];
            Activity activity = service.activity;
            FontLoader.loadTypeface(activity, firstKey);
            FontLoader.loadTypeface(activity, keys[5]);
            service.typeface = FontLoader.loadTypeface(activity, keys[2]);
            service.holder = FontLoader.loadTypeface(activity, keys[7]);
            FontLoader.loadTypeface(activity, keys[6]);
            // The adapter's holder field is cast back to Typeface. The preference text gets the
            // font for keys[7], and both name texts get the font for keys[2].
            this.servicePrefText.setTypeface((Typeface) service.holder);
            this.serviceNameText.setTypeface(service.typeface);
            this.subServiceNameText.setTypeface(service.typeface);
            return;
        }
        catch (Exception exception) {
            String[] fontKeys = FontLoader.FONT_KEYS;
            try {
                String defaultValue = Defaults.DEFAULT_VALUE;
            }
            catch (Exception ignored) {
            }
            return;
        }
    }
}
