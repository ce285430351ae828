package app.core;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of the screens: each screen hands its back action (a Runnable that finishes it or
 * goes to the screen before) to one of these calls, all of which register it with the screen's
 * OnBackPressedDispatcher for as long as the screen lives.
 */
public class ActivityHelper {

    public static void registerCallback(ComponentActivity activity, final Runnable action) {
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // off while the action runs: an action that calls the screen's super.onBackPressed() gets its default back, not this callback again
                setEnabled(false);
                try {
                    action.run();
                } finally {
                    setEnabled(true);
                }
            }
        });
    }

    public static void register(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void registerAction(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void registerHandler(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void attach(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void attachHandler(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void attachListener(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void attachCallback(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void attachTask(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void attachClickHandler(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void bindClickHandler(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void setHandler(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void setupAnimation(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void runTask(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void runWithCallback(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void runWhenReady(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void scheduleTask(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void start(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }

    public static void postSafely(ComponentActivity activity, Runnable action) {
        registerCallback(activity, action);
    }
}
