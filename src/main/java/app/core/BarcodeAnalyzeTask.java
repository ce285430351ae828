/*
 * Runs one analysis step for a camera frame. If the pipeline is attached, it wraps the frame with
 * its tag bundle, timestamp, rotation and transform, then hands it to the QR scanner's barcode
 * detector when scanning is enabled. A JPEG frame is decoded and rotated into a bitmap, while a
 * YUV_420_888 frame is passed on with its rotation. Building that input is logged at most every 30
 * seconds through a shared module-info object. The detector result goes through a callback
 * dispatcher, and the wrapped frame is closed at once when scanning is off or no image exists, or
 * otherwise handed to a success listener.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Passes one camera frame to the QR scanner, logging how the input image was built.
 */
public final class BarcodeAnalyzeTask implements Runnable {

    public final ImageAnalysisPipeline config;
    /**
     * Supplies only the tag bundle and timestamp for the metadata; the pixels that get wrapped and
     * scanned come from imageProxy.
     */
    public final ImageFrame2 imageInfoSource;
    public final Matrix transform;
    public final ImageFrame2 imageProxy;
    public final Rect cropRect;
    public final MultiTaskAdapter analyzer;
    public final FutureCompleter completer;

    /**
     * All seven values are stored once here and copied into locals at the start of run, so the
     * task holds no other state.
     */
    public BarcodeAnalyzeTask(ImageAnalysisPipeline imageAnalysisPipeline, ImageFrame2 imageFrame2, Matrix matrix, ImageFrame2 imageFrame22, Rect rect, MultiTaskAdapter multiTaskAdapter, FutureCompleter futureCompleter) {
        this.config = imageAnalysisPipeline;
        this.imageInfoSource = imageFrame2;
        this.transform = matrix;
        this.imageProxy = imageFrame22;
        this.cropRect = rect;
        this.analyzer = multiTaskAdapter;
        this.completer = futureCompleter;
    }

    @Override
    public final void run() {
        ImageAnalysisPipeline imageAnalysisPipeline = this.config;
        ImageFrame2 imageFrame2 = this.imageInfoSource;
        Matrix matrix = this.transform;
        ImageFrame2 imageFrame22 = this.imageProxy;
        Rect rect = this.cropRect;
        MultiTaskAdapter multiTaskAdapter = this.analyzer;
        FutureCompleter futureCompleter = this.completer;
        if (imageAnalysisPipeline.analysisEnabled) {
            TagBundle tagBundle = imageFrame2.getImageInfo().getTagBundle();
            long timestamp = imageFrame2.getImageInfo().getTimestamp();
            // While a rotation change is pending, the frame is tagged with 0 degrees instead of
            // the stored value; for example, 90 stored with a pending change gives 0.
            int rotation = imageAnalysisPipeline.rotationPending ? 0 : imageAnalysisPipeline.rotationDegrees;
            FrameMetadata2 frameMetadata = new FrameMetadata2(tagBundle, timestamp, rotation, matrix);
            FixedSizeImage2 copyWithDroppedFrames = new FixedSizeImage2(imageFrame22, null, frameMetadata);
            // A non-empty crop rect is clipped to the wrapped frame's bounds. If they don't
            // overlap at all, such as a rect starting at x 2000 on a 1280-wide frame, intersect
            // returns false and the copy is emptied.
            if (!rect.isEmpty()) {
                Rect rect2 = new Rect(rect);
                if (!rect2.intersect(0, 0, copyWithDroppedFrames.width, copyWithDroppedFrames.height)) {
                    rect2.setEmpty();
                }
                synchronized (copyWithDroppedFrames.lock3) {
                }
            }
            // The adapter's target is cast to QrCodeAnalyzerWrapper, so any other target type
            // throws ClassCastException at this point.
            QrCodeAnalyzerWrapper qrCodeAnalyzerWrapper = (QrCodeAnalyzerWrapper) multiTaskAdapter.target;
            DefaultNewQRScanner qrCodeScanner = qrCodeAnalyzerWrapper.scanner;
            // With scanning disabled, the frame is closed without analysis, but the completer is
            // still set to null below.
            if (!qrCodeScanner.scanEnabled) {
                copyWithDroppedFrames.close();
            } else {
                Image image = copyWithDroppedFrames.frame.getImage();
                // A wrapper with no underlying media Image is closed and nothing is scanned.
                if (image != null) {
                    int rotationDegrees = copyWithDroppedFrames.resolutionInfo.getRotationDegrees();
                    // Start time for measuring how long building the detector input takes; the
                    // difference is logged as constructionTime.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    FrameData.validateRotation(rotationDegrees);
                    // Any other format throws IllegalArgumentException here.
                    Preconditions3.checkArgument("Only JPEG and YUV_420_888 are supported now", image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888);
                    Image.Plane[] planes = image.getPlanes();
                    FrameData frameData;
                    int limit;
                    // 256 is ImageFormat.JPEG. limit holds the single plane's compressed byte
                    // count, used only for logging.
                    if (image.getFormat() == 256) {
                        limit = image.getPlanes()[0].getBuffer().limit();
                        Preconditions3.checkArgument("Only JPEG is supported now", image.getFormat() == 256);
                        Image.Plane[] jpegPlanes = image.getPlanes();
                        if (jpegPlanes == null || jpegPlanes.length != 1) {
                            throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                        }
                        ByteBuffer buffer = jpegPlanes[0].getBuffer();
                        ((Buffer) buffer).rewind();
                        int remaining = buffer.remaining();
                        byte[] bArr = new byte[remaining];
                        buffer.get(bArr);
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, remaining);
                        int width = decodeByteArray.getWidth();
                        int height = decodeByteArray.getHeight();
                        Bitmap bitmap;
                        // A nonzero rotation is baked into the bitmap with a filtered rotate, so a
                        // 640x480 frame at 90 degrees yields a 480x640 bitmap. At 0, a plain
                        // unrotated copy is made.
                        if (rotationDegrees == 0) {
                            bitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, width, height);
                        } else {
                            Matrix matrix2 = new Matrix();
                            matrix2.postRotate((float) rotationDegrees);
                            bitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, width, height, matrix2, true);
                        }
                        frameData = new FrameData(bitmap);
                    } else {
                        // Each YUV plane buffer is rewound so the detector reads it from the
                        // start.
                        for (Image.Plane plane : planes) {
                            if (plane.getBuffer() != null) {
                                ((Buffer) plane.getBuffer()).rewind();
                            }
                        }
                        int width3 = image.getWidth();
                        int height2 = image.getHeight();
                        frameData = new FrameData(image, width3, height2, rotationDegrees);
                        // The logged YUV size is estimated as 1.5 times the first plane's limit,
                        // the 4:2:0 total; for example, a limit of 307200 gives 460800.
                        limit = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
                    }
                    int format = image.getFormat();
                    int height = image.getHeight();
                    int width = image.getWidth();
                    VisionModuleInfo moduleInfo;
                    // Under the RsaCipher class lock, a lazily created shared ServiceFactory maps
                    // the logging options to the VisionModuleInfo whose extras map and loader
                    // drive the logging below.
                    synchronized (RsaCipher.class) {
                        byte b = (byte) ((byte) 1 | 2);
                        if (b != 3) {
                            StringBuilder stringBuilder = new StringBuilder();
                            if ((b & 1) == 0) {
                                stringBuilder.append(" enableFirelog");
                            }
                            if ((b & 2) == 0) {
                                stringBuilder.append(" firelogEventType");
                            }
                            String message = "Missing required properties:".concat(stringBuilder.toString());
                            throw new IllegalStateException(message);
                        }
                        MlKitLoggingOptions mlKitLoggingOptions = new MlKitLoggingOptions();
                        synchronized (RsaCipher.class) {
                            if (RsaCipher.instance == null) {
                                RsaCipher.instance = new ServiceFactory(0);
                            }
                            moduleInfo = (VisionModuleInfo) RsaCipher.instance.get(mlKitLoggingOptions);
                        }
                    }
                    long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
                    LogEventType eventType = LogEventType.INPUT_IMAGE_CONSTRUCTION;
                    long now = SystemClock.elapsedRealtime();
                    HashMap extras = moduleInfo.extras;
                    // Log the image construction at most once every 30 seconds
                    if (extras.get(eventType) == null || now - (Long) extras.get(eventType) > TimeUnit.SECONDS.toMillis(30L)) {
                        // The time is stored per event type before logging, so later frames inside
                        // the window skip this block. For example, logged at 10000 ms, the next
                        // log can happen only after 40000 ms.
                        extras.put(eventType, now);
                        FlagHolder flagHolder = new FlagHolder(9);
                        // Maps the Android format to a logged type. -1 is treated as a bitmap, and
                        // formats other than the four listed, JPEG included, log as
                        // UNKNOWN_FORMAT.
                        flagHolder.imageFormat = format != -1
                                ? format != ImageFormat.YUV_420_888
                                ? format != ImageFormat.YV12
                                ? format != ImageFormat.NV16 ? format != ImageFormat.NV21 ? ImageFormatType.UNKNOWN_FORMAT : ImageFormatType.NV21 : ImageFormatType.NV16 : ImageFormatType.YV12
                                : ImageFormatType.YUV_420_888 : ImageFormatType.BITMAP;
                        flagHolder.source = ImageSourceType.ANDROID_MEDIA_IMAGE;
                        // Masking with the largest positive value clears the sign bit, so every
                        // logged number is non-negative.
                        flagHolder.imageLimit = limit & 0x7fffffff;
                        flagHolder.imageHeight = height & 0x7fffffff;
                        flagHolder.imageWidth = width & 0x7fffffff;
                        flagHolder.constructionTime = elapsedRealtime2 & 0x7fffffffffffffffL;
                        flagHolder.rotationDegrees = 0x7fffffff & rotationDegrees;
                        ImageConstructionInfo constructionInfo = new ImageConstructionInfo(flagHolder);
                        LogRequest logRequest = new LogRequest(2);
                        logRequest.payload = constructionInfo;
                        LogEnvelope envelope = new LogEnvelope();
                        envelope.item = new ItemDescriptor();
                        envelope.request = logRequest;

                        CameraThreadCheck.ensureZeroInstance();
                        Request3 loader = moduleInfo.dynamicLoader;
                        // The model hash comes from the dynamic loader when its task succeeded,
                        // and otherwise from resolving the module name.
                        String modelHash = loader.isSuccessful() ? (String) loader.getResult() : ModuleNameResolver.instance.resolve(moduleInfo.moduleName);
                        // The log event is posted to the main-thread executor rather than sent
                        // from this analysis path.
                        MainThreadExecutor.INSTANCE.execute(new LogEventTask(moduleInfo, envelope, modelHash));
                    }

                    BarcodeScannerImpl barcodeScannerImpl = qrCodeScanner.barcodeScanner;
                    Request3 task;
                    // Under the scanner's lock, the request fails with code 14 when OoooOO0 is set
                    // and with code 3 when either side is under 32 (for example 640x20). Otherwise
                    // a ScanTask is queued.
                    synchronized (barcodeScannerImpl) {
                        if (barcodeScannerImpl.OoooOO0.get()) {
                            task = TaskFactory.failedTask(new ProcessException("This detector is already closed!", 14));
                        } else if (frameData.width >= 32 && frameData.height >= 32) {
                            task = barcodeScannerImpl.o000oOoO.OooO00o(barcodeScannerImpl.OoooOOo, new ScanTask(barcodeScannerImpl, 1, frameData), (SessionTracker) barcodeScannerImpl.OoooOOO.o000oOoO);
                        } else {
                            task = TaskFactory.failedTask(new ProcessException("InputImage width and height should be at least 32!", 3));
                        }
                    }
                    ViewHandler viewHandler = new ViewHandler(barcodeScannerImpl, frameData.width, frameData.height);
                    ThreadPoolHolder threadPoolHolder = SharedHolders.primaryHelper;
                    Request3 request3 = new Request3();
                    // The dispatcher runs the ViewHandler on the shared thread pool and completes
                    // request3. request3 then cancels into a new QrCodeAnalyzerWrapper and on
                    // success passes to a MultiTaskAdapter holding the wrapped frame.
                    CallbackDispatcher dispatcher = new CallbackDispatcher(threadPoolHolder, viewHandler, request3);
                    task.listeners.add(dispatcher);
                    task.notifyListeners();
                    request3.addOnCanceledListener(threadPoolHolder, new QrCodeAnalyzerWrapper(qrCodeScanner));
                    request3.addOnSuccessListener(new MultiTaskAdapter(7, copyWithDroppedFrames));
                } else {
                    copyWithDroppedFrames.close();
                }
            }
            // Reached after every attached run, including the disabled-scan and no-image cases, so
            // the future completes without waiting for the detector's asynchronous result.
            futureCompleter.set(null);
            return;
        }
        // Only reached when analysisEnabled is false; no frame is wrapped or closed in that case.
        futureCompleter.setException(new InvalidStateException("ImageAnalysis is detached"));
    }
}
