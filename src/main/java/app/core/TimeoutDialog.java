package app.core;

import android.app.Activity;

import com.jalretix.gblkenya.ui.R;

/**
 * The complaints row of a transaction result (ActionClickListener3 case 5): the result screen's
 * refresh is stopped before this shows, and the bank's contact message comes up in a MessageDialog
 * whose OK resumes the screen (MessageDialog.pendingScreen) and closes it.
 */
public final class TimeoutDialog {
    public final LifecycleCallback screen;
    public final Activity activity;

    public TimeoutDialog(LifecycleCallback screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    public void show() {
        MessageDialog dialog = new MessageDialog(activity, activity.getString(R.string.contactMsg),
                activity.getString(R.string.contactUs), activity.getString(R.string.okStr), DialogUtils.defaultErrorMessage);
        dialog.pendingScreen = screen;
        dialog.show();
    }
}
