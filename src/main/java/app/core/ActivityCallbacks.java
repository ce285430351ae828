package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity that is about to be relaunched before API 28. result holds the token being relaunched,
 * set from the main handler. Once the old activity is destroyed without having started again, its pause queues
 * the platform's stop call for that token at the front of the main queue (DispatchRunnable kind 3), once.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object result;
    public Activity activity;
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.destroyed && !this.stopQueued && !this.started && queueStop(activity)) {
            this.stopQueued = true;
            this.result = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }

    /** True when the paused activity is the one being relaunched and its stop was queued. */
    private boolean queueStop(Activity activity) {
        try {
            Object token = RecreateHelper.tokenField.get(activity);
            if (token != this.result || activity.hashCode() != this.recreatingHashCode) {
                return false;
            }
            Object activityThread = RecreateHelper.instanceField.get(activity);
            RecreateHelper.mainHandler.postAtFrontOfQueue(new DispatchRunnable(activityThread, 3, token));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
