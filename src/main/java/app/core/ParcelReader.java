package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

/** Reads the safe-parcel format (field headers, object header); hands on to Play services' SafeParcelReader. */
public final class ParcelReader {
    private ParcelReader() {}

    public static int readHeader(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static void finishHeader(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }
    public static void skipUnknownField(Parcel parcel, int header) { SafeParcelReader.skipUnknownField(parcel, header); }
    public static int readFieldSize(Parcel parcel, int header) { return SafeParcelReader.readSize(parcel, header); }
    public static int readInt(Parcel parcel, int header) { return SafeParcelReader.readInt(parcel, header); }
    public static long readLong(Parcel parcel, int header) { return SafeParcelReader.readLong(parcel, header); }
    public static boolean readBoolean(Parcel parcel, int header) { return SafeParcelReader.readBoolean(parcel, header); }
    public static String readString(Parcel parcel, int header) { return SafeParcelReader.createString(parcel, header); }
    public static Bundle readBundle(Parcel parcel, int header) { return SafeParcelReader.createBundle(parcel, header); }
    public static IBinder readIBinder(Parcel parcel, int header) { return SafeParcelReader.readIBinder(parcel, header); }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /** A nullable parcelable written behind a presence flag, as binder replies carry it. */
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void checkIntSize(Parcel parcel, int size, int expected) { checkSize(parcel, size, expected); }
    public static void checkDoubleSize(Parcel parcel, int size, int expected) { checkSize(parcel, size, expected); }

    private static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size, parcel);
        }
    }
}
