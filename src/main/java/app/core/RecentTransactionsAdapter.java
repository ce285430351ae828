/*
 * RecyclerView adapter for a recent-transactions list. The constructor parses a JSON array string
 * into transactions. Each bind re-parses one element as a JSON object, reads fields by fixed key
 * indexes and fills a RecentTransactionViewHolder. The holder, the parsed map and the per-row
 * strings are shared mutable fields that are overwritten on every bind, so they only reflect the
 * most recently bound row. Failures in parsing, inflating or binding are caught and the affected
 * step is skipped. The class also acts as a ResponseListener.
 */
package app.core;

import static app.core.ParseUtils.nullToEmpty;
import static app.core.ParseUtils.toTrimmedString;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;


public final class RecentTransactionsAdapter extends BaseRecyclerAdapter implements ResponseListener {
    public RecentTransactionViewHolder holder;

    public final Activity activity;
    public final LayoutInflater inflater;
    public Typeface regularFont, boldFont;
    /**
     * Per-row scratch values that are reassigned in onBindViewHolder. Their initial decoded
     * defaults only persist until the first bind.
     */
    public String amount = StringDecoder.decode(-16324955381441L), currency = StringDecoder.decode(-16329250348737L),
            status = StringDecoder.decode(-16333545316033L), date = StringDecoder.decode(-16337840283329L), type, title,
            description,
            state;
    public final JsonParser mJsonParser = new JsonParser(5, (byte) 0);
    public BracketedList transactions = new BracketedList();
    public JsonObject transactionMap = new JsonObject();

    public RecentTransactionsAdapter(Activity context1, String strTrx, String strTitle) {
        StringDecoder.decode(-16342135250625L);
        StringDecoder.decode(-16346430217921L);
        StringDecoder.decode(-16350725185217L);
        StringDecoder.decode(-16355020152513L);
        StringDecoder.decode(-16359315119809L);
        StringDecoder.decode(-16363610087105L);
        type = StringDecoder.decode(-16367905054401L);
        title = StringDecoder.decode(-16372200021697L);
        state=StringDecoder.decode(-16380789956289L);
        description=StringDecoder.decode(-16376494988993L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-16385084923585L);
        activity = context1;
        inflater = LayoutInflater.from(context1);
        // Overwrites the decoded default assigned to type a few lines earlier, so the constructor
        // ends with type equal to strTitle.
        type = strTitle;

        try {
            // If parsing throws, transactions keeps its initial empty BracketedList, and
            // getItemCount then reports zero rows.
            transactions = (BracketedList) mJsonParser.parse(strTrx);
        } catch (Exception ex) {
            String[] encodedStringArray = AppUtils.encodedStringArray;
            try {
                String tag = AppLog.TAG;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so RecyclerView only reuses
        // a holder for the same position and onCreateViewHolder runs once per row.
        return position;

    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup) {
        try {
            // The false argument leaves attaching to the RecyclerView, which requires a detached
            // row view.
            View view = inflater.inflate(R.layout.recenttrxlistrowlay, viewGroup, false);
            holder = new RecentTransactionViewHolder(this, view);
        } catch (Exception ex) {
            String[] encodedStringArray = AppUtils.encodedStringArray;
            try {
                String tag = AppLog.TAG;
            } catch (Exception e) {
            }
        }
        // If inflation threw, this returns whatever holder a previous call stored.
        return holder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 holder2, int position) {
        holder = (RecentTransactionViewHolder) holder2;
        try {
            // Each array element is turned back into text, trimmed and parsed again, and
            // nullToEmpty turns a null element into empty input.
            transactionMap = (JsonObject) mJsonParser.parse(nullToEmpty(toTrimmedString(transactions.get(position))));
            String[] fieldKeys = ResourceKeys.FIELD_KEYS;
            currency = nullToEmpty(toTrimmedString(transactionMap.get(fieldKeys[2])));
            amount = nullToEmpty(toTrimmedString(transactionMap.get(fieldKeys[3])));
            status = nullToEmpty(toTrimmedString(transactionMap.get(fieldKeys[4])));
            nullToEmpty(toTrimmedString(transactionMap.get(fieldKeys[5])));
            date = nullToEmpty(toTrimmedString(transactionMap.get(fieldKeys[10])));
            // type, title, state and description skip nullToEmpty here, so they keep whatever
            // toTrimmedString returns for a missing key. state and type are later dereferenced, so
            // such a row ends in the catch.
            type = toTrimmedString(transactionMap.get(fieldKeys[6]));
            title = toTrimmedString(transactionMap.get(fieldKeys[7]));
            String[] extraFieldKeys = ResourceKeys.EXTRA_FIELD_KEYS;
            state=toTrimmedString(transactionMap.get(extraFieldKeys[9]));
            description=toTrimmedString(transactionMap.get(extraFieldKeys[10]));

            Context context = activity;
            // An empty currency falls back to the currValue string resource.
            if (currency.isEmpty()) {
                currency = context.getResources().getString(R.string.currValue);
            }
            holder.titleView.setText(nullToEmpty(title));
            holder.dateView.setText(nullToEmpty(date));
            holder.amountView.setText(amount);
            holder.statusView.setText(nullToEmpty(status));
            holder.descriptionView.setText(description);
            String[] typeValues = StringConstants.TYPE_VALUES;
            if (type.equalsIgnoreCase(typeValues[0]) || type.equalsIgnoreCase(typeValues[1])) {
                holder.extraView.setVisibility(View.GONE);
            } else {
                holder.extraView.setVisibility(View.GONE);
            }
            String[] stateValues = ResourceKeys.STATE_VALUES;
            // The description is shown in crClr only when state matches STATE_VALUES[1] ignoring
            // case, and in redClr for every other state.
            if (state.equalsIgnoreCase(stateValues[1]))
            {
                holder.descriptionView.setTextColor(context.getColor(R.color.crClr));
            }
            else
            {
                holder.descriptionView.setTextColor(context.getColor(R.color.redClr));
            }

                // Because each position has its own view type, a holder stays with one row, so the
                // ids set here keep matching that row.
                holder.extraView.setId(position);
                holder.rowView.setId(position);
            holder.rowView.setOnClickListener(new RowClickListener(4));

        } catch (Exception ex) {
            String[] encodedStringArray = AppUtils.encodedStringArray;
            try {
                String tag = AppLog.TAG;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the parsed array elements, including any that later fail to bind.
        return transactions.size();
    }

    @Override
    public final void accept(String rsp) {
        try {
            // Always ends in the server error dialog.
            throw new NullPointerException();
        } catch (Exception ex) {
            String[] encodedStringArray = AppUtils.encodedStringArray;
            try {
                String tag = AppLog.TAG;
            } catch (Exception e) {
            }
            AppUtils.showServerErrorDialog(activity);
        }
    }
}
