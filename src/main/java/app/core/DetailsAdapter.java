/*
 * Binds a RecyclerView in one of two modes, fixed by which constructor built it. Mode 0 parses a
 * data string into a list of records and shows each as a title and value row, with a background
 * that depends on a flag field. Mode 1 shows DataHolder entries as labelled dropdowns: the first
 * position is for billers and later positions for sub-billers. Each dropdown gets its options and
 * an item-click listener. Every mode-specific method switches on viewType, so the fields read must
 * match the constructor used.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers.GenericbillerAddBeneficiary;

import java.util.AbstractMap;
import java.util.ArrayList;

public final class DetailsAdapter extends BaseRecyclerAdapter {
   public ArrayList items;
   public Object currentRecord;
   public final int viewType;
   public Activity activity;
   public Typeface typeface;
   public GenericbillerAddBeneficiary lookup;

   /**
    * Activity is assigned before the fonts load because loading needs it. Only the typeface from
    * fontNames[2] is kept; the other loads are discarded. If parsing or loading throws, items
    * stays the list created above, and typeface may remain unset.
    */
   public DetailsAdapter(String data, BaseActivity screen) {
      super();
      this.viewType = 0;
      this.items = new BracketedList();
      this.currentRecord = new JsonObject();
      StringDecoder.decode(-14671392972481L);
      StringDecoder.decode(-14675687939777L);

      try {
         this.activity = screen;
         this.items = ParseUtils.parseObject(data);
         String[] fontNames = ResourceKeys.fontNames;
         DialogUtils.loadTypeface(screen, fontNames[1]);
         Typeface loaded = DialogUtils.loadTypeface(screen, fontNames[2]);
         this.typeface = loaded;
         DialogUtils.loadTypeface(screen, fontNames[7]);
         DialogUtils.loadTypeface(screen, fontNames[6]);
      } catch (Exception e) {
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
      }

   }

   /**
    * Only viewType is set here, so items, activity and typeface stay null until the caller assigns
    * them. Binding also casts activity to GenericbillerAddBeneficiary.
    */
   public DetailsAdapter() {
      this.viewType = 1;
   }

   /** Redraws the rows after items changed. */
   public void refresh() {
      notifyChanged();
   }

   @Override
   public final int getItemCount() {
      switch(this.viewType) {
      case 0:
         // Mode 0 always stores a BracketedList in items, so the cast holds there.
         return ((BracketedList)this.items).size();
      default:
         return this.items.size();
      }
   }

   @Override
   public int getItemViewType(int position) {
      switch(this.viewType) {
      case 0:
         return 0;
      default:
         return super.getItemViewType(position);
      }
   }

   @Override
   public final void onBindViewHolder(ItemViewHolder3 viewHolder, int position) {
      switch(this.viewType) {
      case 0:
         DetailRowHolder rowHolder = (DetailRowHolder)viewHolder;

         try {
            String[] keys = ResourceKeys.recordKeys;
            // Each bind re-parses the element's string form and overwrites currentRecord. As a
            // result, currentRecord holds the most recently bound row, which is not always a
            // visible one.
            AbstractMap record = ParseUtils.parseRecord(((BracketedList)this.items).get(position).toString());
            this.currentRecord = record;
            rowHolder.titleView.setText(ParseUtils.toTrimmedString(record.get(keys[2])));
            rowHolder.valueView.setText(ParseUtils.toTrimmedString(((JsonObject)this.currentRecord).get(keys[7])));
            rowHolder.valueView.setTypeface(this.typeface);
            // The flag field is compared case-insensitively with flagValueTexts[5]. Because
            // recycled rows keep their previous background, both branches set it explicitly: a
            // match clears it and any other value applies detailsrowbg.
            boolean matchesFlag = ParseUtils.toTrimmedString(((JsonObject)this.currentRecord).get(keys[1])).toString().equalsIgnoreCase(ResourceKeys.flagValueTexts[5]);
            View rowLayout = rowHolder.listRowLayout;
            if (matchesFlag) {
               rowLayout.setBackground(null);
               return;
            }

            rowLayout.setBackground(this.activity.getDrawable(R.drawable.detailsrowbg));
         } catch (Exception e) {
            try {
               String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
         }
         break;
      default:
         DropdownViewHolder dropdownHolder = (DropdownViewHolder)viewHolder;

         // A failure to read or cast the entry breaks out of this block. The dropdown is then left
         // unconfigured for that position.
         failed: {
            DataHolder entry;
            try {
               entry = (DataHolder)this.items.get(position);
               dropdownHolder.dropdownView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
               break failed;
            }

            BaseActivity screen = (GenericbillerAddBeneficiary)this.activity;
            TextView titleView = dropdownHolder.titleView;
            MaterialAutoCompleteTextView dropdownView = dropdownHolder.dropdownView;
            try {
               // Labels depend only on position: position 0 gets the biller title and hint, and
               // every later position gets the sub-biller ones.
               if (position == 0) {
                  titleView.setText(screen.getResources().getString(R.string.billers));
                  dropdownView.setHint(screen.getResources().getString(R.string.selBiller));
               } else {
                  titleView.setText(screen.getResources().getString(R.string.subBiller));
                  dropdownView.setHint(screen.getResources().getString(R.string.selSubBiller));
               }

               // The displayed text is reset only when the entry has no metadata, so an earlier
               // selection is otherwise kept.
               if (entry.metadata == null) {
                  dropdownView.setText(StringDecoder.decode(-15264098459329L));
               }

               BracketedList options = entry.source;
               // The values are taken from the entry's source list under recordKeys[3]. The same
               // array is passed as both the display list and the value list.
               String[] values = AccountDataHelper.extractValues(BracketedList.formatList(options), ResourceKeys.recordKeys[3]);
               MaterialAutoCompleteTextView targetView = dropdownHolder.dropdownView;
               boolean[] dropdownFlags = ResourceKeys.dropdownFlags;
               DropdownHelper.setupClickDropdown(targetView, values, values, dropdownFlags[1], dropdownFlags[0], screen);
               // The listener gets the adapter, the entry and the holder, so a selection can act
               // on this row's data.
               dropdownHolder.dropdownView.setOnItemClickListener(new BillerItemClickListener(this, entry, dropdownHolder));
               return;
            } catch (Exception e) {
            }
         }

         String[] fallbackValues = DialogUtils.encodedStringArray;
         try {
            String key = AppConstants2.primaryKey;
         } catch (Exception ignored) {
         }
      }
   }

   @Override
   public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
      switch(this.viewType) {
      case 0:
         return new DetailRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.detailsrowlay, parent, false));
      default:
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicprofileitem, parent, false);
         DropdownViewHolder holder = new DropdownViewHolder(itemView);
         holder.titleView = (TextView)itemView.findViewById(R.id.tvTextLabel);
         holder.dropdownView = (MaterialAutoCompleteTextView)itemView.findViewById(R.id.autoComTypesSpin);
         // In mode 1, typeface is null unless the caller set it, in which case the default font is
         // used.
         Typeface rowTypeface = this.typeface;
         holder.titleView.setTypeface(rowTypeface);
         holder.dropdownView.setTypeface(rowTypeface);
         return holder;
      }
   }
}
