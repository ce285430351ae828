package app.core;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

/**
 * Callbacks for menu events. Each call receives the MenuBuilder it concerns.
 */
public interface MenuActionListener {
    boolean onItemSelected(MenuBuilder mode, MenuItem item);

    void onPrepare(MenuBuilder mode);
}
