/*
 * Parcelable pair of a section name and its list of fields, compared by both values and written to
 * a Parcel as the name, the field count, then each field serialized in list order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class FingerprintSectionDescription implements Parcelable {
    public static final Parcelable.Creator<FingerprintSectionDescription> CREATOR = new ParcelableCreator2(10);
    public final List fields;
    public final String name;

    public FingerprintSectionDescription(List fields, String name) {
        // Forces a NullPointerException at construction when name is null; fields is not checked.
        name.getClass();
        this.name = name;
        this.fields = fields;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FingerprintSectionDescription)) {
            return false;
        }
        FingerprintSectionDescription other = (FingerprintSectionDescription) o;
        String thisName = this.name;
        String otherName = other.name;
        if (!Preconditions2.areEqual(thisName, otherName)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.fields, other.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the two hashes; a null fields list would throw
        // here.
        int i = this.name.hashCode() * 31;
        return this.fields.hashCode() + i;
    }

    @Override
    public final String toString() {
        String name = this.name;
        List list = this.fields;
        StringBuilder sb = new StringBuilder("FingerprintSectionDescription(name=");
        sb.append(name);
        sb.append(", fields=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fails fast with a NullPointerException on a null parcel.
        parcel.getClass();
        String name = this.name;
        parcel.writeString(name);
        List fields = this.fields;
        // Writing the count first tells a reader how many serialized elements follow.
        parcel.writeInt(fields.size());
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            // Every element must be Serializable, otherwise the cast throws ClassCastException
            // part way through writing.
            Serializable element = (Serializable) it.next();
            parcel.writeSerializable(element);
        }
    }
}
