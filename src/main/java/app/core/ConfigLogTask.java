package app.core;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class ConfigLogTask implements Runnable {

    public final int kind;
    public final int level;
    public final String message;
    public final Object payload;
    public final Object error;
    public final Object bytes;
    public final Object extras;

    public ConfigLogTask(ConnectionLog connectionLog, int level, String message, Object payload, Object error, Object bytes) {
        this.kind = 0;
        this.level = level;
        this.message = message;
        this.payload = payload;
        this.error = error;
        this.bytes = bytes;
        Objects.requireNonNull(connectionLog);
        this.extras = connectionLog;
    }

    public ConfigLogTask(String message, ErrorHandler2 errorHandler, int level, IOException exception, byte[] body, Map extras) {
        this.kind = 1;
        Preconditions4.checkNotNull(errorHandler);
        this.payload = errorHandler;
        this.level = level;
        this.error = exception;
        this.bytes = body;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ConnectionLog connectionLog = (ConnectionLog) this.extras;
                AppServices appServices = (AppServices) connectionLog.services;
                PreferenceSource measurementPreferences = appServices.preferences;
                AppServices.checkInitialized(measurementPreferences);
                if (!measurementPreferences.initialized) {
                    Log.println(6, connectionLog.getTag(), "Persisted config not initialized. Not logging error/warn");
                    return;
                }
                if (connectionLog.state == '\u0000') {
                    AppMetadata appMetadata = ((AppServices) connectionLog.services).config;
                    if (appMetadata.cachedToken == null) {
                        synchronized (appMetadata) {
                            if (appMetadata.cachedToken == null) {
                                AppServices metadataServices = (AppServices) appMetadata.services;
                                ApplicationInfo applicationInfo = metadataServices.context.getApplicationInfo();
                                String processName = ProcessUtils.getProcessName();
                                if (applicationInfo != null) {
                                    String appProcessName = applicationInfo.processName;
                                    appMetadata.cachedToken = Boolean.valueOf((appProcessName == null || !appProcessName.equals(processName)) ? false : true);
                                }
                                if (appMetadata.cachedToken == null) {
                                    appMetadata.cachedToken = Boolean.TRUE;
                                    ConnectionLog serviceLog = metadataServices.connectionLog;
                                    AppServices.ensureLogger(serviceLog);
                                    serviceLog.logger.warn("My process not in the list of running processes");
                                }
                            }
                        }
                    }
                    if (appMetadata.cachedToken.booleanValue()) {
                        connectionLog.state = 'C';
                    } else {
                        connectionLog.state = 'c';
                    }
                }
                if (connectionLog.timestamp < 0) {
                    ((AppServices) connectionLog.services).config.checkContext();
                    connectionLog.timestamp = 133005L;
                }
                char charAt = "01VDIWEA?".charAt(this.level);
                char stateChar = connectionLog.state;
                long timestamp = connectionLog.timestamp;
                String message = this.message;
                String formatted = ConnectionLog.formatMessage(true, message, this.payload, this.error, this.bytes);
                StringBuilder sb = new StringBuilder(formatted.length() + String.valueOf(stateChar).length() + 1 + String.valueOf(timestamp).length() + 1 + String.valueOf(charAt).length());
                sb.append("2");
                sb.append(charAt);
                sb.append(stateChar);
                sb.append(timestamp);
                sb.append(":");
                sb.append(formatted);
                String logLine = sb.toString();
                if (logLine.length() > 1024) {
                    logLine = logLine.substring(0, 1024);
                }
                PersistedConfig persistedConfig = measurementPreferences.consentManager;
                if (persistedConfig != null) {
                    PreferenceSource ownerPrefs = (PreferenceSource) persistedConfig.owner;
                    ownerPrefs.checkWorkerThread();
                    String flagKey = (String) persistedConfig.flagKey;
                    SharedPreferences noBackupPrefs = ((PreferenceSource) persistedConfig.owner).getNoBackupPrefs();
                    if (noBackupPrefs.getLong(flagKey, 0L) == 0) {
                        persistedConfig.initFlag();
                    }
                    if (logLine == null) {
                        logLine = "";
                    }
                    SharedPreferences countPrefs = ownerPrefs.getNoBackupPrefs();
                    String countKey = (String) persistedConfig.countKey;
                    long count = countPrefs.getLong(countKey, 0L);
                    String valueKey = (String) persistedConfig.valueKey;
                    if (count <= 0) {
                        SharedPreferences.Editor edit = ownerPrefs.getNoBackupPrefs().edit();
                        edit.putString(valueKey, logLine);
                        edit.putLong(countKey, 1L);
                        edit.apply();
                        return;
                    }
                    AnalyticsUtils analyticsUtils = ((AppServices) ownerPrefs.services).analytics;
                    AppServices.checkInitialized(analyticsUtils);
                    long sample = analyticsUtils.getRandom().nextLong() & 0x7fffffffffffffffL;
                    long newCount = count + 1;
                    long threshold = Long.MAX_VALUE / newCount;
                    SharedPreferences.Editor editor = ownerPrefs.getNoBackupPrefs().edit();
                    if (sample < threshold) {
                        editor.putString(valueKey, logLine);
                    }
                    editor.putLong(countKey, newCount);
                    editor.apply();
                    return;
                }
                return;
            }
            default: {
                int level = this.level;
                IOException exception = (IOException) this.error;
                ((ErrorHandler2) this.payload).handleError(this.message, level, exception, (byte[]) this.bytes, (Map) this.extras);
                return;
            }
        }
    }
}
