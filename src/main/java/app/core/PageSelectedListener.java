/*
 * Page-change listener whose behavior is chosen by kind, with target cast to the object that kind
 * serves. Only onIndexReset acts: kind 0 updates a view-pager fragment, kind 1 forwards to a
 * circle indicator, kind 2 updates a dashboard, and any other kind redraws the dots of the
 * promotional screens. The target must match the kind, or the cast throws ClassCastException.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.promoscreens.PromotionalScreens;

import me.relex.circleindicator.CircleIndicator;

public final class PageSelectedListener implements IndexListener {

    public final int kind; public final Object target;

    public PageSelectedListener(int kind, Object target) {
        this.kind= kind; this.target= target;
    }

    private final void scrollStart(float offset ,int position){
    }
    @Override
    public final void onOffsetChanged( float offset ,int position){
        switch(kind){
            case 2:
            {
                break;
            }
            default:{
                break;
            }
        }
    }

    private final void scrollBy(float offset ,int position){
    }

    private final void scrollTo(float offset ,int position){
    }

    private final void scrollFade(float offset ,int position){
    }

    private final void applyPosition( int position ){
    }

    private final void resetIndex( int position ){
    }

    @Override
    public final void onIndexReset( int position ){

        switch(kind){
            case 0:
            {
                CommonViewPagerFragment pagerFragment= (CommonViewPagerFragment) target;
                // The page index is stored even when there is no host activity, so it is already
                // current once the indicator can be drawn.
                pagerFragment.currentPage= position;
                // Without a host activity the indicator is left untouched rather than drawn
                // against a detached fragment.
                if( pagerFragment.getHostActivity() != null ){ pagerFragment.updateIndicator( pagerFragment.currentPage ,pagerFragment.getHostActivity()); }
                break;
            }
            case 1:
            {
                // the served indicator animates its own dots to the selected page
                ((CircleIndicator) target).animatePageSelected(position);
                break;
            }
            case 2:
            {
                // retryCount is a static field, so every reader of AppConstants2 sees the index of
                // the most recently selected dashboard page.
                AppConstants2.retryCount= position;
                DashboardFragment dashboardFragment= (DashboardFragment) target;
                // Balances are refreshed only when the new page differs from the adapter's
                // pendingIndex: with pendingIndex 1, selecting page 1 skips the refresh and page 2
                // triggers it.
                if( position != dashboardFragment.pagerAdapter.pendingIndex ){ dashboardFragment.pagerAdapter.refreshBalances(); }
                dashboardFragment.addIndicatorDot( position ,dashboardFragment.getHostActivity());
                break;
            }
            default:{
                // When a page is selected, update the selected dot
                PromotionalScreens promotionalScreens= (PromotionalScreens) target;
                promotionalScreens.currentPage= position;
                promotionalScreens.showPage( position );
                // Every dot up to dotCount is first reset to the unselected drawable, so at most
                // one dot stays selected after the loop.
                for( int i= 0; i < promotionalScreens.dotCount; ++i ) {
                    promotionalScreens.dots[i].setImageDrawable(promotionalScreens.screen.getDrawable(R.drawable.nonselitemdot));
                }
                // position must be a valid index into dots, otherwise this line throws
                // ArrayIndexOutOfBoundsException after the reset loop has already run.
                promotionalScreens.dots[position].setImageDrawable(promotionalScreens.screen.getDrawable(R.drawable.selitemdot));
                break;
            }
        }
    }

    private final void applyIndex(int position){
    }

    @Override
    public final void onIndexSelected( int index ){
        switch(kind){
            case 0:
            {
                break;
            }
            default:{
                break;
            }
        }
    }

    private final void applyOffset(int position){
    }
}
