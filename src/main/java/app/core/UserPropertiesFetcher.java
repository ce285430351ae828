/*
 * Runnable that asks the connected ServiceClient for user properties matching an origin and name,
 * and hands the answer back in one of two ways. Mode 0 turns the returned properties into a Bundle
 * and delivers it through the user-property store to a callback, an empty Bundle when the service
 * is missing or fails. Mode 1 stores the raw list in a shared AtomicReference while holding its
 * monitor, stores an empty list on failure, and then wakes one thread waiting on that reference.
 * In both modes the connection manager hears of completion only after a successful query.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {
    /**
     * Set by the constructor: 0 for the callback form, 1 for the AtomicReference form; run treats
     * any nonzero value as the second.
     */
    public final int mode;
    public final String origin;
    public final String name;
    public final ServiceOptions serviceOptions;
    public final boolean readFromCache;
    // A ResultCallbackHolder in mode 0, an AtomicReference in mode 1.
    public final Object resultHolder;
    public final ConnectionManager client;

    /**
     * Callback form; its argument order differs from the AtomicReference form below.
     */
    public UserPropertiesFetcher(ConnectionManager connectionManager, String origin, String name, ServiceOptions serviceOptions, boolean readFromCache, ResultCallbackHolder callback) {
        this.mode = 0;
        this.origin = origin;
        this.name = name;
        this.serviceOptions = serviceOptions;
        this.readFromCache = readFromCache;
        this.resultHolder = callback;
        this.client = connectionManager;
    }

    public UserPropertiesFetcher(ConnectionManager connectionManager, AtomicReference atomicReference, String origin, String name, ServiceOptions serviceOptions, boolean readFromCache) {
        this.mode = 1;
        this.resultHolder = atomicReference;
        this.origin = origin;
        this.name = name;
        this.serviceOptions = serviceOptions;
        this.readFromCache = readFromCache;
        this.client = connectionManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ResultCallbackHolder callback = (ResultCallbackHolder) this.resultHolder;
                String origin = this.origin;
                ConnectionManager client = this.client;
                // Starts empty so the finally block can deliver a non-null Bundle even after an
                // early return or a RemoteException.
                Bundle result = new Bundle();
                try {
                    ServiceClient serviceClient = client.serviceClient;
                    if (serviceClient == null) {
                        ConnectionLog connectionLog = ((AppServices) client.appServices).connectionLog;
                        AppServices.checkConnectionLog(connectionLog);
                        connectionLog.logger.logError(origin, this.name, "Failed to get user properties; not connected to service");
                        // Returning here still runs the finally block, so the callback receives
                        // the empty Bundle.
                        return;
                    }
                    List<TokenInfo2> searchResults = serviceClient.searchItems(origin, this.name, this.readFromCache, this.serviceOptions);
                    Bundle bundle = new Bundle();
                    if (searchResults != null) {
                        // Each value goes in by type, string first, then long, then double; a
                        // property with none of them is skipped, and a repeated key keeps the last
                        // value written.
                        for (TokenInfo2 property : searchResults) {
                            String key = property.key;
                            String stringValue = property.stringValue;
                            if (stringValue != null) {
                                bundle.putString(key, stringValue);
                            } else if (property.longValue != null) {
                                bundle.putLong(key, property.longValue.longValue());
                            } else if (property.doubleValue != null) {
                                bundle.putDouble(key, property.doubleValue.doubleValue());
                            }
                        }
                    }
                    // Assigned only after conversion finishes, so the callback never receives a
                    // partly filled Bundle.
                    result = bundle;
                    client.notifyComplete();
                } catch (RemoteException exception) {
                    ConnectionLog connectionLog = ((AppServices) client.appServices).connectionLog;
                    AppServices.checkConnectionLog(connectionLog);
                    connectionLog.logger.logError(origin, exception, "Failed to get user properties; remote exception");
                } finally {
                    UserPropertyStore store = ((AppServices) client.appServices).userProperties;
                    AppServices.checkUserProperties(store);
                    // Runs on every path, success or failure.
                    store.notifyResult(callback, result);
                }
                return;
            }
            default: {
                AtomicReference holder = (AtomicReference) this.resultHolder;
                // notify() in the finally block is only legal while this monitor is held, which is
                // why the whole query runs inside it.
                synchronized (holder) {
                    // Any exception other than RemoteException escapes run after the finally block
                    // has notified, leaving the reference as it was.
                    try {
                        ServiceClient serviceClient = this.client.serviceClient;
                        if (serviceClient != null) {
                            if (!TextUtils.isEmpty(null)) {
                                holder.set(serviceClient.queryItems(null, this.origin, this.name, this.readFromCache));
                            } else {
                                holder.set(serviceClient.searchItems(this.origin, this.name, this.readFromCache, this.serviceOptions));
                            }
                            this.client.notifyComplete();
                        } else {
                            ConnectionLog connectionLog = ((AppServices) this.client.appServices).connectionLog;
                            AppServices.checkConnectionLog(connectionLog);
                            connectionLog.logger.logErrorWithCause("(legacy) Failed to get user properties; not connected to service", null, this.origin, this.name);
                            // Stores an empty list so the reference is set even when not
                            // connected.
                            holder.set(Collections.EMPTY_LIST);
                        }
                    } catch (RemoteException exception) {
                        // A remote failure likewise leaves an empty list in the reference.
                        ConnectionLog connectionLog = ((AppServices) this.client.appServices).connectionLog;
                        AppServices.checkConnectionLog(connectionLog);
                        connectionLog.logger.logErrorWithCause("(legacy) Failed to get user properties; remote exception", null, this.origin, exception);
                        ((AtomicReference) this.resultHolder).set(Collections.EMPTY_LIST);
                    } finally {
                        ((AtomicReference) this.resultHolder).notify();
                    }
                }
                return;
            }
        }
    }
}
