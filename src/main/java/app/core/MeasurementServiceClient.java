/*
 * A GmsClient subclass for the measurement service that supplies its descriptor, start action and
 * minimum APK version. It also turns a binder into a service interface, and its constructor passes
 * every argument to the superclass unchanged.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends GmsClient {
    @Override // app.core.GmsClient
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override // app.core.GmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // A local interface of the expected type is used directly, as happens within the same
        // process. Otherwise calls go through a MeasurementServiceProxy on the binder.
        return queryLocalInterface instanceof RemoteSessionService ? (RemoteSessionService) queryLocalInterface : new MeasurementServiceProxy(iBinder);
    }

    @Override // app.core.GmsClient
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override // app.core.GmsClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceClient(Context context, Looper looper, HandlerThreadHolder callbacks, CheckCodes listener, int gravity, ConnectionCallbacks connectionCallbacks, ResultListener8 connectionFailedListener, String accountName) {
        super(context, looper, callbacks, listener, gravity, connectionCallbacks, connectionFailedListener, accountName);
    }
}
