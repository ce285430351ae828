package app.core;

import android.content.ComponentName;
import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.io.IOException;
import android.content.Intent;

/** ConnectionManager: written from what its callers use. */
public class ConnectionManager implements ServiceConnection {
    public ConnectionManager(Object a0) {}
    public ConnectionManager(Object a0, Object a1) {}
    protected ConnectionManager() {}
    public static ConnectionManager getInstance() { return null; }
    public static ConnectionManager getSharedInstance() { return null; }
    public Object frameWriter;
    public void fail(int a0, int a1, IOException a2) {}
    public Object sharedHelper;
    public android.content.SharedPreferences.Editor activeStreams;
    public void assertInitialized() {}
    public void assertRunning() {}
    public ServiceOptions resolveOptions(boolean a0) { return null; }
    public void post(Object a0) {}
    public boolean hasPending() { return false; }
    public RemoteSessionService session;
    public Object services;
    public Object markScreenSent() { return null; }
    public Object checkThread() { return null; }
    public void checkActive() {}
    public ServiceOptions buildOptions(boolean a0) { return null; }
    public void enqueue(Object a0) {}
    public void initialize() {}
    public void checkAccess() {}
    public void checkReady() {}
    public boolean isConnected() { return false; }
    public Object ensureReady() { return null; }
    public Object service;
    public void onConnected() {}
    public void runPendingTasks() {}
    public ExecutorService executor;
    public ServiceClient serviceClient;
    public Object appServices;
    public void notifyComplete() {}
    public Object handleDisconnect(ComponentName a0) { return null; }
    public Object target;
    public void unbindSafely(Context a0, MessengerIpcClient a1) {}
    public boolean bindServiceFor(Context a0, Intent a1, MessengerIpcClient a2, int a3) { return false; }
}
