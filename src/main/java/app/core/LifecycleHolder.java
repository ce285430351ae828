package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.jalretix.application.GlobalClass;

/**
 * Activity lifecycle callbacks of the application (kind 1): keeps GlobalClass.currentActivity and
 * pads each screen's views for the system bars through GlobalClass.applyInsetsRecursive.
 */
public final class LifecycleHolder implements Application.ActivityLifecycleCallbacks {
    /** The application (kind 1), which TaskRunner3's kind 21 takes back as GlobalClass. */
    public final Object headerTitle;

    public LifecycleHolder(int kind, Object owner) {
        this.headerTitle = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        GlobalClass.currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            GlobalClass.applyInsetsRecursive(view, bars.top, bars.bottom);
            return insets;
        });
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        GlobalClass.currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (GlobalClass.currentActivity == activity) {
            GlobalClass.currentActivity = null;
        }
    }
}
