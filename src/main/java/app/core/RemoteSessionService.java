/*
 * Declares the calls of a remote session service reached through Android's binder IInterface. Most
 * methods take a ServiceOptions and cover lifecycle notifications (started, resumed, paused,
 * stopped, closed, disconnected), listener registration and removal, request and payload delivery,
 * and reading or writing session state.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteSessionService extends IInterface {
    /**
     * The List-returning queries use raw List types, so element types are not checked at compile
     * time and callers must cast.
     */
    List queryItems(
            String type,
            String query,
            String filter,
            boolean flag);

    void bindResult(
            ServiceOptions options,
            IntListParcelable id,
            ResultCallback resultCallback);

    void onClientClosed(ServiceOptions options);

    void onClientDisconnected(ServiceOptions options);

    void onClientPaused(ServiceOptions options);

    void logEvent(
            long timestamp,
            String tag,
            String message,
            String level);

    void onClientResumed(ServiceOptions options);

    void sendRequest(CompositeRequest request, ServiceOptions options);

    BundleParcelable getSessionState(ServiceOptions options);

    void updateSessionData(ServiceOptions options, Bundle bundle);

    String getSessionId(ServiceOptions options);

    void registerListener(
            TokenInfo2 listener,
            ServiceOptions options);

    void attachObserver(ServiceOptions options, TimeRangeParcel parcel);

    void onClientStarted(ServiceOptions options);

    void sendPayload(OriginParams params, ServiceOptions options);

    List searchItems(String query, String filter, boolean ignoreCase, ServiceOptions options);

    void onClientStopped(ServiceOptions options);

    void unregisterListener(ServiceOptions options);

    void startTask(
            ServiceOptions options,
            Bundle arguments,
            ItemListListener listener);

    /**
     * Like queryItems, listNames and logEvent, this call takes no ServiceOptions.
     */
    byte[] fetchPayload(OriginParams params, String key);

    List listByKey(
            String query,
            String filter,
            ServiceOptions options);

    List listNames(String category, String query, String filter);
}
