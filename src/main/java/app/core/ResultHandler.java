/*
 * Handler that runs pending-result work on its looper's thread. Message 1 carries a Pair of
 * callback and result and hands the result to the callback. Message 2 carries a BasePendingResult
 * and fails it with RESULT_TIMEOUT unless it is already ready. Any other code is logged through
 * Log.wtf and dropped.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultHandler extends SafeHandler {
    public  ResultHandler(Looper looper, int type) {
        super(looper, type);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 2) {
                Log.wtf("BasePendingResult", ViewConversions.concatWithInt("Don't know how to handle message: ", what), new Exception());
                return;
            }
            ((BasePendingResult) message.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
            return;
        }
        Pair pair = (Pair) message.obj;
        StatusResult3 result = (StatusResult3) pair.second;
        try {
            ((ResultCallback) pair.first).onResult(result);
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
