package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/** A row of the block/unblock card list (cardblockrowlay): the card's type, number and state, and the block or unblock action. */
public final class BlockCardHolder extends RecyclerView.ViewHolder {
    public final View rowLayout;
    public final TextView titleText;
    public final TextView numberText;
    public final TextView statusText;
    public final TextView actionText;
    public final View blockActionView;

    public BlockCardHolder(CardListAdapter adapter, View view) {
        super(view);
        this.rowLayout = view.findViewById(R.id.cardactivaterel);
        this.titleText = (TextView) view.findViewById(R.id.tvCardType);
        this.numberText = (TextView) view.findViewById(R.id.tvCardNo);
        this.statusText = (TextView) view.findViewById(R.id.tvcardStatus);
        this.actionText = (TextView) view.findViewById(R.id.tvStatus);
        this.blockActionView = view.findViewById(R.id.UblkSwitchCamp);
    }
}
