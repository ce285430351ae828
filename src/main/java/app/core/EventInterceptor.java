package app.core;

/** EventInterceptor: written from what its callers use. */
public interface EventInterceptor {
}
