package app.core;

/**
 * Receives a cropped image: the result's value is the cropped Bitmap (or null when cropping gave
 * nothing).
 */
public interface CropCompleteListener {

    void onResult(ActionCallback result);

    default void onCropComplete(ActionCallback result) {
        onResult(result);
    }
}
