/*
 * Bridges a TaskCompleter to the BaseApiCall callbacks. run executes the completer against the
 * record's client and turns failures into Status results, while setResult and setFailure forward
 * outcomes to the same completer. The completer also serves as the BasePendingResult that
 * notifyListener records and watches.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class StatusResultCallback extends BaseApiCall {
    public final TaskCompleter pendingResult;

    public StatusResultCallback(TaskCompleter pendingResult) {
        super(1);
        this.pendingResult = pendingResult;
    }

    @Override // app.core.BaseApiCall
    public final void setResult(Status status) {
        TaskCompleter taskCompleter = this.pendingResult;
        // An IllegalStateException from the completer is dropped, so a rejected result never
        // reaches the caller.
        try {
            taskCompleter.setResult(status);
        } catch (IllegalStateException e) {
        }
    }

    @Override // app.core.BaseApiCall
    public final void setFailure(RuntimeException runtimeException) {
        // Failures become status code 10 with the exception's simple class name and localized
        // message joined by a colon, for example "IllegalArgumentException: bad key".
        Status status = new Status(10, runtimeException.getClass().getSimpleName() + ": " + runtimeException.getLocalizedMessage());
        TaskCompleter taskCompleter = this.pendingResult;
        try {
            taskCompleter.setResult(status);
        } catch (IllegalStateException e) {
        }
    }

    @Override // app.core.BaseApiCall
    public final void run(ClientRecord clientRecord) throws DeadObjectException {
        TaskCompleter taskCompleter = this.pendingResult;
        try {
            ApiClient apiClient = clientRecord.client;
            taskCompleter.getClass();
            try {
                taskCompleter.execute(apiClient);
            } catch (DeadObjectException e) {
                taskCompleter.setResult(new Status(8, e.getLocalizedMessage()));
                throw e;
            } catch (RemoteException e2) {
                taskCompleter.setResult(new Status(8, e2.getLocalizedMessage()));
            }
        } catch (RuntimeException e3) {
            setFailure(e3);
        }
    }

    @Override // app.core.BaseApiCall
    public final void notifyListener(StateHolder2 stateHolder2, boolean z) {
        Boolean bool = Boolean.valueOf(z);
        BasePendingResult result = this.pendingResult;
        ((Map) stateHolder2.primary).put(result, bool);
        result.OooO0oO(new ResultNotifier(stateHolder2, result));
    }
}
