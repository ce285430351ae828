/*
 * Parcelable result pairing a token with a string list; writeToParcel wraps the list as field 1
 * and the token as field 2 inside one object header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class StatusResult
  extends BaseParcelable
  implements StatusResult3
{
  public static final Parcelable.Creator<StatusResult> CREATOR = new TypedParcelCreator(7);
  
  public final String token;
  
  public final ArrayList items;
  
  public StatusResult(String token, ArrayList items)
  {
    this.items = items;
    this.token = token;
  }
  
  @Override
  public final Status getStatus()
  {
    // A non-null token gives Status.RESULT_SUCCESS, and a null token gives Status.RESULT_INTERNAL_ERROR.
    if (this.token != null) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_INTERNAL_ERROR;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // Every field is written between this header and finishObjectHeader, which closes it with the
    // final size.
    int b = ParcelWriter2.beginObjectHeader(parcel, 20293);
    
    ArrayList list = this.items;
    // A null list is left out entirely, so field 1 is absent rather than empty.
    if (list != null)
    {
      int a = ParcelWriter2.beginObjectHeader(parcel, 1);
      // items is a raw ArrayList, and writeStringList expects its elements to be strings.
      parcel.writeStringList(list);
      ParcelWriter2.finishObjectHeader(parcel, a);
    }
    ParcelWriter2.writeString(parcel, 2, this.token);
    
    ParcelWriter2.finishObjectHeader(parcel, b);
  }
}
