package app.core;

/**
 * Options handed to an API client. DEFAULT_MARKER is the "no options" value for APIs that take
 * none.
 */
public interface MarkerInterface2 {

    MarkerInterface2 DEFAULT_MARKER = new Marker19();
}
