/*
 * Runnable with two jobs, chosen by which constructor built it. Kind 0 sets the app's notification
 * delegate for a Context and then completes a Job. Kind 1 applies a torch on/off request through a
 * CounterController, publishes the state to its counter, and reports failures through a
 * CancellationToken. target and callback hold different types per kind, and run casts them
 * according to kind.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

public final class TorchTask implements Runnable {
    /**
     * Holds a Job for kind 0, or a CancellationToken that may be null for kind 1.
     */
    public final Object callback;
    public final boolean enable;
    /**
     * 0 from the Context constructor and 1 from the CounterController constructor; run sends every
     * value other than 0 down the torch path.
     */
    public final int kind;
    public final Object target;

    public TorchTask(Context context, boolean enable, Job job) {
        this.kind = 0;
        this.target = context;
        this.enable = enable;
        this.callback = job;
    }

    public TorchTask(CounterController counterController, CancellationToken cancellationToken, boolean enable) {
        this.kind = 1;
        this.target = counterController;
        this.callback = cancellationToken;
        this.enable = enable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The counter value published when the torch is turned on; it is set to 0 below when the
        // torch is turned off.
        int i = 1;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                Job job = (Job) this.callback;
                try {
                    // Settings change only when the calling uid equals this app's own uid.
                    boolean sameUid = Binder.getCallingUid() == context.getApplicationInfo().uid;
                    if (sameUid) {
                        SharedPreferences.Editor editor = PreferenceUtil.getPreferences(context).edit();
                        // The flag is stored before the delegate is changed; apply() writes it
                        // asynchronously.
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        if (this.enable) {
                            CompatHelper.enableGmsNotificationDelegate(notificationManager);
                        } else {
                            // Disabling clears the delegate only when it is currently the
                            // com.google.android.gms package, so any other delegate is left in
                            // place.
                            if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                                CompatHelper.clearNotificationDelegate(notificationManager);
                            }
                        }
                    } else {
                        // Calls from another uid leave the notification settings untouched.
                        context.getPackageName();
                    }
                } finally {
                    // Completing the job in finally releases waiters even when the work above
                    // throws.
                    job.complete(null);
                }
                return;
            default:
                CancellationToken cancellationToken = (CancellationToken) this.callback;
                boolean torchOn = this.enable;
                CounterController counterController = (CounterController) this.target;
                // With no flash unit the request fails at once; a null token means no one is told.
                if (!counterController.enabled) {
                    if (cancellationToken != null) {
                        cancellationToken.onError(new IllegalStateException("No flash unit"));
                        return;
                    }
                    return;
                }
                MainThreadLiveData mainThreadLiveData = counterController.counter;
                if (!counterController.isActive) {
                    // An inactive camera forces the counter to 0 before the request fails.
                    CounterController.setCounterValue(mainThreadLiveData, 0);
                    if (cancellationToken != null) {
                        cancellationToken.onError(new AppException("Camera is not active."));
                        return;
                    }
                    return;
                }
                counterController.isPaused = torchOn;
                Torch torch = counterController.source;
                if (!torchOn) {
                    i = 0;
                }
                torch.setEnabled(torchOn);
                CounterController.setCounterValue(mainThreadLiveData, i);
                // An earlier pending request is failed as superseded, and the new token, which may
                // be null, becomes the current one.
                CancellationToken cancellationToken2 = counterController.currentHandle;
                if (cancellationToken2 != null) {
                    cancellationToken2.onError(new AppException("There is a new enableTorch being set"));
                }
                counterController.currentHandle = cancellationToken;
                return;
        }
    }
}
