/*
 * Binder callback stub registered under the upload-batches descriptor. Transaction code 2 runs the
 * stored TaskRunner6 and reports the call as handled, and every other code returns false. The
 * ServiceHolder is only null-checked, not kept.
 */
package app.core;

import android.os.Parcel;

import java.util.Objects;

public final class UploadBatchesStub extends BinderStub implements ICallback {
    public final TaskRunner6 callback;

    public UploadBatchesStub(ServiceHolder serviceHolder, TaskRunner6 taskRunner6) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = taskRunner6;
        Objects.requireNonNull(serviceHolder);
    }

    @Override // app.core.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 2) {
            return false;
        }
        onComplete();
        return true;
    }

    @Override // app.core.ICallback
    public final void onComplete() {
        this.callback.run();
    }
}
