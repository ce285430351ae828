/*
 * Binds a list of ListItem entries into bottom-sheet rows for a RecyclerView. onCreateViewHolder
 * inflates the row layout and finds its icon, title and subtitle views, storing them in a
 * ListItemHolder. onBindViewHolder then fills that holder for one position with the item's title
 * and subtitle (each passed through StringUtils.nullToEmpty) and the shared typeface. The
 * showIcons and showSubtitles flags decide whether the icon and subtitle views are shown. The
 * public fields itemView, holder, titleText and subtitleText hold only the most recent create or
 * bind result and are overwritten on each call.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class BottomSheetAdapter extends RecyclerAdapter {
    /**
     * When true, each bound row shows its item's icon; when false, the icon view is set to GONE.
     */
    public  boolean showIcons;
    public Typeface typeface;
    /**
     * Untyped list whose elements are cast to ListItem on bind, so any other element type throws a
     * ClassCastException, which the bind's catch absorbs.
     */
    public  ArrayList items;
    public  boolean showSubtitles;
    public  String titleText;
    public  String subtitleText;
    public View    itemView;
    /**
     * Last holder built by onCreateViewHolder; if a creation throws, this earlier holder (or null
     * if none) is what gets returned.
     */
    public ListItemHolder holder;
    @Override
    public final int getItemCount()
    {
        // Throws NullPointerException if items was never assigned.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder vh, int p) {
        try 
         {
             ListItemHolder holder = (ListItemHolder) vh;
             Typeface ttf = typeface;
             ArrayList listItems = items;
             // The same local is reused: it first holds the title, then the subtitle of the item
             // at position p.
             String title = ((ListItem) listItems.get(p)).title;
             titleText = app.core.StringUtils.nullToEmpty(title);
             title = ((ListItem) listItems.get(p)).subtitle;
             subtitleText  = app.core.StringUtils.nullToEmpty(title);

             holder.title.setText(app.core.StringUtils.nullToEmpty(titleText));
             holder.title.setTypeface(ttf);
             holder.description.setText(app.core.StringUtils.nullToEmpty(subtitleText));
             holder.description.setTypeface(ttf);

             // The item's level is used as a drawable resource id.
             if ( showIcons) {
                 holder.icon.setImageResource(((ListItem)listItems.get(p)).level);
                 holder.icon.setVisibility(View.VISIBLE);
             }
             else {
                 holder.icon.setVisibility(View.GONE);
             }


             // The subtitle text is set even when the view is hidden, so the flag controls only
             // visibility.
             if ( showSubtitles) {
                 holder.description.setVisibility(View.VISIBLE);
             }
             else {
                 holder.description.setVisibility(View.GONE);
             }
         }
           catch(Exception e) {
               // Only reads shared static values; any failure is ignored
               String[] entries = StringPool.entries;
               try {
                   String text = StringConstants.text;
               } catch (Exception e1) {}
           }
    }
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The layout's root params are resolved against the parent without attaching to it.
            itemView = inflater.inflate(R.layout.bottomsheetlistitemrowlay, parent, false);
            ListItemHolder created = new ListItemHolder(itemView);
            created.icon = (ImageView) itemView.findViewById(R.id.listServIcon);
            created.title = (TextView) itemView.findViewById(R.id.listServName);
            created.description = (TextView) itemView.findViewById(R.id.listSubServName);
            holder = created;

            return holder;
        }
        catch (Exception e)
        {
            // Only reads shared static values; any failure is ignored
            String[] entries = StringPool.entries;
            try {
                String text = StringConstants.text;
            } catch (Exception e1) {}
        }
        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled row is only
        // reused for the same position.
        return position;
    }



}
