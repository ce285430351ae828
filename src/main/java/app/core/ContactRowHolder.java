package app.core;

import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** The row views of one phone contact in ContactListAdapter's list (phonecontactlistrowlay). */
public final class ContactRowHolder {
    public TextView primaryText, secondaryText, tertiaryText;
    public View rowButton;

    public ContactRowHolder(ContactListAdapter adapter, View view) {
        this.primaryText = (TextView) view.findViewById(R.id.tvContactName);
        this.secondaryText = (TextView) view.findViewById(R.id.tvContactNo);
        this.tertiaryText = (TextView) view.findViewById(R.id.tvNamePrefix);
        // The whole row is the tap target that picks the contact.
        this.rowButton = view;
        if (adapter.tf != null) {
            this.primaryText.setTypeface(adapter.tf);
        }
        if (adapter.tflight != null) {
            this.secondaryText.setTypeface(adapter.tflight);
            this.tertiaryText.setTypeface(adapter.tflight);
        }
    }
}
