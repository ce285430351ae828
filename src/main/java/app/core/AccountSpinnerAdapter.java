/*
 * Adapts a list of TransactionReceipt records into spinner rows, each inflated from one layout and
 * cached through an ItemViews holder kept in the row's tag. The constructor reads three flags from
 * a boolean array, stores the account type and loads a typeface. getView copies the row's code,
 * currency and status into shared fields and uses them as the title, the optional subtitle and the
 * icon path. A non-empty icon path is appended to a host resolved from the activity and loaded
 * with Glide; otherwise the account type picks one of two drawables.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class AccountSpinnerAdapter extends ArrayAdapter<TransactionReceipt> {
    public ArrayList<TransactionReceipt> items;
    public LayoutInflater inflater;
    /**
     * Holds the code of the row most recently bound by getView; it is shared by all rows, so it
     * only reflects the last call.
     */
    public String balance;
    public String secondAccountNum;
    /**
     * Relative icon path taken from the row's status field; getView replaces it with the full URL
     * before loading.
     */
    public String iconUrl;
    public String accountType;
    public Typeface typeface = null;
    public Context context;
    public boolean hideIcon;
    public boolean showSecondary;
    /**
     * Holder of the row last bound, reassigned on every getView call.
     */
    public ItemViews viewHolder = null;

    /**
     * choiceMode needs at least three entries: index 0 sets showSecondary and index 1 sets
     * hideIcon. A shorter array throws inside the try, leaving accountType at its decoded default
     * and typeface and inflater unset.
     */
    public AccountSpinnerAdapter(ArrayList<TransactionReceipt> items, boolean[] choiceMode, String accountType, Context context) {
        // The base ArrayAdapter also receives the list, but getCount and getView read this.items
        // directly.
        super(context, R.layout.spinitemlayt, items);
        StringDecoder.decode(-14147406962369L);
        balance = StringDecoder.decode(-14151701929665L);
        StringDecoder.decode(-14155996896961L);
        StringDecoder.decode(-14160291864257L);
        StringDecoder.decode(-14164586831553L);
        secondAccountNum = StringDecoder.decode(-14168881798849L);
        iconUrl = StringDecoder.decode(-14173176766145L);
        StringDecoder.decode(-14177471733441L);
        this.accountType = StringDecoder.decode(-14181766700737L);
        try {
            this.context = context;
            this.items = items;
            this.showSecondary = choiceMode[0];
            this.hideIcon = choiceMode[1];
            boolean isSelected = choiceMode[2];
            this.accountType = accountType;
            typeface = DialogUtils.loadTypeface((Activity) context, ResourceKeys.typefaceNames[7]);
            // If this lookup fails, inflater stays null, and getView cannot inflate new rows; its
            // catch then returns the null convertView.
            this.inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(-14186061668033L));
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String text = FallbackText.value;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int getCount() {
        // Row count follows the list passed in, so changes to that list show up after the spinner
        // is notified.
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Typeface typeface = this.typeface;
        final Context context = this.context;
        ArrayList<TransactionReceipt> items = this.items;
        try {
            // A fresh row is inflated and its views looked up once; recycled rows reuse the holder
            // from their tag.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.spinitemlayt, parent, false);

                ItemViews holder = new ItemViews();
                holder.iconView = convertView.findViewById(R.id.spinnerIcon);
                holder.title = convertView.findViewById(R.id.spinValue);
                holder.subtitle = convertView.findViewById(R.id.spinValueOne);
                holder.container = convertView.findViewById(R.id.spinValueView);
                viewHolder = holder;

                convertView.setTag(holder);
            } else {
                viewHolder = (ItemViews) convertView.getTag();
            }
            ParseUtils.nullToEmpty(items.get(position).name);
            // Null fields become empty strings, so setText never receives null.
            balance = ParseUtils.nullToEmpty(items.get(position).code);
            secondAccountNum = ParseUtils.nullToEmpty(items.get(position).currency);
            iconUrl = ParseUtils.nullToEmpty(items.get(position).status);
            ParseUtils.nullToEmpty(items.get(position).date);
            ParseUtils.nullToEmpty(items.get(position).amount);
            ParseUtils.nullToEmpty(items.get(position).type);
            ParseUtils.nullToEmpty(items.get(position).channel);

            viewHolder.title.setText(ParseUtils.nullToEmpty(balance));
            if (showSecondary) {
                viewHolder.subtitle.setText(ParseUtils.nullToEmpty(secondAccountNum));
                viewHolder.subtitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitle.setVisibility(View.GONE);
            }

            // The divider container is hidden only on the last row. With 3 items, position 2 hides
            // it and positions 0 and 1 show it. Recycled rows may carry GONE, so the else branch
            // must reset it.
            if (items.size() - 1 == position) viewHolder.container.setVisibility(View.GONE);
            else viewHolder.container.setVisibility(View.VISIBLE);

            // This only hides the view; the image below is still set.
            if (hideIcon)
                viewHolder.iconView.setVisibility(View.GONE);
            if (!iconUrl.isEmpty()) {
                // The server-relative path is prefixed with the host from AppEndpoints, and the
                // field now holds the full URL.
                iconUrl = AppEndpoints.resolveHost((Activity) context) + iconUrl;
                // The bank logo shows while the image loads; centerCrop fills the icon bounds.
                RequestBuilder request = Glide.with((Activity) context).load(iconUrl).apply(new RequestOptions().placeholder(R.drawable.banklogo)).centerCrop();
                request.into(viewHolder.iconView);
            } else {
                // Only a case-insensitive match with accountTypes[1] gets the debit drawable;
                // every other type, including an empty one, gets the credit drawable.
                if (accountType.equalsIgnoreCase(ResourceKeys.accountTypes[1])) {
                    viewHolder.iconView.setImageResource(R.drawable.debitacc);
                } else {
                    viewHolder.iconView.setImageResource(R.drawable.creditacc);
                }
            }
            viewHolder.title.setTypeface(typeface);
            viewHolder.subtitle.setTypeface(typeface);
            return convertView;
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String text = FallbackText.value;
            } catch (Exception ignored) {
            }
            return convertView;
        }
    }
}
