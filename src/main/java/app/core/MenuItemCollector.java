/*
 * Flattens a menu into one list of items for positional access, putting sub-menu items inline
 * under their header and EmptyMenuItem separators around each group.
 */
package app.core;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuItemCollector {
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    /**
     * Counts sub-items and plain top-level items but not headers. visibleCount counts only the
     * visible ones among those, and topLevelVisibleCount counts visible plain top-level items
     * only.
     */
    public int itemCount;
    public int visibleCount;
    public int topLevelVisibleCount;
    public final ArrayList items;

    public MenuItemCollector(final androidx.appcompat.view.menu.MenuBuilder menu) {
        this.itemCount = 0;
        this.visibleCount = 0;
        this.topLevelVisibleCount = 0;
        this.menu = menu;
        items = new ArrayList();
        rebuild();
    }

    public final MenuItem getItem(final int n) {
        return (MenuItem)items.get(n);
    }

    /**
     * Example with a menu of A, B (sub-items c, d) and E, all visible: the list becomes A,
     * separator, B, c, d, separator, E, with itemCount 4, visibleCount 4 and topLevelVisibleCount
     * 2.
     */
    public final void rebuild() {
        final ArrayList list = items;
        list.clear();
        itemCount = 0;
        visibleCount = 0;
        topLevelVisibleCount = 0;
        for (int i = 0; i < menu.size(); ++i) {
            final MenuItem item = menu.getItem(i);
                if (item.hasSubMenu()) {
                            if (!list.isEmpty() && !(list.get(list.size() - 1) instanceof EmptyMenuItem) && item.isVisible()) {
                            list.add(new EmptyMenuItem());
                }

            list.add(item);
            final Menu subMenu = item.getSubMenu();
                  for (int j = 0; j < subMenu.size(); ++j) {
                        final MenuItem item2 = subMenu.getItem(j);
                        // A hidden parent hides each of its sub-items.
                        if (!item.isVisible()) {
                        item2.setVisible(false);
                  }
                  list.add(item2);
                  ++itemCount;
            if (item2.isVisible()) {
                  ++visibleCount;
            }
      }

      list.add(new EmptyMenuItem());
       } else {
             list.add(item);
             ++itemCount;
             if (item.isVisible()) {
             ++visibleCount;
             ++topLevelVisibleCount;
       }

        }

        }

        // Drops a trailing separator so the list never ends with one.
        if (!list.isEmpty() && list.get(list.size() - 1) instanceof EmptyMenuItem) {
            list.remove(list.size() - 1);
        }
    }
}
