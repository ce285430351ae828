package app.core;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a pager's dot indicator on the shown page. kind 0: CommonViewPagerFragment (also its
 * current page); kind 2: the dashboard's account slider (DashboardFragment).
 */
public final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final Object target;

    public IndicatorPageListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0) {
            CommonViewPagerFragment fragment = (CommonViewPagerFragment) target;
            fragment.currentPage = position;
            fragment.updateIndicator(position, fragment.getHostActivity());
        } else if (kind == 2) {
            DashboardFragment fragment = (DashboardFragment) target;
            fragment.addIndicatorDot(position, fragment.getHostActivity());
        }
    }
}
