/*
 * Receives binder callbacks for one remote-service request and passes the result to the client's
 * handler. Codes 1 and 3 each read an int, a service binder and a bundle, post message 1 carrying
 * resultCode, then clear client, so a repeated post-init callback fails the null check instead of
 * posting twice. Code 2 is consumed and only logged; any other code returns false.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

public final class GmsPostInitCallback extends SheetBase {
    public final int resultCode;

    /**
     * Non-null only while this request's result is still to be delivered.
     */
    public GmsClient client;

    public GmsPostInitCallback(GmsClient gmsClient, int i) {
        super("com.google.android.gms.common.internal.IGmsCallbacks", 3);
        this.client = gmsClient;
        this.resultCode = i;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            int readInt = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            Bundle bundle = (Bundle) ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            Preconditions4.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
            GmsClient gmsClient = this.client;
            gmsClient.getClass();
            PostInitMessage postInitMessage = new PostInitMessage(gmsClient, readInt, readStrongBinder, bundle);
            Handler handler = gmsClient.handler;
            // The message carries resultCode as arg1 and -1 as arg2, with the client, int, binder
            // and bundle packed in PostInitMessage.
            handler.sendMessage(handler.obtainMessage(1, this.resultCode, -1, postInitMessage));
            this.client = null;
        } else if (i == 2) {
            // Fields are read anyway so the parcel is consumed in order.
            parcel.readInt();
            Bundle bundle2 = (Bundle) ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        } else {
            if (i != 3) {
                return false;
            }
            int readInt3 = parcel.readInt();
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            ResponseParcel responseParcel = (ResponseParcel) ParcelUtils.createParcelable(parcel, ResponseParcel.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            GmsClient gmsClient2 = this.client;
            Preconditions4.checkNotNull(gmsClient2, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions4.checkNotNull(responseParcel);
            // Stored before the message is posted, so it is already on the client when the handler
            // runs it.
            gmsClient2.featureInfo = responseParcel;
            GmsClient gmsClient3 = this.client;
            if (gmsClient3.isDynamicLookup()) {
                TelemetryConfig telemetryConfig = responseParcel.items;
                RootConfigManager configManager = RootConfigManager.getInstance();
                RootConfig rootConfig = telemetryConfig == null ? null : telemetryConfig.parcelableConfig;
                synchronized (configManager) {
                    // A missing telemetry block or config resets target to DEFAULT_CONFIG;
                    // otherwise, with stored mode 2, incoming mode 3 replaces it while mode 1 or 2
                    // leaves it.
                    if (rootConfig == null) {
                        configManager.target = RootConfigManager.DEFAULT_CONFIG;
                    } else {
                        Object obj = configManager.target;
                        // only replace the stored config with a newer one
                        if (obj == null || ((RootConfig) obj).mode < rootConfig.mode) {
                            configManager.target = rootConfig;
                        }
                    }
                }
            }
            // Unlike code 1, the posted bundle is the response's extras rather than one read from
            // the parcel.
            Bundle bundle3 = responseParcel.extras;
            Preconditions4.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
            GmsClient gmsClient4 = this.client;
            gmsClient4.getClass();
            PostInitMessage postInitMessage2 = new PostInitMessage(gmsClient4, readInt3, readStrongBinder2, bundle3);
            Handler handler2 = gmsClient4.handler;
            handler2.sendMessage(handler2.obtainMessage(1, this.resultCode, -1, postInitMessage2));
            this.client = null;
        }
        // Each handled code reports success through the reply parcel.
        parcel2.writeNoException();
        return true;
    }
}
