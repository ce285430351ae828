package app.core;

/** Told when the pointer enters or leaves a menu item. */
public interface MenuHoverListener {
    void onItemHoverEnter(ActionMode2 menu, MenuEvent item);

    void onItemHoverExit(ActionMode2 menu, MenuEvent item);
}
