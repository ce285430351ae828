/*
 * Supplies navigation rows to a list view from InfoRecord items. Each row takes its title from
 * tag, its icon resource from level, and its visibility from a check on source. A row view that is
 * created keeps an ItemViewHolder6 as its tag, so a recycled view skips the findViewById lookups.
 * Exceptions during construction or binding are caught and dropped.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class NavAdapter extends BaseAdapter
{    
    public LayoutInflater inflater;
    public ArrayList items;
    public ItemViewHolder6 viewHolder = null;
    
    public Typeface fontTypeFace;
    
    /**
     * Keeps only the typeface for fontNames[2]; the other two loads discard their results. The
     * inflater comes from getSystemService with a name supplied by StringDecoder.
     */
    public NavAdapter(Activity context, ArrayList items)
    {
    	try
    	{
        	this.items = items;      	
        	fontTypeFace = DialogUtils.loadTypeface(context, AppConstants.fontNames[2]);
            DialogUtils.loadTypeface(context, AppConstants.fontNames[7]);
            DialogUtils.loadTypeface(context, AppConstants.fontNames[5]);
                    	
        	inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(-16651372895937L));
    	}
        catch(Exception e)
		{
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = ErrorLog.tag;
            }
            catch (Exception e2) {}
		}
    }

	@Override
    public int getCount()
    {
        return items.size();
    }

    /**
     * Returns the position itself rather than the stored item, and getItemId always returns 0, so
     * callers must index items directly.
     */
    @Override
    public Object getItem(int i)
    {
        return i;
    }
 
    @Override
    public long getItemId(int i)
    {
    	return 0;
    }
 
    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
    	final Typeface generalTypeFace = fontTypeFace;

    	ArrayList data = items;

        try
        {
        	// A new row is inflated without being attached to its parent, and its views are cached
        	// in a new holder. A recycled row reuses the holder from its tag. The viewHolder field
        	// only reflects the row bound most recently.
        	if (view == null)
        	{
            	view = inflater.inflate(R.layout.navlistrow, parent, false);
            	ItemViewHolder6 holder = new ItemViewHolder6();
            	
            	try
            	{
                    RelativeLayout mainLayoutContainer = view.findViewById(R.id.navServLay);
                    holder.icon = view.findViewById(R.id.navServIcon);
                    holder.titleText = view.findViewById(R.id.tvNavServName);
                    holder.subtitleText = view.findViewById(R.id.tvNavSubServName);
            	}
            	catch (Exception e)
            	{            		
            	}

                viewHolder = holder;
            	view.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ItemViewHolder6) view.getTag();
            }
 
            // Each item must be an InfoRecord. Any other type throws a ClassCastException, which
            // is caught below and leaves the row partly bound.
            viewHolder.titleText.setText(((InfoRecord) data.get(i)).tag);
            viewHolder.subtitleText.setText(StringDecoder.decode(-16720092372673L));
            
            viewHolder.titleText.setTypeface(generalTypeFace);
            viewHolder.subtitleText.setTypeface(generalTypeFace);

            viewHolder.icon.setImageResource(((InfoRecord) data.get(i)).level);
            
            // Rows whose source matches entry 12 of StringTables.encodedStrings07, ignoring case,
            // hide the title and icon with INVISIBLE, so the row keeps its space. Every other row
            // sets both back to visible, because a recycled view may still carry the hidden state.
            if (((InfoRecord) data.get(i)).source.equalsIgnoreCase(StringTables.encodedStrings07[12]))
            {
	        	viewHolder.titleText.setVisibility(View.INVISIBLE);
	        	viewHolder.icon.setVisibility(View.INVISIBLE);
            }
            else
            {
	        	viewHolder.titleText.setVisibility(View.VISIBLE);
	        	viewHolder.icon.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = ErrorLog.tag;
            }
            catch (Exception e2) {}
        }

    	return view;
    }
}
