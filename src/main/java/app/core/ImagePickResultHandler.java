/*
 * Runs as the result callback for three launches owned by a CropActivity, and writes each outcome
 * back into that activity's fields and views. The picked name goes into owner.pickedFileName and
 * is compared with the three docXSource fields. Mode 1 writes picked names back into those fields,
 * so they block later picks of the same file. Each branch's work sits in a try block whose catch
 * ends the call quietly, so a failure keeps whatever steps already ran and shows nothing to the
 * user.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Handles an activity result according to mode. Mode 0 loads a picked image into the crop view,
 * mode 1 stores a picked file as one of three documents, and any other mode reads the camera image
 * at owner.pendingUri.
 */
public final class ImagePickResultHandler implements ActivityResultListener {
    /**
     * Fixed at construction. Values 0 and 1 select the two file branches, and every other value
     * takes the camera branch.
     */
    public final int mode;
    /**
     * The activity whose fields, views and helpers each branch reads and changes.
     */
    public final CropActivity owner;

    public ImagePickResultHandler(CropActivity cropActivity, int i) {
        this.mode = i;
        this.owner = cropActivity;
    }

    @Override
    public final void onResult(Object activityResult) {
        // The cast sits outside every try block, so a result object of another type throws
        // ClassCastException to the caller.
        ActivityResult result = (ActivityResult) activityResult;
        switch (this.mode) {
            case 0:
                // Any code other than RESULT_OK, such as a cancel, ends here with no change.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent data = result.getData();
                // A RESULT_OK result that carries no Intent also ends with no change.
                if (data == null) {
                    return;
                }
                try {
                    Uri uri = data.getData();
                    // pickedFileName takes the new path before the duplicate check, so it keeps that
                    // value even when the pick is rejected.
                    this.owner.pickedFileName = this.owner.getFileName(this.owner.getHostActivity(), uri);
                    // The same file may not be picked for more than one document.
                    boolean isDuplicate = this.owner.docOneSource.trim().equalsIgnoreCase(this.owner.pickedFileName);
                    // Only the stored names are trimmed, and case is ignored: a stored " Scan.JPG
                    // " matches a picked "scan.jpg". A null stored name throws here, and the outer
                    // catch ends the call.
                    if (this.owner.docTwoSource.trim().equalsIgnoreCase(this.owner.pickedFileName)) {
                        isDuplicate = true;
                    }
                    if (this.owner.docThreeSource.trim().equalsIgnoreCase(this.owner.pickedFileName)) {
                        isDuplicate = true;
                    }
                    if (isDuplicate) {
                        boolean z = ResourceKeys.sizeFlags[1];
                        this.owner.showInvalidImage();
                        return;
                    }
                    Bitmap bitmap = null;
                    // An IOException from decoding is caught here, so bitmap stays null and the
                    // next check returns quietly.
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.owner.getHostActivity().getContentResolver(), uri);
                    } catch (IOException e) {
                        String[] tags = ErrorTags.tags;
                        try {
                            String tag = LogTag.value;
                        } catch (Exception ignored) {
                        }
                    }
                    if (bitmap == null) {
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The JPEG bytes at quality 100 serve only to measure size. The direct path
                    // shows the original uri and bitmap, not these bytes.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // Images larger than 2048 KB are handed on as a re-encoded copy.
                    if ((long) (baos.toByteArray().length / 1024) > 2048) {
                        // Example: a 2,098,175-byte encoding divides down to 2048 and stays on the
                        // direct path, while 2,098,176 bytes gives 2049 and comes here.
                        this.owner.applyImageUri(this.owner.writeBitmapToCache(bitmap));
                        return;
                    }
                    boolean z2 = ResourceKeys.sizeFlags[0];
                    // The view gets both the uri and the already decoded bitmap, and the layouts
                    // are switched so the crop layout shows in place of the camera layout.
                    this.owner.cropImageView.setImageUriAsync(uri);
                    this.owner.cropLayout.setVisibility(View.VISIBLE);
                    this.owner.cameraLayout.setVisibility(View.GONE);
                    this.owner.cropImageView.setImageBitmap(bitmap);
                    // owner is registered for both the image-set and crop-complete callbacks, so
                    // it receives the crop view's later events.
                    this.owner.cropImageView.setOnSetImageUriCompleteListener(this.owner);
                    this.owner.cropImageView.setOnCropImageCompleteListener(this.owner);
                    return;
                } catch (Exception e) {
                    // Any exception in this branch, such as one from getFileName or from a null
                    // stored name, ends the call with no message, and the steps already done stay
                    // done.
                    String[] tags = ErrorTags.tags;
                    try {
                        String tag = LogTag.value;
                    } catch (Exception ignored) {
                    }
                    return;
                }
            case 1:
                // -1 is Activity.RESULT_OK, so this is the same test as mode 0.
                if (result.getResultCode() != -1) {
                    return;
                }
                Intent data2 = result.getData();
                if (data2 == null) {
                    return;
                }
                try {
                    Uri uri2 = data2.getData();
                    this.owner.pickedFileName = this.owner.getFileName(this.owner.getHostActivity(), uri2);
                    boolean isDuplicate2 = this.owner.docOneSource.trim().equalsIgnoreCase(this.owner.pickedFileName);
                    if (this.owner.docTwoSource.trim().equalsIgnoreCase(this.owner.pickedFileName)) {
                        isDuplicate2 = true;
                    }
                    if (this.owner.docThreeSource.trim().equalsIgnoreCase(this.owner.pickedFileName)) {
                        isDuplicate2 = true;
                    }
                    if (isDuplicate2) {
                        boolean z3 = ResourceKeys.sizeFlags[1];
                        // Unlike mode 0, a duplicate here also shows a short toast before
                        // showInvalidImage.
                        Toast.makeText(this.owner.getHostActivity(), StringDecoder.decode(-217814756138689L), Toast.LENGTH_SHORT).show();
                        this.owner.showInvalidImage();
                        return;
                    }
                    // Both views are hidden before the slot is chosen, so they stay hidden even
                    // when selectedDocType matches no slot.
                    this.owner.cropLayout.setVisibility(View.GONE);
                    this.owner.cameraLayout.setVisibility(View.GONE);
                    // selectedDocType picks which of the three slots gets the file. No match leaves
                    // all three slots as they were.
                    if (this.owner.selectedDocType.equalsIgnoreCase(DialogUtils.decodeTable50[9])) {
                        // The copy runs before any field is set. If it fails, copyUriToFile
                        // returns null, getName throws, and the slot keeps all its old values.
                        File docFile = this.owner.copyUriToFile(uri2);
                        // The input shows the copy's own name, while docOneSource keeps the picked
                        // name, which later duplicate checks compare against.
                        this.owner.docOneName = docFile.getName();
                        this.owner.docOneFile = docFile;
                        this.owner.docOneSource = this.owner.pickedFileName;
                        this.owner.docOneBase64 = this.owner.pickedFileName;
                        this.owner.docOneInput.setText(this.owner.docOneName);
                        this.owner.showDocumentRow();
                        return;
                    } else if (this.owner.selectedDocType.equalsIgnoreCase(DialogUtils.decodeTable50[10])) {
                        // Same steps as slot one, for table entry 10 and the second slot's fields.
                        File docFile = this.owner.copyUriToFile(uri2);
                        this.owner.docTwoName = docFile.getName();
                        this.owner.docTwoFile = docFile;
                        this.owner.docTwoSource = this.owner.pickedFileName;
                        this.owner.docTwoBase64 = this.owner.pickedFileName;
                        this.owner.docTwoInput.setText(this.owner.docTwoName);
                        this.owner.showDocumentRow();
                        return;
                    } else if (this.owner.selectedDocType.equalsIgnoreCase(DialogUtils.decodeTable50[11])) {
                        // Same steps again, for table entry 11 and the third slot.
                        File docFile = this.owner.copyUriToFile(uri2);
                        this.owner.docThreeName = docFile.getName();
                        this.owner.docThreeFile = docFile;
                        this.owner.docThreeSource = this.owner.pickedFileName;
                        this.owner.docThreeBase64 = this.owner.pickedFileName;
                        this.owner.docThreeInput.setText(this.owner.docThreeName);
                        this.owner.showDocumentRow();
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    String[] tags = ErrorTags.tags;
                    try {
                        String tag = LogTag.value;
                    } catch (Exception ignored) {
                    }
                    return;
                }
            default:
                // This branch needs no Intent, because the image is read from owner.pendingUri
                // after toContentUri converts it.
                if (result.getResultCode() != -1) {
                    return;
                }
                ParcelFileDescriptor fileDescriptor = null;
                try {
                    Uri contentUri = this.owner.toContentUri(this.owner.pendingUri);
                    // The finally block closes the descriptor opened here on success, on early
                    // return and on exception alike.
                    fileDescriptor = this.owner.getHostActivity().getContentResolver().openFileDescriptor(contentUri, StringDecoder.decode(-217754626596545L));
                    FileDescriptor fd = fileDescriptor.getFileDescriptor();
                    // If decoding yields null, the getWidth call throws and the catch below ends
                    // the call.
                    Bitmap thumbnail = BitmapFactory.decodeFileDescriptor(fd);
                    int width = thumbnail.getWidth();
                    float ratio = ((float) width) / thumbnail.getHeight();
                    // Scale down to at most the screen height, keeping the aspect ratio.
                    int targetHeight = Math.min(this.owner.getResources().getDisplayMetrics().heightPixels, thumbnail.getHeight());
                    Bitmap resized = Bitmap.createScaledBitmap(thumbnail, (int) (ratio * targetHeight), targetHeight, true);
                    // The attribute is read from the same descriptor after scaling, so any
                    // rotation applies to the scaled bitmap.
                    ExifInterface exif = new ExifInterface(fd);
                    int orientation = exif.getAttributeInt(StringDecoder.decode(-217763216531137L), 0);
                    // Value 3 rotates by 180 degrees, 6 by 90 and 8 by 270. Zero, the default when
                    // the attribute is missing, and every other value leave the bitmap as it is.
                    switch (orientation) {
                        case 3:
                            resized = CropActivity.rotateBitmap(resized, 180.0f);
                            break;
                        case 4:
                        case 5:
                        case 7:
                        default:
                            break;
                        case 6:
                            resized = CropActivity.rotateBitmap(resized, 90.0f);
                            break;
                        case 8:
                            resized = CropActivity.rotateBitmap(resized, 270.0f);
                            break;
                    }
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                    resized.compress(Bitmap.CompressFormat.JPEG, 100, baos2);
                    // Same truncating KB test as mode 0. pickedFileName is set only on this path. A
                    // larger image goes on as a cached copy and pickedFileName stays unchanged.
                    if ((baos2.toByteArray().length / 1024) <= 2048) {
                        this.owner.pickedFileName = this.owner.getFileName(this.owner.getHostActivity(), contentUri);
                        // showCropper receives the scaled, rotated bitmap rather than the file
                        // itself.
                        this.owner.showCropper(resized);
                        return;
                    }
                    this.owner.applyImageUri(this.owner.writeBitmapToCache(resized));
                    return;
                } catch (Exception e) {
                    // Failures while opening, decoding or reading the attribute all end here with
                    // no message, and the finally block still closes the descriptor.
                    String[] tags = ErrorTags.tags;
                    try {
                        String tag = LogTag.value;
                    } catch (Exception ignored) {
                    }
                    return;
                } finally {
                    if (fileDescriptor != null) {
                        try {
                            // A failure to close is ignored, so it cannot replace the branch's
                            // outcome.
                            fileDescriptor.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
        }
    }
}
