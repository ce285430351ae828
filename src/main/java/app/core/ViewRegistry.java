package app.core;

import java.util.WeakHashMap;

/**
 * The views that view helpers keep state for, held weakly so that a view can still be collected.
 */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {}
}
