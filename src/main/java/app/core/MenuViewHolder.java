package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalretix.gblkenya.ui.R;

/** MenuViewHolder is a RecyclerView view holder class that holds view elements for a menu item  */

public final class MenuViewHolder extends ItemViewHolder3 {

    //These are all the view elements that populate the menu items view
    public final ImageView serviceIcon;
    public final CardView cardView;
    public final TextView serviceName;
    public final TextView subServiceName;
    public final ImageView radioIcon;
    public final TextView headerText;

    //This is the main constructor that creates a ViewHolder instance and initializes all the menu view elements
    public MenuViewHolder(ItemListAdapter adapter, View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.cardViewLay);
        headerText = itemView.findViewById(R.id.listMenuHdr);
        radioIcon = itemView.findViewById(R.id.menuRadio);
        serviceName = itemView.findViewById(R.id.listServName);
        subServiceName = itemView.findViewById(R.id.listSubServName);
        serviceIcon = itemView.findViewById(R.id.listServIcon);

        // A failed font load does not stop construction; the text views keep their default
        // typeface.
        try {
            String[] fontNames = Constants.fontNames;
            // fontNames needs at least 8 entries; a shorter array throws here and is caught below.
            String firstFont = fontNames[1];
            Activity activity = adapter.activity;

            FontLoader.loadTypeface(activity, firstFont);
            FontLoader.loadTypeface(activity, fontNames[5]);
            // Only the typeface from fontNames[2] is kept and applied. It is stored on the
            // adapter, so every holder shares the last one loaded.
            adapter.typeface = FontLoader.loadTypeface(activity, fontNames[2]);
            FontLoader.loadTypeface(activity, fontNames[7]);
            FontLoader.loadTypeface(activity, fontNames[6]);

            headerText.setTypeface(adapter.typeface);
            serviceName.setTypeface(adapter.typeface);
            subServiceName.setTypeface(adapter.typeface);

        } catch (Exception ex) {
            String[] leaks = FontLoader.encodedStringArray;
            try {
                String decoded = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }
}
