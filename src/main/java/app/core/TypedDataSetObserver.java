/*
 * Lets one DataSetObserver serve five kinds of target: 0 a CircleIndicator, 1 a DialogHolder, 2 a
 * PageIndicatorView, 3 a TabLayout, and any other kind a ViewPager. On change it rebuilds
 * indicator dots, refreshes a showing dialog, updates indicator state, repopulates tabs or
 * refreshes pages. On invalidation it dismisses the dialog for kind 1, repeats the change handling
 * for kinds 3 and 4, and defers to the base class for the rest.
 */
package app.core;

import android.database.DataSetObserver;
import android.os.Handler;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

import me.relex.circleindicator.CircleIndicator;

/** One observer class for several views; {@code kind} selects which view {@code target} is. */
public final class TypedDataSetObserver extends DataSetObserver {

    public final int kind;
    public final Object target;

    public TypedDataSetObserver(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onChanged() {
        Object object = this.target;
        switch (this.kind) {
            case 0:
                // Only kind 0 calls the base onChanged; the other kinds skip it.
                super.onChanged();
                CircleIndicator circleIndicator = (CircleIndicator) object;
                ViewPager viewPager = circleIndicator.mViewpager;
                if (viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    // A pager with no adapter counts as zero pages.
                    int count = adapter != null ? adapter.getCount() : 0;
                    // Dots are rebuilt only when the page count differs from the child view count:
                    // 3 dots and 5 pages cause a rebuild, while 5 dots and 5 pages leave them as
                    // they are.
                    if (count != circleIndicator.getChildCount()) {
                        // mLastPosition is set to the pager's current item only while it is below the
                        // new count, otherwise to -1.
                        if (circleIndicator.mLastPosition < count) {
                            circleIndicator.mLastPosition = circleIndicator.mViewpager.getCurrentItem();
                        } else {
                            circleIndicator.mLastPosition = -1;
                        }
                        PagerAdapter adapter2 = circleIndicator.mViewpager.getAdapter();
                        circleIndicator.createIndicators(adapter2 != null ? adapter2.getCount() : 0, circleIndicator.mViewpager.getCurrentItem());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DialogHolder dialogHolder = (DialogHolder) object;
                // The refresh runs only while the dialog is showing.
                if (dialogHolder.dialog.isShowing()) {
                    dialogHolder.refresh();
                    return;
                }
                return;
            case 2:
                Handler handler = PageIndicatorView.HANDLER;
                ((PageIndicatorView) object).updateState();
                return;
            case 3:
                ((TabLayout) object).populateFromPagerAdapter();
                return;
            default:
                ((ViewPager) object).dataSetChanged();
                return;
        }
    }

    @Override 
    public void onInvalidated() {
        switch (this.kind) {
            case 1:
                ((DialogHolder) this.target).dismiss();
                break;
            case 3:
                ((TabLayout) this.target).populateFromPagerAdapter();
                break;
            case 4:
                ((ViewPager) this.target).dataSetChanged();
                break;
            // Kinds 0 and 2, and any kind other than 1, 3 and 4, fall back to the base
            // onInvalidated.
            default:
                super.onInvalidated();
                break;
        }
    }
}
