/*
 * Parcelable result that carries a result code, a status code and an Intent. getStatus turns
 * status code 0 into RESULT_SUCCESS and any other code into RESULT_INTERNAL_ERROR. writeToParcel
 * writes the three fields under ids 1 to 3 inside one object header.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult2 extends BaseParcelable implements StatusResult3 {
    public static final Parcelable.Creator<StatusResult2> CREATOR = new TypedParcelCreator(2);
    public final Intent intent;
    public final int resultCode;
    public final int statusCode;

    public StatusResult2(int resultCode, int statusCode, Intent intent) {
        this.resultCode = resultCode;
        this.statusCode = statusCode;
        this.intent = intent;
    }

    @Override
    public final Status getStatus() {
        return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = ParcelWriter2.beginObjectHeader(dest, 20293);
        // resultCode, statusCode and intent go under field ids 1, 2 and 3 in that order, and
        // whatever reads the parcel must use the same ids.
        ParcelWriter2.writeHeader(dest, 1, 4);
        dest.writeInt(this.resultCode);
        ParcelWriter2.writeHeader(dest, 2, 4);
        dest.writeInt(this.statusCode);
        ParcelWriter2.writeParcelable(dest, 3, this.intent, flags);
        // The object header is closed using the position beginObjectHeader returned, after all
        // fields are written.
        ParcelWriter2.finishHeader(dest, beginObjectHeader);
    }
}
