/*
 * View holder for a menu list row: it binds the row container, header, service name, sub-service
 * name and icon, then loads fonts through FontLoader with the adapter's activity. Only the
 * typeface for menuKeys[2] is kept. It is stored on the adapter and applied to the three text
 * views, so each new holder overwrites the adapter's shared field.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class MenuRowHolder extends ListItemHolder {
    public final TextView menuHeader, serviceName, subServiceName;
    public final ImageView serviceIcon;
    public final RelativeLayout menuMainRow;

    public MenuRowHolder(ItemListAdapter adapter, View view) {
        super(view);
        menuMainRow = view.findViewById(R.id.menuMainRowLay);
        menuHeader = view.findViewById(R.id.listMenuHdr);
        serviceName = view.findViewById(R.id.listServName);
        subServiceName = view.findViewById(R.id.listSubServName);
        serviceIcon = view.findViewById(R.id.listServIcon);

        // Views are bound first because this step uses them. Any exception here, including one
        // from a view that was not found, is swallowed, and the views keep their layout typeface.
        try {
            FontLoader.loadTypeface(adapter.activity, Constants.menuKeys[1]);
            FontLoader.loadTypeface(adapter.activity, Constants.menuKeys[5]);
            adapter.typeface = FontLoader.loadTypeface(adapter.activity, Constants.menuKeys[2]);
            FontLoader.loadTypeface(adapter.activity, Constants.menuKeys[7]);
            FontLoader.loadTypeface(adapter.activity, Constants.menuKeys[6]);

            menuHeader.setTypeface(adapter.typeface);
            serviceName.setTypeface(adapter.typeface);
            subServiceName.setTypeface(adapter.typeface);
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
