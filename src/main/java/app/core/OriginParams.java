/*
 * Parcelable record of a name, CurrencyAmount params, an origin and a timestamp. A second
 * constructor copies the first three from another instance under a new timestamp. toString renders
 * origin, name and params, and parceling is delegated to ListCreator.writeParcelable.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class OriginParams extends BaseParcelable {
    public static final Parcelable.Creator<OriginParams> CREATOR = new ListCreator(3);
    public final String name;
    public final CurrencyAmount params;
    public final String origin;
    public final long timestamp;

    public OriginParams(String name, CurrencyAmount params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    /**
     * Copies name, params and origin by reference and replaces only the timestamp.
     */
    public OriginParams(OriginParams originParams, long timestamp) {
        Preconditions4.checkNotNull(originParams);
        this.name = originParams.name;
        this.params = originParams.params;
        this.origin = originParams.origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        String paramsText = String.valueOf(this.params);
        String originText = this.origin;
        int length = String.valueOf(originText).length();
        String nameText = this.name;
        int length2 = String.valueOf(nameText).length();
        int length3 = paramsText.length();
        // The capacity counts "origin=" (7) and ",name=" (6) as 13 and ",params=" as 8. A null
        // origin or name is counted as "null", 4 characters.
        StringBuilder sb = new StringBuilder(length + 13 + length2 + 8 + length3);
        sb.append("origin=");
        sb.append(originText);
        sb.append(",name=");
        sb.append(nameText);
        return ClassRegistry2.concatWith(sb, ",params=", paramsText);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ListCreator.writeParcelable(this, parcel, flags);
    }
}
