/*
 * Holds a pager's saved view state: the current position and the adapter's own saved state. Both
 * are written after the superclass state and read back in the same order.
 */
package app.core;

import androidx.customview.view.AbsSavedState;
import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelableCreator(13);
    public int position;
    public Parcelable adapterState;
    public ClassLoader loader;

    public PagerSavedState(Parcel parcel, ClassLoader loader) {

        super(parcel, loader);
        // A null loader falls back to this class's loader so the nested adapter state can still be
        // resolved.
        if (loader == null) {
            loader = PagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(loader);
        this.loader = loader;
    }
    /**
     * Constructor used when saving; position stays 0 and adapterState null until the caller sets
     * them.
     */
    public PagerSavedState(Parcelable parcelable) {

        super(parcelable);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return ExceptionFactory.appendIntAndString(sb, this.position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The order here must match the reading constructor: the int first, then the parcelable.
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, i);
    }
}
