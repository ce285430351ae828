/*
 * Parcelable state made of a selected position and a visible flag, with value equality and a
 * header-framed parcel form.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SavedState2 extends BaseParcelable {
   public static final Parcelable.Creator<SavedState2> CREATOR = new TypedParcelCreator(26);
   public int selectedPosition;
   public boolean visible;

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof SavedState2)) {
         return false;
      } else {
         SavedState2 that = (SavedState2)other;
         // Two states are equal only when both the position and the flag match.
         if (this.selectedPosition != that.selectedPosition || !ObjectEquality.equal(this.visible, that.visible)) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.selectedPosition, this.visible});
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The header start is kept so that finishHeader can close the frame after both fields are
      // written.
      int headerStart = ParcelWriter2.beginHeader(parcel, 20293);
      int position = this.selectedPosition;
      // Each field is written as an id and a size of 4 bytes, followed by the int. The flag is
      // stored as 1 or 0.
      ParcelWriter2.writeHeader(parcel, 2, 4);
      parcel.writeInt(position);
      ParcelWriter2.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.visible ? 1 : 0);
      ParcelWriter2.finishHeader(parcel, headerStart);
   }
}
