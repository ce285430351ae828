package app.core;

import android.os.Handler;

/** ApiManager: written from what its callers use. */
public class ApiManager {
    public Handler handler;
    public Object holder;
    public Object factories;
}
