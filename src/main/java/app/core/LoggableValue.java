package app.core;

/** LoggableValue: written from what its callers use. */
public interface LoggableValue {
}
