/*
 * List adapter that shows contact rows from a list encoded as a string. The constructor decodes
 * the list and sorts it by the first contact key. Each getView call decodes one element into
 * parameters and fills three text views plus a button through a row holder reused with the
 * recycled view.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalretix.gblkenya.ui.R;

public final class ContactListAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public String tD = StringDecoder.decode(-16097322114753L), tT = StringDecoder.decode(-16101617082049L), tR = StringDecoder.decode(-16105912049345L);

    /**
     * Starts as an empty list, so the adapter reports zero rows if decoding fails before data is
     * set.
     */
    public AccountList data = new AccountList();

    public ContactRowHolder holder = null;

    public final AccountCache objectCache = new AccountCache(5,(byte)0);
    public RequestParams row;
    public Activity activity;
    public String title = StringDecoder.decode(-16118796951233L);
    public Typeface tf, tflight;

    /**
     * Failures are swallowed: if sorting fails, data keeps the unsorted list, and a failed
     * inflater lookup leaves it null.
     */
    public ContactListAdapter(Activity mAct, String json, String title) {
        try {
            this.activity = mAct;
            this.title = title;
            data = (AccountList) this.objectCache.read(json);
            String[] fontNames = Constants.contactKeys;
            final String KEY = fontNames[0];
            // Rows are ordered ascending by the value under Constants.contactKeys[0], the same key
            // shown as the primary text.
            data = ListUtil.sortAscending((BracketedList) data, KEY);
            this.inflater = (LayoutInflater) mAct.getSystemService(StringDecoder.decode(-16127386885825L));
        } catch (Exception e) {
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {

            }
        }
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // indexOf returns the first equal element, so equal rows share an id: for [a, b, a],
        // position 2 gives id 0.
        int index = data.indexOf(data.get(position));
        return (long) index;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        try {
            // A new row view gets its holder stored as the tag; a recycled one gets its holder
            // back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.phonecontactlistrowlay, parent, false);

                holder = new ContactRowHolder(this,convertView);

                convertView.setTag(this.holder);

            } else {

                holder = (ContactRowHolder) convertView.getTag();
            }

            // Each element is decoded again on every bind; row, holder and the three text fields
            // are shared and hold the last bound row.
            row = (RequestParams) this.objectCache.read(StringUtils.toTrimmedString(this.data.get(position)));

            String[] fontNames = Constants.contactKeys;
            String str = fontNames[0];
            this.tR = StringUtils.toTrimmedString(row.get(str));
            str = fontNames[1];
            this.tT = StringUtils.toTrimmedString(row.get(str));
            str = fontNames[2];
            this.tD = StringUtils.toTrimmedString(row.get(str));

            holder.primaryText.setText(StringUtils.nullToEmpty(this.tR));
            holder.secondaryText.setText(StringUtils.nullToEmpty(this.tT));
            holder.tertiaryText.setText(StringUtils.nullToEmpty(this.tD));

            // The button's id is replaced by the row position, and a new listener is attached on
            // each bind.
            holder.rowButton.setId(position);

            holder.rowButton.setOnClickListener(new ItemClickListener4(3, this));

        } catch (Exception e) {

            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {

            }
        }

        return convertView;
    }
}
