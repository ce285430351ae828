/*
 * Runs a month-paged calendar fragment. onCreate restores the theme, the bounds and the current
 * month. onCreateView inflates a vertical or horizontal layout, sizes it, wires the month pager,
 * the optional year grid and the navigation buttons, then scrolls to the current month. Pager
 * positions are month offsets from constraints.start, so setCurrentMonth, updateButtons and the
 * listeners share one indexing. currentMonth is the shared state: setCurrentMonth writes it, while
 * setMode and onSaveInstanceState read it.
 */
package app.core;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.GridView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalretix.gblkenya.ui.R;

public final class MaterialCalendar<S> extends Registry {
    /**
     * Theme overlay applied through a ContextThemeWrapper in onCreateView; saved and restored
     * under THEME_RES_ID_KEY.
     */
    public int themeResId;
    /**
     * Its start month is pager position 0; onCreate must set it before onCreateView reads start.
     */
    public CalendarBounds constraints;
    public CalendarMonth currentMonth;
    public ButtonBinding decodeHelper;
    /**
     * Null until onCreateView fetches it; setCurrentMonth treats null like accessibility being
     * off.
     */
    public AccessibilityManager accessibilityManager;
    public RecyclerView monthsView;
    public MaterialButton toggleButton;
    public View daySelectorFrame;
    public View nextButton;
    public RecyclerView yearSelector;
    public View yearFrame;
    public View prevButton;
    /**
     * 1 while the day grid shows, 2 while the year grid shows.
     */
    public int mode;

    /**
     * With accessibility on, the pager jumps straight to the target. Otherwise a jump of more than
     * three months first lands three pages short of the target, then posts DispatchRunnable2 for
     * the target. For example, going from month 0 to 10 calls scrollToPosition(7) first.
     */
    public final void setCurrentMonth(CalendarMonth calendarMonth) {
        com.google.android.material.datepicker.OooO0OO adapter = (com.google.android.material.datepicker.OooO0OO) this.monthsView.getAdapter();
        // Months from the adapter's start to the target; a start three months before the target
        // gives 3.
        int position = adapter.calendarConstraints.start.monthsUntil(calendarMonth);
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        if (accessibilityManager == null || !accessibilityManager.isEnabled()) {
            // Signed distance from the old month. It must be read here, before currentMonth is
            // overwritten below.
            int delta = position - adapter.calendarConstraints.start.monthsUntil(this.currentMonth);
            boolean far = Math.abs(delta) > 3;
            boolean forward = delta > 0;
            this.currentMonth = calendarMonth;
            if (far && forward) {
                this.monthsView.scrollToPosition(position - 3);
                this.monthsView.post(new DispatchRunnable2(this, position, 3));
            } else if (!far) {
                // A jump of three months or fewer skips the immediate scroll and only posts the
                // runnable.
                this.monthsView.post(new DispatchRunnable2(this, position, 3));
            } else {
                // This is the backward case: it lands three pages after the target. Going from 10
                // to 0 calls scrollToPosition(3).
                this.monthsView.scrollToPosition(position + 3);
                this.monthsView.post(new DispatchRunnable2(this, position, 3));
            }
        } else {
            this.currentMonth = calendarMonth;
            this.monthsView.scrollToPosition(position);
        }
        // Both paths pass the new position, so the arrows match the target before the posted
        // scroll runs.
        updateButtons(position);
    }

    /**
     * Next is enabled only if a later index exists among the adapter's items (getItemCount). With 12
     * months, i = 11 disables next, and i = 0 disables prev.
     */
    public final void updateButtons(int i) {
        this.nextButton.setEnabled(i + 1 < this.monthsView.getAdapter().getItemCount());
        this.prevButton.setEnabled(i - 1 >= 0);
    }

    /**
     * Any value other than 1 or 2 is stored without changing views.
     */
    public final void setMode(int i) {
        this.mode = i;
        if (i == 2) {
            BaseLayoutManager layoutManager = this.yearSelector.getLayoutManager();
            YearAdapter adapter = (YearAdapter) this.yearSelector.getAdapter();
            // Row = years since the bounds' start year; a current month three years after the
            // start scrolls to row 3.
            layoutManager.scrollToPosition(this.currentMonth.year - adapter.calendar.constraints.start.year);
            this.yearFrame.setVisibility(View.VISIBLE);
            this.daySelectorFrame.setVisibility(View.GONE);
            this.prevButton.setVisibility(View.GONE);
            this.nextButton.setVisibility(View.GONE);
            return;
        }
        if (i == 1) {
            this.yearFrame.setVisibility(View.GONE);
            this.daySelectorFrame.setVisibility(View.VISIBLE);
            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.VISIBLE);
            // Scrolls the pager back to currentMonth and refreshes the arrows' enabled state.
            setCurrentMonth(this.currentMonth);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // All inflation and resource lookups go through this themed context, so themeResId applies
        // to them.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), this.themeResId);
        this.decodeHelper = new ButtonBinding(contextThemeWrapper, 20);
        LayoutInflater layoutInflaterCloneInContext = layoutInflater.cloneInContext(contextThemeWrapper);
        this.accessibilityManager = (AccessibilityManager) requireContext().getSystemService("accessibility");
        CalendarMonth calendarMonth = this.constraints.start;
        boolean fullscreen = ThemeAttributes.resolveBoolean(contextThemeWrapper, android.R.attr.windowFullscreen);
        // windowFullscreen picks the layout here and is resolved again below to decide on
        // snapping.
        int layoutId = fullscreen ? R.layout.mtrl_calendar_vertical : R.layout.mtrl_calendar_horizontal;
        // 1 for the vertical (fullscreen) layout, 0 for the horizontal one
        int orientation = fullscreen ? 1 : 0;
        View viewInflate = layoutInflaterCloneInContext.inflate(layoutId, viewGroup, false);
        Resources resources = requireContext().getResources();
        int navigationHeight = resources.getDimensionPixelSize(R.dimen.mtrl_calendar_navigation_height) + resources.getDimensionPixelOffset(R.dimen.mtrl_calendar_navigation_top_padding) + resources.getDimensionPixelOffset(R.dimen.mtrl_calendar_navigation_bottom_padding);
        int daysOfWeekHeight = resources.getDimensionPixelSize(R.dimen.mtrl_calendar_days_of_week_height);
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.mtrl_calendar_day_height);
        int maxWeeks = MonthGridAdapter.MAX_WEEKS;
        // Height of a full month: with n = MAX_WEEKS, n day rows and n - 1 padding gaps, plus the
        // weekday header and the navigation bar.
        int dimensionPixelOffset2 = (resources.getDimensionPixelOffset(R.dimen.mtrl_calendar_month_vertical_padding) * (maxWeeks - 1)) + (dimensionPixelSize * maxWeeks) + daysOfWeekHeight + navigationHeight;
        int dimensionPixelOffset3 = resources.getDimensionPixelOffset(R.dimen.mtrl_calendar_bottom_padding);
        // Adding the bottom padding, this minimum keeps the view as tall as a month that uses
        // every week row.
        viewInflate.setMinimumHeight(dimensionPixelOffset2 + dimensionPixelOffset3);
        GridView gridView = (GridView) viewInflate.findViewById(R.id.mtrl_calendar_days_of_week);
        ViewTags.setAccessibilityDelegate(gridView, new NestedScrollAccessibilityDelegate(1));
        int firstDayOfWeek = this.constraints.firstDayOfWeek;
        // A positive firstDayOfWeek starts the header on that day; 0 or less uses the adapter's
        // default order.
        gridView.setAdapter(firstDayOfWeek > 0 ? new DaysOfWeekAdapter(firstDayOfWeek) : new DaysOfWeekAdapter());
        gridView.setNumColumns(calendarMonth.maxWeekday);
        // Disabled so the weekday header takes no touches.
        gridView.setEnabled(false);
        this.monthsView = (RecyclerView) viewInflate.findViewById(R.id.mtrl_calendar_months);
        this.monthsView.setLayoutManager(new PagerLinearLayoutManager(this, orientation, orientation));
        this.monthsView.setTag("MONTHS_VIEW_GROUP_TAG");
        // The adapter exposes the bounds as calendarConstraints, which setCurrentMonth and the
        // listeners below use for positions.
        com.google.android.material.datepicker.OooO0OO monthsAdapter = new com.google.android.material.datepicker.OooO0OO(contextThemeWrapper, this.constraints, new ViewHandler(3, this));
        this.monthsView.setAdapter(monthsAdapter);
        int integer = contextThemeWrapper.getResources().getInteger(R.integer.mtrl_calendar_year_selector_span);
        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.mtrl_calendar_year_selector_frame);
        this.yearSelector = recyclerView;
        // Only layouts that include the year grid get it set up; otherwise findViewById returns
        // null and setup is skipped.
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            this.yearSelector.setLayoutManager(new GridLayoutManager(integer, 1));
            this.yearSelector.setAdapter(new YearAdapter(this));
            RecyclerView recyclerView2 = this.yearSelector;
            GridItemDecoration gridItemDecoration = new GridItemDecoration();
            ItemAnimatorHooks.setListener(null);
            ItemAnimatorHooks.setListener(null);
            recyclerView2.addItemDecoration(gridItemDecoration);
        }
        View viewFindViewById = viewInflate.findViewById(R.id.month_navigation_fragment_toggle);
        CalendarBounds pagerBounds = monthsAdapter.calendarConstraints;
        // Navigation is wired only when the layout has the toggle. The four views assigned next
        // must exist before setMode(1) shows them and calls setCurrentMonth, which also needs the
        // adapter set above.
        if (viewFindViewById != null) {
            this.toggleButton = (MaterialButton) viewInflate.findViewById(R.id.month_navigation_fragment_toggle);
            this.toggleButton.setTag("SELECTOR_TOGGLE_TAG");
            ViewTags.setAccessibilityDelegate(this.toggleButton, new ToggleAccessibilityDelegate(3, this));
            this.prevButton = viewInflate.findViewById(R.id.month_navigation_previous);
            this.prevButton.setTag("NAVIGATION_PREV_TAG");
            this.nextButton = viewInflate.findViewById(R.id.month_navigation_next);
            this.nextButton.setTag("NAVIGATION_NEXT_TAG");
            this.yearFrame = viewInflate.findViewById(R.id.mtrl_calendar_year_selector_frame);
            this.daySelectorFrame = viewInflate.findViewById(R.id.mtrl_calendar_day_selector_frame);
            setMode(1);
            this.toggleButton.setText(this.currentMonth.getDisplayName());
            this.monthsView.addOnScrollListener(new MonthScrollListener(this, monthsAdapter));
            this.toggleButton.setOnClickListener(new ClickRouter(25, this));
            this.nextButton.setOnClickListener(new MonthNavClickListener(this, monthsAdapter, 1));
            this.prevButton.setOnClickListener(new MonthNavClickListener(this, monthsAdapter, 0));
            CalendarMonth calendarMonth2 = this.currentMonth;
            updateButtons(pagerBounds.start.monthsUntil(calendarMonth2));
        }
        // Snapping is attached only for the horizontal layout, chosen when windowFullscreen is
        // false.
        if (!ThemeAttributes.resolveBoolean(contextThemeWrapper, android.R.attr.windowFullscreen)) {
            new MonthSnapHelper(1).attachToRecyclerView(this.monthsView);
        }
        RecyclerView recyclerView3 = this.monthsView;
        CalendarMonth calendarMonth3 = this.currentMonth;
        // Runs whether or not the navigation controls exist, so the pager always opens on the
        // current month.
        recyclerView3.scrollToPosition(pagerBounds.start.monthsUntil(calendarMonth3));
        ViewTags.setAccessibilityDelegate(this.monthsView, new NestedScrollAccessibilityDelegate(2));
        return viewInflate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            // Without saved state, the values come from the availableBalance bundle.
            bundle = this.availableBalance;
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        // A stored grid selector or day view decorator is not accepted.
        if (bundle.getParcelable("GRID_SELECTOR_KEY") != null) {
            throw new ClassCastException();
        }
        // onCreateView reads constraints.start without a null check, so this must be present.
        this.constraints = (CalendarBounds) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
        if (bundle.getParcelable("DAY_VIEW_DECORATOR_KEY") != null) {
            throw new ClassCastException();
        }
        // Read last; onCreateView and setMode position the pager from it.
        this.currentMonth = (CalendarMonth) bundle.getParcelable("CURRENT_MONTH_KEY");
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        // Both of these keys are always saved as null, which is the only value onCreate accepts
        // for them.
        bundle.putParcelable("GRID_SELECTOR_KEY", null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.constraints);
        bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
        bundle.putParcelable("CURRENT_MONTH_KEY", this.currentMonth);
    }
}
