/*
 * A Play services client for the SMS retriever service. It passes every construction argument to
 * the base client and supplies a fixed service descriptor, start action, minimum APK version and
 * required feature list. It also enables dynamic lookup.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SmsRetrieverClient extends AccountScopedClient {
    public SmsRetrieverClient(Context context, Looper looper, int i, ClientSettings clientSettings, ProgressListener connectionCallbacks, ResultListener6 connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean isDynamicLookup() {
        return true;
    }

    @Override
    public final RolloutStatus[] getRequiredFeatures() {
        return Features.FEATURES;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null. A same-process binder whose local interface is already a
        // SmsRetrieverServiceProxy is returned as is; any other binder gets a new proxy around it.
        if (iBinder == null) {
            return null;
        }
        // This descriptor is the same string that getServiceDescriptor returns, so both must
        // change together.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        if (queryLocalInterface instanceof SmsRetrieverServiceProxy) {
            return (SmsRetrieverServiceProxy) queryLocalInterface;
        }
        return new SmsRetrieverServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
