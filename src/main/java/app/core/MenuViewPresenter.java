/*
 * Contract for a presenter bound to a menu model: it is initialised per menu, expands and
 * collapses entries, reacts to submenu and menu closing events, and saves and restores its state
 * as a Parcelable.
 */
package app.core;

import android.content.Context;
import android.os.Parcelable;

public interface MenuViewPresenter {
    int getId();

    boolean onSubMenuSelected(Menu2 menu2);

    void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing);

    void restoreState(Parcelable parcelable);

    boolean collapseItem(MenuEntry menuEntry);

    void setCollapsible(boolean collapsible);

    boolean isOpen();

    Parcelable saveState();

    void initForMenu(Context context, MenuModel menuModel);

    void onSubMenuClosed(MenuCallback menuCallback);

    boolean expandItem(MenuEntry menuEntry);
}
