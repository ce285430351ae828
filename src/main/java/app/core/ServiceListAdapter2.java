/*
 * Binds a list of DeviceInfo3 rows to a recycler-style list. Each row shows its title in a loaded
 * typeface, an icon only when the show flag is set, and a divider that is hidden on the last row.
 * getItemViewType returns the position, so every row has its own view type. Exceptions during
 * construction, inflation and binding are caught and swallowed, so a failing row is left partly
 * set up instead of stopping the list.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class ServiceListAdapter2 extends BaseRecyclerAdapter {
    /**
     * Overwritten with each bound row's hint before it is compared, so the initial value only
     * matters until the first bind.
     */
    public String selectedType = StringDecoder.decode(-13795219644097L);
    public Typeface typeface;
    public ServiceRowHolder viewHolder;
    /**
     * Expected to hold DeviceInfo3 objects, since binding casts each element.
     */
    public ArrayList items;
    /**
     * When true, rows show their icon; when false, the icon is removed from layout.
     */
    public boolean condition;

    /**
     * items and condition are assigned before the fonts load, so they stay set even if loading
     * throws. Three typefaces are loaded, but only the one for key index 5 is stored and later
     * applied to row names.
     */
    public ServiceListAdapter2(ArrayList list, boolean show, Activity activity) {
        StringDecoder.decode(-13799514611393L);
        try {
            condition = show;
            items = list;
            FontLoader.loadTypeface(activity, ResourceKeys.serviceKeys[2]);
            this.typeface = FontLoader.loadTypeface(activity, ResourceKeys.serviceKeys[5]);
            FontLoader.loadTypeface(activity, ResourceKeys.serviceKeys[7]);
        } catch (Exception e) {
            try {
                String getPrimaryKey = AppConstants2.primaryKey;
            } catch (Exception e22) {
            }
        }
    }

    /**
     * Returning the position gives each row a distinct view type, so rows at different positions
     * never share one.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Inflates a row without attaching it to the parent and looks up the icon, name and divider
     * views. It applies the stored typeface to the name, and also keeps the new holder in the
     * viewHolder field, which is what gets returned.
     */
    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup) {
        try {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.customlistrowlay, null);
            this.viewHolder = new ServiceRowHolder(inflate);
            try {
                this.viewHolder.iconView = (ImageView) inflate.findViewById(R.id.listServIcon);
                this.viewHolder.nameView = (TextView) inflate.findViewById(R.id.listServName);
                this.viewHolder.divider = inflate.findViewById(R.id.view);
                this.viewHolder.nameView.setTypeface(this.typeface);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            try {
                String getPrimaryKey = AppConstants2.primaryKey;
            } catch (Exception e22) {
            }
        }
        return this.viewHolder;
    }

    /**
     * The row's hint is stored in selectedType, so the field always reflects the most recently
     * bound row. When condition is true, the icon shows the row's level as its image resource.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder3 itemViewHolder, int i) {
        ServiceRowHolder holder = (ServiceRowHolder) itemViewHolder;
        try {
            this.selectedType = ((DeviceInfo3) this.items.get(i)).hint;
            holder.nameView.setText(((DeviceInfo3) this.items.get(i)).title);
            if (this.condition) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(((DeviceInfo3) this.items.get(i)).level);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            // Only the last position hides the divider; other positions leave its visibility as it
            // already was.
            if (i == this.items.size() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            }
            // When the hint matches none of the five entries in encodedStrings31, ignoring case,
            // ProgressTracker2.reset() is called.
            if (!this.selectedType.equalsIgnoreCase(StringConstants.encodedStrings31[0]) && !this.selectedType.equalsIgnoreCase(StringConstants.encodedStrings31[1]) && !this.selectedType.equalsIgnoreCase(StringConstants.encodedStrings31[2]) && !this.selectedType.equalsIgnoreCase(StringConstants.encodedStrings31[3]) && !this.selectedType.equalsIgnoreCase(StringConstants.encodedStrings31[4])) {
                ImageView iconView = holder.iconView;
                ProgressTracker2.reset();
            }
        } catch (Exception e) {
            try {
                String getPrimaryKey = AppConstants2.primaryKey;
            } catch (Exception e22) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
