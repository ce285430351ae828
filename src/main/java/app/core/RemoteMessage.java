/*
 * Parcelable wrapper around a message bundle. getData builds a map of the bundle's String-valued
 * entries, minus reserved keys, on its first call and caches it. writeToParcel writes the bundle
 * as field 2 inside a header.
 */
package app.core;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class RemoteMessage extends BaseParcelable {
  public static final Parcelable.Creator<RemoteMessage> CREATOR = new ParcelableCreator2(25);
  public final Bundle bundle;
  public SimpleArrayMap dataCache;
  public RemoteMessageData notification;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }

  public final Map getData() {
    if (this.dataCache == null) {
      SimpleArrayMap data = new SimpleArrayMap(0);
      BaseBundle extras = this.bundle;

      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        if (value instanceof String) {
          String text = (String) value;
          if (!key.startsWith("google.")
              && !key.startsWith("gcm.")
              && !key.equals("from")
              && !key.equals("message_type")
              && !key.equals("collapse_key")) {
            data.put(key, text);
          }
        }
      }

      // The map is built only once, so later changes to the bundle do not reach getData.
      this.dataCache = data;
    }

    return this.dataCache;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = ParcelWriter2.beginHeader(parcel, 20293);
    ParcelWriter2.writeBundle(parcel, 2, this.bundle);
    ParcelWriter2.endHeader(parcel, start);
  }
}
