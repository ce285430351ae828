/*
 * Adapts a Toolbar to the ActionBarDelegate contract through a ToolbarDecorHelper wrapper that
 * holds the toolbar, its title and its display-option bits. The constructor checks the window
 * callback, routes menu-item clicks and sets the initial title. ensureMenu installs the presenter
 * and menu-builder callbacks the first time it runs and returns the toolbar's menu, and
 * dispatchKeyEvent relies on it. hasIcon and onDestroy share updateMenuRunnable: the first queues
 * it for the next animation frame and the second cancels it. Several overrides are empty or only
 * forward to the wrapper.
 */
package app.core;

import androidx.appcompat.view.menu.MenuItemImpl;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarActionBar extends ActionBarDelegate {
    public boolean displayHomeAsUp;
    public final ToolbarDecorHelper toolbarWrapper;
    public final ViewHandler menuInvalidator;
    public final WindowCallback windowCallback;
    /**
     * Set once ensureMenu has installed the menu callbacks, so they are installed only once per
     * instance.
     */
    public boolean menuPrepared;
    /**
     * Last value given to setVisible; passing the same value again does nothing.
     */
    public boolean menuVisible;
    public final ArrayList menuListeners = new ArrayList();
    /**
     * A single instance, so removeCallbacks in hasIcon and onDestroy can match exactly what was
     * posted.
     */
    public final TaskRunner2 updateMenuRunnable = new LibraryCopyTasks(28, this);

    public ToolbarActionBar(final Toolbar toolbar, CharSequence charSequence, WindowCallback windowCallback) {
        final ActionRouter actionRouter = new ActionRouter(27, this);
        this.toolbarWrapper = new ToolbarDecorHelper(toolbar, false);
        // Throws NullPointerException for a null callback before any field is assigned.
        windowCallback.getClass();
        this.windowCallback = windowCallback;
        ToolbarDecorHelper toolbarDecorHelper = this.toolbarWrapper;
        toolbarDecorHelper.windowCallback = windowCallback;
        toolbar.setOnMenuItemClickListener(actionRouter);
        // Skipped when the wrapper already reports a title set; otherwise the title is stored, and
        // it appears on the toolbar only when bit 8 is on.
        if (!toolbarDecorHelper.titleSet) {
            toolbarDecorHelper.title = charSequence;
            // 8: the title display option
            if ((toolbarDecorHelper.displayOptions & 8) != 0) {
                Toolbar wrappedToolbar = toolbarDecorHelper.toolbar;
                wrappedToolbar.setTitle(charSequence);
                if (toolbarDecorHelper.titleSet) {
                    ViewTags.setPaneTitle(wrappedToolbar.getRootView(), charSequence);
                }
            }
        }
        this.menuInvalidator = new ViewHandler(21, this);
    }

    @Override // app.core.ActionBarDelegate
    public final boolean dispatchKeyEvent(int keyCode, KeyEvent event) {
        Menu menuEnsureMenu = ensureMenu();
        if (menuEnsureMenu != null) {
            // Qwerty mode is on for every keyboard type except 1, the numeric keyboard, so
            // shortcuts match the kind of keys the device has.
            menuEnsureMenu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != 1);
            return menuEnsureMenu.performShortcut(keyCode, event, 0);
        }
        // With no menu, the key is reported as not consumed.
        return false;
    }

    @Override // app.core.ActionBarDelegate
    public final boolean isOverlayVisible() {
        return this.toolbarWrapper.toolbar.isOverflowMenuShowing();
    }

    @Override // app.core.ActionBarDelegate
    public final boolean isShowing() {
        ActionMenuItem actionMenuItem = this.toolbarWrapper.toolbar.mExpandedMenuPresenter;
        // Returns true only when the toolbar has an expanded item, which is collapsed first;
        // otherwise it returns false and changes nothing.
        if (actionMenuItem != null) {
            MenuItemImpl menuEvent = actionMenuItem.menuItem;
            if (menuEvent != null) {
                if (actionMenuItem == null) {
                    menuEvent = null;
                }
                if (menuEvent != null) {
                    menuEvent.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override // app.core.ActionBarDelegate
    public final void setVisible(boolean z) {
        if (z != this.menuVisible) {
            this.menuVisible = z;
            ArrayList arrayList = this.menuListeners;
            // With no listeners, the change is only recorded.
            if (arrayList.size() <= 0) {
                return;
            }
            // The listener type no longer exists, so any registered entry fails the cast
            arrayList.get(0).getClass();
            throw new ClassCastException();
        }
    }

    @Override // app.core.ActionBarDelegate
    public final int getDisplayOptions() {
        // Returns the wrapper's option bitmask unchanged.
        return this.toolbarWrapper.displayOptions;
    }

    @Override // app.core.ActionBarDelegate
    public final boolean hasIcon() {
        ToolbarDecorHelper toolbarDecorHelper = this.toolbarWrapper;
        // Removing before posting leaves at most one queued copy, so repeated calls don't stack
        // updates; the result is always true.
        TaskRunner2 runnable = this.updateMenuRunnable;
        // Re-post the menu update for the next animation frame
        toolbarDecorHelper.toolbar.removeCallbacks(runnable);
        toolbarDecorHelper.toolbar.postOnAnimation(runnable);
        return true;
    }

    @Override // app.core.ActionBarDelegate
    public final Context getContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override // app.core.ActionBarDelegate
    public final void invalidateMenu() {
    }

    @Override // app.core.ActionBarDelegate
    public final void onDestroy() {
        // Cancels any update that hasIcon queued, so it can't run after destruction.
        this.toolbarWrapper.toolbar.removeCallbacks(this.updateMenuRunnable);
    }

    @Override // app.core.ActionBarDelegate
    public final boolean onKeyShortcut(KeyEvent event) {
        // Acts on key-up only. The event is always reported as handled, whatever the call returns.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            hasExpandedActionView();
        }
        return true;
    }

    @Override // app.core.ActionBarDelegate
    public final boolean hasExpandedActionView() {
        return this.toolbarWrapper.toolbar.OooOo0();
    }

    @Override // app.core.ActionBarDelegate
    public final void setHomeButtonEnabled(boolean z) {
    }

    @Override // app.core.ActionBarDelegate
    public final void setBackgroundVisible(boolean z) {
    }

    @Override // app.core.ActionBarDelegate
    public final void setNavigationMode(int mode) {
        // The mode value goes straight to setDisplayOptions and is treated as display-option bits.
        this.toolbarWrapper.setDisplayOptions(mode);
    }

    @Override // app.core.ActionBarDelegate
    public final void setSubtitle(CharSequence charSequence) {
        ToolbarDecorHelper toolbarDecorHelper = this.toolbarWrapper;
        // Updates the title, not a subtitle, by the constructor's rules: nothing happens once the
        // wrapper reports a title set, and the toolbar shows it only when bit 8 is on.
        if (toolbarDecorHelper.titleSet) {
            return;
        }
        toolbarDecorHelper.title = charSequence;
        if ((toolbarDecorHelper.displayOptions & 8) != 0) {
            Toolbar toolbar = toolbarDecorHelper.toolbar;
            toolbar.setTitle(charSequence);
            if (toolbarDecorHelper.titleSet) {
                ViewTags.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    /**
     * Installs the callbacks the first time it runs, then returns the toolbar's menu on every
     * call.
     */
    public final Menu ensureMenu() {
        ToolbarDecorHelper toolbarDecorHelper = this.toolbarWrapper;
        if (!this.menuPrepared) {
            TaskResult taskResult = new TaskResult(8, this);
            ActionDispatcher actionDispatcher = new ActionDispatcher(23, this);
            Toolbar toolbar = toolbarDecorHelper.toolbar;
            toolbar.mActionMenuPresenterCallback = taskResult;
            toolbar.mMenuBuilderCallback = actionDispatcher;
            ActionMenuView actionMenuView = toolbar.mMenuView;
            // If the toolbar has no menu view yet, only the toolbar's own fields receive the
            // callbacks.
            if (actionMenuView != null) {
                actionMenuView.mActionMenuPresenterCallback = taskResult;
                actionMenuView.mMenuBuilderCallback = actionDispatcher;
            }
            this.menuPrepared = true;
        }
        return toolbarDecorHelper.toolbar.getMenu();
    }
}
