package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * A card row of CardBalanceAdapter (cardbalancedetailsrowlay): the card's name, number, amount and
 * status, its payment link, and two balances that ClickHandler3 shows and masks with their eye icons.
 */
public final class CardBalanceViewHolder extends RecyclerView.ViewHolder {
    public final View rowView;
    public final View detailsView;
    public final ImageView infoButton;
    public final ImageView menuButton;
    public final TextView nameText;
    public final TextView accountNumberText;
    public final TextView amountView;
    public final TextView statusText;
    public final View statusContainer;
    public final TextView payLink;
    public final TextView balanceText;
    public final ImageView eyeIcon;
    public final TextView secondBalanceText;
    public final ImageView secondEyeIcon;

    public CardBalanceViewHolder(CardBalanceAdapter adapter, View view) {
        super(view);
        rowView = view.findViewById(R.id.rowView);
        detailsView = view.findViewById(R.id.detailsView);
        infoButton = view.findViewById(R.id.infoButton);
        menuButton = view.findViewById(R.id.menuButton);
        nameText = view.findViewById(R.id.nameText);
        accountNumberText = view.findViewById(R.id.accountNumberText);
        amountView = view.findViewById(R.id.amountView);
        statusText = view.findViewById(R.id.statusText);
        statusContainer = view.findViewById(R.id.statusContainer);
        payLink = view.findViewById(R.id.payLink);
        balanceText = view.findViewById(R.id.balanceText);
        eyeIcon = view.findViewById(R.id.eyeIcon);
        secondBalanceText = view.findViewById(R.id.secondBalanceText);
        secondEyeIcon = view.findViewById(R.id.secondEyeIcon);
        for (TextView text : new TextView[]{nameText, accountNumberText, amountView, statusText, payLink, balanceText, secondBalanceText}) {
            text.setTypeface(adapter.typeface);
        }
    }

    /** The row's position in the adapter, or -1 while it is not bound. */
    public int getBindingPosition() {
        return getBindingAdapterPosition();
    }
}
