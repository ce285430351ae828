package app.core;

import android.view.View;
import android.widget.TextView;

/** A result row of ResultListAdapter's list mode (resrowlay): its two values and divider, looked up by the adapter. */
public final class ResultRowHolder2 extends ItemViewHolder3 {
    public TextView remarksInput;
    public TextView reasonLabel;
    public View reasonSpinner;

    public ResultRowHolder2(View itemView) {
        super(itemView);
    }
}
