/*
 * Recycler adapter that shows transaction history rows from a JSON array string. The constructor
 * parses the array. Each bind reparses one item as a JSON object and writes its title, amount with
 * currency, and date into the row's views. Parsed values pass through instance fields that are
 * overwritten on each bind, and errors while parsing or binding are swallowed.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TrxHistoryAdapter extends BaseRecyclerAdapter {
    public LayoutInflater inflater;
    public Activity activity;
    public JsonObject rowData = new JsonObject();
    public BracketedList items = new BracketedList();
    public TrxHistoryViewHolder currentHolder;
    public final JsonParser converter;
    public String title;
    public String amount;
    public String currency;
    public String date;
    public Typeface regularFont;
    public Typeface mediumFont;
    public Typeface boldFont;

    public TrxHistoryAdapter(Activity host, String data) {
        this.converter = new JsonParser(5, (byte) 0);
        try {
            activity = host;
            inflater = LayoutInflater.from(host);
            // If parsing fails, items keeps its empty initial list and getItemCount returns 0,
            // though activity and inflater may already be set.
            items = (BracketedList) converter.parse(data);
        } catch (Exception ignored) {
            try {
                String tag = AppConstants2.TAG;
            } catch (Exception inner) {
            }

        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives each row its own view type.
        return position;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 holder, int position) {
        this.currentHolder = (TrxHistoryViewHolder) holder;

        try {
            // An item that does not parse to a JSON object throws here, and the catch below leaves
            // the row holding whatever it showed before.
            this.rowData = (JsonObject) this.converter.parse(this.items.get(position).toString());
            this.title = ParseUtils.asString(this.rowData.get(ResourceKeys.TRX_KEYS[3]));
            this.amount = ParseUtils.asString(this.rowData.get(ResourceKeys.TRX_KEYS[1]));
            this.currency = ParseUtils.asString(this.rowData.get(ResourceKeys.TRX_KEYS[2]));
            this.date = ParseUtils.asString(this.rowData.get(ResourceKeys.TRX_KEYS[0]));
            // An empty amount falls back to the currValue string resource before the currency is
            // appended.
            if (this.amount.isEmpty()) {
                this.amount = this.activity.getResources().getString(R.string.currValue);
            }

            this.currentHolder.titleView.setText(ParseUtils.formatText(this.title));
            // The amount and currency are joined by a decoded string.
            this.currentHolder.amountView.setText(amount + StringDecoder.decode(-13060780236481L) + this.currency);
            this.currentHolder.dateView.setText(ParseUtils.formatText(this.date));

        } catch (Exception ignored) {
            try {
                String tag = AppConstants2.TAG;
            } catch (Exception inner) {
            }

        }

    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        try {
            // attachToRoot is false, so the parent is not changed here and the row is only
            // returned.
            View rowView = inflater.inflate(R.layout.cardtrxhistoryrowlay, parent, false);
            currentHolder = new TrxHistoryViewHolder(this, rowView);
        } catch (Exception ignored) {
            try {
                String tag = AppConstants2.TAG;
            } catch (Exception inner) {
            }
            throw new IllegalStateException(ignored);

        }

        // If inflation throws, the error is passed on to the caller.
        return this.currentHolder;
    }
}
