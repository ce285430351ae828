/*
 * Abstract base for a call with a status code fixed at construction. Subclasses run it against a
 * ClientRecord, which may throw DeadObjectException. They report a result as a Status or a failure
 * as a RuntimeException, and notify a listener through a StateHolder2.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class BaseApiCall {
    public final int statusCode;

    public BaseApiCall(int i) {
        statusCode = i;
    }

    public abstract void notifyListener(StateHolder2 stateHolder2, boolean z);

    public abstract void run(ClientRecord clientRecord) throws DeadObjectException;

    public abstract void setFailure(RuntimeException runtimeException);

    public abstract void setResult(Status status);

    /**
     * Builds a Status with code 19 and the text "SimpleName: message". For example, a
     * DeadObjectException with message "gone" gives "DeadObjectException: gone", and a null
     * message is appended as the text null.
     */
    public static Status fromRemoteException(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(simpleName);
        stringBuilder.append(": ");
        stringBuilder.append(localizedMessage);
        return new Status(19, stringBuilder.toString());
    }
}
