package app.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;
import androidx.appcompat.view.menu.MenuBuilder;
import com.rd.PageIndicatorView;
import java.lang.ref.ReferenceQueue;
import java.util.Timer;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small jobs of the served widget libraries (BottomSheetBehavior's settle step, DrawerLayout's peek,
 * LiveData's posted value, SearchView's pending keyboard request, StaggeredGridLayoutManager's gap
 * check, TextInputLayout's end icon click, Toolbar's menu collapse): kinds 4, 7, 16, 21, 24, 26 and 27 of
 * TaskRunner2, moved here from that class so that its app jobs compile. Each reaches private state
 * of a served library, which does this work itself, so this class stays out of the build; nothing in
 * the app constructs these kinds.
 */
public final class WidgetInternalsTask implements Runnable {
    public final Object target;
    public final int kind;

    public WidgetInternalsTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                SegmentEncoder encoder = (SegmentEncoder) target;
                encoder.flag = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) encoder.source;
                ViewDragger dragger = behavior.viewDragHelper;
                // While the drag helper is dragging, retry later with the same position instead of
                // applying it now.
                if (dragger != null && dragger.isDragging()) {
                    encoder.scheduleUpdate(encoder.position);
                    return;
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(encoder.position);
                    return;
                } else {
                    return;
                }
            case 7:
                DrawerSlideTask task2 = (DrawerSlideTask) target;
                int contentSize = task2.dragger.edgeSize;
                int absGravity = task2.gravity;
                boolean offscreen = absGravity == Gravity.LEFT;
                DrawerLayout layout = task2.layout;
                View drawer = offscreen ? layout.findDrawerWithGravity(Gravity.LEFT) : layout.findDrawerWithGravity(Gravity.RIGHT);
                // Peek target: a left drawer is placed so only edgeSize pixels show (edgeSize 20,
                // width 300 gives -280); a right drawer at layout width minus edgeSize.
                int y = offscreen ? contentSize + (drawer != null ? -drawer.getWidth() : 0) : layout.getWidth() - contentSize;
                if (drawer == null) {
                    return;
                }
                // Slide only when the drawer is further off screen than the peek position.
                if ((offscreen && drawer.getLeft() < y) || (!offscreen && drawer.getLeft() > y)) {
                    if (layout.getDrawerLockMode(drawer) != 0) {
                        return;
                    }
                    DrawerLayoutParams lp = (DrawerLayoutParams) drawer.getLayoutParams();
                    ViewDragger dragger2 = task2.dragger;
                    int top = drawer.getTop();
                    dragger2.smoothSlideViewTo(drawer, y, top);
                    lp.isPeeking = true;
                    layout.invalidate();
                    int oppositeEdge = absGravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
                    View oppositeDrawer = layout.findDrawerWithGravity(oppositeEdge);
                    if (oppositeDrawer != null) {
                        layout.closeDrawer(oppositeDrawer);
                    }
                    // Cancels the children's touch once; mChildrenCanceledTouch stops a repeat on
                    // later peeks.
                    if (!layout.mChildrenCanceledTouch) {
                        long uptime2 = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(uptime2, uptime2, 3, 0.0f, 0.0f, 0);
                        int childCount = layout.getChildCount();
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            layout.getChildAt(childIndex).dispatchTouchEvent(event);
                        }
                        event.recycle();
                        layout.mChildrenCanceledTouch = true;
                        return;
                    }
                    return;
                }
                return;
            case 16:
                Object value;
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) target;
                // Swapping the pending value for NOT_SET under the lock lets a later post start a
                // new dispatch; the value is delivered outside the lock.
                synchronized (liveData.mDataLock) {
                    value = liveData.mPendingData;
                    liveData.mPendingData = androidx.lifecycle.LiveData.NOT_SET;
                }
                ((androidx.lifecycle.LiveData) target).setValue(value);
                return;
            case 21:
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) target;
                // The keyboard is shown only for a pending request, and the flag is cleared
                // afterwards.
                if (autoComplete.mHasPendingShowSoftInputRequest) {
                    Context context2 = autoComplete.getContext();
                    java.lang.Object inputSystemService = context2.getSystemService("input_method");
                    ((InputMethodManager) inputSystemService).showSoftInput(autoComplete, 0);
                    autoComplete.mHasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            case 24:
                ((StaggeredGridLayoutManager) target).checkForGaps();
                return;
            case 26:
                TextInputLayout layout2 = (TextInputLayout) target;
                View view3 = layout2.endLayout.endIconView;
                // jumpDrawablesToCurrentState skips the pressed-state animation left by the click.
                view3.performClick();
                view3.jumpDrawablesToCurrentState();
                return;
            case 27:
                ((Toolbar) target).OooOo0();
                return;
            default:
                return;
        }
    }
}
