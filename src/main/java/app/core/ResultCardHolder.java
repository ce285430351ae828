package app.core;

import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** A result row of ResultListAdapter's JSON mode (resultrowlay): label and value; the row itself takes the row background. */
public final class ResultCardHolder extends ItemViewHolder3 {
    public final TextView remarksInput;
    public final TextView reasonLabel;
    public final View reasonSpinner;

    public ResultCardHolder(BaseRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.remarksInput = itemView.findViewById(R.id.titleView);
        this.reasonLabel = itemView.findViewById(R.id.valueView);
        this.reasonSpinner = itemView;
    }
}
