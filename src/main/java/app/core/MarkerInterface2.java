package app.core;

/**
 * Options handed to an API client.
 */
public interface MarkerInterface2 {
}
