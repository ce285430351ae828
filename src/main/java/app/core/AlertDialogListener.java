/*
 * Connects an AlertDialog that lists menu items to a MenuBuilder. Clicking a row performs the item
 * at that adapter position. Dismissing the dialog closes the menu through the ListMenuPresenter,
 * and closing the menu dismisses the dialog. The menu, alertDialog and menuBuilder fields must all
 * be set before the dialog is shown, because onClick, onDismiss and onKey use them without null
 * checks.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class AlertDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter.Callback {
    public MenuBuilder menu;

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The dialog is dismissed when every menu is closing or when this exact menu closes; a
        // different menu closing on its own leaves it open.
        if (allMenusAreClosing || menu == this.menu) {
            final AlertDialog dialog = this.alertDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Returns false, so this callback handles no submenus.
        return false;
    }

    public AlertDialog alertDialog;
    public ListMenuPresenter menuBuilder;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The adapter is created lazily on first use; which is used directly as its position.
        MenuItemImpl item = (MenuItemImpl) menuBuilder.getAdapter().getItem(which);
        // Flags 0 asks the menu for the item's plain action.
        menu.performItemAction(item, null, 0);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing true reports that all menus are closing, not only this one.
        menuBuilder.onCloseMenu(menu, true);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final MenuBuilder menu = this.menu;
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down press (repeat count 0) starts tracking, so the matching release
            // can be recognised later; returning true consumes the press.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                final Window window = alertDialog.getWindow();
                if (window != null) {
                    final View decor = window.getDecorView();
                    if (decor != null) {
                        final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                // A release acts only if the same key was tracked from its down press and was not
                // canceled; then the menu closes and the dialog is dismissed.
                final Window window = alertDialog.getWindow();
                if (window != null) {
                    final View decor = window.getDecorView();
                    if (decor != null) {
                        final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null && ds.isTracking(event)) {
                            menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Keys not consumed above, including untracked Menu or Back events, are tried as menu
        // shortcuts with flags 0.
        return menu.performShortcut(keyCode, event, 0);
    }
}
