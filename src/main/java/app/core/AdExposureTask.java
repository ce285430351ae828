package app.core;

/** AdExposureTask: written from what its callers use. */
public class AdExposureTask {
    public AdExposureTask(Object a0, Object a1, Object a2, Object a3) {}
    protected AdExposureTask() {}
}
