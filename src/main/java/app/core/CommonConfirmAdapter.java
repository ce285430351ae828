/*
 * Adapter for a list of confirmation rows, each showing a title and a value, parsed from one
 * delimited string. The constructor splits that string into row entries with separators[2]. Each
 * bind splits one entry with separators[3] into title and value. Exceptions in construction, view
 * creation and binding are caught and dropped.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

public final class CommonConfirmAdapter extends  BaseRecyclerAdapter {

    public LayoutInflater inflater;
    public Activity activity;
    public ConfirmViewHolder viewHolder;
    public String[] entries = null;
    public String[] details = null;
    public Typeface typeface;


    public CommonConfirmAdapter(Activity activity, String str) {
        EncodedStrings.decode(-14667098005185L);
        try {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
            this.entries = StringUtils.split(str, ResourceKeys.separators[2]);
        } catch (Exception unused) {
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup viewGroup) {
        try {
            // The newest holder is kept in the field and returned. If inflation throws, the holder
            // from the previous call is returned instead, or null on the first call.
            this.viewHolder = new ConfirmViewHolder(this, this.inflater.inflate(R.layout.commonconfrmrowlay, (ViewGroup) null));
        } catch (Exception e) {
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
        return this.viewHolder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder3 holder, int i) {
        ConfirmViewHolder confirmViewHolder = (ConfirmViewHolder) holder;
        try {
            // details is shared scratch, overwritten on every bind. Index 0 becomes the title and
            // index 1 the value, so an entry that splits into fewer than two parts ends in the
            // catch.
            this.details = StringUtils.splitAndUnescape(this.entries[i], ResourceKeys.separators[3]);
            confirmViewHolder.titleView.setText(this.details[0]);
            confirmViewHolder.valueView.setText(this.details[1]);
        } catch (Exception e) {
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final int getItemCount() {
        return this.entries.length;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so ids follow row order, not row content.
        return position;
    }


}
