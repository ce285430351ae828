package app.core;

/** LoggingService: written from what its callers use. */
public class LoggingService {
    public LoggingService(Object a0, Object a1) {}
    protected LoggingService() {}
    public static Object DEFAULT_TAG;
}
