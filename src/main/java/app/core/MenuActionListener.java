package app.core;

import android.view.MenuItem;

/**
 * Callbacks for menu events. Each call receives the ActionMode2 it concerns.
 */
public interface MenuActionListener {
    boolean onItemSelected(ActionMode2 mode, MenuItem item);

    void onPrepare(ActionMode2 mode);
}
