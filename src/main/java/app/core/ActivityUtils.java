package app.core;

/** The session guard (SessionGuard: a user interaction restarts the idle timer) under the name some callers use. */
public abstract class ActivityUtils extends SessionGuard {
}
