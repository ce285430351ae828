package app.core;

/**
 * One part of the device description that the client settings send: the app's package and version.
 */
public final class AppSignals {

    public final String packageName;
    public final String version;

    public AppSignals(String packageName, String version) {
        this.packageName = packageName;
        this.version = version;
    }

    public String describe() {
        return packageName + "/" + version;
    }
}
