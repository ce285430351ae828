package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter2 implements OnBackAnimationCallback {
    public final TaskListener callback;
    public final BackNavigationState owner;

    public BackCallbackAdapter2(BackNavigationState backNavigationState, TaskListener taskListener) {
        this.owner = backNavigationState;
        this.callback = taskListener;
    }

    /**
     * Start maps to onAttach and progress to onDetach; both are dropped while owner.callback is
     * null.
     */
    public final void onBackStarted(BackEvent backEvent) {
        if (owner.callback != null) {
            TaskListener taskListener = this.callback;
            BackEventInfo event = new BackEventInfo(backEvent);
            taskListener.onAttach(event);
        }
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (owner.callback != null) {
            TaskListener taskListener = this.callback;
            BackEventInfo event = new BackEventInfo(backEvent);
            taskListener.onDetach(event);
        }
    }

    /**
     * Unlike the other three events, this one is forwarded even when owner.callback is null.
     */
    public final void onBackInvoked() {
        this.callback.onCancel();
    }

    public final void onBackCancelled() {
        if (owner.callback != null) {
            this.callback.onRefresh();
        }
    }
}
