package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** A forex rate row of ResultsAdapter (commonforexratesdetailslay): flag, currency, buy and sell rates. */
public final class CurrencyRateViewHolder extends ItemViewHolder3 {
    public ImageView flagView;
    public TextView currencyText, buyRateText, sellRateText;

    public CurrencyRateViewHolder(ResultsAdapter adapter, View view) {
        super(view);
        this.flagView = (ImageView) view.findViewById(R.id.flagView);
        this.currencyText = (TextView) view.findViewById(R.id.currencyText);
        this.buyRateText = (TextView) view.findViewById(R.id.buyRateText);
        this.sellRateText = (TextView) view.findViewById(R.id.sellRateText);
        this.currencyText.setTypeface(adapter.titleTypeface);
    }
}
