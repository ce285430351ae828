/*
 * Binder interface that reports a Status as either success or failure.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface ResultCallback10 extends IInterface {
    void onSuccess(Status status);

    void onFailure(Status status);
}
