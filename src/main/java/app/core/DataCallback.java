package app.core;

/**
 * Told by a data fetcher when its data is ready or its load failed.
 */
public interface DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
