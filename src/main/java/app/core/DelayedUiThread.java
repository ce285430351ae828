package app.core;

import android.app.Activity;

/**
 * Starts a location lookup for LocationFinder.locate: the lookup runs on the screen's UI thread
 * (TaskRunner2 kind 17), and its fix ends in Capability.onLocationChanged, which reads the finder,
 * the screen and the label back from this object.
 */
public final class DelayedUiThread extends Thread {
    public final LocationFinder owner;
    public final Activity activity;
    public final String label;

    public DelayedUiThread(LocationFinder owner, Activity activity, String label) {
        this.owner = owner;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new TaskRunner2(17, this));
    }
}
