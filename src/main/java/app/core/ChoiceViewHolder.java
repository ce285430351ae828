package app.core;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/** A pick-list row of ItemAdapter: its label, its value and the radio that marks the choice. */
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final TextView value;
    public final RadioButton selector;

    public ChoiceViewHolder(View view) {
        super(view);
        label = view.findViewById(R.id.spinnerValue);
        value = view.findViewById(R.id.spinnerValueOne);
        selector = view.findViewById(R.id.listRadio);
        view.findViewById(R.id.spinnerIcon).setVisibility(View.GONE);
    }
}
