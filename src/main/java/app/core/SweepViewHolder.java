/*
 * Holds the views of one sweep-list row: the name and account text views and the view and delete
 * icons. The constructor loads several typefaces through the adapter context's activity and stores
 * one of them on the shared AdapterContext as boldTypeface. It then applies that typeface to both
 * text views. An exception at any step stops setup, and the view fields after that point stay
 * null.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public final class SweepViewHolder extends RecyclerView.ViewHolder {
    public ImageView deleteIcon;
    public TextView nameView;
    public TextView accountView;
    public ImageView viewIcon;

    public SweepViewHolder(AdapterContext context, View rootView) {
        super(rootView);
        try {
            String[] constants = Constants.fontNames;
            String constant1 = constants[1];
            AdapterContext adapterContext = context;
            // The adapter context's activity must be an Activity; otherwise the cast throws before
            // any view is found.
            Activity host = (Activity) adapterContext.activity;
            FontLoader.loadTypeface(host, constant1);
            String constant2 = constants[2];
            // Every new holder overwrites this shared field, so all rows end up with the typeface
            // loaded most recently.
            adapterContext.boldTypeface = FontLoader.loadTypeface(host, constant2);
            String constant7 = constants[7];
            FontLoader.loadTypeface(host, constant7);
            String constant6 = constants[6];
            FontLoader.loadTypeface(host, constant6);
            this.nameView = (TextView) rootView.findViewById(R.id.sweepName);
            this.accountView = (TextView) rootView.findViewById(R.id.accNo);
            this.viewIcon = (ImageView) rootView.findViewById(R.id.viewIcon);
            this.deleteIcon = (ImageView) rootView.findViewById(R.id.delIcon);
            Typeface typeface = adapterContext.boldTypeface;
            this.nameView.setTypeface(typeface);
            this.accountView.setTypeface(typeface);
        } catch (Exception error) {
            String[] constants = FontLoader.encodedStringArray;
            try {
                String constant = Defaults.label;
            } catch (Exception ignored) {}
        }
    }
}
