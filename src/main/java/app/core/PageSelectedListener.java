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
                PagerFragment pagerFragment= (PagerFragment) target;
                pagerFragment.currentPosition= position;
                if( pagerFragment.getPageContext() != null ){ pagerFragment.updatePage( pagerFragment.currentPosition ,pagerFragment.getPageContext()); }
                break;
            }
            case 1:
            {
                CircleIndicator indicator= (CircleIndicator) target;
                if(indicator.OooooOO.getAdapter() != null && indicator.OooooOO.getAdapter().OooO0Oo() > 0 && indicator.OooooO0 != position){
                    if(indicator.OoooOoo.isRunning()) { indicator.OoooOoo.end(); indicator.OoooOoo.cancel(); }
                    if(indicator.OoooOoO.isRunning()) { indicator.OoooOoO.end(); indicator.OoooOoO.cancel(); }
                    if (indicator.OooooO0 >= 0) {
                        View currentIndicator= indicator.getChildAt( indicator.OooooO0 );
                        if(currentIndicator != null){
                            currentIndicator.setBackgroundResource(indicator.OoooOo0);
                            indicator.OoooOoo.setTarget(currentIndicator);
                            indicator.OoooOoo.start();
                        }
                    }
                    View selectedIndicator= indicator.getChildAt( position );
                    if(selectedIndicator != null){
                        selectedIndicator.setBackgroundResource(indicator.OoooOOo);
                        indicator.OoooOoO.setTarget(selectedIndicator);
                        indicator.OoooOoO.start();
                    }
                    indicator.OooooO0= position;
                }
                break;
            }
            case 2:
            {
                AppConstants2.retryCount= position;
                DashboardFragment dashboardFragment= (DashboardFragment) target;
                if( position != dashboardFragment.pagerAdapter.pendingIndex ){ dashboardFragment.pagerAdapter.refreshBalances(); }
                dashboardFragment.addIndicatorDot( position ,dashboardFragment.getPageContext());
                break;
            }
            default:{
                // When a page is selected, update the selected dot
                PromotionalScreens promotionalScreens= (PromotionalScreens) target;
                promotionalScreens.currentPage= position;
                promotionalScreens.showPage( position );
                for( int i= 0; i < promotionalScreens.dotCount; ++i ) {
                    promotionalScreens.dots[i].setImageDrawable(promotionalScreens.screen.getDrawable(R.drawable.nonselitemdot));
                }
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
