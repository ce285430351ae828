package app.core;

/** AppMeasurementReceiverTask: written from what its callers use. */
public class AppMeasurementReceiverTask {
    public AppMeasurementReceiverTask(Object a0) {}
    protected AppMeasurementReceiverTask() {}
}
