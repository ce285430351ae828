/*
 * Spinner row holder that looks up its icon, two value texts and radio button by id when built.
 * findViewById returns null for an id missing from the inflated layout, so any of these fields can
 * be null when the row layout lacks that view.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class SpinnerViewHolder2 extends ItemViewHolder3 {
    public final ImageView icon;
    public final RadioButton radio;
    public final TextView value;
    public final TextView valueOne;

    public SpinnerViewHolder2(View itemView) {
        super(itemView);
        LinearLayout row = (LinearLayout) itemView.findViewById(R.id.spinRowLay);
        this.icon = (ImageView) itemView.findViewById(R.id.spinnerIcon);
        this.value = (TextView) itemView.findViewById(R.id.spinnerValue);
        this.valueOne = (TextView) itemView.findViewById(R.id.spinnerValueOne);
        this.radio = (RadioButton) itemView.findViewById(R.id.listRadio);
    }
}
