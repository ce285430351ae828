/*
 * View holder with icon, title and nested-list fields that nothing here assigns, so they stay null
 * until set from outside.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends ItemViewHolder3 {

	public ImageView iconView;

	public TextView titleView;

	public RecyclerView itemList;

	public ItemViewHolder5(View view) {
		super(view);
	}

}
