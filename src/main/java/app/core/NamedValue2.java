/*
 * Parcelable pair of a name and an int, written to the parcel as string then int, with CREATOR
 * built from ItemCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedValue2 implements Parcelable {
    public static final Parcelable.Creator<NamedValue2> CREATOR = new ItemCreator(12);
    public String name;
    public int value;

    public NamedValue2(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Any reader must read the string before the int, matching this write order.
        dest.writeString(this.name);
        dest.writeInt(this.value);
    }

    public NamedValue2() {
    }
}
