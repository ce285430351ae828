package app.core;

import android.view.View;

/** A row's action button: hands the row's position and the given action to the adapter (AdapterContext.handleItemAction). */
public final class PositionClickListener implements View.OnClickListener {
    public final AdapterContext adapter;
    public final int position;
    public final int action;

    public PositionClickListener(AdapterContext adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        adapter.handleItemAction(position, action);
    }
}
