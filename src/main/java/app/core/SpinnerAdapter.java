package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Bottom-sheet list of AccountItem rows with a radio button, an optional icon and an optional
 * subtitle, filterable through SpinnerFilter.
 */
public final class SpinnerAdapter extends BaseRecyclerAdapter implements Filterable {

    public ArrayList items;
    public ArrayList<AccountItem> visibleItems;
    public ArrayList filteredItems;
    public ListHelper listener;
    public SpinnerFilter filter;
    public String filterText = StringDecoder.decode(-13644895788737L);
    public String titleText = StringDecoder.decode(-13649190756033L);
    public String subtitleText = StringDecoder.decode(-13653485723329L);
    public String imageUrl = StringDecoder.decode(-13657780690625L);

    public Activity activity;
    public boolean showImage;
    public boolean showSubtitle;
    public Typeface typeface;
    public View rowView;
    public SpinnerViewHolder2 holder;

    public int selectedIndex = -1;

    /**
     * items2 needs at least two entries: [0] shows the icon, [1] shows the subtitle. An exception
     * part-way leaves the later fields unassigned.
     */
    public SpinnerAdapter(ArrayList items, String filterText, boolean[] items2, ListHelper rv, Activity activity) {
        StringDecoder.decode(-13662075657921L);
        try {
            this.activity = activity;
            this.items = items;
            this.visibleItems = items;
            this.showImage = items2[0];
            this.showSubtitle = items2[1];
            this.filterText = filterText;
            this.listener = rv;

            typeface = DialogUtils.loadTypeface(activity, Constants.fontNames[2]);

        } catch (Exception ignored) {
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    @Override
    public final int getItemViewType(int position) {
        // The position itself is the view type, so no two rows share a type.
        return position;
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        try {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottomsheetspinitemrowlay, null);
            rowView = v;
            holder = new SpinnerViewHolder2(v);
        } catch (Exception ignore) {
            throw new RuntimeException(ignore);
        }

        // If inflation fails, the error is passed on to the caller.
        return holder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 viewHolder, int position) {
        SpinnerViewHolder2 holder = (SpinnerViewHolder2) viewHolder;
        try {

            titleText = ParseUtils.nullToEmpty(((AccountItem) items.get(position)).label);
            ParseUtils.nullToEmpty(((AccountItem) items.get(position)).extraText);
            subtitleText = ParseUtils.nullToEmpty(((AccountItem) items.get(position)).subtitle);
            imageUrl = ParseUtils.nullToEmpty(((AccountItem) items.get(position)).imageUrl);

            // With no filter text the checked row is the one at selectedIndex, where -1 checks
            // none; otherwise it is the row whose account matches filterText.
            if (ParseUtils.nullToEmpty(filterText).isEmpty()) {
                holder.radio.setChecked(position == selectedIndex);
            } else {
                holder.radio.setChecked(position == AccountDataHelper.indexOfAccount(filterText, items));
            }
            Activity activity = this.activity;

            holder.radio.setOnClickListener(new ActionClickListener3(this, 6, holder));


            holder.value.setText(ParseUtils.nullToEmpty(titleText));
            holder.value.setTypeface(typeface);


            holder.valueOne.setText(ParseUtils.nullToEmpty(subtitleText));
            holder.valueOne.setTypeface(typeface);


            // Rows without an image path skip loading, while the icon's visibility still follows
            // showImage.
            if (!imageUrl.isEmpty()) {
                // The stored image path is made absolute before loading
                imageUrl = AppEndpoints.resolveHost(activity) + imageUrl;
                com.bumptech.glide.Glide.with(activity).load(imageUrl).apply(new com.bumptech.glide.request.RequestOptions()).centerCrop().into(holder.icon);
            }
            if (showImage) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.GONE);
            }

            if (showSubtitle) {
                holder.valueOne.setVisibility(View.VISIBLE);
            } else {
                holder.valueOne.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {

        }
    }


    @Override
    public final Filter getFilter() {

        try {

            // Created once on first use and reused on later calls.
            if (filter == null) {
                filter = new SpinnerFilter(this);
            }
        } catch (Exception e) {

        }
        return filter;

    }
}
