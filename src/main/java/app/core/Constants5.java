package app.core;

/**
 * The shared defaults instance that screens read while they set up; each name they read it by
 * stands for the same instance.
 */
public final class Constants5 {
    public static final Constants5 sharedInstance = new Constants5();
    public static final Object DEFAULTS = sharedInstance;
    public static final Object accountsCache = sharedInstance;
    public static final Object cachedValue = sharedInstance;
    public static final Object defaultFlag = sharedInstance;
    public static final Object defaultHolder = sharedInstance;
    public static final Object defaultValue = sharedInstance;
    public static final Object defaults = sharedInstance;
    public static final Object sharedState = sharedInstance;

    private Constants5() {}
}
