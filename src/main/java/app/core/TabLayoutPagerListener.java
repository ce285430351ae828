/*
 * Keeps a TabLayout's tabs in step with its ViewPager's adapter. When the adapter changes, the
 * listener passes the new one to the TabLayout, together with the updateIndicator flag.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutPagerListener implements PageChangeListener {
    public final TabLayout tabLayout;
    public boolean updateIndicator;

    public TabLayoutPagerListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        return;
    }

    @Override
    public final void onPagesChanged(ViewPager viewPager, ViewPagerAdapter oldAdapter, ViewPagerAdapter newAdapter) {
        TabLayout layout = this.tabLayout;
        ViewPager currentPager = layout.viewPager;

        // Changes from a pager other than the one the layout is bound to are ignored, so a stale
        // listener cannot swap in another pager's adapter.
        if (currentPager == viewPager) {
            layout.setPagerAdapter(newAdapter, this.updateIndicator);
        }
        return;
    }
}
