/*
 * Abstract base that a concrete action bar implementation extends. Key dispatch, display options,
 * context, menu invalidation, visibility, navigation mode, subtitle and home-button state must be
 * supplied, while the overlay, icon, expanded-view, shortcut, destroy and action-mode hooks have
 * defaults that do nothing, answer false or return null, so a subclass overrides only what it
 * supports.
 */
package app.core;

import androidx.appcompat.view.ActionMode;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBarDelegate {
    public abstract boolean dispatchKeyEvent(int i, KeyEvent keyEvent);

    public abstract int getDisplayOptions();

    public abstract Context getContext();

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean hasIcon() {
        return false;
    }

    public abstract void invalidateMenu();

    public boolean isOverlayVisible() {
        return false;
    }

    public abstract boolean isShowing();

    public void onDestroy() {
    }

    public boolean onKeyShortcut(KeyEvent keyEvent) {
        return false;
    }

    public abstract void setBackgroundVisible(boolean z);

    public abstract void setHomeButtonEnabled(boolean z);

    public abstract void setNavigationMode(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setVisible(boolean z);

    /**
     * A null result from this default means no action mode was started.
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }
}
