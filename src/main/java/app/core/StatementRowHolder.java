package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/** A card statement row (ministmtrowlay): date, description, amount, debit/credit mark and its icon. */
public final class StatementRowHolder extends RecyclerView.ViewHolder {
    public final TextView dateTime;
    public final TextView description;
    public final TextView amount;
    public final TextView drCr;
    public final ImageView typeIcon;

    public StatementRowHolder(CardListAdapter adapter, View view) {
        super(view);
        this.dateTime = (TextView) view.findViewById(R.id.trxDateTime);
        this.description = (TextView) view.findViewById(R.id.trxDesc);
        this.amount = (TextView) view.findViewById(R.id.trxAmt);
        this.drCr = (TextView) view.findViewById(R.id.trxDrCr);
        this.typeIcon = (ImageView) view.findViewById(R.id.trxTypeIcon);
    }
}
