package app.core;

/** MeasurementService: written from what its callers use. */
public class MeasurementService {
    public void getGmpAppId(UserPropertyInfo a0) {}
    public void getCachedAppInstanceId(UserPropertyInfo a0) {}
    public void generateEventId(UserPropertyInfo a0) {}
    public void getCurrentScreenName(UserPropertyInfo a0) {}
    public void getCurrentScreenClass(UserPropertyInfo a0) {}
}
