/*
 * Keeps the icon and number views of one contact row so an adapter can fill them without searching
 * the layout on every bind. Both lookups run once, in the constructor, and a field is null if the
 * row layout lacks that id.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** ViewHolder showing a contact number with its icon. */
public final class ContactViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView contactIcon;
    public final TextView contactNumber;

    public ContactViewHolder2(View view) {
        super(view);
        this.contactIcon  = (ImageView) view.findViewById(R.id.contactNoIcon);
        this.contactNumber = (TextView) view.findViewById(R.id.contactNo);
    }
}
