package app.core;

import com.google.android.material.tabs.TabLayout;

/**
 * Callback that receives the selected tab.
 */
public interface ResultCallback3 {
    void accept(TabLayout.Tab obj);
}
