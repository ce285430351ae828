/*
 * View holder for one transaction row. The constructor finds its six views by id, then loads
 * typefaces with FontLoader and applies two of them to the row's text views. Those two typefaces
 * are stored on the adapter's tempValue and stringValue fields. Any exception in either step is
 * caught, leaving the holder with whatever views and typefaces were set before it.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class TransactionViewHolder extends ItemViewHolder3 {
    public RelativeLayout detailsLayout;
    public TextView dateTimeText;
    public TextView confirmText;
    public TextView amountText;
    public TextView descText;
    public TextView benNameText;

    public TransactionViewHolder(CardListAdapter2 adapter, View view) {
        super(view);
        try {
            // The views must be found before the setTypeface calls below, which dereference these
            // fields.
            findViews(view);
            String[] strings = ResourceKeys.keys;
            String string1 = strings[1];
            Activity activity = adapter.activity;
            FontLoader.loadTypeface(activity, string1);
            // tempValue holds the typeface from keys[2] and stringValue the one from keys[7]. Both
            // live on the adapter, so each new holder overwrites them for the whole adapter.
            adapter.tempValue = FontLoader.loadTypeface(activity, strings[2]);
            FontLoader.loadTypeface(activity, strings[5]);
            adapter.stringValue = FontLoader.loadTypeface(activity, strings[7]);
            String string2 = strings[6];
            FontLoader.loadTypeface(activity, string2);
            // If any findViewById returned null, the first setTypeface on it throws, and the catch
            // skips the remaining typeface assignments.
            benNameText.setTypeface((Typeface) adapter.stringValue);
            dateTimeText.setTypeface((Typeface) adapter.tempValue);
            amountText.setTypeface((Typeface) adapter.stringValue);
            descText.setTypeface((Typeface) adapter.tempValue);
            confirmText.setTypeface((Typeface) adapter.tempValue);
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String string = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    /**
     * An exception here is caught silently, so any field after the failing lookup keeps its
     * earlier value.
     */
    public void findViews(View view) {
        try {
            detailsLayout = view.findViewById(R.id.detailsLay);
            dateTimeText = view.findViewById(R.id.trxDateTime);
            amountText = view.findViewById(R.id.trxAmt);
            benNameText = view.findViewById(R.id.tvBenName);
            descText = view.findViewById(R.id.trxDesc);
            confirmText = view.findViewById(R.id.tvConfirm);
        } catch (Exception e) {
        }
    }
}
