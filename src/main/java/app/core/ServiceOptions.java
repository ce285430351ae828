package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's settings that each call of the measurement service carries. It crosses the binder as
 * a parcelable; the values go in the order that AnalyticsSessionConfig hands them in.
 */
public class ServiceOptions implements Parcelable {
    public static final Creator<ServiceOptions> CREATOR = new Creator<ServiceOptions>() {
        @Override
        public ServiceOptions createFromParcel(Parcel in) {
            return new ServiceOptions(in.readArray(ServiceOptions.class.getClassLoader()));
        }

        @Override
        public ServiceOptions[] newArray(int size) {
            return new ServiceOptions[size];
        }
    };

    public final Object[] values;
    public String appId;
    public Object state;

    public ServiceOptions(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9,
            Object a10, Object a11, Object a12, Object a13, Object a14, Object a15, Object a16, Object a17, Object a18, Object a19,
            Object a20, Object a21, Object a22, Object a23, Object a24, Object a25, Object a26, Object a27, Object a28, Object a29, Object a30) {
        this(new Object[] {a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19,
                a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30});
    }

    private ServiceOptions(Object[] values) {
        this.values = values;
        this.appId = values.length > 7 && values[7] != null ? String.valueOf(values[7]) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(values);
    }
}
