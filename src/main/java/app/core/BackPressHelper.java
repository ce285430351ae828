package app.core;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/** Registers what a screen does on the system back press, for as long as the screen lives. */
public final class BackPressHelper {

    private BackPressHelper() {
    }

    public static void register(ComponentActivity activity, Runnable action) {
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                action.run();
            }
        });
    }
}
