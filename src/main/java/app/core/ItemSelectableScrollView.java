/*
 * Abstract horizontal scroll view that also receives adapter item-selection callbacks, left for
 * subclasses.
 */
package app.core;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemSelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected ItemSelectableScrollView(Context context) {
        super(context);
    }
}
