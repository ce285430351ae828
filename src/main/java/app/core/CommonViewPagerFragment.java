/*
 * Shows a swipeable pager of items with a row of dot indicators, plus a task posted on the main
 * thread after a delay. The no-argument constructor loads a first list. onCreateView replaces that
 * list by parsing the decoded sourceKey. It then builds the PromotionsPagerAdapter, draws the dots
 * for page 0, adds a page-change listener that receives this fragment, and posts
 * autoScrollRunnable after 3000 ms, which onDestroy removes again. updateIndicator rebuilds every
 * dot from items and indicatorLayout, so both must be set before it draws anything.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalretix.gblkenya.ui.R;

import me.relex.circleindicator.CircleIndicator;

    public class CommonViewPagerFragment extends BaseFragment {

    public BracketedList items;
    public PromotionsPagerAdapter adapter;
    public int currentPage;
    public ViewPager viewPager;
    public String sourceKey;
    public Handler handler;
    public TaskRunner2 autoScrollRunnable;
    public LinearLayout indicatorLayout;

    public CommonViewPagerFragment() {
        currentPage = 0;
        new ItemList();
        // sourceKey is decoded once here and parsed again in onCreateView; the items from
        // getBillers last only until that parse replaces them.
        sourceKey = StringDecoder.decode(-243146473250497L);
        items = SessionFactory.getBillers(-243150768217793L);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.commonviewpagerdetailsfraglay, container, false);
        try {
            // If any lookup here throws, the exception is only printed and viewPager or
            // indicatorLayout may stay null; a null viewPager makes the next block fail at
            // setOffscreenPageLimit, so no adapter, listener or delayed task is set up.
            viewPager = (ViewPager) v.findViewById(R.id.commonViewPager);

            CircleIndicator circleIndicator = (CircleIndicator) v.findViewById(R.id.circleIndicator);
            circleIndicator.setVisibility(View.GONE);
            LinearLayout indicator = (LinearLayout) v.findViewById(R.id.customIndicatorbannerLayout);
            indicatorLayout = indicator;
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            DialogUtils.loadTypeface(getActivity(), ResourceKeys.keys[1]);
            DialogUtils.loadTypeface(getActivity(), ResourceKeys.keys[2]);
            DialogUtils.loadTypeface(getActivity(), ResourceKeys.keys[5]);
            DialogUtils.loadTypeface(getActivity(), ResourceKeys.keys[7]);
            DialogUtils.loadTypeface(getActivity(), ResourceKeys.keys[6]);
            items = ParseUtils.parseObject(sourceKey);
            currentPage = 0;

            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(0);
            adapter = new PromotionsPagerAdapter(items,getHostActivity());
            viewPager.setAdapter(adapter);

            // The first indicator draw is skipped when the fragment has no activity; the dots then
            // appear only when updateIndicator is called again.
            if (getActivity() != null) {
                updateIndicator(0, getHostActivity());
            }
            viewPager.addOnPageChangeListener(new PageSelectedListener(0, this));
            handler = new Handler(Looper.getMainLooper());
            autoScrollRunnable = new TaskRunner2(3, this);
            // The Handler is bound to the main looper, so the runnable runs on the UI thread,
            // first after 3000 ms; onDestroy relies on handler and autoScrollRunnable being these
            // same objects.
            handler.postDelayed(autoScrollRunnable, 3000);
        } catch (Exception e) {
            String[] sArr = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }


        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null when onCreateView failed before creating them; removing the
        // callbacks keeps a pending post from running against a destroyed fragment.
        if (handler != null && autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
    }

    public final void updateIndicator(int position, HostActivity context) {
        // Rebuilds the whole dot row: each item gets an 8 px high view that is 8 px wide, or 24 px
        // wide at position, with 8 px margins on both sides. For 3 items at position 1 the widths
        // are 8, 24 and 8, so the row takes 40 + 3 × 16 = 88 px. A position outside 0..size-1
        // leaves every dot inactive.
        if (indicatorLayout != null && items != null) {
            indicatorLayout.removeAllViews();
            int size = items.size();

            try {


                for (int i = 0; i < size; i++) {
                    View dotView = new View(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            i == position ? 24 : 8,
                            8
                    );
                    params.setMargins(8, 0, 8, 0);
                    dotView.setLayoutParams(params);
                    dotView.setBackgroundResource(i == position ? R.drawable.indicator_active : R.drawable.dashboard_non_active_dot);

                    // Explicitly set gravity to center vertically
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dotView.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;

                    indicatorLayout.addView(dotView);
                }

                indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves every field at its Java default: currentPage is 0, and sourceKey, items and the views
     * are null, with no list loaded.
     */
    public CommonViewPagerFragment(int ignored) {
    }
}
