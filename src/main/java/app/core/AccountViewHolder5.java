/*
 * Holds the views of one account row for a BalanceAdapter. The constructor looks up each child by
 * id once and keeps the layouts, texts and icons as final fields, so binding code need not search
 * again. It then loads typefaces from FontPaths through DialogUtils, stores two of them on the
 * adapter, and applies them to the row's texts. Any failure there is caught, which leaves the
 * views bound but in their default fonts.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class AccountViewHolder5 extends ItemViewHolder3 {
   public final LinearLayout accountDetailsLayout;
   public final LinearLayout expressLayout;
   public final TextView accountNumberText;
   public final LinearLayout shareLayout;
   public final TextView statusText;
   public final TextView accountTypeText;
   public final TextView availableBalanceText;
   public final ImageView hideBalanceIcon;
   public final ImageView menuIcon;
   public final LinearLayout subDetailsLayout;
   public final ImageView closeIcon;

   /**
    * Every lookup runs before the try block, so each final field is assigned even when font
    * loading fails. A view of the wrong type fails its cast here.
    */
   public AccountViewHolder5(BalanceAdapter adapter, View itemView) {
      super(itemView);
      View found = itemView.findViewById(R.id.accDetailsLay);
      LinearLayout detailsLayout = (LinearLayout)found;
      this.accountDetailsLayout = detailsLayout;
      found = itemView.findViewById(R.id.tvAccNoType);
      TextView typeText = (TextView)found;
      this.accountTypeText = typeText;
      found = itemView.findViewById(R.id.tvStatus);
      TextView status = (TextView)found;
      this.statusText = status;
      found = itemView.findViewById(R.id.tvAccNo);
      TextView numberText = (TextView)found;
      this.accountNumberText = numberText;
      found = itemView.findViewById(R.id.tvAccAvailBal);
      TextView balanceText = (TextView)found;
      this.availableBalanceText = balanceText;
      // The balance label, share text and express text stay local because they are only styled
      // below and are not kept as fields.
      found = itemView.findViewById(R.id.tvAvailBal);
      TextView balanceLabel = (TextView)found;
      found = itemView.findViewById(R.id.viewHideBalIcon);
      ImageView hideIcon = (ImageView)found;
      this.hideBalanceIcon = hideIcon;
      found = itemView.findViewById(R.id.accMenuIcon);
      ImageView accountMenuIcon = (ImageView)found;
      this.menuIcon = accountMenuIcon;
      found = itemView.findViewById(R.id.accSubDetailsLay);
      LinearLayout subLayout = (LinearLayout)found;
      this.subDetailsLayout = subLayout;
      found = itemView.findViewById(R.id.shareLay);
      LinearLayout shareLay = (LinearLayout)found;
      this.shareLayout = shareLay;
      found = itemView.findViewById(R.id.tvShare);
      TextView shareText = (TextView)found;
      found = itemView.findViewById(R.id.expressManLay);
      LinearLayout expressLay = (LinearLayout)found;
      this.expressLayout = expressLay;
      found = itemView.findViewById(R.id.tvExpress);
      TextView expressText = (TextView)found;
      found = itemView.findViewById(R.id.closeImage);
      ImageView closeImage = (ImageView)found;
      this.closeIcon = closeImage;

      try {
         String[] fonts = FontPaths.paths;
         String firstFont = fonts[1];
         Activity activity = adapter.activity;
         DialogUtils.loadTypeface(activity, firstFont);
         // Both adapter typefaces are reassigned each time a holder is built, so every row shares
         // the last loaded pair. The fonts[2] face is used for the share and express texts.
         adapter.typeace = DialogUtils.loadTypeface(activity, fonts[2]);
         adapter.typeface = DialogUtils.loadTypeface(activity, fonts[7]);
         DialogUtils.loadTypeface(activity, fonts[6]);
         // These calls must come after the assignments above, because they read the adapter fields
         // that were just set.
         typeText.setTypeface(adapter.typeface);
         numberText.setTypeface(adapter.typeface);
         balanceText.setTypeface(adapter.typeface);
         balanceLabel.setTypeface(adapter.typeface);
         status.setTypeface(adapter.typeface);
         shareText.setTypeface(adapter.typeace);
         expressText.setTypeface(adapter.typeace);
      } catch (Exception e) {
         String[] labels = DialogUtils.labels;

         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
      }
   }
}
