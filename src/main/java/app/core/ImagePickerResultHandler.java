/*
 * Handles activity results for a transfer screen's pickers, choosing behaviour by requestType.
 * Type 0 takes a picked image and rejects one whose display name matches a stored document path.
 * Otherwise it shows the image in the crop view, or scales it first when its full-quality JPEG
 * exceeds 2048 KB. Type 1 stores a picked file into whichever of three document slots is active.
 * Any other type reads the camera capture at the host's imageUri, fits it to screen height,
 * applies EXIF rotation, and then saves or scales it by the same 2048 KB rule. All state lives on
 * the host fragment.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public final class ImagePickerResultHandler implements ActivityResultListener {

    /**
     * 0 is an image pick shown for cropping, 1 is a document pick stored in a slot, and any other
     * value is a camera capture.
     */
    public final int requestType;
    public final RtgsTransferFragment host;

    public ImagePickerResultHandler(RtgsTransferFragment host, int requestType) {
        this.requestType = requestType;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        RtgsTransferFragment h = this.host;
        PickerResult activityResult = (PickerResult) result;
        switch (requestType) {
            case 0: {
                // A cancelled result or missing data returns without changing any state.
                if (activityResult.resultCode != Activity.RESULT_OK || activityResult.data == null) return;
                try {
                    final Uri uri = activityResult.data.getData();
                    // The display name becomes pendingImagePath, and the duplicate check compares
                    // it with each slot's trimmed path, ignoring case.
                    h.pendingImagePath = h.queryDisplayName(h.getActivityContext(), uri);

                    // The non-short-circuit | evaluates all three comparisons even after a match,
                    // so every slot path must be non-null here.
                    boolean dup = h.docOnePath.trim().equalsIgnoreCase(h.pendingImagePath)
                            | h.docTwoPath.trim().equalsIgnoreCase(h.pendingImagePath)
                            | h.docThreePath.trim().equalsIgnoreCase(h.pendingImagePath);
                    if (dup) {
                        boolean flag = ResourceKeys.featureFlags[1];
                        // A duplicate clears the document slot and leaves without loading the
                        // bitmap.
                        h.resetDocumentSlot();
                        break;
                    }
                    Bitmap bitmap = null;
                    // A load failure leaves bitmap null, so nothing is shown.
                    try {
                        bitmap = BitmapLoader.loadBitmap(h.getActivityContext().getContentResolver(), uri);
                    } catch (IOException e) {
                        String[] strArr2 = FontLoader.encodedStringArray;
                        try {
                            String key = AppConstants2.primaryKey;
                        } catch (Exception ignored) {
                        }
                    }
                    if (bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        // The size is the full-quality JPEG length in KB with integer division.
                        // 2,097,152 bytes is 2048 KB and passes, while 2,098,176 bytes is 2049 KB
                        // and is scaled instead.
                        if (baos.toByteArray().length / 1024 > 2048) {
                            h.showCroppedImage(h.scaleBitmap(bitmap));
                            break;
                        }
                        boolean flag = ResourceKeys.featureFlags[0];
                        // Within the limit, the crop view is shown in place of the camera layout
                        // with both the URI load and the bitmap set, and the host gets the load
                        // and crop completion callbacks.
                        h.cropImageView.setImageUriAsync(uri);
                        h.cropLayout.setVisibility(View.VISIBLE);
                        h.cameraLayout.setVisibility(View.GONE);
                        h.cropImageView.setImageBitmap(bitmap);
                        h.cropImageView.setOnSetImageUriCompleteListener(h);
                        h.cropImageView.setOnCropImageCompleteListener(h);
                    }
                } catch (Exception e2) {
                    String[] strArr4 = FontLoader.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 1: {
                if (activityResult.resultCode != Activity.RESULT_OK || activityResult.data == null) return;
                try {
                    final Uri uri2 = activityResult.data.getData();
                    h.pendingImagePath = h.queryDisplayName(h.getActivityContext(), uri2);

                    boolean dup2 = h.docOnePath.trim().equalsIgnoreCase(h.pendingImagePath)
                            | h.docTwoPath.trim().equalsIgnoreCase(h.pendingImagePath)
                            | h.docThreePath.trim().equalsIgnoreCase(h.pendingImagePath);
                    // Unlike type 0, a duplicate here also shows a short toast before the slot is
                    // reset.
                    if (dup2) {
                        boolean flag = ResourceKeys.featureFlags[1];
                        Toast.makeText(h.getActivityContext(),
                                StringDecoder.decode(-226267251777217L), Toast.LENGTH_SHORT).show();
                        h.resetDocumentSlot();
                        break;
                    }
                    // Both the crop and camera layouts are hidden before the slot is filled.
                    h.cropLayout.setVisibility(View.GONE);
                    h.cameraLayout.setVisibility(View.GONE);
                    // Store the picked file in the document slot that is currently active
                    String[] docStrings = StringTables2.decodedTable50;
                    // Slot names come from entries 9, 10 and 11 of the decoded table. If
                    // activeDocSlot matches none of them, the picked file is not stored anywhere.
                    if (h.activeDocSlot.equalsIgnoreCase(docStrings[9])) {
                        // resolveFile runs before any field is set. If it fails, the slot keeps
                        // all its old values.
                        File docFile = h.resolveFile(uri2);
                        h.docOneName = docFile.getName();
                        h.docOneFile = docFile;
                        h.docOneEncoded = h.pendingImagePath;
                        h.docOnePath = h.pendingImagePath;
                        h.docOneSpinner.setText(h.docOneName);
                        // Each slot records the file, its name, and the display name as both its
                        // encoded and path values, then shows the attachment row.
                        h.showAttachmentRow();
                    } else if (h.activeDocSlot.equalsIgnoreCase(docStrings[10])) {
                        File docFile = h.resolveFile(uri2);
                        h.docTwoName = docFile.getName();
                        h.docTwoFile = docFile;
                        h.docTwoEncoded = h.pendingImagePath;
                        h.docTwoPath = h.pendingImagePath;
                        h.docTwoSpinner.setText(h.docTwoName);
                        h.showAttachmentRow();
                    } else if (h.activeDocSlot.equalsIgnoreCase(docStrings[11])) {
                        File docFile = h.resolveFile(uri2);
                        h.docThreeName = docFile.getName();
                        h.docThreeFile = docFile;
                        h.docThreeEncoded = h.pendingImagePath;
                        h.docThreePath = h.pendingImagePath;
                        h.docThreeSpinner.setText(h.docThreeName);
                        h.showAttachmentRow();
                    }
                } catch (Exception e5) {
                    String[] strArr5 = FontLoader.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            default: {
                // Only the result code is checked here, because the image is read from the host's
                // imageUri rather than from the returned data.
                if (activityResult.resultCode != Activity.RESULT_OK) return;
                ParcelFileDescriptor parcelFileDescriptor = null;
                try {
                    // The capture is copied to cache first and the descriptor is opened on that
                    // copy. The finally block closes the descriptor whether or not this succeeds.
                    Uri uri3 = h.copyImageToCache(h.imageUri);
                    parcelFileDescriptor = h.getActivityContext()
                            .getContentResolver()
                            .openFileDescriptor(uri3, StringDecoder.decode(-226207122235073L));
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    Bitmap upscaledBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    // The bitmap is scaled to at most the screen height, keeping the aspect ratio
                    // and never enlarging. A 3000x4000 photo on a 2340-pixel-high screen becomes
                    // 1755x2340.
                    float aspectRatio = (float) upscaledBitmap.getWidth() / (float) upscaledBitmap.getHeight();
                    int desiredHeight = Math.min(h.getResources().getDisplayMetrics().heightPixels, upscaledBitmap.getHeight());
                    int newWidth = (int) (aspectRatio * (float) desiredHeight);
                    upscaledBitmap = Bitmap.createScaledBitmap(upscaledBitmap, newWidth, desiredHeight, true);
                    // The orientation is read from the same descriptor. Values 3, 6 and 8 rotate
                    // by 180, 90 and 270 degrees, and any other value leaves the bitmap unchanged.
                    int orientation = new ExifInterface(fileDescriptor)
                            .getAttributeInt(StringDecoder.decode(-226215712169665L), 0);
                    switch (orientation) {
                        case 3:
                            upscaledBitmap = RtgsTransferFragment.rotateBitmap(upscaledBitmap, 180.0f);
                            break;
                        case 6:
                            upscaledBitmap = RtgsTransferFragment.rotateBitmap(upscaledBitmap, 90.0f);
                            break;
                        case 8:
                            upscaledBitmap = RtgsTransferFragment.rotateBitmap(upscaledBitmap, 270.0f);
                            break;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    upscaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    int sizeInKB = byteArrayOutputStream.toByteArray().length / 1024;
                    // This uses the same 2048 KB test as type 0. Within it, the cached copy's
                    // display name is recorded and the bitmap saved; above it, the bitmap is
                    // scaled and shown.
                    if (sizeInKB <= 2048) {
                        h.pendingImagePath = h.queryDisplayName(h.getActivityContext(), uri3);
                        h.saveBitmapToCache(upscaledBitmap);
                    } else {
                        h.showCroppedImage(h.scaleBitmap(upscaledBitmap));
                    }
                } catch (Exception e) {
                    String[] strArr6 = FontLoader.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                } finally {
                    // The descriptor is closed quietly so a close failure cannot replace the
                    // outcome above.
                    if (parcelFileDescriptor != null) {
                        try {
                            parcelFileDescriptor.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                break;
            }
        }
    }

}
