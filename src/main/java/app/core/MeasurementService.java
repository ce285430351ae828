package app.core;

/** MeasurementService: written from what its callers use. */
public abstract class MeasurementService {
    public abstract void getGmpAppId(UserPropertyInfo listener);
    public abstract void getCachedAppInstanceId(UserPropertyInfo listener);
    public abstract void generateEventId(UserPropertyInfo listener);
    public abstract void getCurrentScreenName(UserPropertyInfo listener);
    public abstract void getCurrentScreenClass(UserPropertyInfo listener);
}
