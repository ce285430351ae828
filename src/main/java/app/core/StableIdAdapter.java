/*
 * An ArrayAdapter whose item id is its position, with ids reported as stable; position 3 has id 3.
 */
package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdAdapter extends ArrayAdapter {
    public StableIdAdapter(Context context, int i, int i1, Object[] items) {
        super(context, i, i1, items);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
