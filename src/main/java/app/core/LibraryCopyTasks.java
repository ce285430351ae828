package app.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Handler;
import android.os.SystemClock;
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
 * Runnables copied from libraries (a session runner (kind 0), a reference-queue cleaner, a list auto-scroller, a view
 * transition end, a dialog dismissal, a drawable-state refresh, a scrollbar fade, fragment and
 * future housekeeping, a page indicator fade, a scheduled-task runner): kinds 0, 1, 2, 5, 6, 8, 10-15,
 * 18, 25 and 28 of TaskRunner2 (28: the copied AppCompat ToolbarActionBar's menu rebuild), and its default (a drag helper's cancel), moved here from that class so that its app jobs compile. Nothing in the
 * tree constructs these kinds; they use parts of the copied libraries that aren't written, so this
 * class stays out of the build.
 */
public final class LibraryCopyTasks implements Runnable {
    public final Object target;
    public final int kind;

    public LibraryCopyTasks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument is not stored; only the session is kept and later executed.
     */
    public LibraryCopyTasks(Session2 session, SessionArgument argument) {
        this.kind = 0;
        this.target = session;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Session2 session = (Session2) target;
                // getClass() throws NullPointerException on a null target before execute is
                // reached.
                session.getClass();
                session.execute();
                return;
            case 1:
                ChannelHolder holder = (ChannelHolder) target;
                holder.getClass();
                // This loop never returns: it blocks on the reference queue and hands each
                // reference to the holder, and an interrupt only restores the thread's interrupt
                // flag.
                while (true) {
                    try {
                        ChannelReference ref = (ChannelReference) ((ReferenceQueue) holder.referenceQueue).remove();
                        holder.processReference(ref);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 2:
                MathUtils mathUtils = (MathUtils) target;
                if (mathUtils.active) {
                    // The first frame starts timing from now; fadeInStart -1 means the ramp-down
                    // has not begun.
                    if (mathUtils.firstFrame) {
                        mathUtils.firstFrame = false;
                        FadeAnimator fadeAnimator = mathUtils.animator;
                        long time = AnimationUtils.currentAnimationTimeMillis();
                        fadeAnimator.startTime = time;
                        fadeAnimator.fadeInStart = -1L;
                        fadeAnimator.endTime = time;
                        fadeAnimator.peakAlpha = 0.5f;
                    }
                    // Stop once the ramp-down has run its full duration or the list can no longer
                    // scroll, and do not re-post.
                    if ((mathUtils.animator.fadeInStart > 0 && AnimationUtils.currentAnimationTimeMillis() > mathUtils.animator.fadeInStart + mathUtils.animator.fadeInDuration) || !mathUtils.canScroll()) {
                        mathUtils.active = false;
                        return;
                    }
                    // Send one ACTION_CANCEL so the view drops the touch gesture in progress
                    // before the list is scrolled by code.
                    if (mathUtils.touchPending) {
                        mathUtils.touchPending = false;
                        long uptime = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        mathUtils.view.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    FadeAnimator fadeAnimator2 = mathUtils.animator;
                    // endTime is set on the first frame, so zero here means that setup never ran.
                    if (fadeAnimator2.endTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long time2 = AnimationUtils.currentAnimationTimeMillis();
                    float alphaAt = fadeAnimator2.alphaAt(time2);
                    long j = time2 - fadeAnimator2.endTime;
                    fadeAnimator2.endTime = time2;
                    // 4a - 4a² is 0 at a=0 and a=1 and peaks at 1 when a=0.5; for a=0.25 it gives
                    // 0.75.
                    float deltaU = alphaAt * 4.0f + -4.0f * alphaAt * alphaAt;
                    // Truncates toward zero: 16 ms elapsed, deltaU 0.75 and endAlpha 2 give
                    // (int)24.0 = 24.
                    int delta = (int) (j * deltaU * fadeAnimator2.endAlpha);
                    mathUtils.list.scrollListBy(delta);
                    View view = mathUtils.view;
                    WeakHashMap weakHashMap = ViewTags.tagMap;
                    // Re-posts itself each animation frame until active is cleared above.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 5:
                ViewTransitionTask task = (ViewTransitionTask) target;
                // The parent ends the view's transition before the callback is finished.
                task.parent.endViewTransition(task.view);
                ReadCallback groupKey = task.callback;
                groupKey.finish();
                return;
            case 6:
                ManagedDialogFragment fragment2 = (ManagedDialogFragment) target;
                fragment2.dismissListener.onDismiss(fragment2.dialog);
                return;
            case 8:
                StatefulView view2 = (StatefulView) target;
                view2.tintList = null;
                // The tint is cleared before the drawable state is refreshed.
                view2.drawableStateChanged();
                return;
            case 10:
                AnimatorHolder animatorHost = (AnimatorHolder) target;
                int state = animatorHost.state;
                ValueAnimator animator = animatorHost.animator;
                // State 1 cancels the running animator first, state 2 skips the cancel, and any
                // other state does nothing.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                animatorHost.state = 3;
                // The animator must carry Float values; it fades from the current value to 0 over
                // 500 ms.
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0f);
                animator.setDuration(500);
                animator.start();
                return;
            case 11:
                BaseFragment baseFrag = (BaseFragment) target;
                if (baseFrag.currentNumber != null) {
                    // Throws NullPointerException if getHost() returns null.
                    baseFrag.getHost().getClass();
                    return;
                }
                return;
            case 12:
                ((FragmentManager2) target).updateState(true);
                return;
            case 13:
                ((DependencyFuture) target).cancel(true);
                return;
            case 14:
                ActivityHelper widget = (ActivityHelper) target;
                DelayedTask task3 = (DelayedTask) widget.task;
                // getAndSet(null) lets only one caller remove the pending callback; a second call
                // finds null and does nothing.
                Object andSetZero = task3.pending.getAndSet(null);
                if (andSetZero != null) {
                    ((Handler) widget.handler).removeCallbacks((DelayedTask) widget.task);
                    return;
                }
                return;
            case 15:
                FutureCombiner future = (FutureCombiner) target;
                future.first = null;
                future.second = null;
                return;
            case 18:
                PageIndicatorView indicatorView = (PageIndicatorView) target;
                ((ActivityHelper) indicatorView.manager.drawManager).refresh().getClass();
                // The running animation is cancelled before the 250 ms fade to 0 begins.
                indicatorView.animate().cancel();
                indicatorView.animate().alpha(0.0f).setDuration(250L);
                return;
            case 25:
                while (true) {
                    ScheduledTask3 task4;
                    ScheduledExecutor executor = (ScheduledExecutor) target;
                    synchronized (executor) {
                        // Only the poll holds the executor lock; tasks run outside it.
                        task4 = executor.pollTask();
                    }
                    if (task4 == null) {
                        return;
                    }
                    TaskHolder group = task4.scheduler;
                    Intrinsics.checkNotNull(group);
                    boolean fineable = false;
                    ScheduledExecutor executor2 = (ScheduledExecutor) target;
                    java.util.logging.Logger logger = ScheduledExecutor.LOG;
                    fineable = logger.isLoggable(Level.FINE);
                    // startTime is read only when FINE logging is on; otherwise it stays -1 and is
                    // never used.
                    long startTime = -1;
                    if (fineable) {
                        ViewHandler taskQueue = group.owner.handler;
                        startTime = System.nanoTime();
                        String string = "starting";
                        TaskRunnerLog.logRequest(task4, group, string);
                    }
                    try {
                        // A throwable hands the loop to a new worker so queued tasks keep
                        // draining, then is rethrown after the failure is logged.
                        ScheduledExecutor.runTask(executor2, task4);
                    } catch (Throwable e5) {
                        try {
                            // hand the loop over to a fresh worker before propagating the failure
                            ((ThreadPoolExecutor) executor2.backend.executor).execute(this);
                            throw e5;
                        } finally {
                            if (fineable) {
                                ViewHandler taskQueue = group.owner.handler;
                                long elapsed = System.nanoTime() - startTime;
                                String formatted = BufferUtil.formatNanos(elapsed);
                                String msg = "failed a run in ".concat(formatted);
                                TaskRunnerLog.logRequest(task4, group, msg);
                            }
                        }
                    }
                    if (fineable) {
                        ViewHandler taskQueue2 = group.owner.handler;
                        long elapsed2 = System.nanoTime() - startTime;
                        String formatted2 = BufferUtil.formatNanos(elapsed2);
                        String msg2 = "finished run in ".concat(formatted2);
                        TaskRunnerLog.logRequest(task4, group, msg2);
                    }
                }
            case 28:
                ToolbarActionBar actionBar = (ToolbarActionBar) target;
                WindowCallback windowCallback = actionBar.windowCallback;
                Menu toolbarMenu = actionBar.ensureMenu();
                // Only a MenuBuilder stops dispatching item changes during the update; finally restarts it even
                // if a callback throws.
                MenuBuilder menuBuilder = toolbarMenu instanceof MenuBuilder ? (MenuBuilder) toolbarMenu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    toolbarMenu.clear();
                    // If either create or prepare returns false, the menu is cleared so no partial
                    // menu shows.
                    if (!windowCallback.onCreatePanelMenu(0, toolbarMenu) || !windowCallback.onPreparePanel(0, null, toolbarMenu)) {
                        toolbarMenu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                return;
            // Any kind outside 0 to 28 treats the target as a ViewDragger.
            default:
                ((ViewDragger) target).cancelDrag(0);
                return;
        }
    }
}
