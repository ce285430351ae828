/*
 * Carries an IntentSender, together with an Intent, flags and a request code, through a Parcel.
 * The ParcelableCreator2 in CREATOR rebuilds it.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderData implements Parcelable {
    public static final Parcelable.Creator<IntentSenderData> CREATOR = new ParcelableCreator2(15);
    public final IntentSender sender;
    public final Intent intent;
    public final int flags;
    public final int requestCode;

    public IntentSenderData(IntentSender sender, Intent intent, int flags, int requestCode) {
        this.sender = sender;
        this.intent = intent;
        this.flags = flags;
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order sender, intent, flags, requestCode, and the reader
        // behind CREATOR must consume them in that order.
        Preconditions2.checkNotNull(dest, "dest");
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.intent, flags);
        // this.flags writes the stored field. The parameter of the same name is the parcel write
        // flag passed to writeParcelable.
        dest.writeInt(this.flags);
        dest.writeInt(this.requestCode);
    }
}
