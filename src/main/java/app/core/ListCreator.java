package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

/**
 * Creator of several safe-parcel types, chosen by the code each CREATOR hands in. Each branch reads
 * the fields that the type's writeToParcel writes.
 */
public class ListCreator implements Parcelable.Creator {
    public final int type;

    public ListCreator(int type) {
        this.type = type;
    }

    /** OriginParams' fields: name 2, params 3 (when it is parcelable), origin 4, timestamp 5. */
    public static void writeParcelable(OriginParams params, Parcel parcel, int flags) {
        int start = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeString(parcel, 2, params.name);
        if (params.params instanceof Parcelable) {
            ParcelWriter2.writeParcelable(parcel, 3, (Parcelable) params.params, flags);
        }
        ParcelWriter2.writeString(parcel, 4, params.origin);
        ParcelWriter2.writeHeader(parcel, 5, 8);
        parcel.writeLong(params.timestamp);
        ParcelWriter2.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        switch (type) {
            case 1: {
                String name = null;
                int versionCode = 0;
                long version = 0;
                boolean fullyRolledOut = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: name = ParcelReader.readString(parcel, header); break;
                        case 2: versionCode = ParcelReader.readInt(parcel, header); break;
                        case 3: version = ParcelReader.readLong(parcel, header); break;
                        case 4: fullyRolledOut = ParcelReader.readBoolean(parcel, header); break;
                        default: ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new RolloutStatus(name, versionCode, version, fullyRolledOut);
            }
            case 14: {
                ArrayList values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 1) {
                        int[] ints = SafeParcelReader.createIntArray(parcel, header);
                        values = new ArrayList(ints.length);
                        for (int value : ints) {
                            values.add(value);
                        }
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new IntListParcelable(values);
            }
            case 15: {
                ArrayList items = new ArrayList();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 1) {
                        SafeParcelReader.readList(parcel, header, items, ListCreator.class.getClassLoader());
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new ListParcel(items);
            }
            default:
                throw new IllegalArgumentException("No parcel reader for type " + type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 1: return new RolloutStatus[size];
            case 3: return new OriginParams[size];
            case 14: return new IntListParcelable[size];
            case 15: return new ListParcel[size];
            default: return new Object[size];
        }
    }
}
