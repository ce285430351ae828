/*
 * Client-side binder proxy for the measurement service interface named in the constructor. Every
 * method obtains a request parcel from the base class, writes its arguments in a fixed order and
 * sends it under its own transaction code. Methods with no result pass the parcel to
 * transactWithMode. Methods with a result call transactSafely, decode the reply and recycle it.
 * The remote side reads arguments by position, so each method's write order and code must stay as
 * the service expects.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends AbstractBinderProxy implements RemoteSessionService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor names the remote interface and must match the name the service side
        // expects.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 4);
    }

    @Override
    public final void onClientDisconnected(ServiceOptions options) {
        // Lifecycle calls like this one send only the options and differ solely in code: 6 here,
        // and 20, 26, 4, 25 and 27 below.
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 6);
    }

    @Override
    public final void onClientPaused(ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 20);
    }

    @Override
    public final void onClientResumed(ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 26);
    }

    @Override
    public final List queryItems(String name, String origin, String prefix, boolean includeAll) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString((String) null);
        obtainRequest.writeString(origin);
        obtainRequest.writeString(prefix);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The flag travels as an int, 1 for true and 0 for false, after the three strings and
        // before the call with code 15.
        obtainRequest.writeInt(includeAll ? 1 : 0);
        Parcel transactSafely = transactSafely(obtainRequest, 15);
        // createTypedArrayList returns null when the service writes a null list, so callers may
        // receive null instead of an empty list.
        ArrayList createTypedArrayList = transactSafely.createTypedArrayList(TokenInfo2.CREATOR);
        // Recycling returns the reply to Parcel's pool and nothing may read from it afterwards,
        // which is why the list is built first.
        transactSafely.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void updateSessionData(ServiceOptions options, Bundle bundle) {
        Parcel obtainRequest = obtainRequest();
        // Unlike the other calls, the bundle precedes the options here; swapping them would make
        // the service decode each as the other.
        ParcelHelper.writeTypedObject(obtainRequest, bundle);
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 19);
    }

    @Override
    public final String getSessionId(ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        Parcel transactSafely = transactSafely(obtainRequest, 11);
        // Null comes back if the service wrote a null string.
        String readString = transactSafely.readString();
        transactSafely.recycle();
        return readString;
    }

    @Override
    public final byte[] fetchPayload(OriginParams origin, String name) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, origin);
        obtainRequest.writeString(name);
        Parcel transactSafely = transactSafely(obtainRequest, 9);
        // createByteArray likewise yields null when the service wrote a null array rather than an
        // empty one.
        byte[] createByteArray = transactSafely.createByteArray();
        transactSafely.recycle();
        return createByteArray;
    }

    @Override
    public final BundleParcelable getSessionState(ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        Parcel transactSafely = transactSafely(obtainRequest, 21);
        // The state is decoded through ParcelHelper with BundleParcelable.CREATOR and cast before
        // the reply is recycled.
        BundleParcelable state = (BundleParcelable) ParcelHelper.readTypedObject(transactSafely, BundleParcelable.CREATOR);
        transactSafely.recycle();
        return state;
    }

    @Override
    public final List listByKey(String key, String prefix, ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        // Both strings go before the options here, and the reply under code 16 holds
        // CompositeRequest items rather than TokenInfo2.
        obtainRequest.writeString(key);
        obtainRequest.writeString(prefix);
        ParcelHelper.writeTypedObject(obtainRequest, options);
        Parcel transactSafely = transactSafely(obtainRequest, 16);
        ArrayList createTypedArrayList = transactSafely.createTypedArrayList(CompositeRequest.CREATOR);
        transactSafely.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logEvent(long time, String name, String origin, String value) {
        Parcel obtainRequest = obtainRequest();
        // The timestamp is written first as a long, followed by the three strings in parameter
        // order.
        obtainRequest.writeLong(time);
        obtainRequest.writeString(name);
        obtainRequest.writeString(origin);
        obtainRequest.writeString(value);
        transactWithMode(obtainRequest, 10);
    }

    @Override
    public final List listNames(String name, String origin, String prefix) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString((String) null);
        obtainRequest.writeString(origin);
        obtainRequest.writeString(prefix);
        Parcel transactSafely = transactSafely(obtainRequest, 17);
        ArrayList createTypedArrayList = transactSafely.createTypedArrayList(CompositeRequest.CREATOR);
        transactSafely.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void registerListener(TokenInfo2 token, ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, token);
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 2);
    }

    @Override
    public final void unregisterListener(ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 18);
    }

    @Override
    public final void onClientStarted(ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 4);
    }

    @Override
    public final void sendRequest(CompositeRequest compositeRequest, ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, compositeRequest);
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 12);
    }

    @Override
    public final void bindResult(ServiceOptions options, IntListParcelable intListParcelable, ResultCallback callback) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        ParcelHelper.writeTypedObject(obtainRequest, intListParcelable);
        // The callback is written as a binder interface so the service can reach it in this
        // process.
        ParcelHelper.writeStrongInterface(obtainRequest, callback);
        transactWithMode(obtainRequest, 29);
    }

    @Override
    public final void onClientStopped(ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 25);
    }

    @Override
    public final void startTask(ServiceOptions options, Bundle bundle, ItemListListener listener) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        ParcelHelper.writeTypedObject(obtainRequest, bundle);
        // Same layout as bindResult: two typed objects, then the listener binder, sent under code
        // 31.
        ParcelHelper.writeStrongInterface(obtainRequest, listener);
        transactWithMode(obtainRequest, 31);
    }

    @Override
    public final void onClientClosed(ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        transactWithMode(obtainRequest, 27);
    }

    @Override
    public final void attachObserver(ServiceOptions options, TimeRangeParcel range) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, options);
        ParcelHelper.writeTypedObject(obtainRequest, range);
        transactWithMode(obtainRequest, 30);
    }

    @Override
    public final List searchItems(String name, String prefix, boolean includeAll, ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString(name);
        obtainRequest.writeString(prefix);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // Same int encoding as queryItems, but here the options follow the flag and the call uses
        // code 14.
        obtainRequest.writeInt(includeAll ? 1 : 0);
        ParcelHelper.writeTypedObject(obtainRequest, options);
        Parcel transactSafely = transactSafely(obtainRequest, 14);
        ArrayList createTypedArrayList = transactSafely.createTypedArrayList(TokenInfo2.CREATOR);
        transactSafely.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void sendPayload(OriginParams origin, ServiceOptions options) {
        Parcel obtainRequest = obtainRequest();
        ParcelHelper.writeTypedObject(obtainRequest, origin);
        ParcelHelper.writeTypedObject(obtainRequest, options);
        // The origin parameters precede the options, the same leading position fetchPayload gives
        // its origin.
        transactWithMode(obtainRequest, 1);
    }
}
