/*
 * Parcelable wrapper around an ArrayList, written as field 1 inside one header block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListParcel extends BaseParcelable {
   public static final Parcelable.Creator<ListParcel> CREATOR = new ListCreator(15);
   public final ArrayList items;

   public ListParcel(ArrayList items) {
      this.items = items;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value beginHeader returns must reach finishHeader, so list field 1 is written between
      // the two calls.
      int header = ParcelWriter2.beginHeader(parcel, 20293);
      ParcelWriter2.writeList(parcel, 1, this.items);
      ParcelWriter2.finishHeader(parcel, header);
   }
}
