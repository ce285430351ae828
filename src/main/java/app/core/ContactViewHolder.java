/*
 * Holds the views of one contact row and gives its prefix, name and number text the adapter's
 * typefaces. The constructor loads typefaces by key from Constants.contactKeys and stores two of
 * them on the adapter, where every holder of that adapter reads them.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class ContactViewHolder extends ItemViewHolder3 {
    public TextView contactNameView, namePrefixView, contactNoView;
    public LinearLayout detailsRow;

    public ContactViewHolder(ResultsAdapter adapter, View view) {
        super(view);
        try {
            // contactKeys needs at least eight entries. A shorter array throws, and the catch
            // leaves the view fields unset.
            String[] keys = Constants.contactKeys;
            Activity activity = adapter.activity;
            DialogUtils.loadTypeface(activity, keys[1]);
            // Each new holder reloads and overwrites these adapter fields, so later rows see the
            // most recently loaded values.
            adapter.titleTypeface = DialogUtils.loadTypeface(activity, keys[2]);
            adapter.sharedResource = DialogUtils.loadTypeface(activity, keys[7]);
            DialogUtils.loadTypeface(activity, keys[6]);
            this.detailsRow = (LinearLayout) view.findViewById(R.id.detailsRowLay);
            this.namePrefixView = (TextView) view.findViewById(R.id.tvNamePrefix);
            this.contactNameView = (TextView) view.findViewById(R.id.tvContactName);
            this.contactNoView = (TextView) view.findViewById(R.id.tvContactNo);
            ImageView arrowView = (ImageView) view.findViewById(R.id.listArr);
            // adapter.sharedResource was filled from loadTypeface above, so this cast relies on that.
            Typeface typeface = (Typeface) adapter.sharedResource;
            // Prefix and name share the typeface for key 7; the number uses the one for key 2.
            this.namePrefixView.setTypeface(typeface);
            this.contactNameView.setTypeface(typeface);
            Typeface typeface2 = adapter.titleTypeface;
            this.contactNoView.setTypeface(typeface2);
        } catch (Exception unused) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String kp = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
