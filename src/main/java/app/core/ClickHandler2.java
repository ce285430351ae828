package app.core;

import android.app.Activity;
import android.view.View;

import com.jalretix.gblkenya.ui.R;

/**
 * A screen's back action (kind names the screen), and RadialViewGroup's deferred content update
 * (kind 24). Back does what the screen's own back button does: the drawer screens close their
 * drawer, the others click their header's back icon, and a screen without one finishes.
 */
public final class ClickHandler2 implements Runnable {
    public final int kind;
    public final Object owner;
    /** Set while the back icon's click runs: a click that comes back here as a back press finishes. */
    private boolean running;

    public ClickHandler2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner instanceof RadialViewGroup) {
            ((RadialViewGroup) owner).onContentReady();
        } else if (owner instanceof NavDrawerActivity) {
            ((NavDrawerActivity) owner).closeDrawer();
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            View back = activity.findViewById(R.id.hdrBack);
            if (back != null && back.hasOnClickListeners() && !running) {
                running = true;
                try {
                    back.performClick();
                } finally {
                    running = false;
                }
            } else {
                activity.finish();
            }
        }
    }
}
