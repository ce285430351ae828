/*
 * Holds a result callback and a task completion source for an integrity token request, and
 * attaches itself under the integrity service callback interface name with a descriptor naming the
 * callback.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class IntegrityTokenCallback extends SheetBase {
    public final IntegrityResultCallback callback;
    public final CallbackDescriptor descriptor;
    public final TaskCompletionSource tokenCallback;

    public IntegrityTokenCallback(IntegrityResultCallback callback, TaskCompletionSource tokenCallback) {
        // A null callback throws NullPointerException here, before any field is set; tokenCallback
        // is not checked.
        Objects.requireNonNull(callback);
        this.callback = callback;
        attachInterface(this, "com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
        this.descriptor = new CallbackDescriptor("OnRequestIntegrityTokenCallback");
        this.tokenCallback = tokenCallback;
    }
}
