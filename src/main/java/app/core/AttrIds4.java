/*
 * Holds nine search-view attribute resource ids as one shared array in a fixed order.
 */
package app.core;

import com.jalretix.gblkenya.ui.R;

public abstract class AttrIds4 {
    /**
     * Position matters: inserting or reordering entries shifts the index of every later attribute
     * for any code that reads values from this array by position.
     */
    public static final int[] attrIds = {
            R.attr.search_view_clear_text_panel_background_horizontal_inset,
            R.attr.search_view_clear_text_panel_background_vertical_inset,
            R.attr.search_view_default_height,
            R.attr.search_view_inner_margin_end,
            R.attr.search_view_inner_margin_start,
            R.attr.search_view_inner_margin_top_bottom,
            R.attr.search_view_inner_text_size,
            R.attr.search_view_search_bar_size_on_transition,
            R.attr.search_view_start_margin_end
    };
}
