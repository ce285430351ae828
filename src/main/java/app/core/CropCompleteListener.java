package app.core;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Receives a cropped image: the cropper's OnCropImageCompleteListener, whose result (an
 * ActionCallback) holds the cropped Bitmap as its value (or null when cropping gave nothing).
 */
public interface CropCompleteListener extends CropImageView.OnCropImageCompleteListener {

    void onResult(ActionCallback result);

    @Override
    default void onCropComplete(Object result) {
        onResult((ActionCallback) result);
    }
}
