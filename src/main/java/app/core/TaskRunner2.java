/*
 * Runs one of several unrelated jobs, chosen by the integer kind fixed at construction, against a
 * target whose required type depends on that kind. Kind 3 advances a pager and reposts itself, 9
 * calls a value provider, 17 starts location updates, 20 posts progress and completion
 * notifications, 22 drains a SerialExecutor2 queue, and 23 sends the user to login once and
 * cancels timers. Any other kind does nothing, and a target of the wrong type fails with
 * ClassCastException when run.
 */
package app.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Notification;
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

public final class TaskRunner2 implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * The target must match kind: CommonViewPagerFragment for 3, DelayedUiThread for 17, Activity
     * for 20, SerialExecutor2 for 22, PollingTask for 23.
     */
    public TaskRunner2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The cast throws ClassCastException here if the provider is not also a LambdaFunction.
     */
    public TaskRunner2(ValueProvider3 lambdaFunction) {
        this.kind = 9;
        this.target = (LambdaFunction) lambdaFunction;
    }


    @Override
    public void run() {
        switch (kind) {
            case 3:
                CommonViewPagerFragment fragment = (CommonViewPagerFragment) target;
                PromotionsPagerAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    int currentPosition = fragment.currentPage;
                    // Wraps to the first page at or past the last index. With 3 items, page 2 goes
                    // to 0 and page 0 goes to 1. An empty list gives size-1 = -1, so the page
                    // resets to 0.
                    if (currentPosition >= adapter.items.size() - 1) {
                        fragment.currentPage = 0;
                    } else {
                        fragment.currentPage = currentPosition + 1;
                    }
                    ViewPager pager = fragment.viewPager;
                    if (pager != null) {
                        pager.setCurrentItem(fragment.currentPage);
                    }
                }
                // Reposts this runnable even when the adapter is null, so it repeats every 3000
                // ms.
                fragment.handler.postDelayed(this, 3000L);
                return;
            case 9:
                ((ValueProvider3) (LambdaFunction) target).getValue5();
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
                    // Each provider check is wrapped separately, so one failing check leaves its
                    // flag unchanged without skipping the other.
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
                    if (locationFinder.searching || locationFinder.fallbackUsed) {
                        if (locationFinder.searching) {
                            String primaryProvider2 = StringDecoder.decode(-166996703092417L);
                            // A minimum time of 0 ms and a minimum distance of 0 m ask for every
                            // update the provider delivers.
                            locationFinder.locationManager.requestLocationUpdates(primaryProvider2, 0L, 0.0f, locationFinder.gpsListener);
                        }
                        if (locationFinder.fallbackUsed) {
                            String secondaryProvider2 = StringDecoder.decode(-167013882961601L);
                            locationFinder.locationManager.requestLocationUpdates(secondaryProvider2, 0L, 0.0f, locationFinder.networkListener);
                        }
                        // A new Timer runs LastLocationTask once, 20000 ms after the updates are
                        // requested. With neither provider enabled, nothing is registered or
                        // scheduled.
                        locationFinder.refreshTimer = new Timer();
                        locationFinder.refreshTimer.schedule(new LastLocationTask(locationFinder), 20000L);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 20:
                // Since i steps by 100, the loop runs exactly twice, for i = 0 and i = 100. Each
                // pass posts under the same defaultFlag and sleeps one second.
                int i = 0;
                while (i <= 100) {
                    NotificationBuilder builder = ScreenshotShare.mBuilder;
                    builder.progressMax = 100;
                    builder.progress = i;
                    NotificationHelper notifier = ScreenshotShare.mNotificationHelper;
                    int defaultFlag = ScreenshotShare.defaultFlag;
                    android.app.Notification builtNotification = ScreenshotShare.mBuilder.build();
                    notifier.postNotification(defaultFlag, builtNotification);
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e3) {
                    }
                    if (i == 100) {
                        // This is set after the 100% update is posted, so it takes effect on the
                        // completion notice built below.
                        ScreenshotShare.mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                    }
                    i += 100;
                }
                NotificationBuilder builder2 = ScreenshotShare.mBuilder;
                Resources resources = ((Activity) target).getResources();
                String completedText = resources.getString(R.string.downCompleted);
                builder2.getClass();
                builder2.contentTitle = NotificationBuilder.limitCharSequence(completedText);
                builder2.progressMax = 0;
                builder2.progress = 0;
                ScreenshotShare.mNotificationHelper.postNotification(ScreenshotShare.defaultFlag, ScreenshotShare.mBuilder.build());
                return;
            case 22:
                try {
                    // drainTasks does not catch Errors. Here the executor is reset to state 1
                    // under the queue lock so it is not left at 4, and then the error is rethrown.
                    drainTasks();
                    return;
                } catch (Error error) {
                    synchronized (((SerialExecutor2) target).tasks) {
                        ((SerialExecutor2) target).state = 1;
                    }
                    throw error;
                }
            case 23:
                PollingTask pollingTask = (PollingTask) target;
                TimedActivity baseActivity = pollingTask.activity;
                // The active flag makes this one-shot: a later run on the same activity returns at
                // once.
                if (baseActivity.active) {
                    return;
                }
                baseActivity.active = true;
                IntentHolder.startLoginScreen(baseActivity);
                // The check, cancel and clear of the shared timer happen together under the
                // Preconditions3 class lock.
                synchronized (Preconditions3.class) {
                    Timer sharedTimer = Preconditions3.timer;
                    if (sharedTimer != null) {
                        sharedTimer.cancel();
                        Preconditions3.timer = null;
                    }
                }
                // The PollingTask's target must be a Timer, or this cast throws.
                Timer registeredTimers = (Timer) pollingTask.target;
                registeredTimers.cancel();
                return;
        }
    }

    /**
     * Runs queued tasks on the current thread until the queue is empty. On the first pass it
     * returns at once if the state is already 4, otherwise it bumps runIndex and sets the state to
     * 4. An empty poll sets the state to 1 and ends the drain.
     */
    public void drainTasks() {
        boolean interrupted = false;
        boolean stillRunning = true;
        try {
            while (true) {
                Runnable r;
                // Polling and state changes happen under the tasks lock, but each task runs
                // outside it, so new tasks can be queued meanwhile.
                synchronized (((SerialExecutor2) target).tasks) {
                    if (stillRunning) {
                        SerialExecutor2 executor = (SerialExecutor2) target;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runIndex++;
                        executor.state = 4;
                        stillRunning = false;
                    }
                    r = (Runnable) ((SerialExecutor2) target).tasks.poll();
                    if (r == null) {
                        ((SerialExecutor2) target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted reads and clears the flag, so each task starts uninterrupted.
                // Any interrupt seen is restored in finally.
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
