package app.core;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab listener of the menu screens: a selected tab is handed to accept (ResultCallback3).
 */
public interface ListenerContract extends ResultCallback3, TabLayout.OnTabSelectedListener {

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        accept(tab);
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
