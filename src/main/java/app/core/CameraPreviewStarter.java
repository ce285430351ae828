/*
 * Picks a camera for the host's requested lens position, opens it and starts its preview on the
 * host's preview view. The host's selector chooses one position from the set of available
 * positions, and the first matching device completes the host's device future. The device is then
 * read back through `host.awaitSelectedDevice()` and matched to a native `Camera` id with the same
 * lens position. Once the camera is opened, parameters are applied by blocking on a coroutine
 * task, then the controller's preview state. Last, the preview resolution is oriented and pushed
 * to the view before the display surface is attached and preview starts.
 */
package app.core;

import android.hardware.Camera;

import kotlin.collections.IntIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.BuildersKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class CameraPreviewStarter {
    public static final Object lock = new Object();
    public static boolean sessionActive;
    public static int sessionId;

    /**
     * `host` must be non-null. A missing native id, a failed open or an interrupt throws
     * `ChainedRuntimeException`. An `IOException` while starting the preview is only logged.
     */
    public static final void startPreview(CameraHost host, CameraController controller) {
        CameraDevice currentDevice;
        Integer id;

        Preconditions2.requireNonNullArg(host, "receiver$0");
        host.logger.getClass();
        CameraLogger.recordMethod();

        ArrayList availableCameras = host.availableCameras;
        Transform2 lensPositionSelector = host.lensPositionSelector;

        Preconditions2.requireNonNullArg(availableCameras, "availableCameras");
        Preconditions2.requireNonNullArg(lensPositionSelector, "lensPositionSelector");

        // Holds one lens position per available camera, in list order. It is turned into a set
        // before reaching the selector, so duplicate positions collapse to one entry.
        ArrayList locations = new ArrayList(ListUtils2.sizeOrDefault(availableCameras));
        for (CameraDevice camera : (ArrayList<CameraDevice>) availableCameras) {
            locations.add(camera.characteristics.lensPosition);
        }

        // Let the selector choose a lens position, then take the first device that has it
        LensPosition2 selectedLocation = (LensPosition2) lensPositionSelector.invoke(CollectionJoiner.toSet(locations));

        // The first device in list order with the chosen position wins. If the selector returns a
        // position no device has, `selectedDevice` stays null.
        Iterator iterator = availableCameras.iterator();
        CameraDevice selectedDevice = null;
        while (iterator.hasNext()) {
            CameraDevice element = (CameraDevice) iterator.next();
            if (element.characteristics.lensPosition.equals(selectedLocation)) {
                selectedDevice = element;
                break;
            }
        }

        // A missing device is reported by completing the future exceptionally, not by throwing
        // here.
        if (selectedDevice != null) {
            host.deviceFuture.complete(selectedDevice);
        } else {
            CompletableDeferred future = host.deviceFuture;
            UnavailableCameraException ex = new UnavailableCameraException(null, "Device has no camera for the desired lens position(s).");
            future.getClass();
            future.completeExceptionally(ex);
        }

        currentDevice = host.awaitSelectedDevice();
        currentDevice.logger.getClass();
        CameraLogger.recordMethod();

        // Find the native camera id whose lens position matches the device
        final LensPosition2 lp = currentDevice.characteristics.lensPosition;
        // Native ids are scanned from 0 up to `getNumberOfCameras() - 1`, and the lowest matching
        // id is used. For example, with a back camera at id 0 and a front camera at id 1, a front
        // lens position resolves to id 1.
        Iterator nativeIterator = RangesKt.until(0, Camera.getNumberOfCameras()).iterator();
        while (true) {
            IntIterator rangeIterator = (IntIterator) nativeIterator;
            if (!rangeIterator.hasNext()) {
                id = null;
                break;
            }
            Object candidate = rangeIterator.next();
            if (lp.equals(CameraInfoFactory.buildCameraInfo(((Number) candidate).intValue()).lensPosition)) {
                id = (Integer) candidate;
                break;
            }
        }

        if (id == null) {
            throw new ChainedRuntimeException(null, "Device has no camera for the desired lens position(s).");
        }

        int finalId = id;
        // Any `RuntimeException` from opening the camera, reading its capabilities or building the
        // parameters provider is rethrown wrapped, with the lens position and id in the message.
        try {
            Camera camera = Camera.open(finalId);
            Preconditions2.requireNonNullValue(camera, "Camera.open(cameraId)");
            currentDevice.camera = camera;
            currentDevice.capabilitiesFuture.complete(CapabilitiesReader.fromCamera(camera));

            Camera openedCamera = currentDevice.camera;
            if (openedCamera == null) {
                Preconditions2.throwUninitialized("camera");
                throw null;
            }
            currentDevice.parametersProvider = new ValueHolder2(openedCamera);
        } catch (RuntimeException e) {
            String message = "Failed to open camera with lens position: " + lp + " and id: " + finalId;
            throw new ChainedRuntimeException(e, message);
        }

        // `runBlocking` holds the calling thread until the parameter update task finishes. The
        // preview state is applied only after that.
        ParametersUpdateTask parametersApplier = new ParametersUpdateTask(host, currentDevice, null);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, parametersApplier);
        } catch (InterruptedException e) {
            // An interrupted wait fails the start the way a failed open does.
            Thread.currentThread().interrupt();
            throw new ChainedRuntimeException(new IllegalStateException(e), "Interrupted while applying the camera parameters");
        }
        currentDevice.updateConfiguration(controller.previewState);
        currentDevice.logger.getClass();
        CameraLogger.recordMethod();

        Camera activeCamera = currentDevice.camera;
        if (activeCamera == null) {
            Preconditions2.throwUninitialized("camera");
            throw null;
        }

        ImageOrientation orientation = currentDevice.previewOrientation;
        if (orientation == null) {
            Preconditions2.throwUninitialized("previewOrientation");
            throw null;
        }

        Camera.Parameters parameters = activeCamera.getParameters();
        Preconditions2.requireNonNullValue(parameters, "parameters");
        Camera.Size previewSize = parameters.getPreviewSize();
        Resolution resolution = new Resolution(previewSize.width, previewSize.height);
        // Width and height are kept for a `BaseLevelWrapper` orientation. They are swapped for an
        // `IndexedBase` orientation, so a 1280x720 preview becomes 720x1280. Any other orientation
        // type throws `CodedException(9)`.
        if (!(orientation instanceof BaseLevelWrapper)) {
            if (!(orientation instanceof IndexedBase)) {
                throw new CodedException(9);
            }
            resolution = new Resolution(previewSize.height, previewSize.width);
        }

        CameraLogger.logMessage("Preview resolution is: " + resolution);
        ScaleMode2 scaleMode = host.scaleType;
        CameraPreview preview = host.previewView;

        // The view gets its scale type and resolution before the surface is taken from it and
        // preview starts.
        preview.setScaleType(scaleMode);
        preview.setPreviewResolution(resolution);

        try {
            // The callee may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            currentDevice.setDisplaySurface(preview.getPreview());
            currentDevice.startPreview();
        } catch (IOException e) {
            CameraLogger.logMessage("Can't start preview because of the exception: " + e);
        }
    }
}
