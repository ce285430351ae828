package app.core;

/** MeasurementService: written from what its callers use. */
public abstract class MeasurementService {
    public abstract void getGmpAppId(UserPropertyInfo a0);
    public abstract void getCachedAppInstanceId(UserPropertyInfo a0);
    public abstract void generateEventId(UserPropertyInfo a0);
    public abstract void getCurrentScreenName(UserPropertyInfo a0);
    public abstract void getCurrentScreenClass(UserPropertyInfo a0);
}
