/*
 * Sets up the application process and holds global state shared as static fields. onCreate records
 * the instance, runs the bootstrap steps and starts one background task on a five-thread pool, but
 * only in the main process. It then registers lifecycle callbacks. The trim-memory and low-memory
 * callbacks queue a GcTask on the shared AsyncTask pool. The static helpers walk a view tree and
 * add inset offsets to top padding, bottom padding or bottom margin. They save each view's first
 * value in a view tag so that repeated calls never stack.
 */
package com.jalretix.application;

import app.core.AccountList;
import app.core.AppBootstrap;
import app.core.BackgroundTask;
import app.core.DelegateManager;
import app.core.GcTask;
import app.core.LifecycleHolder;
import app.core.ServiceHandle;
import app.core.ServiceState;
import app.core.StringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalClass extends Application {
    static {
        // The decoded results are discarded; these calls run once, when the class is loaded.
        StringDecoder.decode(-3195240357569L);
        StringDecoder.decode(-3349859180225L);
    }

    /**
     * The pool has five threads, but in the shown code only the init task is submitted to it.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(5);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Volatile, so other threads see the Future as soon as it is stored.
     */
    public volatile Future initTask;
    /**
     * Assigned in onCreate, right after AppBootstrap.attach.
     */
    public static GlobalClass instance;
    public static Activity currentActivity;
    public static String currentTitle;
    public static ToggleButton toggleButton;
    public static double lastX = 0;
    public static double lastY = 0;
    public static String cachedString;
    public static AccountList dataStore;
    public Bitmap cachedBitmap;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Any exception is printed and swallowed. The remaining steps are skipped, but onCreate
        // still returns normally.
        try {
            DelegateManager.notifyNightModeChanged();
            AppBootstrap.attach(this);
            instance = this;
            // The directory may be null. The result of setReadOnly is ignored.
            File codeCacheDir = getCodeCacheDir();
            if (codeCacheDir != null) {
                codeCacheDir.setReadOnly();
            }
            ServiceState state = ServiceHandle.state;
            ServiceHandle.keyRequired = false;
            // The background task is submitted before the lifecycle callbacks are registered.
            initializeIfMainProcess();
            registerActivityLifecycleCallbacks(new LifecycleHolder(1, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 28 and up, the process name comes straight from the platform. Older versions find it
     * by matching this pid among the running processes. A null manager, a null list or no match
     * leaves the name null.
     */
    public final void initializeIfMainProcess() {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            // The service name is decoded at run time.
            ActivityManager manager = (ActivityManager) getSystemService(StringDecoder.decode(-1825145790145L));
            if (manager != null) {
                var runningApps = manager.getRunningAppProcesses();
                if (runningApps != null) {
                    for (var proc : runningApps) {
                        if (proc.pid == pid) {
                            processName = proc.processName;
                            break;
                        }
                    }
                }
            }
        }
        // Only the main process starts the background task
        if (processName != null && !getPackageName().equals(processName)) {
            // For example, a process named as the package plus a colon suffix differs from
            // getPackageName and returns here. A null name does not, so a failed lookup still
            // starts the task.
            return;
        }
        // Each call submits a new task and replaces the Future held in initTask.
        initTask = executor.submit(new BackgroundTask(2, this));
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_MODERATE (60) is above TRIM_MEMORY_BACKGROUND (40), so this returns only for
        // levels below 40. For example, UI_HIDDEN (20) returns, while 40, 60 or 80 queue the task.
        if (level < TRIM_MEMORY_BACKGROUND && level < TRIM_MEMORY_MODERATE) {
            return;
        }
        // The task runs on the shared AsyncTask pool, off the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new GcTask(2));
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new GcTask(3));
    }

    public static String getCachedString() {
        return cachedString;
    }

    /**
     * The first call stores the original bottom padding in a tag, and later calls start from it.
     * For example, an original value of 16 with an inset of 48 gives 64, and calling again with 48
     * still gives 64, not 112.
     */
    public static void applyBottomPadding(View v, int bottomInset) {
        Object tag = v.getTag(R.id.tag_initial_bottom_padding);
        int initialBottom;
        if (tag instanceof Integer) {
            initialBottom = (Integer) tag;
        } else {
            initialBottom = v.getPaddingBottom();
            v.setTag(R.id.tag_initial_bottom_padding, initialBottom);
        }
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                initialBottom + bottomInset);
    }

    /**
     * A null or GONE view is skipped together with its whole subtree. Views are matched by their
     * lowercased resource entry name.
     */
    public static void applyInsetsRecursive(View v, int topOffset, int bottomOffset) {
        if (v == null || v.getVisibility() == View.GONE) return;
        if (v.getId() != View.NO_ID) {
            boolean usesTopPadding = false;
            try {
                // getResourceEntryName throws for ids that are not resources. The catch treats
                // that as no match.
                String entryName = v.getResources().getResourceEntryName(v.getId()).toLowerCase();
                if (entryName.contains(StringDecoder.decode(-1872390430401L)) || entryName.contains(StringDecoder.decode(-1902455201473L)) || entryName.contains(StringDecoder.decode(-1941109907137L)) || entryName.equals(StringDecoder.decode(-1975469645505L)) || entryName.equals(StringDecoder.decode(-2057074024129L))) {
                    usesTopPadding = true;
                }
            } catch (Exception ignored) {
            }
            // Top padding keeps its own saved value in a separate tag, so it is independent of the
            // bottom value.
            if (usesTopPadding) {
                Object tag = v.getTag(R.id.tag_initial_top_padding);
                int initialTop;
                if (tag instanceof Integer) {
                    initialTop = (Integer) tag;
                } else {
                    initialTop = v.getPaddingTop();
                    v.setTag(R.id.tag_initial_top_padding, initialTop);
                }
                v.setPadding(v.getPaddingLeft(), initialTop + topOffset, v.getPaddingRight(), v.getPaddingBottom());
            }
        }
        // Scrolling containers get bottom padding with clipToPadding off, so content scrolls under
        // the inset while the last item stays reachable. Their children are not visited.
        if (v instanceof NestedScrollView || v instanceof ScrollView || v instanceof RecyclerView || v instanceof AbsListView) {
            ((ViewGroup) v).setClipToPadding(false);
            applyBottomPadding(v, bottomOffset);
            return;
        }
        // A view that got top padding above can still get a bottom margin or bottom padding below.
        boolean usesBottomMargin = false;
        if (v.getId() != View.NO_ID) {
            try {
                usesBottomMargin = v.getResources().getResourceEntryName(v.getId()).toLowerCase().equals(StringDecoder.decode(-2327656963777L));
            } catch (Exception ignored) {
            }
        }
        if (usesBottomMargin) {
            // Without margin layout params, bottom padding is used instead.
            if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                applyBottomPadding(v, bottomOffset);
            } else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

                // The original margin is saved in a tag, just as padding is, so repeated calls do
                // not add up.
                Object tag = v.getTag(R.id.tag_initial_bottom_margin);
                int initialBottom;
                if (tag instanceof Integer) {
                    initialBottom = (Integer) tag;
                } else {
                    initialBottom = params.bottomMargin;
                    v.setTag(R.id.tag_initial_bottom_margin, initialBottom);
                }

                params.bottomMargin = initialBottom + bottomOffset;
                // Setting the params again is what makes the new margin take effect in the next
                // layout.
                v.setLayoutParams(params);
            }
            // Once a view matches, its children are not visited.
            return;
        }
        boolean usesBottomPadding = false;
        if (v.getId() != View.NO_ID) {
            try {
                String entryName = v.getResources().getResourceEntryName(v.getId()).toLowerCase();
                if (entryName.contains(StringDecoder.decode(-2117203566273L)) || entryName.contains(StringDecoder.decode(-2147268337345L)) || entryName.contains(StringDecoder.decode(-2177333108417L)) || entryName.equals(StringDecoder.decode(-2220282781377L)) || entryName.equals(StringDecoder.decode(-2271822388929L))) {
                    usesBottomPadding = true;
                }
            } catch (Exception ignored) {
            }
        }
        if (usesBottomPadding) {
            applyBottomPadding(v, bottomOffset);
            return;
        }
        // Only view groups that matched nothing recurse, and each child gets the same offsets.
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                applyInsetsRecursive(parent.getChildAt(i), topOffset, bottomOffset);
            }
        }
    }
}
