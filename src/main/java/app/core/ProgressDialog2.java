package app.core;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A request task with a progress dialog, the same as NetworkTask under the receiver names its
 * callers use: it runs a NetworkTask of the same mode and hands the reply to the first receiver
 * that is set.
 */
public class ProgressDialog2 extends BaseReportTask implements StringCallback {

    public final NetworkTask task;

    public Activity activity;
    public Object context;
    public Object host;
    public StringCallback callback;
    public ResponseListener listener;
    public StringCallback responseListener;
    public StringCallback resultListener;
    public ProgressDialog progressDialog;
    public ProgressDialog dialog;

    public ProgressDialog2(int mode) {
        this.task = new NetworkTask(mode);
    }

    @Override
    public void onPreExecute() {
        if (this.activity == null && this.context instanceof Activity) {
            this.activity = (Activity) this.context;
        }
        if (this.activity == null && this.host instanceof Activity) {
            this.activity = (Activity) this.host;
        }
        this.task.activity = this.activity;
        this.task.callback = this;
        this.task.onPreExecute();
        this.progressDialog = this.dialog = this.task.progressDialog;
    }

    @Override
    public String doInBackground(String... params) {
        return this.task.doInBackground(params);
    }

    @Override
    public void onPostExecute(String result) {
        this.task.onPostExecute(result);
    }

    /** Hands the reply to callback, listener, responseListener or resultListener, the first set. */
    @Override
    public void accept(String reply) {
        StringCallback receiver = this.callback != null ? this.callback
                : this.listener != null ? this.listener
                : this.responseListener != null ? this.responseListener : this.resultListener;
        receiver.accept(reply);
    }

    public final void ExecuteActivityCommand(String json) {
        execute(json);
    }
}
