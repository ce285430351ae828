package app.core;

import java.util.LinkedList;

import com.google.android.gms.common.ConnectionResult;

/** ClientRecord: written from what its callers use. */
public class ClientRecord {
    public ClientRecord(Object a0, Object a1) {}
    protected ClientRecord() {}
    public android.content.SharedPreferences.Editor pendingRequests;
    public ApiClient client;
    public void connect() {}
    public GoogleApiManager manager;
    public Object lastFailure;
    public void shutdown() {}
    public int instanceId;
    public CacheKey2 apiKey;
    public boolean resuming;
    public void failAll(Object a0) {}
    public ApiClient callbacks;
    public StateHolder2 listenerStore;
    public void scheduleIdleTimeout() {}
    public android.content.SharedPreferences featureRequests;
    public void flushQueue() {}
    public LinkedList queue;
    public Object notifyResult(ConnectionResult a0, Object a1) { return null; }
    public int attempts;
    public boolean pendingSignIn;
    public void handleFailure(ConnectionOutcome a0) {}
    public void onProgress(int a0) {}
}
