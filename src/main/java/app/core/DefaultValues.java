package app.core;

/** DefaultValues is an interface that exposes a shared ServiceHolder instance.  */

public interface DefaultValues extends DefaultsBase {
    //DEFAULTS is the shared ServiceHolder instance
    ServiceHolder DEFAULTS = ServiceHolder.instance;
}
