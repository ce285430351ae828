package app.core;

/** AppListLoader: written from what its callers use. */
public class AppListLoader {
    public AppListLoader(Object a0, Object a1) {}
    protected AppListLoader() {}
}
