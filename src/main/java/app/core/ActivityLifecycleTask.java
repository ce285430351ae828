/*
 * Carries one activity lifecycle event as a task and, when run, hands it to the scion service held
 * by the holder's context. The constructor records the event code, the activity and the holder,
 * and passes that same context to the guarded base task. execute turns the activity into activity
 * info with ActivityInfoHelper and calls the matching start, resume, pause, stop or destroy
 * method, passing the inherited createdElapsedMillis.
 */
package app.core;

import android.app.Activity;

// Forwards one activity lifecycle event, chosen by eventType, to the scion service.
public final class ActivityLifecycleTask extends GuardedTask {

    /**
     * Event code: 0 is start, 1 resume, 2 pause and 3 stop; any other value, negatives included,
     * falls to the destroy branch.
     */
    public final int eventType;
    public final Activity activity;
    public final LifecycleHolder holder;
    
    public ActivityLifecycleTask(LifecycleHolder lifecycleHolder, Activity activity, int i) {
        // The holder's headerTitle must be a ScionContext, or this cast throws ClassCastException
        // before any field is set.
        super((ScionContext) lifecycleHolder.headerTitle, true);
        this.eventType = i;
        this.activity = activity;
        this.holder = lifecycleHolder;
    }

    @Override
    public final void execute() {
        switch (eventType) {
            case 0:
                // Each branch reads the service from the context again when execute runs rather
                // than at construction, so it sees the context's state at that moment.
                ScionImpl startScion = ((ScionContext) holder.headerTitle).scionService;
                Preconditions4.checkNotNull(startScion);
                startScion.onActivityStartedByScionActivityInfo(ActivityInfoHelper.fromActivity(activity), createdElapsedMillis);
                return;
            case 1:
                ScionImpl resumeScion = ((ScionContext) holder.headerTitle).scionService;
                Preconditions4.checkNotNull(resumeScion);
                resumeScion.onActivityResumedByScionActivityInfo(ActivityInfoHelper.fromActivity(activity), createdElapsedMillis);
                return;
            case 2:
                ScionImpl pauseScion = ((ScionContext) holder.headerTitle).scionService;
                Preconditions4.checkNotNull(pauseScion);
                pauseScion.onActivityPausedByScionActivityInfo(ActivityInfoHelper.fromActivity(activity), createdElapsedMillis);
                return;
            case 3:
                ScionImpl stopScion = ((ScionContext) holder.headerTitle).scionService;
                Preconditions4.checkNotNull(stopScion);
                stopScion.onActivityStoppedByScionActivityInfo(ActivityInfoHelper.fromActivity(activity), createdElapsedMillis);
                return;
            default:
                ScionImpl destroyScion = ((ScionContext) holder.headerTitle).scionService;
                Preconditions4.checkNotNull(destroyScion);
                destroyScion.onActivityDestroyedByScionActivityInfo(ActivityInfoHelper.fromActivity(activity), createdElapsedMillis);
        }
    }

}
