package app.core;

import org.json.JSONObject;

/**
 * The bank's answer to an upload, by kind. Kind 13: CropActivity's documents - once they are
 * uploaded the transfer request goes out (uploadDocuments sends it directly when there is no file),
 * and a failed upload goes to the form's onError; either way the upload's progress dialog closes.
 */
public final class UploadResponseHandler implements JsonCallback {
    public final int kind;
    public final Object target;

    public UploadResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        CropActivity form = (CropActivity) this.target;
        if (form.progressDialog != null) {
            form.progressDialog.dismiss();
        }
        form.prepareRequest(ActionNames.SUBMIT_TYPES[0]);
    }

    @Override
    public void onErrorReceived(ResultException exception) {
        CropActivity form = (CropActivity) this.target;
        if (form.progressDialog != null) {
            form.progressDialog.dismiss();
        }
        form.onError(form.pickedFileName, exception.message);
    }
}
