/*
 * Saved view state that carries one Bundle alongside the parent's state. The bundle is written
 * after the parent's data and read back in that same order.
 */
package app.core;

import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedBundleState extends AbsSavedState {
    public Bundle bundle;

    public SavedBundleState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Falls back to this class's loader when none is given, so classes stored in the bundle
        // can still be resolved.
        ClassLoader bundleLoader = (loader != null) ? loader : SavedBundleState.class.getClassLoader();
        bundle = source.readBundle(bundleLoader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(bundle);
    }

    /**
     * Used when saving state. bundle stays null until the caller assigns it.
     */
    public SavedBundleState(Parcelable superState) {
        super(superState);
    }

    public static final Parcelable.Creator<SavedBundleState> CREATOR = new ParcelableCreator(7);

}
