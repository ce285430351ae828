/*
 * Binds AccountItem objects to rows in one of two fixed modes. Mode 0 shows grid rows with an icon
 * and a name, and the other mode shows category rows with a radio button, an icon and a title.
 * Both modes honour showIcon and showLabel. The checked row is the one whose position equals the
 * static DialogUtils.pinAttemptCount, so selection state lives outside the adapter and changes
 * only when that counter changes and the rows are bound again. getItemViewType returns the
 * position, so each position reports a distinct view type.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class SelectionRecyclerAdapter extends BaseRecyclerAdapter
{
    /**
     * Holds only the row inflated most recently, because each onCreateViewHolder call overwrites
     * it.
     */
    public View itemView;
    /**
     * The holder created most recently. If inflation throws, onCreateViewHolder returns this
     * previous value, which is null on the first call.
     */
    public ItemViewHolder3 holder;
    // 0 = grid rows, otherwise selectable category rows
    public final int mode;
    public boolean showLabel, showIcon;
    public ArrayList items;
    public Typeface typeface;

    /**
     * Sets mode 0 but leaves items null, so items must be assigned before the count is read or any
     * row is bound.
     */
    public SelectionRecyclerAdapter()
    {
        super();
        mode = 0;
    }

    /**
     * Resets the shared DialogUtils.pinAttemptCount to -1 so no radio button starts out checked. That
     * counter is then read as the selected position.
     */
    public SelectionRecyclerAdapter(ArrayList items, boolean showLabel, boolean showIcon, Activity activity)
    {
        super();
        mode = 1;
        StringDecoder.decode(-14018557943489L);
        StringDecoder.decode(-14022852910785L);

        try
        {
            this.showLabel = showLabel;
            this.showIcon = showIcon;
            this.items = items;
            DialogUtils.pinAttemptCount = -1;
            // This single typeface is applied to the text of every row in both modes.
            typeface = DialogUtils.loadTypeface(activity, AppConstants.fontNames[2]);
        }
        catch(Exception e)
        {
            try
            {
                String tag = ErrorLog.tag;
            }
            catch (Exception e2) {}
        }
    }
    
    /**
     * Both branches return items.size(), so mode does not affect the count. A null items throws
     * here, outside any try.
     */
    @Override
    public final int getItemCount()
    {
        switch (mode)
        {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final int getItemViewType(int position)
    {
        return position;
    }

    /**
     * Inflates with a null root, so the layout parameters declared on the row's root element are
     * not applied against the parent.
     */
    @Override
    public final ItemViewHolder3 onCreateViewHolder(ViewGroup parent)
    {
        switch (mode)
        {
            case 0:
                try
                {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.commongridrowonelay, null);

                    GridRowHolder viewHolder = new GridRowHolder(itemView);

                    LinearLayout mainLayout = itemView.findViewById(R.id.gridMainRowMenuLay);
                    ImageView icon = itemView.findViewById(R.id.grdServIcon);
                    TextView textView = itemView.findViewById(R.id.grdServName);

                    viewHolder.icon = icon;
                    viewHolder.nameText = textView;

                    holder = viewHolder;
                }
                catch(Exception e)
                {
                    try
                    {
                        String tag = ErrorLog.tag;
                    }
                    catch (Exception e2) {}
                }

                // After a caught failure this still returns the holder field, which then holds the
                // previous holder.
                return holder;

            default:
                try
                {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.commoncategoryrowlay, null);

                    CategoryRowHolder viewHolder = new CategoryRowHolder(itemView);

                    RadioButton radioButton = itemView.findViewById(R.id.selServRadio);
                    ImageView icon = itemView.findViewById(R.id.grdServIcon);
                    TextView textView = itemView.findViewById(R.id.grdServName);

                    viewHolder.radioButton = radioButton;
                    viewHolder.icon = icon;
                    viewHolder.nameText = textView;

                    holder = viewHolder;
                }
                catch(Exception e)
                {
                    try
                    {
                        String tag = ErrorLog.tag;
                    }
                    catch (Exception e2) {}
                }

                return holder;
        }
    }

    /**
     * Casts the holder to GridRowHolder or CategoryRowHolder by mode, outside the try. Holders
     * must therefore come from this adapter's onCreateViewHolder in the same mode, or the cast
     * throws.
     */
    @Override
    public final void onBindViewHolder(ItemViewHolder3 customViewHolder, int position)
    {
        switch (mode)
        {
            case 0:
            {
                GridRowHolder gridHolder = (GridRowHolder) customViewHolder;

                try
                {
                    TextView nameText = gridHolder.nameText;
                    nameText.setText(((AccountItem) items.get(position)).name);
                    nameText.setTypeface(typeface);

                    ImageView icon = gridHolder.icon;
                    // GONE removes the icon from layout, so the text takes its place. When
                    // showIcon is false, no image resource is set at all.
                    if (showIcon)
                    {
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(((AccountItem) items.get(position)).iconRes);
                    }
                    else
                    {
                        icon.setVisibility(View.GONE);
                    }

                    if (showLabel)
                        nameText.setVisibility(View.VISIBLE);
                    else
                        nameText.setVisibility(View.GONE);
                }
                catch (Exception e)
                {
                    try
                    {
                        String tag = ErrorLog.tag;
                    }
                    catch (Exception e2) {}
                }
                return;
            }

            default:
            {
                CategoryRowHolder itemHolder = (CategoryRowHolder) customViewHolder;
                ArrayList data = items;

                try
                {
                    // Category rows show the item's title field, while grid rows show its name
                    // field.
                    String title = ((AccountItem) data.get(position)).title;

                    itemHolder.nameText.setText(title);
                    itemHolder.nameText.setTypeface(typeface);

                    if (showIcon)
                    {
                        itemHolder.icon.setVisibility(View.VISIBLE);
                        itemHolder.icon.setImageResource(((AccountItem) data.get(position)).iconRes);
                    }
                    else
                    {
                        itemHolder.icon.setVisibility(View.GONE);
                    }
                    
                    if (showLabel)
                        itemHolder.nameText.setVisibility(View.VISIBLE);
                    else
                        itemHolder.nameText.setVisibility(View.GONE);

                    // The row at pinAttemptCount gets booleanValues[0], and every other row gets
                    // booleanValues[1]. For example, with five items and a counter of 2, only row
                    // 2 gets booleanValues[0]. A counter of -1 matches no position, so all rows
                    // get booleanValues[1].
                    if (DialogUtils.pinAttemptCount == position)
                        itemHolder.radioButton.setChecked(AppConstants.booleanValues[0]);
                    else
                        itemHolder.radioButton.setChecked(AppConstants.booleanValues[1]);
                }
                catch (Exception e)
                {
                    try
                    {
                        String tag = ErrorLog.tag;
                    }
                    catch (Exception e2) {}
                }
                return;
            }
        }
    }
}
