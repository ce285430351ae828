/*
 * Holds the views of one card row in a RecyclerView list and sets their fonts. The constructor
 * looks up each child view by id once. It keeps seven of them as public final fields for the
 * adapter to bind later; the rest are used only inside the constructor. It loads typefaces through
 * FontLoader and stores two of them on the adapter, so every holder shares them and each new
 * holder replaces them.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView cardTypeText;
    public final TextView statusText;
    public final TextView cardStatusText;
    public final TextView cardNumberText;
    public final TextView expiryText;
    public final LinearLayout activateLayout;
    public final LinearLayout rowLayout;

    public CardViewHolder(CardListAdapter adapter, View view) {
        super(view);
        // The card details layout is what the adapter sees as rowLayout.
        LinearLayout cardDetailsLayout = (LinearLayout) view.findViewById(R.id.cardDetailsLay);
        this.rowLayout = cardDetailsLayout;
        this.cardTypeText = (TextView) view.findViewById(R.id.tvCardType);
        this.statusText = (TextView) view.findViewById(R.id.tvStatus);
        this.cardStatusText = (TextView) view.findViewById(R.id.tvcardStatus);
        this.cardNumberText = (TextView) view.findViewById(R.id.tvCardNo);
        // The balance text is only styled here and is not kept as a field.
        TextView balanceText = (TextView) view.findViewById(R.id.tvAccAvailBal);
        this.expiryText = (TextView) view.findViewById(R.id.tvExpiry);
        ImageView hideBalIcon = (ImageView) view.findViewById(R.id.viewHideBalIcon);
        ImageView menuIcon = (ImageView) view.findViewById(R.id.accMenuIcon);
        ToggleButton cardSwitch = (ToggleButton) view.findViewById(R.id.UblkSwitchCamp);
        this.activateLayout = (LinearLayout) view.findViewById(R.id.activatelay);
        LinearLayout subDetailsLayout = (LinearLayout) view.findViewById(R.id.accSubDetailsLay);
        LinearLayout shareLayout = (LinearLayout) view.findViewById(R.id.shareLay);
        TextView shareText = (TextView) view.findViewById(R.id.tvShare);
        LinearLayout expressLayout = (LinearLayout) view.findViewById(R.id.expressManLay);
        TextView expressText = (TextView) view.findViewById(R.id.tvExpress);
        ImageView closeImage = (ImageView) view.findViewById(R.id.closeImage);
        RelativeLayout activateRelLayout = (RelativeLayout) view.findViewById(R.id.cardactivaterel);
        CardView activateCardView = (CardView) view.findViewById(R.id.cardactivatecrdview);
        // An exception on any step, such as a failed load or a bad cast, skips the remaining
        // setTypeface calls and leaves those views with their layout fonts.
        try {
            FontLoader.loadTypeface(adapter.activity, Constants.fontNames[1]);
            // The adapter's typeface field gets the font at index 2, which the share and express
            // labels use.
            adapter.typeface = FontLoader.loadTypeface(adapter.activity, Constants.fontNames[2]);
            // The adapter's holder field stores the font at index 7 as a general object, so each
            // setTypeface call below casts it back to Typeface.
            adapter.holder = FontLoader.loadTypeface(adapter.activity, Constants.fontNames[7]);
            FontLoader.loadTypeface(adapter.activity, Constants.fontNames[6]);
            // The six card detail texts all get the index-7 font.
            this.cardTypeText.setTypeface((Typeface) adapter.holder);
            this.cardNumberText.setTypeface((Typeface) adapter.holder);
            balanceText.setTypeface((Typeface) adapter.holder);
            this.expiryText.setTypeface((Typeface) adapter.holder);
            this.statusText.setTypeface((Typeface) adapter.holder);
            this.cardStatusText.setTypeface((Typeface) adapter.holder);
            shareText.setTypeface(adapter.typeface);
            expressText.setTypeface(adapter.typeface);
        } catch (Exception e) {
            String[] names = FontLoader.names;
            try {
                String text = Defaults.text;
            } catch (Exception e2) {
            }
        }
    }
}
