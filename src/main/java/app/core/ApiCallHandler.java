/*
 * Runs a call against a ClientRecord and settles a Job with the result. execute is the entry
 * point: it delegates to executeInternal, which completes the Job with Boolean.FALSE. Each failure
 * type is mapped onto the Job: a RemoteException is turned into a Status and routed through
 * onStatus, and a RuntimeException completes the Job exceptionally as it is. onStatus and onError
 * are the other ways the Job is finished, and onStatus wraps the Status in a StatusException.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ApiCallHandler extends FeatureCallback {
    public final Job job;

    public ApiCallHandler(InsetsAnimationRecord removeListenerKey, Job job) {
        super(4);
        this.job = job;
    }

    @Override
    public final boolean hasFeature(ClientRecord protoApiClient) {
        AbstractMarker3 listenerHolder = (AbstractMarker3) protoApiClient.pendingRequests.get(null);
        return false;
    }

    @Override
    public final RolloutStatus[] getRolloutStatuses(ClientRecord protoApiClient) {
        AbstractMarker3 listenerHolder = (AbstractMarker3) protoApiClient.pendingRequests.get(null);
        return null;
    }

    @Override
    public final void onStatus(Status status) {
        // Wrapping the Status gives Job consumers an exception object instead of a bare status
        // code.
        job.completeExceptionally(new StatusException(status));
    }

    @Override
    public final void onError(RuntimeException runtimeException) {
        job.completeExceptionally(runtimeException);
    }

    @Override
    public final void execute(ClientRecord protoApiClient) throws DeadObjectException {
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            executeInternal(protoApiClient);
        } catch (DeadObjectException deadObjectException) {
            // A dead binder both fails the Job and is rethrown, so the caller also learns the
            // connection is gone. Other RemoteExceptions only fail the Job.
            onStatus(BaseApiCall.fromRemoteException(deadObjectException));
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            onStatus(BaseApiCall.fromRemoteException(remoteException));
        } catch (RuntimeException runtimeException) {
            // Runtime failures reach the Job unchanged, without being converted to a Status.
            job.completeExceptionally(runtimeException);
        }
    }

    @Override
    public final void notifyListener(StateHolder2 taskCompletionSource, boolean z) {
    }

    public final void executeInternal(ClientRecord protoApiClient) {
        // Removes the entry stored under the null key before completing, so later lookups of
        // pendingRequests no longer see it.
        AbstractMarker3 listenerHolder = (AbstractMarker3) protoApiClient.pendingRequests.remove(null);
        job.complete(Boolean.FALSE);
    }
}
