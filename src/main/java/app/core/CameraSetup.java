package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.jalretix.cam.CameraActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;


/**
 * The camera of a screen (the Fotoapparat copy's entry class): built from a CameraSetupBuilder,
 * it owns the camera thread (executor), the device host that opens and drives the camera, the
 * orientation sensor (made on first use) and the error callback that brings failures to the main
 * thread. CameraLifecycleAction(this, 0) starts the camera, any other mode stops it; both are
 * queued on the executor.
 */
public final class CameraSetup {
    public static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraSetup.class),
                    "orientationSensor", "getOrientationSensor()Lapp/core/CameraController;"))
    };

    public final CameraExecutor executor = new CameraExecutor();
    public final CameraCallback errorCallback;
    public final CameraHost host;
    public final Lazy orientation;

    public CameraSetup(CameraActivity activity, CameraPreview renderer, LambdaFunction lensPosition, ScaleMode2 scaleType,
                       PipelineConfig configuration, CameraErrorCallback errorCallback, CameraLogger logger) {
        Preconditions2.checkNotNull(activity, "context");
        Preconditions2.checkNotNull(renderer, "view");
        Preconditions2.checkNotNull(lensPosition, "lensPosition");
        Preconditions2.checkNotNull(scaleType, "scaleType");
        Preconditions2.checkNotNull(configuration, "cameraConfiguration");
        Preconditions2.checkNotNull(errorCallback, "cameraErrorCallback");
        Preconditions2.checkNotNull(logger, "logger");
        this.errorCallback = new CameraCallback(6, errorCallback);
        this.host = new CameraHost(logger, new ActionCallback(activity), scaleType, renderer, executor, configuration,
                (Transform2) lensPosition);
        this.orientation = Strategies.lazy(LazyThreadSafetyMode.NONE, new DeferredProvider(this, 1, activity));
    }

    public static CameraSetupBuilder builder(CameraActivity activity) {
        Preconditions2.checkNotNull(activity, "context");
        return new CameraSetupBuilder(activity);
    }

    /**
     * Queues a picture on the camera thread. The JPEG is decoded into a bitmap turned upright and
     * handed to the screen's showPreview on the main thread; a failure goes to the error callback.
     */
    public void takePicture(CameraActivity activity) {
        executor.execute(new Operation(new CameraPictureTask(this, activity)));
    }

    /** The JPEG decoded and turned by the degrees it needs to stand upright. */
    public static Bitmap toUprightBitmap(PictureResult picture) {
        byte[] jpeg = picture.encodedImage;
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (decoded == null || picture.rotationDegrees == 0) {
            return decoded;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(picture.rotationDegrees);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    }

    /** The queued step of takePicture: it waits on the camera thread for the JPEG. */
    static final class CameraPictureTask extends LambdaFunction implements ValueProvider3 {
        final CameraSetup setup;
        final CameraActivity activity;

        CameraPictureTask(CameraSetup setup, CameraActivity activity) {
            super(0);
            this.setup = setup;
            this.activity = activity;
        }

        @Override
        public Object getValue5() {
            try {
                // TakePictureCoroutine.kt: CameraHost.takePicture waits on this thread for the JPEG.
                PictureResult picture = (PictureResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> TakePictureCoroutineKt.takePicture(setup.host, continuation));
                Bitmap bitmap = toUprightBitmap(picture);
                if (bitmap == null) {
                    throw new IllegalStateException("The picture could not be decoded");
                }
                activity.runOnUiThread(() -> activity.showPreview(bitmap));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (RuntimeException e) {
                setup.errorCallback.invoke(new ChainedRuntimeException(e, "Failed to take a picture"));
            }
            return UnitSingleton.INSTANCE;
        }
    }
}
