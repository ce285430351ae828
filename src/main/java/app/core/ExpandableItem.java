package app.core;

/** ExpandableItem is an interface for items that can be expanded or collapsed */

public interface ExpandableItem extends MenuItemView {

    /**
     * Sets whether the item is expanded
     *
     * @param expanded true to expand, false to collapse
     */
    void setExpanded(boolean expanded);

    /**
     * Controls visibility behavior based on expansion state
     *
     * @param onlyShowWhenExpanded true if item should hide when
     * collapsed and show only when expanded
     */
    void setOnlyShowWhenExpanded(boolean onlyShowWhenExpanded);
}
