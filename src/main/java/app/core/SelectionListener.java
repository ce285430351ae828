/*
 * Reacts to index events from a pager-like control, with type choosing what target and extra must
 * be. Only onIndexReset does anything. Type 0 adds a page indicator on a CardServiceMenus, and any
 * other type updates a dashboard's balances, indicator dot and account name field. The select and
 * offset callbacks match no case and return at once.
 */
package app.core;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.application.GlobalClass;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;

import java.util.AbstractMap;

public final class SelectionListener implements IndexListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public SelectionListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    private final void onTickPrivate(int position) {
    }

    private final void onFloatPrivate(float f, int i) {
    }

    private final void onIndexPrivate(int position) {
    }

    private final void onOffsetPrivate(float f, int i) {
    }

    @Override
    public final void onIndexSelected(int index) {
        switch (this.type) {
            default:
        }
    }

    @Override
    public final void onIndexReset(int index) {
        switch (this.type) {
            case 0:
                int defaultIndex = CardServiceMenus.DEFAULT_INDEX;
                CardServiceMenus cardServiceMenus = (CardServiceMenus) this.target;
                cardServiceMenus.addPageIndicator(index, (AccountList) this.extra, cardServiceMenus.self);
                return;
            default:
                // Any other type needs target to be a DashboardFragment whose pager is an
                // AccountSliderAdapter, and extra a MaterialAutoCompleteTextView.
                Defaults.retryCount = index;
                // Defaults.retryCount is set before this cast, so it changes even if the cast
                // fails.
                DashboardFragment componentContainer = (DashboardFragment) this.target;
                AccountSliderAdapter accountSliderAdapter = componentContainer.pagerAdapter;
                // Balances refresh only when the new index differs from pendingIndex. For example,
                // with pendingIndex 2, index 3 refreshes and index 2 does not.
                if (index != accountSliderAdapter.pendingIndex) {
                    accountSliderAdapter.refreshBalances();
                }
                // GlobalClass.currentActivity must be a HostActivity here or the cast throws.
                componentContainer.addIndicatorDot(index, (HostActivity) GlobalClass.currentActivity);
                AbstractMap accountAt = componentContainer.pagerAdapter.getAccountAt(index);
                // With no account at this index, the text field keeps its old value.
                if (accountAt != null) {
                    ((MaterialAutoCompleteTextView) this.extra).setText((String) accountAt.get(Constants.accountNameKey));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onOffsetChanged(float f, int i) {
        switch (this.type) {
            default:
        }
    }
}
