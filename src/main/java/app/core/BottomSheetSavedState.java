/*
 * Copies a BottomSheetBehavior's state, peek height and three boolean settings into a saved-state
 * object, then writes them to a Parcel and reads them back in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR;
    public final int state;
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    static {
        // The creator is built with ParcelableCreator(1).
        CREATOR = new ParcelableCreator(1);
    }

    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The fields must be read in the order writeToParcel writes them: state, peekHeight,
        // fitToContents, hideable, skipCollapsed.
        state = source.readInt();
        peekHeight = source.readInt();
        // The flags are stored as ints, so 1 reads as true and any other value reads as false.
        fitToContents = source.readInt() == 1;
        hideable = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
    }

    public BottomSheetSavedState(BottomSheetBehavior behavior) {
        // It starts from EMPTY_STATE because no parent view state is wrapped here.
        super(AbsSavedState.EMPTY_STATE);
        state = behavior.getState();
        peekHeight = behavior.getPeekHeight();
        fitToContents = behavior.isFitToContents();
        hideable = behavior.isHideable();
        skipCollapsed = behavior.getSkipCollapsed();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(state);
        out.writeInt(peekHeight);
        out.writeInt(fitToContents ? 1 : 0);
        out.writeInt(hideable ? 1 : 0);
        out.writeInt(skipCollapsed ? 1 : 0);
    }
}
