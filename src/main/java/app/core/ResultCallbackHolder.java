package app.core;

import android.os.Bundle;
import android.os.Parcel;

/** ResultCallbackHolder: written from what its callers use. */
public interface ResultCallbackHolder {
    default boolean onTransact(int a0, Parcel a1, Parcel a2) { return false; }
    default void onBundleReceived(Bundle a0) {}
    default void sendSessionId(Object a0) {}
}
