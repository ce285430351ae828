package app.core;

/** RequestSupport: written from what its callers use. */
public class RequestSupport {
}
