package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** A row of SourceAccountAdapter's account list (layout commonsrcaccrowlay): the pick icon and the account's texts. */
public final class MiniStatementHolder extends ItemViewHolder3 {
    public final SourceAccountAdapter adapter;
    public final ImageView radioIcon;
    public final TextView codeText;
    public final TextView currencyText;
    public final TextView dateText;
    public final TextView typeText;

    public MiniStatementHolder(SourceAccountAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        radioIcon = itemView.findViewById(R.id.accSelIcon);
        codeText = itemView.findViewById(R.id.accNo);
        currencyText = itemView.findViewById(R.id.accCurr);
        dateText = itemView.findViewById(R.id.accBrName);
        typeText = itemView.findViewById(R.id.accType);
    }
}
