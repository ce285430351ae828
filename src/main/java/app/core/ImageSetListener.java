package app.core;

import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The document-upload form's pickers: a chosen row of a pick list (by its id and position), and
 * an upload that failed (its data and error). It is also the cropper's listener for an image set
 * from a uri: a load that failed is reported as a failure of that uri.
 */
public interface ImageSetListener extends CropImageView.OnSetImageUriCompleteListener {

    @Override
    default void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            onError(String.valueOf(uri), error.getMessage());
        }
    }

    void onItemChosen(String itemId, int position);

    void onError(String data, String error);
}
