/*
 * Saved view state that adds an int and a boolean flag to the parent AbsSavedState.
 */
package app.core;

import androidx.customview.view.AbsSavedState;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateWithFlag extends AbsSavedState {
    public int savedValue = 0;
    public boolean flagSet;

    public static final Parcelable.Creator<SavedStateWithFlag> CREATOR = new ParcelableCreator(12);

    public SavedStateWithFlag(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedStateWithFlag(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        savedValue = in.readInt();
        // The read order must match writeToParcel: parent state, then savedValue, then the flag as
        // 1 or 0. Any non-zero value counts as true.
        flagSet = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(savedValue);
        out.writeInt(flagSet ? 1 : 0);
    }
}
