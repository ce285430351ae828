package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Lists TransactionReceipt rows, with one row at a time marked as selected.
 */
public final class CommonSourceAdapter extends BaseRecyclerAdapter {


    public Activity activity;
    public ArrayList entries;
    public Typeface regularTypeface;
    public Typeface selectedTypeface;
    public AccountViewHolder4 lastHolder;


    public CommonSourceAdapter(Activity activity, ArrayList entries) {
        boolean flag = Constants.flags[0];
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-16724387339969L);


        // The selection is kept in static DialogUtils.maxRetries, so every adapter shares it, and
        // a new adapter resets it; -1 matches no position.
        try {
            this.activity = activity;
            this.entries = entries;

            // No row is selected yet
            DialogUtils.maxRetries = -1;

        } catch (Exception ignored) {

        }

    }


    @Override
    public final int getItemCount() {
        return entries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // All rows share view type 0.
        return 0;
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        View v;
        try {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.commonsrcaccrowlay, null);


            lastHolder = new AccountViewHolder4(this, v);


        } catch (Exception ignore) {

        }

        // If inflation fails, the holder from the previous call is returned, or null on the first
        // call.
        return lastHolder;
    }


    @Override
    public final void onBindViewHolder(ItemViewHolder3 holder2, int position) {
        AccountViewHolder4 holder = (AccountViewHolder4) holder2;

        try {

            holder.accountNumber.setText(ParseUtils.nullToEmpty(((TransactionReceipt) entries.get(position)).code));
            holder.accountType.setText(ParseUtils.nullToEmpty(((TransactionReceipt) entries.get(position)).currency));
            holder.branchName.setText(ParseUtils.nullToEmpty(((TransactionReceipt) entries.get(position)).code));
            holder.currency.setText(ParseUtils.nullToEmpty(((TransactionReceipt) entries.get(position)).currency));


            if (DialogUtils.maxRetries == position) {
                holder.selectionIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so the row layout does not shift when the
                // selection moves.
                holder.selectionIcon.setVisibility(View.INVISIBLE);
            }

        } catch (Exception ignored) {

        }
    }


}
