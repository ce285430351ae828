/*
 * Reports how one API call ended. When its task completes, onComplete gathers a status code, an
 * error code and optional timing, and posts them to the GoogleApiManager's handler as message 18.
 * A report goes out only when the manager is enabled, the global config is absent or enabled, and
 * a GmsClient is registered for apiKey. A per-client ConnectionTelemetryConfiguration, present
 * when the client has a response parcel and is not connecting, can suppress the report and
 * overrides the timing switch and minCount.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class RetryStatusNotifier implements OnCompleteListener {
    public final GoogleApiManager apiManager;
    public final int methodKey;
    public final CacheKey2 apiKey;
    /**
     * startElapsed is subtracted from SystemClock.elapsedRealtime to get the duration; startTime
     * is reported as it is and must be positive for timing to apply.
     */
    public final long startTime;
    public final long startElapsed;

    public RetryStatusNotifier(GoogleApiManager apiManager, int methodKey, CacheKey2 apiKey, long startTime, long startElapsed) {
        this.apiManager = apiManager;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.startTime = startTime;
        this.startElapsed = startElapsed;
    }

    // Returns the client's config when it applies to the given method and the attempt limit is not reached.
    public static ConnectionTelemetryConfiguration getConnectionTelemetryConfiguration(ClientRecord record, GmsClient client, int methodKey) {
        ResponseParcel parcel = client.responseParcel;
        ConnectionTelemetryConfiguration retryConfig;
        if (parcel == null) {
            retryConfig = null;
        } else {
            retryConfig = parcel.metadata;
        }
        // A null parcel, null metadata or disabled method telemetry all end in null.
        if (retryConfig != null && retryConfig.getMethodInvocationTelemetryEnabled()) {
            int[] allowed = retryConfig.getMethodInvocationMethodKeyAllowlist();
            int index = 0;
            // An allowlist, when present, decides alone, and the disallowlist is never read: with
            // allowlist {3, 7}, methodKey 5 gives null and 7 proceeds. Without an allowlist, a key
            // in the disallowlist gives null.
            if (allowed != null) {
                while (true) {
                    if (index >= allowed.length) {
                        return null;
                    }
                    if (allowed[index] == methodKey) {
                        break;
                    }
                    index++;
                }
            } else {
                int[] blocked = retryConfig.getMethodInvocationMethodKeyDisallowlist();
                if (blocked != null) {
                    for (; index < blocked.length; index++) {
                        if (blocked[index] == methodKey) {
                            return null;
                        }
                    }
                }
            }
            // The config is returned only while the record's attempts stay below the logging
            // maximum; at or above it, the method returns null.
            if (record.attempts < retryConfig.getMaxMethodInvocationsLogged()) {
                return retryConfig;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(PendingTask task) {
        if (this.apiManager.isEnabled()) {
            ParcelableConfig config = (ParcelableConfig) TaskDispatcher2.getInstance().config;
            if (config == null || config.enabled) {
                GoogleApiManager manager = this.apiManager;
                CacheKey2 key = this.apiKey;
                ClientRecord record = (ClientRecord) manager.clientRecords.get(key);
                if (record != null) {
                    ApiClient callbacks = record.callbacks;
                    if (callbacks instanceof GmsClient) {
                        GmsClient client = (GmsClient) callbacks;
                        int errorCode = 0;
                        // Timing starts enabled only when a start time was recorded.
                        boolean timed = this.startTime > 0L;
                        int clientVersion = client.clientVersion;
                        int statusCode = 100;
                        int mode;
                        int maxCount;
                        int minCount;
                        if (config != null) {
                            // With a global config, timing also needs config.required, and the
                            // config supplies the counts and the mode.
                            timed &= config.required;
                            maxCount = config.maxCount;
                            minCount = config.minCount;
                            mode = config.mode;
                            if (client.responseParcel != null && !client.isConnecting()) {
                                ConnectionTelemetryConfiguration retryConfig = getConnectionTelemetryConfiguration(record, client, this.methodKey);
                                if (retryConfig == null) {
                                    return;
                                }
                                // This replaces the earlier timing decision outright, so the
                                // client's timing switch can turn timing on even where
                                // config.required is false.
                                timed = retryConfig.getMethodTimingTelemetryEnabled() && this.startTime > 0L;
                                minCount = retryConfig.getMaxMethodInvocationsLogged();
                            }
                        } else {
                            mode = 0;
                            minCount = 100;
                            maxCount = 5000;
                        }
                        int duration = -1;
                        // Success gives status 0. A ResolvableException supplies its status code
                        // and its connection error code, or -1 when there is no ConnectionResult.
                        // Any other failure gives 101 with -1. A canceled task keeps status 100
                        // and gets error -1.
                        if (task.isSuccessful()) {
                            statusCode = 0;
                        } else if (!task.canceled) {
                            Exception exception = task.getException();
                            if (exception instanceof ResolvableException) {
                                Status status = ((ResolvableException) exception).status;
                                statusCode = status.getStatusCode();
                                ConnectionResult connectionResult = status.getConnectionResult();
                                if (connectionResult != null) {
                                    errorCode = connectionResult.getErrorCode();
                                } else {
                                    errorCode = -1;
                                }
                            } else {
                                statusCode = 101;
                                errorCode = -1;
                            }
                        } else {
                            errorCode = -1;
                        }
                        long currentTimeMillis;
                        long startMillis;
                        // Without timing, both timestamps are 0 and duration stays -1.
                        if (timed) {
                            startMillis = this.startTime;
                            currentTimeMillis = System.currentTimeMillis();
                            // Elapsed realtime measures the duration, so wall-clock changes during
                            // the call do not affect it; the cast to int narrows the millisecond
                            // difference.
                            duration = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
                        } else {
                            startMillis = 0L;
                            currentTimeMillis = 0L;
                        }
                        ReconnectionMonitor monitor = new ReconnectionMonitor(this.methodKey, statusCode, errorCode, startMillis, currentTimeMillis, null, null, clientVersion, duration);
                        MonitorMessage message = new MonitorMessage(monitor, mode, maxCount, minCount);
                        Handler handler = manager.handler;
                        handler.sendMessage(handler.obtainMessage(18, message));
                    }
                }
            }
        }
    }
}
