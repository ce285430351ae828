/*
 * Bottom sheet that shows a title, a close icon and a vertical list of labels. The full
 * constructor stores the title, the label and value arrays, two flags, the host and a listener,
 * and loads the title typeface. onCreateView inflates the layout, finds the views and builds an
 * ItemAdapter from those same fields plus the sheet itself. Each setup stage runs in its own try
 * block, so onCreateView still returns the inflated root when a later step throws.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public final class ItemPickerSheet extends BaseSheetFragment {
    public ImageView closeButton;
    public TextView titleView;
    public RecyclerView itemList;
    /**
     * Set to this in onCreateView and handed to the adapter as its sheet.
     */
    public ItemPickerSheet self;
    public FragmentHost parent;
    public Typeface typeface;
    public View rootView;
    public String[] labels;
    public String[] values;
    public boolean selectable;
    public boolean dismissable;
    public String title;
    public ItemSelectListener listener;

    /**
     * The framework's constructor when it recreates the sheet. Title, labels and listener come only
     * from the constructor below, so a recreated sheet lists nothing and can only be closed.
     */
    public ItemPickerSheet() {
    }

    /**
     * The only constructor that fills the sheet; parent serves both as the font-loading host and
     * as the list's layout-manager context.
     */
    public ItemPickerSheet(String title, String[] labels, String[] values, 
            boolean selectable, boolean dismissable, FragmentHost parent, ItemSelectListener listener) {
        try {
            this.parent = parent;
            this.title = title;
            this.labels = labels;
            this.values = values;
            this.selectable = selectable;
            this.dismissable = dismissable;
            this.listener = listener;
            
            String[] constants = Constants.fontNames;
            FontLoader.loadTypeface(parent, constants[1]);
            // Kept for the title text, applied in onCreateView.
            this.typeface = FontLoader.loadTypeface(parent, constants[7]);
        } catch (Exception e) {
            String[] constants = FontLoader.encodedStringArray;
            try {
                String key = Defaults.label;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        setupArguments(savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.bottomsheetdiallay, container, false);
        self = this;
        
        try {
            itemList = (RecyclerView) rootView.findViewById(R.id.comRecyList);
            titleView = (TextView) rootView.findViewById(R.id.hdrTitle);
            closeButton = (ImageView) rootView.findViewById(R.id.closeImage);
        } catch (Exception e) {
            String[] constants = FontLoader.encodedStringArray;
            try {
                String key = Defaults.label;
            } catch (Exception ignored) {}
        }
        
        try {
            titleView.setTypeface(typeface);
            titleView.setText(title);
            // Orientation 1 is LinearLayoutManager.VERTICAL; false means the items are not in
            // reverse order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(parent, 1, false);
            itemList.setLayoutManager(layoutManager);
            
            String[] itemLabels = labels;
            String[] itemValues = values;
            boolean isSelectable = selectable;
            boolean isDismissable = dismissable;
            ItemPickerSheet sheet = self;
            ItemSelectListener itemListener = listener;
            FragmentHost host = parent;
            
            ItemAdapter adapter = new ItemAdapter();
            // -1 lies below every valid adapter position, since positions start at 0.
            adapter.selectedPosition = -1;
            try {
                adapter.labels = itemLabels;
                adapter.values = itemValues;
                adapter.selectable = isSelectable;
                adapter.dismissable = isDismissable;
                adapter.sheet = sheet;
                adapter.listener = itemListener;
                String[] constants = Constants.fontNames;
                adapter.typeface = FontLoader.loadTypeface(host, constants[2]);
            } catch (Exception e) {
                String[] constants = FontLoader.encodedStringArray;
                try {
                    String key = Defaults.label;
                } catch (Exception ignored) {}
            }
            
            // Attached after the adapter fields are set, even if loading the adapter's typeface
            // threw.
            itemList.setAdapter(adapter);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new ClickListener3(15, this));
        } catch (Exception e) {
            String[] constants = FontLoader.encodedStringArray;
            try {
                String key = Defaults.label;
            } catch (Exception ignored) {}
        }
        // Returned even when a setup step failed, so the dialog still shows the inflated layout.
        return rootView;
    }

    /**
     * The framework reads this when it builds the sheet's dialog.
     */
    @Override
    public final int getTheme() {
        return R.style.NoBackgroundDialogTheme;
    }
}
