/*
 * Binder that accepts intent requests only from callers running under the app's own uid, hands
 * each intent to the dispatcher's IntentHandler on that handler's executor, and attaches a
 * listener for the request to the job that the queued work receives.
 */
package app.core;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

public final class IntentBinder extends Binder {
    public final TaskDispatcher2 service;

    public IntentBinder(TaskDispatcher2 taskDispatcher) {
        this.service = taskDispatcher;
    }

    public final void handleIntent(IntentRequest intentRequest) {
        // Compares uids, not pids, so other processes running under the same uid pass this check.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        Intent intent = intentRequest.intent;
        TaskDispatcher2 taskDispatcher = this.service;
        IntentHandler target = (IntentHandler) taskDispatcher.target;
        Job job = new Job();
        CallbackTask2 callbackTask = new CallbackTask2(target, intent, job, 12);
        target.executor.execute(callbackTask);
        DirectExecutor directExecutor = new DirectExecutor();
        MultiTaskAdapter resultTask = new MultiTaskAdapter(28, intentRequest);
        // Links the request to the same Job that CallbackTask2 received.
        job.task.addListener(directExecutor, resultTask);
    }
}
