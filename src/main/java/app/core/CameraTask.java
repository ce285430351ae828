/*
 * Runs one of two behaviors chosen by taskType, used to reopen a camera after an error. A type 0
 * task runs first and schedules a type 1 task on the camera's executor, and the type 1 task does
 * the actual reopen check.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraTask implements Runnable {
    public final int taskType;
    public final ActivityHelper owner;

    public CameraTask(ActivityHelper activityHelper, int taskType) {
        this.taskType = taskType;
        this.owner = activityHelper;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Posts the reopen check to the camera executor only once.
                ActivityHelper helper = this.owner;
                // getAndSet(true) returns the old value, so only the first type-0 run against this
                // flag gets past this point.
                if (((AtomicBoolean) helper.flag).getAndSet(true)) {
                    return;
                }
                ((CameraController) ((ButtonBinding) helper.target).host).executor.execute(new CameraTask(helper, 1));
                return;
            default:
                ActivityHelper activityHelper = this.owner;
                // The camera reopens only when it is still in state 8; any other state is logged
                // by name and left alone. Otherwise the state is set to 7 before reopen is called.
                if (((CameraController) ((ButtonBinding) activityHelper.target).host).state != 8) {
                    CameraController camera = (CameraController) ((ButtonBinding) activityHelper.target).host;
                    camera.debugLog("Camera skip reopen at state: ".concat(SessionFactory.stateName(camera.state)));
                    return;
                }
                ((CameraController) ((ButtonBinding) activityHelper.target).host).debugLog("Camera onError timeout, reopen it.");
                ((CameraController) ((ButtonBinding) activityHelper.target).host).setState(7);
                ((CameraController) ((ButtonBinding) activityHelper.target).host).stateCallback.reopen();
                return;
        }
    }
}
