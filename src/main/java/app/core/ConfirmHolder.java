package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/** A confirmation row (confirmdbrowlay): the title with the highlighted number, the three values and the submit button. */
public final class ConfirmHolder extends RecyclerView.ViewHolder {
    public final TextView boldTypeface;
    public final TextView reasonLabel;
    public final TextView reasonSpinner;
    public final TextView remarksInput;
    public final TextView submitButton;

    public ConfirmHolder(View view) {
        super(view);
        this.boldTypeface = (TextView) view.findViewById(R.id.tvConfirmTitle);
        this.reasonLabel = (TextView) view.findViewById(R.id.reasonLabel);
        this.reasonSpinner = (TextView) view.findViewById(R.id.reasonSpinner);
        this.remarksInput = (TextView) view.findViewById(R.id.remarksInput);
        this.submitButton = (TextView) view.findViewById(R.id.submitButton);
    }
}
