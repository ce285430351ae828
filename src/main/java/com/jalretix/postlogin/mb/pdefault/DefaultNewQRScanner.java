package com.jalretix.postlogin.mb.pdefault;

import app.core.ImageAnalysisPipeline;
import app.core.JsonObject;
import app.core.StabilityLevel;
import app.core.MutableConfig;
import app.core.CameraCallback;
import app.core.ActionCallback;
import app.core.ImageAnalysisConfig;
import app.core.ModuleSupport;
import app.core.Preconditions2;
import app.core.ConstantKey;
import app.core.ViewDragCallback;
import app.core.ServiceOptions;
import app.core.CancelException;
import app.core.CameraSelectorConfig;
import app.core.StringCallback;
import app.core.FontLoader;
import app.core.Subscription;
import app.core.ChannelHolder;
import app.core.AbstractFuture;
import app.core.CaptureRequestOption;
import app.core.DecodeHintKey;
import app.core.Bounds;
import app.core.FutureAdapter;
import app.core.MultiReader;
import app.core.MultiTaskAdapter;
import app.core.SingletonFactory;
import app.core.PermissionUtils;
import app.core.OptionsBundle;
import app.core.ButtonBinding;
import app.core.AppConstants2;
import app.core.PermissionChecker;
import app.core.TaskRunner3;
import app.core.CameraProviderHolder;
import app.core.ResourceKeys;
import app.core.CameraController;
import app.core.PackageFragmentUtils;
import app.core.TypedDelegate;
import app.core.LuminanceBuffer;
import app.core.TraceNames;
import app.core.QrScanResultCallback;
import app.core.TimedActivity;
import app.core.ZoomTouchListener;
import app.core.CameraRegistry;
import app.core.FutureUtils2;
import app.core.ModuleComponents;
import app.core.TargetType;
import app.core.CameraInternalState;
import app.core.BackingStoreHolder;
import app.core.ScanResult;
import app.core.CachedControlFlowException;
import app.core.RetryKeys;
import app.core.ConfigWrapper;
import app.core.RequestHolder;
import app.core.CachedException;
import app.core.SessionGuard;
import app.core.Mapper2;
import app.core.CameraBinder;
import app.core.Constants5;
import app.core.ServiceLocator;
import app.core.StringUtils;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.ComponentFactory2;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.provider.MediaStore;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.jalretix.gblkenya.ui.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.Executor;

/**
 * Screen that reads a QR code either live from the back camera or from an image picked in the
 * gallery. An accepted scan is handed back to the caller with RESULT_OK and the text under
 * ResourceKeys.resultKey, and then the screen finishes.
 */
public class DefaultNewQRScanner extends TimedActivity implements StringCallback, View.OnClickListener {
    public static final int DEFAULT_MODE;
    public ImageView headerLogo;
    public TextView descriptionView;
    public ImageView flashButton;
    public LifecycleCamera camera;
    public PreviewView previewView;
    public CameraProviderHolder cameraProvider;
    public BarcodeScannerImpl barcodeScanner;
    public Typeface titleTypeface;
    public Typeface descriptionTypeface;
    public TextView titleView;
    public boolean scanEnabled;
    public String bankName;
    public Boolean flashOn;
    public String scannedData;
    public boolean started;

    static {
        DEFAULT_MODE = 0;
    }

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
    
    public static float pointerDistance(final DefaultNewQRScanner DefaultNewQRScanner, final MotionEvent motionEvent) {
        // With one finger down there is no second pointer, so reading index 1 would be out of
        // range. 0 is returned instead. For example, pointers at (0, 0) and (30, 40) give 50.
        if (motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        final float n = motionEvent.getX(0) - motionEvent.getX(1);
        final float n2 = motionEvent.getY(0) - motionEvent.getY(1);
        return (float)Math.sqrt(n * n + n2 * n2);
    }
    
    /**
     * Clears scannedData and records activity with SessionGuard before dispatching on the tapped
     * view. Only the back button, the gallery icon and the flash icon lead to any action.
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
                    // Torch state and the icon change only while a camera is bound. With no
                    // camera, the tap is ignored and flashOn is left as it was.
                    if (this.flashOn) {
                        if (this.camera != null) {
                            this.camera.OoooOOO.cameraControl.enableTorch(false);
                            this.flashOn = Boolean.FALSE;
                            this.flashButton.setImageResource(R.drawable.flashoffw);
                        }
                    }
                    else if (this.camera != null && this.getPackageManager().hasSystemFeature(StringDecoder.decode(-243906682461889L))) {
                        this.camera.OoooOOO.cameraControl.enableTorch(true);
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
            this.previewView.setImplementationMode(StabilityLevel.COMPATIBLE);
            this.previewView.setOnTouchListener((View.OnTouchListener)new ZoomTouchListener(this));
            this.findViewById(R.id.hdrBack).setOnClickListener((View.OnClickListener)this);
            this.findViewById(R.id.scanGrallay).setOnClickListener((View.OnClickListener)this);
            this.findViewById(R.id.onOffFlash).setOnClickListener((View.OnClickListener)this);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            final String[] typefaceNames = ResourceKeys.typefaceNames;
            FontLoader.loadTypeface(this, typefaceNames[1]);
            this.titleTypeface = FontLoader.loadTypeface(this, typefaceNames[2]);
            this.descriptionTypeface = FontLoader.loadTypeface(this, typefaceNames[7]);
            FontLoader.loadTypeface(this, typefaceNames[6]);
            FontLoader.getExtraString(this, ResourceKeys.titleKey);
            FontLoader.getExtraString(this, ResourceKeys.logoKey);
            // bankName is never null after this, so the contains calls here and in
            // handleScannedText cannot fail on a missing extra.
            this.bankName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.nameKey));
            this.titleView.setTypeface(this.titleTypeface);
            this.titleView.setText((CharSequence)this.bankName);
            this.titleView.setVisibility(View.VISIBLE);
            this.headerLogo.setVisibility(View.GONE);
            this.headerLogo.setImageResource(R.drawable.banklogo);
            this.descriptionView.setText((CharSequence)this.bankName);
            this.descriptionView.setTypeface(this.descriptionTypeface);
            this.descriptionView.setVisibility(View.GONE);
            // Whichever branch is taken replaces the title text set from bankName above.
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
     * Without permission, this asks for it with request code 209 and returns. With permission, it
     * opens the image picker with request code 9, which onActivityResult handles.
     */
    public final void openGallery() {
        try {
            if (!PermissionUtils.hasNotificationPermission(this)) {
                this.requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 209);
                return;
            }
            try {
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
     * Starts the scanner at once when permission is already held. Otherwise it requests permission
     * with code 210.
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
            this.camera.OoooOOO.cameraControl.enableTorch(false);
            this.flashOn = Boolean.FALSE;
            this.flashButton.setImageResource(R.drawable.flashoffw);
        }
    }
    
    @Override
    public final void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        try {
            boolean b = true;
            if (array2.length > 0) {
                for (final int n2 : array2) {
                    if (n2 != 0) {
                        b = false;
                    }
                }
            }
            if (b) {
                if (n != 209) {
                    if (n != 210) {
                        return;
                    }
                    this.requestCameraPermission();
                }
                this.openGallery();
            }
            else {
                // On denial, if any permission can still show a rationale, the camera permission
                // is asked for again. Otherwise, if any permission is still not granted, a dialog
                // explains that camera and storage access are needed.
                boolean b2 = false;
                for (final String s : array) {
                    if (PermissionChecker.shouldShowRationale(this, s)) {
                        this.requestCameraPermission();
                        return;
                    }
                    if (PermissionChecker.checkPermission(this, s) != 0) {
                        b2 = true;
                    }
                }
                if (b2) {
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
     * Guarded by started, so a call from the permission flow and one from onResume do not both
     * build a scanner and a provider chain. onPause and onResume clear the flag, so each resume
     * starts the scanner again.
     */
    public final void startScanner() {
        if (this.started) {
            return;
        }
        this.started = true;
        AppConstants2.featureFlag7 = false;
        this.scanEnabled = true;
        final ModuleComponents moduleComponents = (ModuleComponents)ServiceLocator.getInstance().getService(ModuleComponents.class);
        final ConstantKey options = BarcodeScannerImpl.OoooOoo;
        this.barcodeScanner = new BarcodeScannerImpl((ServiceOptions)moduleComponents.scannerCache.getOrCreate(options),
                (Executor)moduleComponents.executorSelector.executorProvider.get(),
                PackageFragmentUtils.forLibrary(!ModuleSupport.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
        final CameraProviderHolder providerHolder = CameraProviderHolder.instance;
        FutureAdapter cachedFuture;
        // The camera provider future is created at most once, under the holder's lock, even when
        // starts overlap. Once it is set, every later start reuses it.
        synchronized (providerHolder.lock) {
            cachedFuture = providerHolder.cachedFuture;
            if (cachedFuture == null) {
                final CameraRegistry cameraRegistry = new CameraRegistry(this);
                cachedFuture = ViewDragCallback.create(new ComponentFactory2(providerHolder, 10, cameraRegistry));
                providerHolder.cachedFuture = cachedFuture;
            }
        }
        final MultiTaskAdapter backgroundExecutor = new MultiTaskAdapter(18, new CameraCallback(8, this));
        final RequestHolder requestHolder = SingletonFactory.getRequestHolder();
        final AbstractFuture chained = FutureUtils2.chain(cachedFuture, new Mapper2(29, backgroundExecutor), requestHolder);
        // The chained future's listener runs on the executor from PermissionChecker.getExecutor,
        // not on the thread that completes the future.
        chained.addListener(new TaskRunner3(this, 13, chained), PermissionChecker.getExecutor(this));
    }
    
    /**
     * Binds two use cases to this activity's lifecycle on the back camera: a preview drawn into
     * previewView and an image analysis feeding QrScanResultCallback. Requires cameraProvider to
     * be set, because it is dereferenced without a check.
     */
    public final void bindCamera() {
        int operatingMode = 0;
        final TypedDelegate previewBuilder = new TypedDelegate(13);
        // This is a target resolution. The camera may choose the nearest size it supports.
        final Size size = new Size(1280, 720);
        final CaptureRequestOption resolutionOption = RetryKeys.targetResolution;
        ((MutableConfig)previewBuilder.config).insertOption(resolutionOption, size);
        final ConfigWrapper previewConfig = new ConfigWrapper(OptionsBundle.from((MutableConfig)previewBuilder.config));
        RetryKeys.validate(previewConfig);
        final TargetType target = new TargetType(previewConfig);
        target.surfaceExecutor = TargetType.DEFAULT_SURFACE_EXECUTOR;
        target.setSurfaceRequest(this.previewView.getSurfaceProvider());
        final BackingStoreHolder analysisBuilder = new BackingStoreHolder(1);
        final CaptureRequestOption backpressureOption = ImageAnalysisConfig.backpressureStrategy;
        // In CameraX, strategy 0 means keep only the latest frame. Frames that arrive while the
        // analyzer is still busy are dropped rather than queued.
        Integer backpressureStrategy = 0;
        analysisBuilder.mutableConfig.insertOption(backpressureOption, backpressureStrategy);
        final ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(OptionsBundle.from(analysisBuilder.mutableConfig));
        RetryKeys.validate(analysisConfig);
        final CameraBinder binder = new CameraBinder(analysisConfig);
        final Executor executor = PermissionChecker.getExecutor(this);
        final QrScanResultCallback analyzer = new QrScanResultCallback(this);
        // The analyzer and its executor are swapped under both locks, the binder's outer lock and
        // the pipeline's inner lock. notifyActive runs only on the first subscription, so
        // replacing an analyzer does not notify twice.
        synchronized (binder.analysisLock) {
            final ImageAnalysisPipeline pipeline = binder.pipeline;
            final MultiTaskAdapter analyzerAdapter = new MultiTaskAdapter(11, analyzer);
            synchronized (pipeline.analyzerLock) {
                pipeline.analyzer = analyzerAdapter;
                pipeline.analyzerExecutor = executor;
            }
            if (binder.subscribedAnalyzer == null) {
                binder.notifyActive();
            }
            binder.subscribedAnalyzer = analyzer;
        }
        final CameraSelectorConfig default_BACK_CAMERA = CameraSelectorConfig.DEFAULT_BACK_CAMERA;
        // Earlier use cases are removed first, so only this preview and analysis pair stays bound.
        this.cameraProvider.unbindAll();
        final CameraProviderHolder provider = this.cameraProvider;
        final Subscription[] useCases = { target, binder };
        Preconditions2.checkNotNull(default_BACK_CAMERA, "cameraSelector");
        Trace.beginSection(TraceNames.format("CX:bindToLifecycle"));
        LifecycleCamera boundCamera;
        try {
            final CameraRegistry registry = provider.cameraRegistry;
            // When a registry exists but its state has not been created yet, binding fails. With
            // no registry at all, operatingMode stays 0.
            if (registry != null) {
                final CameraInternalState internalState = registry.internalState;
                if (internalState == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                operatingMode = internalState.coordinator.operatingMode;
            }
            // Per the message, mode 2 is concurrent camera mode, in which a single-camera bind is
            // refused. Mode 1 is set just before binding.
            if (operatingMode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            CameraProviderHolder.setCameraOperatingMode(provider, 1);
            boundCamera = provider.bindToLifecycle(this, default_BACK_CAMERA, Arrays.copyOf(useCases, 2));
        }
        finally {
            // The trace section is closed even when binding throws.
            Trace.endSection();
        }
        // Reached only after a successful bind. If binding throws, the exception leaves this
        // method and camera keeps its old value.
        this.camera = boundCamera;
    }
    
    /**
     * Empty or null text shows the invalid-QR dialog. Otherwise the text is accepted only if it
     * contains both of two fixed markers. The pair of markers depends on whether bankName contains
     * a marker of its own. A rejected scan shows a message, zooms the camera and posts a callback
     * on the main looper 1200 ms later.
     */
    public final void handleScannedText(final String scannedData) {
        try {
            if (StringUtils.nullToEmpty(scannedData).length() == 0) {
                FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
                return;
            }
            this.scannedData = StringUtils.nullToEmpty(scannedData);
            System.out.println(StringDecoder.decode(-243717703900865L) + this.scannedData);
            if (this.bankName.contains((CharSequence)StringDecoder.decode(-243782128410305L))) {
                if (this.scannedData != null && !this.scannedData.trim().isEmpty() && this.scannedData.contains((CharSequence)StringDecoder.decode(-243807898214081L)) && this.scannedData.contains((CharSequence)StringDecoder.decode(-243816488148673L))) {
                    System.out.println(StringDecoder.decode(-243829373050561L) + scannedData);
                    this.returnResult(this.scannedData);
                }
                else {
                    FontLoader.showTypefaceText(this, this.getResources().getString(R.string.invalidQrError));
                    this.applyZoomRatio();
                    new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ActionCallback(15, this), 1200L);
                }
            }
            else if (this.scannedData != null && !this.scannedData.trim().isEmpty() && this.scannedData.contains((CharSequence)StringDecoder.decode(-243880912658113L)) && this.scannedData.contains((CharSequence)StringDecoder.decode(-243889502592705L))) {
                this.returnResult(this.scannedData);
            }
            else {
                FontLoader.showTypefaceText(this, this.getResources().getString(R.string.invalidQrError));
                this.applyZoomRatio();
                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ActionCallback(15, this), 1200L);
            }
        }
        catch (Exception ex) {
            final String[] encodedStringArray = FontLoader.encodedStringArray;
            try {
                final String tag = AppConstants2.logTag;
            }
            catch (Exception ex2) {}
            FontLoader.showSuccessDialog(this, this.getResources().getString(R.string.invalidQrError));
        }
    }
    
    /**
     * First attempt at decoding a gallery image. The image is scaled to 256x256, ignoring aspect
     * ratio, and decoded with TRY_HARDER. If no code is found, or anything throws, the full-size
     * bitmap is retried in scanBitmapFallback.
     */
    public final void scanBitmap(final Bitmap bitmap) {
        StringDecoder.decode(-243709113966273L);
        try {
            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
            final int width = scaledBitmap.getWidth();
            final int height = scaledBitmap.getHeight();
            // 256 * 256 = 65,536 ints, whatever the source size. A 4000x3000 photo is 12,000,000
            // pixels at full size.
            final int[] array = new int[width * height];
            scaledBitmap.getPixels(array, 0, width, 0, 0, width, height);
            final ButtonBinding binaryBitmap = new ButtonBinding(17, new ChannelHolder(new LuminanceBuffer(width, height, array)));
            final Hashtable hints = new Hashtable<>();
            hints.put(DecodeHintKey.TRY_HARDER, Boolean.TRUE);
            final MultiReader multiReader = new MultiReader();
            ScanResult decode;
            try {
                // lets the checked exceptions below be caught
                if (false) {
                    throw (CachedException)null;
                }
                if (false) {
                    throw (CancelException)null;
                }
                decode = multiReader.decode(binaryBitmap, hints);
            }
            catch (CachedControlFlowException ex) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            catch (CachedException ex2) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            catch (CancelException ex3) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            // A null result means no code was found at this size. It triggers the full-size retry,
            // not an error dialog.
            if (decode != null) {
                this.handleScannedText(decode.text);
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
     * Second attempt, at full resolution and with no hints. If this also finds nothing, or throws
     * an Exception, the invalid-QR dialog is shown. The pixel array holds width * height ints, for
     * example 12,000,000 ints, about 48 MB, for a 4000x3000 image.
     */
    public final void scanBitmapFallback(final Bitmap bitmap) {
        StringDecoder.decode(-243713408933569L);
        try {
            final Hashtable hints = new Hashtable<>();
            final MultiReader multiReader = new MultiReader();
            final int[] array = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(array, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            final ButtonBinding binaryBitmap = new ButtonBinding(17, new ChannelHolder(new LuminanceBuffer(bitmap.getWidth(), bitmap.getHeight(), array)));
            ScanResult decode;
            try {
                // lets the checked exceptions below be caught
                if (false) {
                    throw (CachedException)null;
                }
                if (false) {
                    throw (CancelException)null;
                }
                decode = multiReader.decode(binaryBitmap, hints);
            }
            catch (CachedControlFlowException ex) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            catch (CachedException ex2) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            catch (CancelException ex3) {
                final String[] encodedStringArray = FontLoader.encodedStringArray;
                try {
                    final String tag = AppConstants2.logTag;
                }
                catch (Exception ex5) {}
                decode = null;
            }
            if (decode != null) {
                this.handleScannedText(decode.text);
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
     * Returns null when the file cannot be opened or decoded. The caller treats null as nothing to
     * scan.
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
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        if (n == 9 && n2 == -1 && intent != null) {
            try {
                final Uri data = intent.getData();
                final String[] array = {StringDecoder.decode(-243674754227905L)};
                final Cursor query = this.getContentResolver().query(data, array, (String)null, (String[])null, (String)null);
                query.moveToFirst();
                // If the column is absent, getColumnIndex returns -1 and getString throws. That
                // lands in the outer catch and shows the invalid-QR dialog.
                query.getString(query.getColumnIndex(array[0]));
                query.close();
                try {
                    // lets the checked exception below be caught
                    if (false) {
                        throw (IOException)null;
                    }
                    final Bitmap bitmap = this.loadBitmap(data);
                    // An image that could not be opened or decoded ends the flow silently, with no
                    // dialog.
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
     * Sets the zoom to the value zoomState.getMaxY() returns. Does nothing when no camera is bound
     * or no zoom state has been published yet.
     */
    public final void applyZoomRatio() {
        final LifecycleCamera camera = this.camera;
        if (camera != null) {
            final CameraController cameraController = camera.OoooOOO;
            final Bounds zoomState = (Bounds)cameraController.cameraInfo.zoomTracker.getZoomState().getValue();
            if (zoomState != null) {
                final float zoomRatio = zoomState.getMaxY();
                cameraController.cameraControl.setZoomRatio(zoomRatio);
            }
        }
    }
    
    /**
     * Resets featureFlag7, as startScanner does, and sets RESULT_OK with the scanned text before
     * finishing.
     */
    public final void returnResult(final String s) {
        try {
            this.applyZoomRatio();
            AppConstants2.featureFlag7 = false;
            final Intent intent = new Intent();
            intent.putExtra(ResourceKeys.resultKey, s);
            this.setResult(-1, intent);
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
