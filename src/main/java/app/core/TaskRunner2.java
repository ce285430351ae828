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

import app.core.dd1;

/**
 * Runs one of many small jobs, chosen by kind; target's runtime type must match the cast in that
 * case or run() throws ClassCastException.
 */
public final class TaskRunner2 implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunner2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Lambda targets always get kind 9, so run() only calls getValue5 on them.
     */
    public TaskRunner2(ValueProvider3 lambdaFunction) {
        this.kind = 9;
        this.target = (LambdaFunction) lambdaFunction;
    }

    /**
     * The argument is not stored; only the session is kept and later executed.
     */
    public TaskRunner2(Session2 session, SessionArgument argument) {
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
                    // Send one ACTION_CANCEL (3) so the view drops the touch gesture in progress
                    // before the list is scrolled by code.
                    if (mathUtils.touchPending) {
                        mathUtils.touchPending = false;
                        long uptime = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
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
            case 3:
                CommonViewPagerFragment fragment = (CommonViewPagerFragment) target;
                PromotionsPagerAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    int currentPosition = fragment.currentPosition;
                    // Wraps to 0 after the last item; an empty list (size - 1 = -1) also resets to
                    // 0.
                    if (currentPosition >= adapter.items.size() - 1) {
                        fragment.currentPosition = 0;
                    } else {
                        fragment.currentPosition = currentPosition + 1;
                    }
                    ViewPager pager = fragment.viewPager;
                    if (pager != null) {
                        pager.OooOo0O(fragment.currentPosition);
                    }
                }
                // Re-posts every 3 s even with no adapter, so the cycle stops only when the
                // handler's callbacks are removed.
                fragment.handler.postDelayed(this, 3000L);
                return;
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
                    behavior.Oooo0O0(encoder.position);
                    return;
                } else {
                    return;
                }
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
            case 7:
                DrawerSlideTask task2 = (DrawerSlideTask) target;
                int contentSize = task2.dragger.edgeSize;
                int absGravity = task2.gravity;
                // 3 and 5 are Gravity.LEFT and Gravity.RIGHT.
                boolean offscreen = absGravity == 3;
                DrawerLayout layout = task2.layout;
                View drawer = offscreen ? layout.findDrawerWithGravity(3) : layout.findDrawerWithGravity(5);
                // Peek target: a left drawer is placed so only edgeSize pixels show (edgeSize 20,
                // width 300 gives -280); a right drawer at layout width minus edgeSize.
                int y = offscreen ? contentSize + (drawer != null ? -drawer.getWidth() : 0) : layout.getWidth() - contentSize;
                if (drawer == null) {
                    return;
                }
                // Slide only when the drawer is further off screen than the peek position.
                if ((offscreen && drawer.getLeft() < y) || (!offscreen && drawer.getLeft() > y)) {
                    if (layout.OooO0oo(drawer) != 0) {
                        return;
                    }
                    DrawerLayoutParams lp = (DrawerLayoutParams) drawer.getLayoutParams();
                    ViewDragger dragger2 = task2.dragger;
                    int top = drawer.getTop();
                    dragger2.smoothSlideViewTo(drawer, y, top);
                    lp.isPeeking = true;
                    layout.invalidate();
                    int oppositeEdge = absGravity == 3 ? 5 : 3;
                    View oppositeDrawer = layout.findDrawerWithGravity(oppositeEdge);
                    if (oppositeDrawer != null) {
                        layout.OooO0OO(oppositeDrawer);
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
            case 8:
                StatefulView view2 = (StatefulView) target;
                view2.tintList = null;
                // The tint is cleared before the drawable state is refreshed.
                view2.drawableStateChanged();
                return;
            case 9:
                ((ValueProvider3) (LambdaFunction) target).getValue5();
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
            case 16:
                Object value;
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) target;
                // Swapping the pending value for NOT_SET under the lock lets a later post start a
                // new dispatch; the value is delivered outside the lock.
                synchronized (liveData.mDataLock) {
                    value = liveData.mPendingData;
                    liveData.mPendingData = androidx.lifecycle.LiveData.NOT_SET;
                }
                ((androidx.lifecycle.LiveData) target).OooOO0(value);
                return;
            case 17:
                Capability codeReader = new Capability(9, this);
                LocationFinder locationFinder = new LocationFinder();
                Context context = ((DelayedUiThread) target).activity;
                try {
                    locationFinder.locationTracker = codeReader;
                    if (locationFinder.locationManager == null) {
                        String key = StringDecoder.decode(-166906508779201L);
                        java.lang.Object service = context.getSystemService(key);
                        locationFinder.locationManager = (LocationManager) service;
                    }
                    // Each provider check has its own try, so a failure on one still lets the
                    // other be checked.
                    try {
                        String primaryProvider = StringDecoder.decode(-166945163484865L);
                        locationFinder.searching = locationFinder.locationManager.isProviderEnabled(primaryProvider);
                    } catch (Exception e) {
                    }
                    try {
                        String secondaryProvider = StringDecoder.decode(-166962343354049L);
                        locationFinder.fallbackUsed = locationFinder.locationManager.isProviderEnabled(secondaryProvider);
                    } catch (Exception e2) {
                    }
                    // If neither provider is enabled, nothing is registered and no timer starts.
                    if (locationFinder.searching || locationFinder.fallbackUsed) {
                        if (locationFinder.searching) {
                            String primaryProvider2 = StringDecoder.decode(-166996703092417L);
                            // 0 ms and 0 m ask for every fix the provider produces.
                            locationFinder.locationManager.requestLocationUpdates(primaryProvider2, 0L, 0.0f, locationFinder.primaryListener);
                        }
                        if (locationFinder.fallbackUsed) {
                            String secondaryProvider2 = StringDecoder.decode(-167013882961601L);
                            locationFinder.locationManager.requestLocationUpdates(secondaryProvider2, 0L, 0.0f, locationFinder.secondaryListener);
                        }
                        locationFinder.refreshTimer = new Timer();
                        // One-shot timer: LastLocationTask runs once after 20 s.
                        locationFinder.refreshTimer.schedule(new LastLocationTask(locationFinder), 20000L);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 18:
                PageIndicatorView indicatorView = (PageIndicatorView) target;
                ((ActivityHelper) indicatorView.manager.drawManager).refresh().getClass();
                // The running animation is cancelled before the 250 ms fade to 0 begins.
                indicatorView.animate().cancel();
                indicatorView.animate().alpha(0.0f).setDuration(250L);
                return;
            case 19:
                RequestManager manager = (RequestManager) target;
                manager.lifecycle.onAttach(manager);
                return;
            case 20:
                int i = 0;
                // Runs twice, with i = 0 and then i = 100, posting once and sleeping 1 s each
                // time; interrupts during the sleep are ignored.
                while (i <= 100) {
                    NotificationBuilder builder = ScreenshotShare.notificationBuilder;
                    builder.groupAlertBehavior = 100;
                    builder.color = i;
                    Notifier notifier = ScreenshotShare.notifier;
                    int defaultFlag = ScreenshotShare.defaultFlag;
                    android.app.Notification builtNotification = ScreenshotShare.notificationBuilder.build2();
                    notifier.postNotification(defaultFlag, builtNotification);
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e3) {
                    }
                    if (i == 100) {
                        ScreenshotShare.notificationBuilder.setDefaults(1);
                    }
                    i += 100;
                }
                NotificationBuilder builder2 = ScreenshotShare.notificationBuilder;
                Resources resources = ((Activity) target).getResources();
                String completedText = resources.getString(R.string.downCompleted);
                builder2.getClass();
                // The final post replaces the title with the completed text and resets both fields
                // to 0.
                builder2.contentTitle = NotificationBuilder.limitCharSequence(completedText);
                builder2.groupAlertBehavior = 0;
                builder2.color = 0;
                ScreenshotShare.notifier.postNotification(ScreenshotShare.defaultFlag, ScreenshotShare.notificationBuilder.build2());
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
            case 22:
                try {
                    drainTasks();
                    return;
                } catch (Error error) {
                    // An Error from a task resets state to 1 under the tasks lock so a later drain
                    // can start, then propagates.
                    synchronized (((SerialExecutor2) target).tasks) {
                        ((SerialExecutor2) target).state = 1;
                    }
                    throw error;
                }
            case 23:
                PollingTask pollingTask = (PollingTask) target;
                BaseActivity2 baseActivity = pollingTask.activity;
                // The active flag makes this run only once per activity.
                if (baseActivity.active) {
                    return;
                }
                baseActivity.active = true;
                IntentHolder.startLoginScreen(baseActivity);
                // The shared timer is cancelled and cleared under the class lock, then the task's
                // own timer is cancelled.
                synchronized (Preconditions3.class) {
                    Timer sharedTimer = Preconditions3.sharedTimer;
                    if (sharedTimer != null) {
                        sharedTimer.cancel();
                        Preconditions3.sharedTimer = null;
                    }
                }
                Timer registeredTimers = (Timer) pollingTask.target;
                registeredTimers.cancel();
                return;
            case 24:
                ((StaggeredGridLayoutManager) target).o000000();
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
                    dd1.checkNotNull(group);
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
                        BufferUtil.logRequest(task4, group, string);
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
                                BufferUtil.logRequest(task4, group, msg);
                            }
                        }
                    }
                    if (fineable) {
                        ViewHandler taskQueue2 = group.owner.handler;
                        long elapsed2 = System.nanoTime() - startTime;
                        String formatted2 = BufferUtil.formatNanos(elapsed2);
                        String msg2 = "finished run in ".concat(formatted2);
                        BufferUtil.logRequest(task4, group, msg2);
                    }
                }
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

    /**
     * Drains the task queue on one thread; state 4 marks a drain in progress, and state 1 means
     * idle.
     */
    public void drainTasks() {
        boolean interrupted = false;
        boolean stillRunning = true;
        try {
            while (true) {
                Runnable r;
                synchronized (((SerialExecutor2) target).tasks) {
                    if (stillRunning) {
                        SerialExecutor2 executor = (SerialExecutor2) target;
                        // A drain is already running, so this call exits and leaves the queue to
                        // that drain.
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runIndex++;
                        executor.state = 4;
                        stillRunning = false;
                    }
                    // An empty queue sets state back to 1 inside the same lock, so a new task
                    // enqueued later starts a fresh drain.
                    r = (Runnable) ((SerialExecutor2) target).tasks.poll();
                    if (r == null) {
                        ((SerialExecutor2) target).state = 1;
                        return;
                    }
                }
                // Each task starts with the interrupt flag cleared; any interrupt seen is restored
                // in finally.
                interrupted |= Thread.interrupted();
                try {
                    r.run();
                } catch (RuntimeException t) {
                    r.toString();
                    LogUtil.logErrorTagged("SequentialExecutor");
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
