/*
 * Runs a QR scan screen that reads a code from the back camera or from an image picked from the
 * gallery, and returns an accepted code to the calling activity as its result. onCreate wires the
 * views and checks permissions. startScanner then asks for the CameraX provider, and bindCamera
 * binds a preview and a frame analyzer to this activity's lifecycle. A gallery pick comes back
 * through onActivityResult and is loaded by loadBitmap. scanBitmap decodes it with ZXing and falls
 * back to scanBitmapFallback at full size, and both feed handleScannedText, which either calls
 * returnResult or shows an error and schedules a retry. The started flag, the bound camera, the
 * torch state and the shared featureFlag7 tie the lifecycle methods together.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.JsonObject;
import app.core.StringCallback;
import app.core.FontLoader;
import app.core.PermissionUtils;
import app.core.AppConstants2;
import app.core.PermissionChecker;
import app.core.QrScannerTask;
import app.core.QrFrameAnalyzer;
import app.core.ResourceKeys;
import app.core.QrScanResultCallback;
import app.core.TimedActivity;
import app.core.ZoomTouchListener;
import app.core.SessionGuard;
import app.core.Constants5;
import app.core.StringUtils;
import app.core.BracketedList;
import app.core.StringDecoder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalretix.gblkenya.ui.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.Executor;

/**
 * onCreate registers this activity as the click listener for the back, gallery and torch views.
 * onClick reports every click to SessionGuard.recordActivity before it dispatches on the view id.
 */
public class DefaultNewQRScanner extends TimedActivity implements StringCallback, View.OnClickListener {
    public static final int DEFAULT_MODE;
    public ImageView headerLogo;
    public TextView descriptionView;
    public ImageView flashButton;
    /**
     * Set only by bindCamera from bindToLifecycle and null until then. Every torch and zoom call
     * checks it before use.
     */
    public Camera camera;
    public PreviewView previewView;
    /**
     * Must be set before bindCamera runs, which calls unbindAll and bindToLifecycle on it. onPause
     * unbinds through it only when it is not null.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Replaced on every startScanner, which closes the previous client first, so this activity
     * holds at most one open ML Kit client.
     */
    public BarcodeScanner barcodeScanner;
    public Typeface titleTypeface;
    public Typeface descriptionTypeface;
    public TextView titleView;
    public boolean scanEnabled;
    public String bankName;
    /**
     * Boxed flag that onClick and onPause unbox. It changes only together with an enableTorch
     * call, so it tracks the torch only while a camera is bound.
     */
    public Boolean flashOn;
    /**
     * Cleared to a decoded constant on every click and replaced in handleScannedText with the text
     * after nullToEmpty.
     */
    public String scannedData;
    /**
     * Set true when startScanner begins and cleared by onPause and onResume. While true, further
     * startScanner calls return at once.
     */
    public boolean started;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Gives bankName and scannedData their starting values from decoded constants, and onCreate
     * later replaces bankName with an intent extra. Every other value or object built here is
     * discarded right away.
     */
    public DefaultNewQRScanner() {
        this.scanEnabled = true;
        this.bankName = StringDecoder.decode(-243386991419073L);
        this.flashOn = Boolean.FALSE;
        StringDecoder.decode(-243391286386369L);
        StringDecoder.decode(-243395581353665L);
        StringDecoder.decode(-243399876320961L);
        this.scannedData = StringDecoder.decode(-243404171288257L);
        new JsonObject();
        new BracketedList();
        new BracketedList();
        new JsonObject();
        Object multiSourceWrapper = Constants5.defaultValue;
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-243408466255553L);
        StringDecoder.decode(-243412761222849L);
        this.started = false;
    }
    
    /**
     * Returns the straight-line distance between the first two touch pointers. For example,
     * pointers at (0,0) and (3,4) give sqrt(9+16) = 5. With fewer than two pointers it returns 0.
     * The activity parameter is not read.
     */
    public static float pointerDistance(final DefaultNewQRScanner DefaultNewQRScanner, final MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        final float deltaX = motionEvent.getX(0) - motionEvent.getX(1);
        final float deltaY = motionEvent.getY(0) - motionEvent.getY(1);
        return (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }
    
    /**
     * The back header finishes the activity, the gallery icon opens the picker and onOffFlash
     * toggles the torch. A click on tvScanPayFrmGallery or tvTurnOnOffFlash passes every check
     * without acting.
     */
    public void onClick(final View view) {
        try {
            this.scannedData = StringDecoder.decode(-243902387494593L);
            SessionGuard.recordActivity(this);
            if (view.getId() == R.id.hdrBack) {
                this.finish();
            }
            else if (view.getId() != R.id.tvScanPayFrmGallery) {
                if (view.getId() == R.id.scanGrallay) {
                    this.openGallery();
                }
                else if (view.getId() != R.id.tvTurnOnOffFlash && view.getId() == R.id.onOffFlash) {
                    // Turning the torch off needs a bound camera. Without one, flashOn stays true
                    // and the icon is left as it is.
                    if (this.flashOn) {
                        if (this.camera != null) {
                            this.camera.getCameraControl().enableTorch(false);
                            this.flashOn = Boolean.FALSE;
                            this.flashButton.setImageResource(R.drawable.flashoffw);
                        }
                    }
                    else if (this.camera != null && this.getPackageManager().hasSystemFeature(StringDecoder.decode(-243906682461889L))) {
                        this.camera.getCameraControl().enableTorch(true);
                        this.flashOn = Boolean.TRUE;
                        this.flashButton.setImageResource(R.drawable.flashonn);
                    }
                }
            }
        }
        catch (Exception ex) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex2) {}
        }
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        this.setContentView(R.layout.commqrnewscannerlay);
        // A failed lookup is printed and setup continues. Any field left null then makes the
        // styling block below throw, and that block's own catch absorbs it.
        try {
            final ImageView imageView = (ImageView)this.findViewById(R.id.hdrBack);
            this.titleView = (TextView)this.findViewById(R.id.hdrTitle);
            this.headerLogo = (ImageView)this.findViewById(R.id.hdrLogo);
            final ViewGroup topLayout = (ViewGroup)this.findViewById(R.id.layoutTop);
            final RelativeLayout ftrLay = (RelativeLayout)this.findViewById(R.id.ftrLay);
            this.descriptionView = (TextView)this.findViewById(R.id.tvScanPayDesc);
            final ImageView imageView2 = (ImageView)this.findViewById(R.id.scanGrallay);
            this.flashButton = (ImageView)this.findViewById(R.id.onOffFlash);
            (this.previewView = (PreviewView)this.findViewById(R.id.previewView)).setClickable(true);
            this.previewView.setFocusable(true);
            this.previewView.setFocusableInTouchMode(true);
            this.previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            this.previewView.setOnTouchListener((View.OnTouchListener)new ZoomTouchListener(this));
            this.findViewById(R.id.hdrBack).setOnClickListener((View.OnClickListener)this);
            this.findViewById(R.id.scanGrallay).setOnClickListener((View.OnClickListener)this);
            this.findViewById(R.id.onOffFlash).setOnClickListener((View.OnClickListener)this);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Indices 1, 2, 6 and 7 of typefaceNames are loaded. Only the typefaces at 2 and 7 are
            // kept, for the title and the description.
            final String[] typefaceNames = ResourceKeys.typefaceNames;
            FontLoader.loadTypeface(this, typefaceNames[1]);
            this.titleTypeface = FontLoader.loadTypeface(this, typefaceNames[2]);
            this.descriptionTypeface = FontLoader.loadTypeface(this, typefaceNames[7]);
            FontLoader.loadTypeface(this, typefaceNames[6]);
            FontLoader.getExtraString(this, ResourceKeys.titleKey);
            FontLoader.getExtraString(this, ResourceKeys.logoKey);
            // bankName comes from the name extra through nullToEmpty, so the contains checks here
            // and in handleScannedText run on a non-null string.
            this.bankName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.nameKey));
            this.titleView.setTypeface(this.titleTypeface);
            this.titleView.setText((CharSequence)this.bankName);
            this.titleView.setVisibility(View.VISIBLE);
            // The logo and description are hidden. The title shows bankName only until the branch
            // below replaces it with one of two decoded titles.
            this.headerLogo.setVisibility(View.GONE);
            this.headerLogo.setImageResource(R.drawable.banklogo);
            this.descriptionView.setText((CharSequence)this.bankName);
            this.descriptionView.setTypeface(this.descriptionTypeface);
            this.descriptionView.setVisibility(View.GONE);
            if (this.bankName.contains(StringDecoder.decode(-243417056190145L))) {
                this.titleView.setText((CharSequence)StringDecoder.decode(-243442825993921L));
            }
            else {
                this.titleView.setText((CharSequence)StringDecoder.decode(-243554495143617L));
            }
        }
        catch (Exception ex2) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex3) {}
        }
        // This runs even when both blocks above failed, so scanning is still requested.
        this.requestCameraPermission();
    }
    
    @Override
    public final void accept(final String text) {
        try {
            // always fails, so the server error dialog is shown
            throw null;
        }
        catch (Exception ex) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex2) {}
            FontLoader.showServerErrorDialog(this);
        }
    }
    
    /**
     * Checks access with hasNotificationPermission. If it is missing, the method requests
     * getLegacyStoragePermissions under code 209, and onRequestPermissionsResult calls back here
     * once every permission is granted.
     */
    public final void openGallery() {
        try {
            if (!PermissionUtils.hasNotificationPermission(this)) {
                this.requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 209);
                return;
            }
            try {
                // Request code 9 is the one onActivityResult matches to treat the returned Uri as
                // the picked image.
                this.startActivityForResult(new Intent(StringDecoder.decode(-244082776121025L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 9);
            }
            catch (Exception ex) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex3) {}
            }
        }
        catch (Exception ex2) {
            final String[] encodedStringArray2 = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex3) {}
        }
    }
    
    /**
     * Starts scanning when hasMediaPermission passes. Otherwise it requests getStoragePermissions
     * under code 210, and a full grant comes back here through onRequestPermissionsResult to check
     * again.
     */
    public final void requestCameraPermission() {
        try {
            if (PermissionUtils.hasMediaPermission(this)) {
                this.startScanner();
            }
            else {
                this.requestPermissions(PermissionUtils.getStoragePermissions(), 210);
            }
        }
        catch (Exception ex) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex2) {}
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        this.started = false;
        if (this.cameraProvider != null) {
            this.cameraProvider.unbindAll();
        }
        if (this.flashOn && this.camera != null) {
            this.camera.getCameraControl().enableTorch(false);
            this.flashOn = Boolean.FALSE;
            this.flashButton.setImageResource(R.drawable.flashoffw);
        }
    }
    
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            boolean granted = grantResults.length > 0;
            if (grantResults.length > 0) {
                for (final int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }
            if (granted) {
                if (requestCode != 209) {
                    if (requestCode != 210) {
                        return;
                    }
                    this.requestCameraPermission();
                    return;
                }
                this.openGallery();
            }
            else {
                // On denial, if any permission can still show a rationale or is still not granted,
                // a dialog explains that camera and storage access are needed.
                boolean showPermissionDialog = false;
                for (final String permission : permissions) {
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        showPermissionDialog = true;
                        break;
                    }
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDialog = true;
                    }
                }
                if (showPermissionDialog) {
                    FontLoader.showPermissionDialog(this, this.getResources().getString(R.string.camAndStoragePermission));
                }
            }
        }
        catch (Exception ex) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex2) {}
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        this.started = false;
        this.startScanner();
    }
    
    /**
     * Resets the shared featureFlag7 and scanEnabled, swaps in a fresh ML Kit scanner, and then
     * waits for the camera provider without blocking the calling thread.
     */
    public final void startScanner() {
        if (this.started) {
            return;
        }
        this.started = true;
        AppConstants2.featureFlag7 = false;
        this.scanEnabled = true;
        if (this.barcodeScanner != null) {
            this.barcodeScanner.close();
        }
        this.barcodeScanner = BarcodeScanning.getClient();
        // The camera provider future is the process-wide one, so overlapping starts share it.
        final ListenableFuture<ProcessCameraProvider> chained = ProcessCameraProvider.getInstance(this);
        // Once the provider future completes, the listener task built with code 13 and that future
        // runs on the executor from PermissionChecker.getExecutor.
        chained.addListener(new QrScannerTask(this, 13, chained), PermissionChecker.getExecutor(this));
    }
    
    /**
     * Requires cameraProvider and previewView to be set. 1280x720 is only a target, and CameraX
     * may choose the nearest size it supports. The preview surface and the analyzer run on the
     * same executor.
     */
    public final void bindCamera() {
        final Size size = new Size(1280, 720);
        final Preview target = new Preview.Builder().setTargetResolution(size).build();
        target.setSurfaceProvider(PermissionChecker.getExecutor(this), this.previewView.getSurfaceProvider());
        // Strategy 0 keeps only the latest frame. Frames that arrive while the analyzer is still
        // busy are dropped rather than queued.
        final ImageAnalysis binder = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        final Executor executor = PermissionChecker.getExecutor(this);
        final QrScanResultCallback analyzer = new QrScanResultCallback(this);
        // QrFrameAnalyzer receives each frame that is kept and is handed the QrScanResultCallback
        // built above.
        binder.setAnalyzer(executor, new QrFrameAnalyzer(this, analyzer));
        // unbindAll runs first so use cases from an earlier bind are dropped before the new
        // preview and analysis are bound. Binding to this activity's lifecycle lets CameraX stop
        // the camera when the activity stops.
        this.cameraProvider.unbindAll();
        this.camera = this.cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, target, binder);
    }
    
    /**
     * Checks decoded text and either returns it to the caller or tells the user to try again.
     * Empty or null input shows invalidQrError through showSuccessDialog and schedules no retry.
     */
    public final void handleScannedText(final String scannedData) {
        try {
            if (StringUtils.nullToEmpty(scannedData).length() == 0) {
                FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
                return;
            }
            this.scannedData = StringUtils.nullToEmpty(scannedData);
            System.out.println(StringDecoder.decode(-243717703900865L) + this.scannedData);
            // Whether bankName contains a decoded marker decides which pair of required substrings
            // applies. Otherwise both branches act the same: the text must be non-blank and
            // contain both substrings. For example, "   " passes the length check above with
            // length 3 but fails trim().isEmpty(), so it takes the error path.
            if (this.bankName.contains((CharSequence)StringDecoder.decode(-243782128410305L))) {
                if (this.scannedData != null && !this.scannedData.trim().isEmpty() && this.scannedData.contains((CharSequence)StringDecoder.decode(-243807898214081L)) && this.scannedData.contains((CharSequence)StringDecoder.decode(-243816488148673L))) {
                    System.out.println(StringDecoder.decode(-243829373050561L) + scannedData);
                    this.returnResult(this.scannedData);
                }
                else {
                    // On rejection the message is shown and the zoom is set to its maximum. After
                    // 1200 ms the task with code 29 is posted on the main looper.
                    FontLoader.showTypefaceText(this, this.getResources().getString(R.string.invalidQrError));
                    this.applyZoomRatio();
                    new Handler(Looper.getMainLooper()).postDelayed((Runnable)new QrScannerTask(this, 29, null), 1200L);
                }
            }
            else if (this.scannedData != null && !this.scannedData.trim().isEmpty() && this.scannedData.contains((CharSequence)StringDecoder.decode(-243880912658113L)) && this.scannedData.contains((CharSequence)StringDecoder.decode(-243889502592705L))) {
                this.returnResult(this.scannedData);
            }
            else {
                FontLoader.showTypefaceText(this, this.getResources().getString(R.string.invalidQrError));
                this.applyZoomRatio();
                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new QrScannerTask(this, 29, null), 1200L);
            }
        }
        catch (Exception ex) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex2) {}
            // Any exception ends in the same invalid-QR dialog instead of reaching the caller.
            FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
        }
    }
    
    /**
     * First pass: scales the image to 256x256 without filtering and without keeping the aspect
     * ratio. For example, a 4000x3000 photo becomes 65,536 pixels. HybridBinarizer and the
     * TRY_HARDER hint give ZXing a thorough search of the small image.
     */
    public final void scanBitmap(final Bitmap bitmap) {
        StringDecoder.decode(-243709113966273L);
        try {
            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
            final int width = scaledBitmap.getWidth();
            final int height = scaledBitmap.getHeight();
            final int[] array = new int[width * height];
            scaledBitmap.getPixels(array, 0, width, 0, 0, width, height);
            final BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, array)));
            final Hashtable hints = new Hashtable<>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            final MultiFormatReader multiReader = new MultiFormatReader();
            Result decode;
            try {
                // lets the checked exceptions below be caught
                if (false) {
                    throw (ChecksumException)null;
                }
                if (false) {
                    throw (FormatException)null;
                }
                decode = multiReader.decode(binaryBitmap, hints);
            }
            catch (NotFoundException ex) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            catch (ChecksumException ex2) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            catch (FormatException ex3) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            // Each ZXing failure above becomes a null result, so a failed first pass goes on to
            // the full-size fallback. Any other exception reaches the outer catch, which also
            // calls the fallback.
            if (decode != null) {
                this.handleScannedText(decode.getText());
            }
            else {
                this.scanBitmapFallback(bitmap);
            }
        }
        catch (Exception ex4) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex5) {}
            this.scanBitmapFallback(bitmap);
        }
    }
    
    /**
     * Second pass over the original bitmap with no hints. The pixel array holds width*height ints,
     * so a 4000x3000 image needs 12,000,000 ints, about 48 MB. A failure here is final and shows
     * invalidQrError.
     */
    public final void scanBitmapFallback(final Bitmap bitmap) {
        StringDecoder.decode(-243713408933569L);
        try {
            final Hashtable hints = new Hashtable<>();
            final MultiFormatReader multiReader = new MultiFormatReader();
            final int[] array = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(array, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            final BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), array)));
            Result decode;
            try {
                // lets the checked exceptions below be caught
                if (false) {
                    throw (ChecksumException)null;
                }
                if (false) {
                    throw (FormatException)null;
                }
                decode = multiReader.decode(binaryBitmap, hints);
            }
            catch (NotFoundException ex) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            catch (ChecksumException ex2) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            catch (FormatException ex3) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            // A found code goes through the same checks in handleScannedText as a first-pass
            // result.
            if (decode != null) {
                this.handleScannedText(decode.getText());
            }
            else {
                FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
            }
        }
        catch (Exception ex4) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex5) {}
            FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
        }
    }
    
    /**
     * Returns null when the Uri cannot be opened or BitmapFactory cannot decode its contents, so
     * callers must check the result. The mode string is passed unchanged to openFileDescriptor.
     */
    public final Bitmap loadBitmap(final Uri uri) {
        Bitmap decodeFileDescriptor = null;
        try {
            final ParcelFileDescriptor descriptor = this.getContentResolver().openFileDescriptor(uri, StringDecoder.decode(-243700524031681L));
            decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
            descriptor.close();
        }
        catch (Exception ex) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex2) {}
        }
        return decodeFileDescriptor;
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 9 && resultCode == RESULT_OK && intent != null) {
            try {
                final Uri data = intent.getData();
                final String[] array = {StringDecoder.decode(-243674754227905L)};
                // The cursor reads one column from the first row and discards the value. A null
                // cursor, an empty result or a missing column throws here and lands in the outer
                // catch, which shows invalidQrError.
                final Cursor query = this.getContentResolver().query(data, array, (String)null, (String[])null, (String)null);
                try {
                    query.moveToFirst();
                    query.getString(query.getColumnIndex(array[0]));
                }
                finally {
                    query.close();
                }
                try {
                    // lets the checked exception below be caught
                    if (false) {
                        throw (IOException)null;
                    }
                    final Bitmap bitmap = this.loadBitmap(data);
                    // An image that cannot be loaded returns silently, with no message to the
                    // user.
                    if (bitmap == null) {
                        return;
                    }
                    this.scanBitmap(bitmap);
                    return;
                }
                catch (IOException ex) {
                    final String[] encodedStringArray = FontLoader.encodedStringArray;
                }
            }
            catch (Exception ex2) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex3) {}
                FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
                return;
            }
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex4) {}
        }
    }
    
    /**
     * Sets the zoom to the value zoomState.getMaxZoomRatio() returns. Does nothing when no camera is bound
     * or no zoom state has been published yet.
     */
    public final void applyZoomRatio() {
        final Camera camera = this.camera;
        if (camera != null) {
            final ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
            if (zoomState != null) {
                final float zoomRatio = zoomState.getMaxZoomRatio();
                camera.getCameraControl().setZoomRatio(zoomRatio);
            }
        }
    }
    
    /**
     * Sets the zoom to its maximum and clears featureFlag7 as startScanner does. It then finishes
     * with RESULT_OK and the text stored under ResourceKeys.resultKey, which the calling activity
     * reads in its own onActivityResult.
     */
    public final void returnResult(final String scanResult) {
        try {
            this.applyZoomRatio();
            AppConstants2.featureFlag7 = false;
            final Intent intent = new Intent();
            intent.putExtra(ResourceKeys.resultKey, scanResult);
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
        catch (Exception ex) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex2) {}
        }
    }
}
