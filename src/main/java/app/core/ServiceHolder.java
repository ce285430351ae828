package app.core;

/** Shared holder: the one instance that DefaultValues exposes to its aliases. */
public final class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();
}
