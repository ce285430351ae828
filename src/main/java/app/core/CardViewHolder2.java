/*
 * Binds one card row of a list. The constructor looks up the row's views by id and keeps the card
 * type, number, expiry, status and activation views as public final fields for the caller to fill.
 * It then applies fonts loaded through FontLoader from names in Constants.fontNames. The loaded
 * typefaces are written into the adapter's typeface and tempValue fields, so each new holder
 * overwrites values that every holder of that adapter reads.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import com.jalretix.gblkenya.ui.R;

public final class CardViewHolder2 extends ItemViewHolder3 {
    /**
     * Only these views are kept as fields; the other views found in the constructor are reached
     * only there.
     */
    public final CardView activateCard;
    public final LinearLayout activateLayout;
    public final TextView cardNumberText;
    public final TextView cardStatusText;
    public final TextView cardTypeText;
    public final TextView expiryText;
    public final TextView statusText;

    public CardViewHolder2(CardListAdapter2 adapter, View view) {
        super(view);
        // A missing id yields null, and casting null passes, so the problem only surfaces when the
        // view is used; a null view in the try below throws and is caught there.
        LinearLayout detailsLayout = (LinearLayout) view.findViewById(R.id.cardDetailsLay);
        this.cardTypeText = (TextView) view.findViewById(R.id.tvCardType);
        this.statusText = (TextView) view.findViewById(R.id.tvStatus);
        this.cardStatusText = (TextView) view.findViewById(R.id.tvcardStatus);
        this.cardNumberText = (TextView) view.findViewById(R.id.tvCardNo);
        TextView balanceText = (TextView) view.findViewById(R.id.tvAccAvailBal);
        this.expiryText = (TextView) view.findViewById(R.id.tvExpiry);
        ImageView hideBalanceIcon = (ImageView) view.findViewById(R.id.viewHideBalIcon);
        ImageView menuIcon = (ImageView) view.findViewById(R.id.accMenuIcon);
        ToggleButton switchButton = (ToggleButton) view.findViewById(R.id.UblkSwitchCamp);
        this.activateLayout = (LinearLayout) view.findViewById(R.id.activatelay);
        LinearLayout subDetailsLayout = (LinearLayout) view.findViewById(R.id.accSubDetailsLay);
        LinearLayout shareLayout = (LinearLayout) view.findViewById(R.id.shareLay);
        TextView shareText = (TextView) view.findViewById(R.id.tvShare);
        LinearLayout expressLayout = (LinearLayout) view.findViewById(R.id.expressManLay);
        TextView expressText = (TextView) view.findViewById(R.id.tvExpress);
        ImageView closeImage = (ImageView) view.findViewById(R.id.closeImage);
        RelativeLayout activateRelative = (RelativeLayout) view.findViewById(R.id.cardactivaterel);
        this.activateCard = (CardView) view.findViewById(R.id.cardactivatecrdview);
        // Font loading and setting share one try. If any load or setTypeface call throws,
        // construction still completes and the views not yet reached keep their current typeface.
        try {
            String[] fontNames = Constants.fontNames;
            String firstFont = fontNames[1];
            Activity activity = adapter.activity;
            FontLoader.loadTypeface(activity, firstFont);
            // fontNames needs at least eight entries because index 7 is read. With a shorter array
            // the read throws before any setTypeface call, so no view gets a font.
            adapter.typeface = FontLoader.loadTypeface(activity, fontNames[2]);
            adapter.tempValue = FontLoader.loadTypeface(activity, fontNames[7]);
            FontLoader.loadTypeface(activity, fontNames[6]);
            // tempValue holds the typeface loaded from index 7 and is cast back to Typeface for
            // the card detail texts. The share and express labels get the index 2 typeface
            // instead.
            this.cardTypeText.setTypeface((Typeface) adapter.tempValue);
            this.cardNumberText.setTypeface((Typeface) adapter.tempValue);
            balanceText.setTypeface((Typeface) adapter.tempValue);
            this.expiryText.setTypeface((Typeface) adapter.tempValue);
            this.statusText.setTypeface((Typeface) adapter.tempValue);
            this.cardStatusText.setTypeface((Typeface) adapter.tempValue);
            shareText.setTypeface(adapter.typeface);
            expressText.setTypeface(adapter.typeface);
        } catch (Exception unused) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
