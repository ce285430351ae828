package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/** Writes the safe-parcel format; hands on to Play services' SafeParcelWriter where it has the call. */
public final class ParcelWriter2 {
    private ParcelWriter2() {}

    /** Writes a field header for a field of known size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) { writeHeader(parcel, id, size); }
    public static void writeIntHeader(Parcel parcel, int id, int size) { writeHeader(parcel, id, size); }
    public static void writeInt(Parcel parcel, int id, int size) { writeHeader(parcel, id, size); }

    /** Opens a field whose size is filled in by finishHeader; returns where its data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel, int id) { return beginHeader(parcel, id); }
    public static int beginObject(Parcel parcel, int id) { return beginHeader(parcel, id); }
    public static void finishObjectHeader(Parcel parcel, int start) { finishHeader(parcel, start); }
    public static void finishObject(Parcel parcel, int start) { finishHeader(parcel, start); }
    public static void endHeader(Parcel parcel, int start) { finishHeader(parcel, start); }
    public static void endObjectHeader(Parcel parcel, int start) { finishHeader(parcel, start); }

    public static void writeString(Parcel parcel, int id, String value) { SafeParcelWriter.writeString(parcel, id, value, false); }
    public static void writeStringArray(Parcel parcel, int id, String[] value) { SafeParcelWriter.writeStringArray(parcel, id, value, false); }
    public static void writeBundle(Parcel parcel, int id, Bundle value) { SafeParcelWriter.writeBundle(parcel, id, value, false); }
    public static void writeByteArray(Parcel parcel, int id, byte[] value) { SafeParcelWriter.writeByteArray(parcel, id, value, false); }
    public static void writeIBinder(Parcel parcel, int id, IBinder value) { SafeParcelWriter.writeIBinder(parcel, id, value, false); }
    public static void writeList(Parcel parcel, int id, List value) { SafeParcelWriter.writeList(parcel, id, value, false); }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, value, flags, false);
    }
}
