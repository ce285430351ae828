/*
 * A bound-service client for the Play services client telemetry interface, built on
 * AccountScopedClient. The base class supplies connection handling. This subclass supplies the
 * identifiers it needs: the service descriptor, the start action, the required features and a
 * minimum APK version. It also supplies the binder-to-interface conversion and extra connection
 * arguments taken from a NameValue.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends AccountScopedClient {
    public final NameValue clientSettings;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, NameValue nameValue, ConnectionCallbacks connectionCallbacks, ConnectionCallbacks connectionFailedListener) {
        // The constant 270 is passed unchanged to the base constructor. The NameValue is kept
        // separately for getExtraArgs.
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.clientSettings = nameValue;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // An in-process implementation that is already a BinderHandle is reused directly.
        // Otherwise the raw binder is wrapped with the same descriptor string.
        return queryLocalInterface instanceof BinderHandle ? (BinderHandle) queryLocalInterface : new BinderHandle(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Bundle getExtraArgs() {
        NameValue clientSettings = this.clientSettings;
        // Fails with NullPointerException if no NameValue was supplied.
        clientSettings.getClass();
        Bundle bundle = new Bundle();
        String str = clientSettings.value;
        // "api" is added only for a non-null value, so a null value produces an empty Bundle,
        // never a null one.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final RolloutStatus[] getRequiredFeatures() {
        return FeatureRegistry.features;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean isDynamicLookup() {
        return true;
    }
}
