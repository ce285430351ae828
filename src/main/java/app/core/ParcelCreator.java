package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * Creator of several safe-parcel types, chosen by the code each CREATOR hands in. Each branch reads
 * the fields that the type's writeToParcel writes.
 */
public class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /** ServiceRequest's fields, ids 1 to 14 in constructor order. */
    public static void writeRequest(ServiceRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(request.version);
        ParcelWriter2.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.serviceCode);
        ParcelWriter2.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.clientCode);
        ParcelWriter2.writeString(parcel, 4, request.packageName);
        ParcelWriter2.writeIBinder(parcel, 5, request.accountBinder);
        ParcelWriter2.writeTypedArray(parcel, 6, request.scopes, flags);
        ParcelWriter2.writeBundle(parcel, 7, request.extras);
        ParcelWriter2.writeParcelable(parcel, 8, request.account, flags);
        ParcelWriter2.writeTypedArray(parcel, 10, request.features, flags);
        ParcelWriter2.writeTypedArray(parcel, 11, request.extraFeatures, flags);
        ParcelWriter2.writeHeader(parcel, 12, 4);
        parcel.writeInt(request.requestFlag ? 1 : 0);
        ParcelWriter2.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.requestMode);
        ParcelWriter2.writeHeader(parcel, 14, 4);
        parcel.writeInt(request.optionalFlag ? 1 : 0);
        ParcelWriter2.writeString(parcel, 15, request.tag);
        ParcelWriter2.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                return new ParcelableMessenger(parcel.readStrongBinder());
            case 9: {
                ResponseParcel response = new ResponseParcel();
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: response.extras = ParcelReader.readBundle(parcel, header); break;
                        case 2: response.items = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, RolloutStatus.CREATOR); break;
                        case 3: response.statusCode = ParcelReader.readInt(parcel, header); break;
                        default: ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return response;
            }
            case 11:
                return readRequest(parcel);
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                int version = 0;
                String[] value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: version = ParcelReader.readInt(parcel, header); break;
                        case 2: value = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringArray(parcel, header); break;
                        default: ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new ParcelableStringArray(version, value);
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                double latitude = 0;
                double longitude = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: latitude = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readDouble(parcel, header); break;
                        case 2: longitude = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readDouble(parcel, header); break;
                        default: ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new CoordinatePair(latitude, longitude);
            }
            default:
                throw new IllegalArgumentException("No parcel type " + type);
        }
    }

    private static ServiceRequest readRequest(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0, serviceCode = 0, clientCode = 0, requestMode = 0;
        String packageName = null, tag = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] features = null, extraFeatures = null;
        boolean requestFlag = false, optionalFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1: version = ParcelReader.readInt(parcel, header); break;
                case 2: serviceCode = ParcelReader.readInt(parcel, header); break;
                case 3: clientCode = ParcelReader.readInt(parcel, header); break;
                case 4: packageName = ParcelReader.readString(parcel, header); break;
                case 5: binder = ParcelReader.readIBinder(parcel, header); break;
                case 6: scopes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR); break;
                case 7: extras = ParcelReader.readBundle(parcel, header); break;
                case 8: account = ParcelReader.readTypedObject(parcel, header, Account.CREATOR); break;
                case 10: features = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                case 11: extraFeatures = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                case 12: requestFlag = ParcelReader.readBoolean(parcel, header); break;
                case 13: requestMode = ParcelReader.readInt(parcel, header); break;
                case 14: optionalFlag = ParcelReader.readBoolean(parcel, header); break;
                case 15: tag = ParcelReader.readString(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ServiceRequest(version, serviceCode, clientCode, packageName, binder, scopes, extras, account,
                features, extraFeatures, requestFlag, requestMode, optionalFlag, tag);
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 0: return new ParcelableMessenger[size];
            case 11: return new ServiceRequest[size];
            case 19: return new ParcelableStringArray[size];
            case 27: return new CoordinatePair[size];
            default: return new ResponseParcel[size];
        }
    }
}
