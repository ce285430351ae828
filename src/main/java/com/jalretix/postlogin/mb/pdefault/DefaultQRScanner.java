package com.jalretix.postlogin.mb.pdefault;

import app.core.AccountList;
import app.core.AppConstants2;
import app.core.Constants5;
import app.core.DialogUtils;
import app.core.LayoutListener;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalretix.gblkenya.ui.R;

import java.io.IOException;
import java.util.Hashtable;

/**
 * QR scanner screen using QRCodeReaderView; reads codes from the camera or from a gallery image.
 */
public class DefaultQRScanner extends TimedActivity
        implements StringCallback, QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {
    public String titleText = StringDecoder.decode(-244280344616641L);
    public ViewGroup topLayout;
    public TextView headerTitle, descText;
    public ImageView logoImage;
    public Typeface headerTypeface, descTypeface;
    public LinearLayout scannerBar;
    public ObjectAnimator animator;
    public ImageView flashToggle;
    /**
     * Tracks the torch only as set by turnOnFlash and turnOffFlash; onClick and onPause read it to
     * pick the toggle direction.
     */
    public Boolean torchOn = false;
    public String scannedValue;
    // Custom QR reader view (external library)
    public QRCodeReaderView readerView;

    public DefaultQRScanner() { StringDecoder.decode(-244284639583937L); StringDecoder.decode(-244288934551233L); StringDecoder.decode(-244293229518529L); scannedValue = StringDecoder.decode(-244297524485825L); RequestParams kycForm = new RequestParams(); AccountList farmerDetails = new AccountList(); AccountList beneficiaryList = new AccountList(); RequestParams partialData = new RequestParams(); Object cachedValue = Constants5.cachedValue; StringDecoder.decode(-182909556924097L); StringDecoder.decode(-244301819453121L); StringDecoder.decode(-244306114420417L); }

    @Override
    public final void accept(String encodedResponse) {
        try {
            throw null;
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Callback when a QR code is successfully scanned.
     *
     * @param qrData The scanned QR code content.
     */
    @Override
    public final void onQRCodeRead(String qrData, PointF[] points) {
        try {
            // Only the first code is handled until scanning is restarted
            if (!AppConstants2.scanInProgress) {
                // Set before handling so repeated callbacks for the same code are dropped. It is a
                // shared static flag cleared only in startCamera and returnResult, so after a
                // rejected code, camera scans stay ignored until startCamera runs again. Gallery
                // decoding calls handleResult directly and does not check it.
                AppConstants2.scanInProgress = true;
                handleResult(qrData);
            }
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
            // Any exception while handling a camera scan is shown as an invalid QR code.
            DialogUtils.showSuccessDialog(this, getResources().getString(R.string.invalidQrError));
        }
    }

    /**
     * Starts the QR scanning process by initializing UI and camera.
     */
    public final void startCamera() {
        // Cleared before the view is built so the first code from this camera session is accepted.
        AppConstants2.scanInProgress = false;
        try {
            // Inflate layout containing the scanner view
            View myInflate = getLayoutInflater().inflate(R.layout.qrscanviewlay, topLayout, true);
            readerView = myInflate.findViewById(R.id.qrCodeReaderView);

            // Setup scanner bar
            scannerBar=myInflate.findViewById(R.id.scannerBar);
            // onResume repeats this call whenever readerView exists.
            readerView.startCamera();
            readerView.setOnQRCodeReadListener(this);

            // Enable QR decoding
            readerView.setQRDecodingEnabled(true);
            // Interval in milliseconds: autofocus runs every two seconds.
            readerView.setAutofocusInterval(2000L);
            // Initial torch state (off, as torchOn records)
            readerView.setTorchEnabled(false);
            topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(3, this));
            // Use default camera (back camera)
            readerView.setPreviewCameraId(0);

        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }

    /**
     * Checks and requests camera permission if not already granted.
     * Starts the camera if permission is available.
     */
    public final void requestCameraAccess() {
        try {
            // Request code 210 is matched in onRequestPermissionsResult, which calls this method
            // again on grant so the camera starts through the same check.
            if (PermissionUtils.hasCameraPermission(this)) {

                // Start QR scanning
                startCamera();
            } else {
                // Request camera permission
                requestPermissions(PermissionUtils.cameraPermissions(), 210);
            }
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }

    /**
     * Decodes bitmap from gallery URI.
     * @param photo Selected image URI.
     * @return Decoded bitmap, or null if it could not be read.
     */
    public final Bitmap decodeUri(Uri photo) throws IOException {
        Bitmap bitmap=null;
        // Every exception, including a null descriptor or an IOException, is caught here, so
        // callers get null instead of an exception and must check for it.
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(photo, StringDecoder.decode(-244593877229249L));
            bitmap  = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            parcelFileDescriptor.close();
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
        return bitmap;
    }


    /**
     * Launches image picker for QR image from the gallery if permission granted.
     */
    public final void openGallery() {
        // Storage permission is requested with code 209; on grant onRequestPermissionsResult calls
        // this method again.
        try {
            // Check storage permission
            if (PermissionUtils.hasStoragePermission(this)) {
                try {
                    // Request code 9 is the one onActivityResult checks for the picked image.
                    Intent galleryIntent = new Intent(
                            StringDecoder.decode(-244989014220481L),
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    // Open gallery to pick image

                    startActivityForResult(galleryIntent, 9);
                } catch (Exception e) {
                    String[] encodedStringArray = DialogUtils.encodedStringArray;
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception ignored) { }
                }

            } else {
                // Request read storage permission
                requestPermissions(PermissionUtils.storagePermissions(), 209);
            }
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }

    /**
     * Decodes a QR code from the given {@link Bitmap}.
     *
     * @param bitmap Bitmap image containing the QR code
     */
    public final void decodeBitmap(final Bitmap bitmap) {
        StringDecoder.decode(-244602467163841L);
        try {
            // The first attempt works on a 256 x 256 copy, stretched without keeping aspect ratio
            // and without filtering; a 1080 x 1920 photo becomes 65,536 pixels instead of
            // 2,073,600.
            final Bitmap bMap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
            // One int per pixel, row by row; the stride passed next equals the width, so rows are
            // packed with no gap.
            int[] intArray = new int[bMap.getWidth() * bMap.getHeight()];
            bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bMap.getWidth(), bMap.getHeight(), intArray);
            BinaryBitmap contextData;
            Hashtable<DecodeHintType, Object> hints;
            Result result;
            contextData = new BinaryBitmap(new HybridBinarizer(source));
            hints = new Hashtable<>();
            // Only this scaled attempt sets the hint; the fallback decodes with an empty hint
            // table.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            QRCodeReader reader = new QRCodeReader();
            try {
                // The three decoder exceptions all mean no code was found here and become a null
                // result, which sends the image to the fallback.
                result = reader.decode(contextData, hints);
            } catch (NotFoundException e) {
                String[] encodedStringArray = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) { }
                result = null;
            } catch (ChecksumException e) {
                String[] encodedStringArray = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) { }
                result = null;
            } catch (FormatException e) {
                String[] encodedStringArray = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) { }
                result = null;
            }
            if (result != null) {
                String qrText = result.getText();
                handleResult(qrText);
            } else {
                // The retry uses the original bitmap, not the scaled copy.
                decodeBitmapFallback(bitmap);
            }

        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
            // Any other failure, including from scaling, also falls back; a null bitmap fails
            // there too and ends at the invalid QR dialog.
            decodeBitmapFallback(bitmap);
        }
    }

    /**
     * Fallback that decodes the unscaled bitmap without decode hints.
     *
     * @param bitmap Bitmap image
     */
    public final void decodeBitmapFallback(Bitmap bitmap) {
        StringDecoder.decode(-244606762131137L);
        try {
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            QRCodeReader reader = new QRCodeReader();

            // Full resolution: a 4000 x 3000 image needs 12,000,000 ints, about 48 MB, held
            // alongside the bitmap itself.
            int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            RGBLuminanceSource src = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
            BinaryBitmap bs = new BinaryBitmap(new HybridBinarizer(src));
            Result result;
            try {
                result = reader.decode(bs, hints);
            } catch (NotFoundException e) {
                String[] encodedStringArray = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) { }
                result = null;
            } catch (ChecksumException e) {
                String[] encodedStringArray = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) { }
                result = null;
            } catch (FormatException e) {
                String[] encodedStringArray = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) { }
                result = null;
            }
            // No result after both attempts means the image has no code this reader can read; the
            // user sees the invalid QR message.
            if (result != null) {
                // Pass decoded QR content to handler
                String data =result.getText();
                handleResult(data);
            } else {
                // Show error message for unreadable QR code
                DialogUtils.showSuccessDialog(this,getResources().getString(R.string.invalidQrError));
            }
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
            DialogUtils.showSuccessDialog(this,getResources().getString(R.string.invalidQrError));
        }
    }


    /**
     * Handles scanned or decoded QR data.
     * Compares with expected format based on current mode.
     *
     * @param data Scanned QR string
     */
    public final void handleResult(String data) {
        try {
            // Null and empty input are rejected first; a whitespace-only value passes here and is
            // rejected by the blank check below.
            if(!ParseUtils.nullToEmpty(data).isEmpty()) {
                scannedValue = ParseUtils.nullToEmpty(data);
                // The title passed by the caller picks which pair of markers a valid code must
                // contain. In each check && binds before ||, so a value is rejected when it is
                // blank or lacks either marker; scannedValue is non-null here because of
                // nullToEmpty.
                if (titleText.contains(StringDecoder.decode(-244611057098433L))) {
                    // Validate scanned QR format
                    if (scannedValue != null && scannedValue.trim().isEmpty() || !scannedValue.contains(StringDecoder.decode(-244636826902209L))
                            || !scannedValue.contains(StringDecoder.decode(-244645416836801L))) {
                        // Invalid QR scanned
                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.invalidQrError));

                    } else // Return valid result
                        returnResult(scannedValue);
                } else {
                    // Validate scanned QR format
                    if (scannedValue != null && scannedValue.trim().isEmpty() || !scannedValue.contains(StringDecoder.decode(-244658301738689L))
                            || !scannedValue.contains(StringDecoder.decode(-244666891673281L))) {
                        // Invalid QR scanned
                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.invalidQrError));

                    } else // Return valid result
                        returnResult(scannedValue);
                }
            } else {
                // Empty input gets the same invalid QR message as a malformed code.
                DialogUtils.showSuccessDialog(this,getResources().getString(R.string.invalidQrError));
            }
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
            DialogUtils.showSuccessDialog(this,getResources().getString(R.string.invalidQrError));
        }
    }


    /**
     * Turns on the device flashlight using the QR reader view.
     */
    public final void turnOnFlash() {
        try {
            // When the feature is missing, only a message and the icon change; torchOn and the
            // camera are left as they are. Before startCamera has run, readerView is null and
            // nothing happens.
            if (!getPackageManager().hasSystemFeature(StringDecoder.decode(-244684071542465L))) {
                // Inform user that flash is not supported
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.flashLightErr));
                flashToggle.setImageResource(R.drawable.flashonn);
            } else if (readerView != null) {
                // Enable device torch/flash via the QR reader
                readerView.setTorchEnabled(true);
                // Updated only after the torch call returns, so a throwing call leaves the state
                // unchanged.
                torchOn = true;
                flashToggle.setImageResource(R.drawable.flashonn);
            }

        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }

    /**
     * Returns the scanned result back to the calling activity as part of activity result.
     *
     * @param qrData The result string from the QR code scan
     */
    public final void returnResult(String qrData) {
        try {
            // Cleared before finishing so the shared static flag does not stay set after this
            // screen closes.
            AppConstants2.scanInProgress = false;
            Intent result = new Intent();
            // The caller reads the scanned text from this extra of the RESULT_OK intent.
            result.putExtra(ResourceKeys.resultExtraKey, qrData);
            setResult(RESULT_OK, result);
            finish();
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }


    /**
     * Turns the flashlight off using the QR reader.
     */
    public final void turnOffFlash() {
        try {
            // Same structure as turnOnFlash; the icon switches to the off image only when the
            // torch call succeeds.
            if (!getPackageManager().hasSystemFeature(StringDecoder.decode(-244812920561345L))) {
                // Notify user that flash is not supported
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.flashLightErr));
                flashToggle.setImageResource(R.drawable.flashonn);
            } else if (readerView != null) {
                // Disable the device torch
                readerView.setTorchEnabled(false);
                torchOn = false;
                flashToggle.setImageResource(R.drawable.flashoffw);
            }

        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }






    /**
     * Handles result from gallery selection.
     * @param requestCode Request code from gallery intent.
     * @param resultCode Result code from gallery.
     * @param data Picked image Uri.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle gallery image selection result
        if (requestCode == 9 && resultCode == RESULT_OK && data!=null) {
            // Reached only for request code 9 with RESULT_OK and non-null data; a cancelled pick
            // does nothing.
            try {
                // Get URI of the selected image
                Uri selectedImage = data.getData();
                // Query the selected image
                String[] projection = {StringDecoder.decode(-244568107425473L)};
                // A null cursor or an empty result makes the lines below throw; the outer catch
                // then shows the invalid QR message and the image is not decoded.
                Cursor cursor = getContentResolver().query(selectedImage, projection, null, null, null);
                try {
                    cursor.moveToFirst();
                    String columnValue = cursor.getString(cursor.getColumnIndex(projection[0]));
                } finally {
                    // Close the cursor
                    cursor.close();
                }

                try {
                    // A null bitmap ends here with no message; a non-null one goes through both
                    // decode attempts.
                    Bitmap showImage=decodeUri(selectedImage);
                    if (showImage != null) {
                        // Decode QR code from the selected bitmap
                        decodeBitmap(showImage);
                    }
                } catch (IOException e) {
                    String[] encodedStringArray = DialogUtils.encodedStringArray;
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception ignored) { }
                }

            } catch (Exception e) {
                String[] encodedStringArray = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) { }
                DialogUtils.showSuccessDialog(this,getResources().getString(R.string.invalidQrError));
            }
        }
    }










    /**
     * Handles click events for scan and flash UI elements.
     * Resets scanned state and executes associated action (flash toggle, gallery).
     *
     * @param v Clicked view (button or layout).
     */
    @Override
    public void onClick(View v) {
        try {
            // Cleared on every click before dispatch, including clicks on views with no action.
            scannedValue=StringDecoder.decode(-244679776575169L);
            // Runs for every click on this screen, before the view id is checked.
            SessionGuard.refresh(this);
            int viewId = v.getId();

            if (viewId == R.id.hdrBack) {
                // Close the activity
                try {
                    finish();
                } catch (Exception e) {
                    String[] encodedStringArray = DialogUtils.encodedStringArray;
                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception ignored) { }
                }
            } else if (viewId == R.id.tvScanPayFrmGallery) {
                // No action
            } else if (viewId == R.id.scanGrallay) {
                // Open gallery for scanning QR image
                openGallery();
            } else if (viewId == R.id.tvTurnOnOffFlash) {
                // No action
            } else if (viewId == R.id.onOffFlash) {
                // Toggle torch/flashlight state
                if (torchOn) {
                    // Direction follows torchOn, not the hardware state.
                    turnOffFlash();
                } else {
                    turnOnFlash();
                }
            }

        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }


    /**
     * Initializes the ScanQR activity, including UI setup, text configuration
     * and camera.
     *
     * @param savedInstanceState Saved bundle from previous instance state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialize application base settings
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        // Set content view to QR scan layout
        setContentView(R.layout.commqrscannerlay);
        // A lookup failure here is only printed; the second block then hits the null view and
        // lands in its catch.
        try {
            // Initialising all the views
            ImageView back = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            logoImage=findViewById(R.id.hdrLogo);
            topLayout=findViewById(R.id.layoutTop);
            descText=findViewById(R.id.tvScanPayDesc);
            ImageView scannerImage=findViewById(R.id.scanGrallay);
            flashToggle=findViewById(R.id.onOffFlash);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.scanGrallay).setOnClickListener(this);
            findViewById(R.id.tvScanPayFrmGallery).setOnClickListener(this);
            findViewById(R.id.onOffFlash).setOnClickListener(this);
            findViewById(R.id.tvTurnOnOffFlash).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            /*
             * Load typefaces used in the ScanQR layout.
             */
            Typeface RegularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            descTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            Typeface typefaceMedium = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);

            DialogUtils.getExtraString(this, ResourceKeys.tokenExtraKey);
            DialogUtils.getExtraString(this, ResourceKeys.appVersionExtraKey);

            // titleText drives both the header text below and the marker pair handleResult
            // requires; nullToEmpty keeps the contains checks from failing on a missing extra.
            titleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleExtraKey));

            /*
             * Setup header and description views.
             */
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(titleText);
            headerTitle.setVisibility(View.VISIBLE);
            // The logo and description views are hidden; their content is set but not shown.
            logoImage.setVisibility(View.GONE);
            logoImage.setImageResource(R.drawable.banklogo);
            descText.setText(titleText);
            descText.setTypeface(descTypeface);
            descText.setVisibility(View.GONE);

            // This overwrites the header text set from the extra above.
            if (titleText.contains(StringDecoder.decode(-244310409387713L))) {
                headerTitle.setText(StringDecoder.decode(-244336179191489L));
            } else {
                headerTitle.setText(StringDecoder.decode(-244447848341185L));
            }

        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
        // Outside the try, so the camera is requested even when view or text setup failed.
        requestCameraAccess();
    }

    /**
     * Called when a permission request is completed.
     *
     * <p>This method handles the result of a permission request for features such as
     * camera or storage access. If the permissions are granted, it performs the
     * associated action (such as opening the camera or gallery). If permissions are denied,
     * it retries camera access when a rationale should be shown, and otherwise shows a
     * permission dialog if any permission is still not granted.</p>
     *
     * @param requestCode The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions The requested permissions. (Not modified by this method)
     * @param grantResults The grant results for the corresponding permissions,
     *                     either {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array, as Android delivers when the request is interrupted,
            // counts as not granted.
            boolean isGranted = grantResults.length > 0;

            // Check if all granted
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break;
                    }
                }
            }

            // Each code re-runs the method that asked for it; other codes are ignored.
            if (isGranted) {
                // Proceed based on request code
                switch (requestCode) {
                    case 210:
                        requestCameraAccess();
                        break;
                    case 209:
                        openGallery();
                        break;
                }
            } else {
                boolean neverAskAnyPermission = false;

                // Permission denied, check for permanently denied
                for (String permission : permissions) {

                    // The first permission that still warrants a rationale brings up the dialog
                    // below, whichever request code arrived.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        neverAskAnyPermission = true;
                        break;
                    }

                    // A denied permission without a rationale counts as permanently denied; the
                    // dialog below is shown once after the loop.
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

                        neverAskAnyPermission = true;
                    }

                }

                if (neverAskAnyPermission) {
                    DialogUtils.showPermissionDialog(this,getResources().getString(R.string.camAndStoragePermission));
                }

            }
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // readerView stays null until startCamera runs, so a resume before camera permission
            // is granted skips this.
            if (readerView != null) {
                // Resume QR scanning via hardware-enabled camera
                readerView.startCamera();
            }

        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }

    }

    @Override
    public final void onPause() {
        try {
            super.onPause();
            // The pause call applies only once the camera view exists.
            if (readerView != null) {
                // Pause QR scanning via hardware-enabled camera
                readerView.stopCamera();
            }
            // Ensure torch is turned off if previously enabled
            if (torchOn) {
                // When the torch was on, this also sets torchOn to false, so after resuming the
                // next toggle turns it on.
                turnOffFlash();
            }

        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }
}
