/*
 * Shows a MenuBuilder's items through a list adapter and opens submenus as alert dialogs.
 * initForMenu binds the menu, and a list row click performs that item's action on the bound menu.
 * onSubMenuSelected builds a fresh presenter for the submenu and attaches it. It then shows the
 * submenu in a dialog whose click, key and dismiss listeners are a MenuDialogHelper. saveState and
 * restoreState keep the menu view's hierarchy under the key "android:menu:list", and close events
 * go to the optional callback.
 */
package app.core;

import androidx.appcompat.view.menu.MenuPresenter;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPopupPresenter implements MenuPresenter, AdapterView.OnItemClickListener {


    public Context context;
    public LayoutInflater inflater;
    public MenuBuilder menuBuilder;

    public ExpandedMenuView menuView;
    /**
     * Refreshed by setCollapsible and initForMenu only when present. Submenu presenters get theirs
     * lazily in onSubMenuSelected.
     */
    public ListAdapter2 adapter;
    public MenuCallback callback;

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void restoreState(Parcelable parcelable) {
        // Expects the Bundle produced by saveState, so any other Parcelable throws
        // ClassCastException. A found array also requires menuView to be set.
        SparseArray<Parcelable> sparseArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseArray != null) {
            menuView.restoreHierarchyState(sparseArray);
        }
    }

    /**
     * The flag is ignored, and this only asks the adapter to redraw.
     */
    @Override
    public final void setCollapsible(boolean z) {
        ListAdapter2 listAdapter2 = this.adapter;
        if (listAdapter2 != null) {
            listAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final boolean collapseItem(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean expandItem(MenuItemImpl menuItemImpl) {
        return false;
    }

    public MenuPopupPresenter(ContextWrapper contextWrapper) {
        context = contextWrapper;
        inflater = LayoutInflater.from(contextWrapper);
    }

    @Override
    public final boolean onSubMenuSelected(ActionMenu actionMenu) {
        // A submenu with no visible items returns false without opening a dialog.
        if (!actionMenu.hasVisibleItems()) {
            return false;
        }
        MenuDialogHelper dialogHelper = new MenuDialogHelper();
        dialogHelper.menu = actionMenu;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(actionMenu.context);
        DialogParams params = (DialogParams) alertDialogBuilder.value;
        // The child presenter takes its context from the dialog builder's params, not from this
        // presenter.
        MenuPopupPresenter presenter = new MenuPopupPresenter(params.context);
        dialogHelper.menuBuilder = presenter;
        presenter.callback = dialogHelper;
        actionMenu.addMenuPresenter(presenter, actionMenu.context);
        MenuPopupPresenter subPresenter = dialogHelper.menuBuilder;
        // The same adapter object goes into the dialog params, so the dialog's list and the
        // presenter share one data source.
        if (subPresenter.adapter == null) {
            subPresenter.adapter = new ListAdapter2(subPresenter);
        }
        params.adapter = subPresenter.adapter;
        params.onClickListener = dialogHelper;
        View view = actionMenu.headerView;
        // A custom header view replaces both the icon and the title. Otherwise both come from the
        // submenu's header fields.
        if (view != null) {
            params.customTitleView = view;
        } else {
            params.icon = actionMenu.headerIcon;
            params.title = actionMenu.headerTitle;
        }
        params.keyListener = dialogHelper;
        dialogHelper.alertDialog = alertDialogBuilder.create();
        dialogHelper.alertDialog.setOnDismissListener(dialogHelper);
        WindowManager.LayoutParams attributes = dialogHelper.alertDialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        dialogHelper.alertDialog.show();
        // The callback is told only after the dialog has been shown.
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(actionMenu);
        }
        return true;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
        // Replaces the context only when one is already set. Because the constructor sets both
        // fields, the context becomes the menu's while the constructor's inflater is kept.
        if (this.context != null) {
            this.context = context;
            if (inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menuBuilder = menu;
        ListAdapter2 listAdapter2 = this.adapter;
        if (listAdapter2 != null) {
            listAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean z) {
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, z);
        }
    }

    @Override
    public final void onSubMenuClosed(MenuCallback callback2) {
        // Any call throws a NullPointerException.
        throw null;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Maps row i to its menu item through the adapter and performs it with this presenter and
        // flags 0.
        menuBuilder.performItemAction(adapter.getItem(i), this, 0);
    }

    @Override
    public final Parcelable saveState() {
        // With no menu view, there is no hierarchy to save, so the result is null.
        if (menuView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> sparseArray = new SparseArray<>();
        View view = menuView;
        if (view != null) {
            view.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }
}
