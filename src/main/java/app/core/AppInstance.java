package app.core;

import android.content.Context;

/** AppInstance: written from what its callers use. */
public class AppInstance {
    public void checkInitialized() {}
    public Object dataCollectionProvider;
    public Context applicationContext;
}
