/*
 * View holder for a spinner row: it binds two value text views, a value view and an icon, then
 * loads fonts through FontLoader with the adapter's activity. Only the typeface for menuKeys[2] is
 * kept. It is stored on the spinner adapter and applied to both text views.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class SpinnerHolder extends ListItemHolder {
    public final TextView spinValue, spinValueOne;
    public final View spinValueView;
     public final ImageView spinnerIcon;

    public SpinnerHolder(ServiceListAdapter spinnerAdapter, View view) {
        super(view);
        this.spinValue = view.findViewById(R.id.spinValue);
        this.spinValueOne = view.findViewById(R.id.spinValueOne);
        this.spinValueView = view.findViewById(R.id.spinValueView);
        this.spinnerIcon = view.findViewById(R.id.spinnerIcon);

        try {
            FontLoader.loadTypeface(spinnerAdapter.activity, Constants.menuKeys[1]);
            FontLoader.loadTypeface(spinnerAdapter.activity, Constants.menuKeys[5]);
            // Each new holder overwrites the adapter's shared typeface field with this result.
            spinnerAdapter.typeface = FontLoader.loadTypeface(spinnerAdapter.activity, Constants.menuKeys[2]);
            FontLoader.loadTypeface(spinnerAdapter.activity, Constants.menuKeys[7]);
            FontLoader.loadTypeface(spinnerAdapter.activity, Constants.menuKeys[6]);

            spinValue.setTypeface(spinnerAdapter.typeface);
            spinValueOne.setTypeface(spinnerAdapter.typeface);
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
