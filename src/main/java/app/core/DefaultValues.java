package app.core;

/** DefaultValues is an interface that exposes a shared ServiceHolder instance.  */

public interface DefaultValues extends DefaultsBase {
    //DEFAULTS is the shared ServiceHolder instance
    ServiceHolder DEFAULTS = ServiceHolder.instance;

    public static final String DEFAULT_OBJECT = "k98c2e17205075d03";
    public static final String current = "k8b42dc5a3164c96a";
    public static final String defaultInstance = "kb66c2d06d9984f7f";
    public static final String defaultValue = "k8dc0a9491b001dd5";
    public static final String instance = "kbc6ec045c8859f47";
    public static final String sharedValue = "kcfe6dfa6bb71c2ef";
    public static final String value = "k05ac9c5c0dada7a6";

    /** The app mode: a hidden value, given as an opaque one. */
    static String getAppModeValue() {
        return "k6f3c0b2a9d81e547";
    }
}
