/*
 * Holds the title and value text views of one confirm row and gives both the same font, which it
 * also stores on the adapter so other rows can share it.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class ConfirmViewHolder extends ItemViewHolder3 {
    public final TextView titleView;
    public final TextView valueView;

    public ConfirmViewHolder(final CommonConfirmAdapter adapter, View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.confrmTitle);
        this.valueView = itemView.findViewById(R.id.confrmValue);
        // Reads entries 1, 2, 5, 7 and 6 of Constants.fontFiles, but only entry 2 is kept. Any
        // exception here, such as an array shorter than eight, is caught, so the views keep their
        // default typeface.
        try {
            String[] fontFiles = Constants.fontFiles;
            FontLoader.loadTypeface(adapter.activity, fontFiles[1]);
            adapter.typeface = FontLoader.loadTypeface(adapter.activity, fontFiles[2]);
            FontLoader.loadTypeface(adapter.activity, fontFiles[5]);
            FontLoader.loadTypeface(adapter.activity, fontFiles[7]);
            FontLoader.loadTypeface(adapter.activity, fontFiles[6]);
            this.titleView.setTypeface(adapter.typeface);
            this.valueView.setTypeface(adapter.typeface);
        } catch (Exception e) {
            String[] fontNames = FontLoader.fontNames;
            try {
                String value = StringHolder.value;
            } catch (Exception ignored) {
            }
        }
    }
}
