/*
 * Row holder for a favourites list: it finds the name, account number, icon and delete views in a
 * row and applies typefaces loaded from the app's font files. The typefaces are stored on the
 * adapter, so each new holder replaces the values the adapter shares.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class FavouriteViewHolder extends ItemViewHolder3 {
   public TextView accountNoView;
   public ImageView deleteView;
   public ImageView iconView;
   public TextView nameView;

   public FavouriteViewHolder(CardListAdapter adapter, View view) {
      super(view);

       try {
           String[] fontFiles = Constants.fontFiles;
           FontLoader.loadTypeface(adapter.activity, fontFiles[1]);
           // The typefaces from fontFiles[2] and [7] are kept on the adapter and applied below:
           // typeface to the name, and holder, cast to Typeface, to the account number.
           adapter.typeface = FontLoader.loadTypeface(adapter.activity, fontFiles[2]);
           adapter.holder = FontLoader.loadTypeface(adapter.activity, fontFiles[7]);
           FontLoader.loadTypeface(adapter.activity, fontFiles[6]);
           this.nameView = view.findViewById(R.id.favName);
           this.accountNoView = view.findViewById(R.id.favAccNo);
           this.iconView = view.findViewById(R.id.trxIcon);
           this.deleteView = view.findViewById(R.id.delIcon);
           this.nameView.setTypeface(adapter.typeface);
           this.accountNoView.setTypeface((Typeface) adapter.holder);
       } catch (Exception e) {
          String[] table = FontLoader.messageTable;
          try {
             String key = AppConstants2.primaryKey;
          } catch (Exception ignored) {
          }

       }


   }
}
