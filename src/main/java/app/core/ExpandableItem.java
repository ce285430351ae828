package app.core;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

/** ExpandableItem is an interface for items that can be expanded or collapsed */

public interface ExpandableItem extends MenuView.ItemView {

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

    /** Binds the row to the menu item. */
    void setItemData(MenuItemImpl item);

    @Override
    default void initialize(MenuItemImpl item, int menuType) {
        setItemData(item);
    }

    @Override
    default void setShortcut(boolean showShortcut, char shortcutKey) {
    }

    @Override
    default boolean prefersCondensedTitle() {
        return false;
    }

    @Override
    default boolean showsIcon() {
        return false;
    }
}
