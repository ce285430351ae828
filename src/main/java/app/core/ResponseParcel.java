/*
 * Parcelable that carries extras, an array of RolloutStatus items, a status code and connection
 * telemetry metadata, written as numbered fields 1 to 4 inside one object header.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class ResponseParcel extends BaseParcelable {

    public static final Parcelable.Creator<ResponseParcel> CREATOR = new ParcelCreator(9);
    public Bundle extras;
    public RolloutStatus[] items;
    public ConnectionTelemetryConfiguration metadata;
    public int statusCode;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned offset must reach finishHeader after the last field is written.
        int l = ParcelWriter2.beginObjectHeader(dest, 20293);
        ParcelWriter2.writeBundle(dest, 1, this.extras);
        ParcelWriter2.writeTypedArray(dest, 2, this.items, flags);
        // Field 3 is written in two steps that must stay together: the ParcelWriter2 call with 3
        // and 4, then the raw status code.
        ParcelWriter2.writeInt(dest, 3, 4);
        dest.writeInt(this.statusCode);
        ParcelWriter2.writeParcelable(dest, 4, this.metadata, flags);
        ParcelWriter2.finishHeader(dest, l);
    }
}
