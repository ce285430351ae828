package app.core;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Toolbar's menu callback (its kind of Capability, moved here from that class so that Capability's
 * other roles compile). It reaches Toolbar's private state (menu view, menu host), so it stays out
 * of the build; the served AppCompat Toolbar does this work itself.
 */
public final class ToolbarMenuPrepare {
    public final Object mfloww;

    public ToolbarMenuPrepare(Toolbar owner) {
        this.mfloww = owner;
    }

    public void onPrepare(ActionMode2 actionMode) {
        // Menu providers are asked to prepare only while the overflow menu is not showing. The
        // toolbar callback runs either way.
        Toolbar toolbar = (Toolbar) this.mfloww;
        OverflowMenuPresenter presenter = toolbar.mMenuView.mPresenter;
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (MenuItemProvider provider : (CopyOnWriteArrayList<MenuItemProvider>) toolbar.oo0o0Oo.OooO0O0) {
                ((FragmentMenuProvider) provider).host.onPrepareMenu();
            }
        }
        MenuCallback callback = toolbar.mMenuBuilderCallback;
        if (callback != null) {
            callback.onPrepare(actionMode);
        }
    }

    public boolean onMenuItemSelected(ActionMode2 actionMode, MenuItem item) {
        MenuCallback callback = ((Toolbar) this.mfloww).mMenuBuilderCallback;
        return false;
    }
}
