/*
 * Wraps an output Surface together with a GL texture transform, and hands the surface to a
 * provider callback once one is attached. The constructor fills transformMatrix from outputRect
 * through computeTransform; the input rect also goes through computeTransform, but only
 * transformMatrix is kept. attachProvider and sendSurface share executor, surfaceCallback,
 * pendingUpdate and closed under lock. A send requested before any provider is attached is
 * remembered in pendingUpdate and replayed by attachProvider. Once closed is set, no send is
 * dispatched.
 */
package app.core;

import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.io.Closeable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class TransformedSurfaceOutput implements Closeable, AutoCloseable {
    public final Object lock = new Object();
    public final Surface surface;
    public final FutureAdapter completionFuture;
    public final Size size;
    public final int rotationDegrees;
    /**
     * A 4x4 matrix in the column-major layout used by android.opengl.Matrix.
     */
    public final float[] transformMatrix = new float[16];
    public HandlerExecutor executor;
    public ResultCallback surfaceCallback;
    /**
     * Set when a send is requested while no executor or callback is attached yet.
     */
    public boolean pendingUpdate = false;
    public CancellationToken surfaceHolder;
    public boolean closed = false;

    public TransformedSurfaceOutput(Surface surface, int rotationDegrees, Size size,
            CameraInputInfo outputRect, CameraInputInfo inputRect) {
        float[] inputMatrix = new float[16];
        float[] mtxFromProvider = new float[16];
        float[] invertedInputMatrix = new float[16];
        this.surface = surface;
        this.rotationDegrees = rotationDegrees;
        this.size = size;
        computeTransform(transformMatrix, mtxFromProvider, outputRect);
        computeTransform(inputMatrix, invertedInputMatrix, inputRect);

        // The completion future is built from MultiTaskAdapter(21, this).
        completionFuture = ViewDragCallback.create(new MultiTaskAdapter(21, this));
    }

    /**
     * Computes texture transform matrix.
     *
     * <p>This method resets the argument {@link 'transformMatrix' } to identity and then modifies it directly.
     */
    public static void computeTransform(float[] transformMatrix, float[] invertedMatrix,
            CameraInputInfo input) {
        // The matrix starts as identity. A null input returns here with the identity transform,
        // and invertedMatrix is left untouched.
        Matrix.setIdentityM(transformMatrix, 0);
        if (input == null) {
            return;
        }

        // Apply rotation.
        MatrixHelper.resetMatrix(transformMatrix);
        MatrixHelper.rotateMatrix(transformMatrix, input.rotationDegrees);
        // Mirror across Y axis AFTER translation.
        if (input.mirroring) {
            // Translating by 1 and then scaling x by -1 maps texture x to 1 - x.
            Matrix.translateM(transformMatrix, 0, 1.0F, 0.0F, 0.0F);
            Matrix.scaleM(transformMatrix, 0, -1.0F, 1.0F, 1.0F);
        }

        // Scale in both directions and apply cropping.
        RectF targetRect = new RectF(0, 0, input.inputSize.getWidth(), input.inputSize.getHeight());
        Size outputSize = TransformUtils.rotateSize(input.inputSize, input.rotationDegrees);
        RectF srcRect = new RectF(0, 0, outputSize.getWidth(), outputSize.getHeight());
        android.graphics.Matrix denormalizedCropMatrix =
                TransformUtils.computeRectMatrix(
                        targetRect, srcRect, input.rotationDegrees, input.mirroring);

        RectF cropRect = new RectF(input.inputCropRect);
        // The crop rect is mapped into the rotated output space before it is normalized.
        denormalizedCropMatrix.mapRect(cropRect);
        float scaleX = cropRect.left / outputSize.getWidth();
        // The y offset is flipped because GL texture coordinates start at the bottom. Example:
        // output height 1080, crop top 0 and height 540 give scaleY (1080-540-0)/1080 = 0.5 and
        // scaleHeight 0.5, which selects the upper half.
        float scaleY =
                (outputSize.getHeight() - cropRect.height() - cropRect.top)
                        / outputSize.getHeight();
        float scaleWidth = cropRect.width() / outputSize.getWidth();
        float scaleHeight = cropRect.height() / outputSize.getHeight();
        Matrix.translateM(transformMatrix, 0, scaleX, scaleY, 0.0F);
        Matrix.scaleM(transformMatrix, 0, scaleWidth, scaleHeight, 1.0F);

        Matrix.setIdentityM(invertedMatrix, 0);
        MatrixHelper.resetMatrix(invertedMatrix);
        Selectable d = input.cameraInternal;
        if (d != null) {
            // checkArgument is given isSelectable() and the message "Camera has no transform."
            Preconditions3.checkArgument("Camera has no transform.",
                    d.isSelectable());
            MatrixHelper.rotateMatrix(invertedMatrix,
                    d.getPage().getRotationDegrees());
            // Lens facing 0 gets the same 1 - x mirror as above.
            if (d.getPage()
                    .getLensFacing() == 0) {
                Matrix.translateM(invertedMatrix, 0, 1.0F, 0.0F, 0.0F);
                Matrix.scaleM(invertedMatrix, 0, -1.0F, 1.0F, 1.0F);
            }
        }
        // The camera's rotation and mirror are inverted in place and then applied on the left, so
        // transformMatrix becomes inverse × transform.
        Matrix.invertM(invertedMatrix, 0, invertedMatrix, 0);
        Matrix.multiplyMM(transformMatrix, 0, invertedMatrix , 0,
                transformMatrix, 0);


    }

    /**
     * Attach and set the provider of this {@link TransformedSurfaceOutput}.
     *
     * @return the output {@link Surface}.
     */
    public final Surface attachProvider(HandlerExecutor executor,
            ResultCallback consumer) {

        boolean needSendSurface;
        synchronized (lock) {
            this.executor = executor;
            surfaceCallback = consumer;
            // The pending flag is read under the lock, and the send happens after the lock is
            // released.
            needSendSurface = pendingUpdate;
        }
        if (needSendSurface) {
            sendSurface();
        }
        return surface;
    }

    /** Sends the surface to the attached callback, or marks it pending until one is attached. */
    public final void sendSurface() {
        // The AtomicReference carries the callback out of the synchronized block into the
        // LatchTask.
        AtomicReference<ResultCallback> surfaceCallback = new AtomicReference<>();
        HandlerExecutor executor = null;
        synchronized (lock) {
            if (this.executor == null || this.surfaceCallback == null) {
                pendingUpdate = true;
            } else {
                // closed is checked only once a provider is attached. Before that, the request is
                // simply marked pending.
                if (closed) {
                    return;
                }
                pendingUpdate = false;
                surfaceCallback.set(this.surfaceCallback);
                executor = this.executor;
            }
        }
        if (executor != null) {
            try {
                // The LatchTask with code 1 runs on the provider's executor.
                executor.execute(
                        new LatchTask(this, 1, surfaceCallback));
            } catch (RejectedExecutionException e) {
                // A rejected task is absorbed here and the surface is not sent.
                LogUtil.isLoggable("SurfaceOutputImpl", Log.DEBUG);
            }
        }
    }

    @Override
    public final void close() {
        synchronized (lock) {
            // closed is only ever set to true, so repeated calls leave it true.
            if (!closed) {
                closed = true;
            }
        }
        // Runs after closed is set, so any sendSurface call that follows no longer dispatches.
        surfaceHolder.set(null);
    }
}
