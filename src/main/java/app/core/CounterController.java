/*
 * Holds the state of a counter tied to a camera control. The constructor fixes enabled from the
 * device info, starts the counter live data at 0 and registers a capture callback that is given
 * this controller.
 */
package app.core;

public final class CounterController {
    public CancellationToken currentHandle;
    public boolean isActive;
    public boolean isPaused;
    public final CameraControl source;
    public final TaskExecutor executor;
    public final boolean enabled;
    public final MainThreadLiveData counter;

    public CounterController(CameraControl cameraControl, DeviceInfo deviceInfo, TaskExecutor taskExecutor) {
        this.source = cameraControl;
        this.executor = taskExecutor;
        this.enabled = ConditionEvaluator.evaluate(new MultiTaskAdapter(2, deviceInfo));
        this.counter = new MainThreadLiveData(Integer.valueOf(0));
        // Registered last, so the callback that receives this controller is added only after every
        // final field is set.
        cameraControl.addCaptureCallback(new SerialExecutor2(this));
    }

    // Sets the value directly on the main thread, otherwise posts it.
    public static void setCounterValue(MainThreadLiveData mainThreadLiveData, Integer num) {
        if (MainThreadUtil.isMainThread()) {
            mainThreadLiveData.setValue(num);
        } else {
            mainThreadLiveData.postValue(num);
        }
    }
}
