/*
 * Callback invoked when a ViewPager's adapter is swapped, receiving the previous and new adapters.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

public interface PageChangeListener {
    void onPagesChanged(ViewPager p0, ViewPagerAdapter oldAdapter, ViewPagerAdapter newAdapter);
}
