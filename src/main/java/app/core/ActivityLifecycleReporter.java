/*
 * Hooks an activity into androidx lifecycle reporting and forwards lifecycle events to it. init
 * attaches a headless ReportFragment under a fixed tag, and on API 29 and above it also registers
 * activity-level lifecycle callbacks. dispatchEvent pushes an event into the activity's
 * LifecycleRegistry when it has one.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleReporter {
    private static final String REPORT_FRAGMENT_TAG =
            "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";

    public static void init(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29+, the lifecycle callbacks are registered on the activity directly
            activity.registerActivityLifecycleCallbacks(new androidx.lifecycle.ReportFragment.LifecycleCallbacks());
        }
        android.app.FragmentManager manager = activity.getFragmentManager();
        // Looking up the tag first means a repeated init on the same activity does not add a
        // second report fragment.
        if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            manager.beginTransaction().add(new androidx.lifecycle.ReportFragment(), REPORT_FRAGMENT_TAG)
                    .commit();
            // executePendingTransactions runs the commit now, so the fragment is attached before
            // init returns rather than on a later pass.
            manager.executePendingTransactions();
        }
    }

    /**
     * Passes the event to the activity's lifecycle if the activity is a {@link LifecycleOwner}
     * whose lifecycle handles events.
     */
    public static void dispatchEvent(Activity activity, Lifecycle.Event e) {
        Preconditions2.checkNotNull(e, "event");
        if (activity instanceof androidx.lifecycle.LifecycleOwner) {
            Lifecycle lifecycle = ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle();
            // Activities that are not LifecycleOwners, and lifecycles that are not a
            // LifecycleRegistry, are skipped without any effect.
            if (lifecycle instanceof androidx.lifecycle.LifecycleRegistry) {
                androidx.lifecycle.LifecycleRegistry registry = (androidx.lifecycle.LifecycleRegistry) lifecycle;
                registry.handleLifecycleEvent(e);
            }
        }
    }
}
