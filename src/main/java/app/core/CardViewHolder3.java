/*
 * Caches the text and image views of one card row and applies the adapter's typeface to its six
 * text views when the holder is built. The font setup is best-effort: a failure there does not
 * stop construction.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class CardViewHolder3 extends ItemViewHolder3 {
    public final TextView availableBalance;
    public final TextView cardNo;
    public final TextView cardStatus;
    public final TextView cardType;
    public final ImageView icHideBalance;
    public final TextView status;

    public CardViewHolder3(CardPaymentAdapter cardPaymentAdapter, View itemView) {
        super(itemView);
        // Each view is found by resource id in the inflated row. A missing id yields null, and the
        // typeface step below then fails on that view.
        this.cardType = (TextView) itemView.findViewById(R.id.tvCardType);
        this.status = (TextView) itemView.findViewById(R.id.tvStatus);
        this.cardStatus = (TextView) itemView.findViewById(R.id.tvcardStatus);
        this.cardNo = (TextView) itemView.findViewById(R.id.tvCardNo);
        // The account balance label is never stored in a field; it is looked up only so it can get
        // the typeface below.
        TextView accAvailBalance = (TextView) itemView.findViewById(R.id.tvAccAvailBal);
        this.availableBalance = (TextView) itemView.findViewById(R.id.tvAvailBalance);
        this.icHideBalance = (ImageView) itemView.findViewById(R.id.viewHideBalIcon);
        try {
            // Fonts at indices 1, 2, 7 and 6 are loaded in that order, but only the one at index 7
            // is kept.
            String[] fontNames = ResourceKeys.fontNames;
            String str = fontNames[1];
            Activity activity = cardPaymentAdapter.activity;
            FontLoader.loadTypeface(activity, str);
            FontLoader.loadTypeface(activity, fontNames[2]);
            Typeface loadTypeface = FontLoader.loadTypeface(activity, fontNames[7]);
            // The typeface is written to the shared adapter field, so each holder the adapter
            // builds overwrites it before reading it back.
            cardPaymentAdapter.typeface = loadTypeface;
            FontLoader.loadTypeface(activity, fontNames[6]);
            this.cardType.setTypeface(cardPaymentAdapter.typeface);
            this.cardNo.setTypeface(cardPaymentAdapter.typeface);
            accAvailBalance.setTypeface(cardPaymentAdapter.typeface);
            this.availableBalance.setTypeface(cardPaymentAdapter.typeface);
            this.status.setTypeface(cardPaymentAdapter.typeface);
            this.cardStatus.setTypeface(cardPaymentAdapter.typeface);
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String str2 = FallbackText.value;
            } catch (Exception unused2) {
            }
        }
    }
}
