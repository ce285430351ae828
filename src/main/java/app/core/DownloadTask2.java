/*
 * Runs one network request off the main thread while an animated progress dialog is shown, then
 * hands the reply string to a LocationFinder callback. onPreExecute creates the dialog,
 * doInBackground sends params through AppEndpoints.requestWithParams, and onPostExecute delivers
 * the result. When a default proxy host is set, or any exception occurs, the request path yields
 * ResponseCodes.stringKey1 instead of a reply.
 */
package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Proxy;
import android.widget.ImageView;

import com.jalretix.gblkenya.ui.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class DownloadTask2 extends BaseReportTask {
    /**
     * activity is both the dialog's host and the context passed to AppEndpoints.requestWithParams.
     * params holds the request fields that are sent.
     */
    public Activity activity;
    public LocationFinder callback;
    public String message;
    /**
     * Set by onPreExecute and read by both later callbacks, so it must be assigned before
     * doInBackground runs.
     */
    public ProgressDialog progressDialog;
    public HashMap params;


    @Override
    public final String doInBackground(String... args) {
        try {
            // keeps the IOException handler below reachable
            if (false) {
                throw (IOException) null;
            }
            // A non-null default proxy host skips the request entirely and returns the same value
            // the failure paths return.
            if (Proxy.getDefaultHost() != null) {
                this.progressDialog.dismiss();
                return ResponseCodes.stringKey1;
            }
            String requestWithParams = AppEndpoints.requestWithParams(this.params, this.activity);
            // The dialog is dismissed on every path out of this method, and onPostExecute checks
            // isShowing before dismissing again.
            this.progressDialog.dismiss();
            return requestWithParams;
        } catch (IOException e) {
            String[] labels = DialogUtils.labels;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            this.progressDialog.dismiss();
            return ResponseCodes.stringKey1;
        } catch (Exception e) {
            String[] labels = DialogUtils.labels;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            this.progressDialog.dismiss();
            return ResponseCodes.stringKey1;
        }
    }

    @Override
    public final void onPostExecute(String result) {
        try {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            ArrayList items = StringUtils.sortedItems;
            // An empty reply is replaced by stringKey1, the same value a failed request returns. A
            // null result throws here, is caught below, and the callback is not called.
            if (result.toString().length() != 0) {
                this.callback.accept(result);
            } else {
                this.callback.accept(ResponseCodes.stringKey1);
            }
        } catch (Exception e) {
            String[] labels = DialogUtils.labels;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public final void onPreExecute() {
        // The dialog's title comes from StringDecoder, and the caller-supplied message is shown as
        // its text.
        ProgressDialog show = ProgressDialog.show(this.activity, StringDecoder.decode(-30021606088385L), this.message);
        this.progressDialog = show;
        show.setContentView(R.layout.customprogress);
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = (ImageView) this.progressDialog.findViewById(R.id.progressLoad);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        // The animation is started from a runnable posted to the ImageView rather than inline, so
        // it runs from the view's message queue after this method returns.
        imageView.post(new AnimationStarter(animationDrawable, 8));
    }
}
