package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Session tracking: every click or touch on a screen counts as user activity and restarts the
 * inactivity timeout (Preconditions3.restartTimer, the timer that TimedActivity also restarts).
 * ActivityTracker is this class under another name; the
 * callers' many names for the one call all run track.
 */
public class SessionGuard {

    protected SessionGuard() {
    }

    /** Records activity on the screen (an Activity, or a Fragment's activity) and restarts its timeout. */
    public static void track(Object screen) {
        Activity activity = screen instanceof Fragment ? ((Fragment) screen).getActivity()
                : screen instanceof Activity ? (Activity) screen : null;
        if (activity != null) {
            Preconditions3.restartTimer(activity, activity);
        }
    }

    public static void accept(Object screen) {
        track(screen);
    }

    public static void activityTracker(Object screen) {
        track(screen);
    }

    public static void applyActivityState(Object screen) {
        track(screen);
    }

    public static void check(Object screen) {
        track(screen);
    }

    public static void checkSession(Object screen) {
        track(screen);
    }

    public static void getTimerServiceKey(Object screen) {
        track(screen);
    }

    public static void guardSession(Object screen) {
        track(screen);
    }

    public static void lock(Object screen) {
        track(screen);
    }

    public static void markActive(Object screen) {
        track(screen);
    }

    public static void markActivity(Object screen) {
        track(screen);
    }

    public static void notifyInteraction(Object screen) {
        track(screen);
    }

    public static void onInteraction(Object screen) {
        track(screen);
    }

    public static void onUserInteraction(Object screen) {
        track(screen);
    }

    public static void prepare(Object screen) {
        track(screen);
    }

    public static void recordActivity(Object screen) {
        track(screen);
    }

    public static void recordInteraction(Object screen) {
        track(screen);
    }

    public static void refresh(Object screen) {
        track(screen);
    }

    public static void refreshSession(Object screen) {
        track(screen);
    }

    public static void register(Object screen) {
        track(screen);
    }

    public static void reset(Object screen) {
        track(screen);
    }

    public static void resetIdleTimer(Object screen) {
        track(screen);
    }

    public static void resetTimer(Object screen) {
        track(screen);
    }

    public static void sessionCheck(Object screen) {
        track(screen);
    }

    public static void touch(Object screen) {
        track(screen);
    }

    public static void touchSession(Object screen) {
        track(screen);
    }

    public static void trackActivity(Object screen) {
        track(screen);
    }

    public static void validate(Object screen) {
        track(screen);
    }
}
