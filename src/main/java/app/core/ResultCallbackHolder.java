package app.core;

import android.os.Bundle;
import android.os.Parcel;

/** ResultCallbackHolder: written from what its callers use. */
public interface ResultCallbackHolder {
    boolean onTransact(int a0, Parcel a1, Parcel a2);
    void onBundleReceived(Bundle a0);
}
