/*
 * Immutable parcelable holding an int code, a ConnectionResult header and an AccountInfo payload.
 * It writes them to a parcel as numbered fields inside one object header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ParcelableResult extends BaseParcelable {
  public static final Parcelable.Creator<ParcelableResult> CREATOR =
      new TypedParcelCreator(9);

  public final int code;
  public final ConnectionResult header;
  public final AccountInfo payload;

  public ParcelableResult(int code, ConnectionResult header, AccountInfo payload) {
    this.code = code;
    this.header = header;
    this.payload = payload;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The returned start position must reach endObjectHeader after all three fields are written,
    // so the header can close around fields 1 to 3.
    int headStart = ParcelWriter2.beginObjectHeader(dest, 20293);
    ParcelWriter2.writeHeader(dest, 1, 4);
    dest.writeInt(code);
    ParcelWriter2.writeParcelable(dest, 2, header, flags);
    ParcelWriter2.writeParcelable(dest, 3, payload, flags);
    ParcelWriter2.endObjectHeader(dest, headStart);
  }
}
