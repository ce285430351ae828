/*
 * Bridges the platform's predictive-back callbacks to a MaterialBackHandler, wrapping each
 * BackEvent in a BackEventCompat. Start, progress and cancel are forwarded only while
 * owner.callback is non-null. The invoke step is forwarded unconditionally, so the handler can get
 * handleBackInvoked without a matching start.
 */
package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackCallbackAdapter2 implements OnBackAnimationCallback {
    public final MaterialBackHandler callback;
    public final BackNavigationHelper owner;

    public BackCallbackAdapter2(BackNavigationHelper backNavigationState, MaterialBackHandler taskListener) {
        this.owner = backNavigationState;
        this.callback = taskListener;
    }

    /**
     * Start and progress are dropped while owner.callback is null.
     */
    public final void onBackStarted(BackEvent backEvent) {
        if (owner.callback != null) {
            MaterialBackHandler taskListener = this.callback;
            BackEventCompat event = new BackEventCompat(backEvent);
            taskListener.startBackProgress(event);
        }
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (owner.callback != null) {
            MaterialBackHandler taskListener = this.callback;
            BackEventCompat event = new BackEventCompat(backEvent);
            taskListener.updateBackProgress(event);
        }
    }

    /**
     * Unlike the other three callbacks, this one does not check owner.callback, so the invoke
     * always reaches the handler.
     */
    public final void onBackInvoked() {
        this.callback.handleBackInvoked();
    }

    public final void onBackCancelled() {
        if (owner.callback != null) {
            this.callback.cancelBackProgress();
        }
    }
}
