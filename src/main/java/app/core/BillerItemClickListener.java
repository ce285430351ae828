package app.core;

import android.view.View;
import android.widget.AdapterView;


/**
 * A biller picked in one of GenericbillerAddBeneficiary's dropdown rows. The pick becomes that
 * row's chosen entry, the rows after it are dropped (they belonged to the earlier pick), and the
 * screen asks the bank for the picked biller's sub-billers, which come back as a new row.
 */
public final class BillerItemClickListener implements AdapterView.OnItemClickListener {
    public final DetailsAdapter adapter;
    public final DataHolder entry;
    public final DropdownViewHolder holder;

    public BillerItemClickListener(DetailsAdapter adapter, DataHolder entry, DropdownViewHolder holder) {
        this.adapter = adapter;
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        entry.metadata = (ConfigEntry) entry.items.get(position);
        int row = adapter.items.indexOf(entry);
        while (row >= 0 && adapter.items.size() > row + 1) {
            adapter.items.remove(adapter.items.size() - 1);
        }
        adapter.refresh();
        adapter.lookup.sendRequest(ActionNames.encodedTable137[0], entry.metadata.secondaryValue);
    }
}
