package app.core;

import android.os.AsyncTask;

/**
 * A task that runs doInBackground off the main thread and hands its text result to onPostExecute on
 * it. Subclasses that are not requests (the text decoders and loaders) keep their inputs in the
 * fields below and override buildText.
 */
public abstract class BaseReportTask extends AsyncTask<String, Void, String> {

    public Object helper;
    public Object step;
    public Object value;
    public Object args;

    public BaseReportTask() {
    }

    public BaseReportTask(Object value) {
        this.value = value;
    }

    public BaseReportTask(Object value, Object step) {
        this.value = value;
        this.step = step;
    }

    @Override
    public String doInBackground(String... params) {
        this.args = params;
        return null;
    }

    public String buildText() throws Exception {
        return null;
    }

    public final AsyncTask<String, Void, String> sendRequest(String json) {
        return execute(json);
    }

    public final AsyncTask<String, Void, String> send(String json) {
        return execute(json);
    }

    public final AsyncTask<String, Void, String> start(String json) {
        return execute(json);
    }

    public final AsyncTask<String, Void, String> post(String json) {
        return execute(json);
    }

    public final AsyncTask<String, Void, String> executeWithParams(String json) {
        return execute(json);
    }
}
