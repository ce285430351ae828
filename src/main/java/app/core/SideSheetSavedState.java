/*
 * Carries a SideSheetBehavior's state int through Parcel save and restore, after the AbsSavedState
 * data.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelableCreator(10);
    public final int sheetState;

    /**
     * Reads the int after the superclass data, matching the order in writeToParcel; swapping the
     * order would misread both.
     */
    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        sheetState = source.readInt();
    }

    /**
     * Starts from EMPTY_STATE and keeps only the behavior's current state.
     */
    public SideSheetSavedState(SideSheetBehavior behavior) {
        super(AbsSavedState.EMPTY_STATE);
        sheetState = behavior.getState();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(sheetState);
    }
}
