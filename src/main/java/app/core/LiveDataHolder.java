package app.core;

/**
 * Holds the last value that a check published.
 */
public final class LiveDataHolder {
    public Object liveData;
}
