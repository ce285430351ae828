package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** A row of SpinnerSheetAdapter (bottomsheetspinitemrowlay): icon, two texts, the radio and the row. */
public final class SpinnerItemHolder extends ItemViewHolder3 {
    public final ImageView spinnerIcon;
    public final TextView spinnerValue;
    public final TextView spinnerValueOne;
    public final RadioButton listRadio;
    public final LinearLayout spinRowLayout;

    public SpinnerItemHolder(View itemView) {
        super(itemView);
        this.spinnerIcon = itemView.findViewById(R.id.spinnerIcon);
        this.spinnerValue = itemView.findViewById(R.id.spinnerValue);
        this.spinnerValueOne = itemView.findViewById(R.id.spinnerValueOne);
        this.listRadio = itemView.findViewById(R.id.listRadio);
        this.spinRowLayout = itemView.findViewById(R.id.spinRowLay);
    }
}
