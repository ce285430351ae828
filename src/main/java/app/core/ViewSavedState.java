/*
 * Saved view state carrying a position, an index and a count, which are written after the
 * superclass state.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewSavedState extends View.BaseSavedState {
  public static final Parcelable.Creator<ViewSavedState> CREATOR = new ItemCreator(23);
  public int savedCount;
  public int savedIndex;
  public int savedPosition;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The order is position, index, count; reading them back must follow this order.
    dest.writeInt(savedPosition);
    dest.writeInt(savedIndex);
    dest.writeInt(savedCount);
  }

  public ViewSavedState(Parcelable superState) {
    super(superState);
  }

  /**
   * Restores only the superclass state here; the three ints stay 0 in this constructor.
   */
  public ViewSavedState(Parcel source) {
    super(source);
  }
}
