/*
 * Saves view state as the superclass state plus one nested Parcelable, written and read back in
 * that same order.
 */
package app.core;

import androidx.customview.view.AbsSavedState;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbsSavedState {
	public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreator(9);
	public Parcelable savedParcelable;

	public ParcelableState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Uses this class's loader when none is given.
        savedParcelable = in.readParcelable(loader != null ? loader : ParcelableState.class.getClassLoader());
	}

	public ParcelableState(Parcelable superState) {
		super(superState);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the super state to match the read order in the Parcel constructor, with
		// flags 0 for the nested object.
		dest.writeParcelable(this.savedParcelable, 0);
	}
}
