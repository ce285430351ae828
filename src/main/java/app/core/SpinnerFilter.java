/*
 * Filters the adapter's account items by label. Android runs performFiltering on a worker thread
 * and publishResults on the UI thread. Both touch the adapter's lists directly: filtering replaces
 * filteredItems and visibleItems, and publishing refills items and calls refreshItems.
 */
package app.core;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filter for a SpinnerAdapter. A non-empty constraint rebuilds the list from stored JSON and
 * keeps items whose label contains the constraint. The results are then copied into adapter.items
 * on publish.
 */
public final class SpinnerFilter extends Filter {
    /**
     * The adapter whose lists are read and replaced by both filter phases.
     */
    public final SpinnerAdapter adapter;

    public SpinnerFilter(SpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        SpinnerAdapter adapter = this.adapter;

        // For a null or empty constraint, visibleItems is returned unchanged, which is the list
        // from the last non-empty search or whatever the adapter holds.
        if (constraint != null && constraint.length() > 0) {
            adapter.filteredItems = new ArrayList<>();
            String json = StringUtil.nullToEmpty(FontLoader.getExtraString(adapter.activity, Constants.searchKey));
            // visibleItems is rebuilt from the stored JSON on every non-empty search, so each
            // typed character parses it again.
            adapter.visibleItems =
                    ListUtil.buildAccountItemsFromJson(
                            json,
                            Constants.flagValues[1],
                            Constants.flagValues[1],
                            new String[] {
                                    Constants.filterKeys[0],
                                    Constants.filterKeys[1],
                                    StringDecoder.decode(-13636305854145L),
                                    StringDecoder.decode(-13640600821441L)
                            });
            // Matching is case-insensitive and trims both sides: " sav" matches "Savings". A
            // constraint of only spaces trims to empty and matches every item.
            for (int i = 0; i < adapter.visibleItems.size(); i++) {
                if (StringUtil.nullToEmpty(adapter.visibleItems.get(i).label).trim().toUpperCase()
                        .contains(constraint.toString().toUpperCase().trim())) {
                    // The copy turns null fields into empty strings, so published items carry no
                    // nulls in these four fields.
                    AccountItem item = new AccountItem(0);
                    item.label = StringUtil.nullToEmpty(adapter.visibleItems.get(i).label);
                    item.value = StringUtil.nullToEmpty(adapter.visibleItems.get(i).value);
                    item.subtitle = StringUtil.nullToEmpty(adapter.visibleItems.get(i).subtitle);
                    item.extra =
                            StringUtil.nullToEmpty(adapter.visibleItems.get(i).extra);
                    adapter.filteredItems.add(item);
                }
            }
            results.count = adapter.filteredItems.size();
            results.values = adapter.filteredItems;
        } else {
            results.values = adapter.visibleItems;
            results.count = adapter.visibleItems.size();
        }

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // items is cleared and refilled in place rather than replaced, so anything holding a
        // reference to it sees the new contents.
        adapter.items.clear();
        adapter.items.addAll((ArrayList<AccountItem>) results.values);
        adapter.refreshItems();
    }
}
