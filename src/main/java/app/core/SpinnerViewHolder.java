/*
 * View holder for a spinner-list row that looks up the row layout, icon, two text views and a
 * radio button once, so binding code can reuse them without repeated lookups.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class SpinnerViewHolder extends ItemViewHolder3 {

    public final LinearLayout spinRowLayout;
    public final ImageView spinnerIcon;
    public final TextView spinnerValue;
    public final TextView spinnerValueOne;
    public final RadioButton listRadio;

    /**
     * A field stays null if the inflated row lacks that id, since findViewById returns null then.
     */
    public SpinnerViewHolder(View itemView) {
        super(itemView);

        spinRowLayout = itemView.findViewById(R.id.spinRowLay);
        spinnerIcon = itemView.findViewById(R.id.spinnerIcon);
        spinnerValue = itemView.findViewById(R.id.spinnerValue);
        spinnerValueOne = itemView.findViewById(R.id.spinnerValueOne);
        listRadio = itemView.findViewById(R.id.listRadio);

    }
}
