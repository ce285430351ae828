/*
 * Prepares camera frames for an analyzer. analyze passes each frame through the subclass's
 * analyzeImage and hands any non-null result to onResultReady. processImage rotates the frame as
 * YUV or converts it to RGBA, according to outputFormat. It returns a future built from an
 * AnalysisTask that carries the source frame, the converted result, a crop rect and a transform
 * matrix. The converter, writer, plane buffers, crop rects and matrices are shared state guarded
 * by lock. processImage copies them under the lock and then works only on the copies. In this
 * class, ensureBuffers, recreateConverter and updateMatrices are called only while lock is held.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ImageWriter;

import androidx.camera.core.ImageProcessingUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public abstract class ImageAnalysisPipeline implements CaptureTask {

    public MultiTaskAdapter analyzer;
    public Executor analyzerExecutor;
    /**
     * Applied only while rotationPending is true. Otherwise every frame is treated as rotation 0.
     */
    public volatile int rotationDegrees;
    public volatile boolean rotationPending;
    /**
     * For YUV output this triggers a pixel shift before rotation. For RGBA output it is passed
     * into the conversion.
     */
    public volatile boolean mirrorRequired;

    // When false, frames are not passed on to the analyzer.
    public boolean analysisEnabled = true;

    // Output format: 1 = rotated YUV, 2 = RGBA.
    public volatile int outputFormat = 1;

    // For YUV rotation
    public CaptureRequestBuilder imageConverter;
    public ImageWriter imageWriter;
    public ByteBuffer yPlaneBuffer;
    public ByteBuffer uPlaneBuffer;
    public ByteBuffer vPlaneBuffer;

    // For RGBA conversion
    public ByteBuffer rgbaBuffer;

    // Guards the converter, buffers and matrices.
    public final Object lock = new Object();

    /**
     * The rotation used for the previous frame. When it differs from the new frame's rotation, the
     * converter is rebuilt and the matrices are recomputed.
     */
    public volatile int lastRotation;
    /**
     * cropRect is in source-frame coordinates. transformedCropRect is the same rect after
     * rotation, recomputed by updateMatrices.
     */
    public Rect cropRect = new Rect();
    public Rect transformedCropRect = new Rect();
    /**
     * finalMatrix combines sensorMatrix with the current rotation and is copied out for each
     * frame.
     */
    public Matrix sensorMatrix = new Matrix();
    public Matrix finalMatrix = new Matrix();

    @Override
    public final void analyze(SurfaceProvider image) {
        try {
            ImageFrame2 result = analyzeImage(image);
            if (result != null) {
                onResultReady(result);
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is logged and dropped, so a single failed frame does not
            // stop later frames. Other exceptions propagate.
            LogUtil.logErrorTagged("ImageAnalysisAnalyzer");
        }
    }

    /**
     * Converts the frame for the current rotation and output format and hands it to the analyzer.
     */
    public final DependencyFuture processImage(ImageFrame2 imageFrame) {
        // Example: with rotationPending false and rotationDegrees 90, the frame is processed at 0.
        int currentRotationDegrees = rotationPending ? rotationDegrees : 0;

        CaptureRequestBuilder imageConverter;
        ImageWriter imageWriter;
        ByteBuffer rgbaBuffer;
        ByteBuffer yPlane, uPlane, vPlane;
        Executor analyzerExecutor;
        MultiTaskAdapter analyzer;
        boolean rotationChanged;

        synchronized (lock) {
            analyzerExecutor = this.analyzerExecutor;
            analyzer = this.analyzer;

            // The converter is rebuilt only when the pending rotation differs from the last one. A
            // run of frames at 90 keeps the same converter.
            rotationChanged = rotationPending && (currentRotationDegrees != lastRotation);
            if (rotationChanged) {
                recreateConverter(imageFrame, currentRotationDegrees);
            }
            // Runs for every frame while rotation is pending, but each buffer is allocated only
            // the first time it is needed.
            if (rotationPending) {
                ensureBuffers(imageFrame);
            }
            imageConverter = this.imageConverter;
            imageWriter = this.imageWriter;
            rgbaBuffer = this.rgbaBuffer;
            yPlane = this.yPlaneBuffer;
            uPlane = this.uPlaneBuffer;
            vPlane = this.vPlaneBuffer;
        }

        // This check runs after the converter and buffers have already been updated under the
        // lock. A missing analyzer or executor, or disabled analysis, yields a failed
        // ImmediateFuture rather than a thrown exception.
        if (analyzer == null || analyzerExecutor == null || !analysisEnabled) {
            return new ImmediateFuture(1,
                    new InvalidStateException("No analyzer or executor currently set."));
        }

        ImageFrame2 result = null;
        // With no converter, no conversion is attempted and the raw frame is passed on.
        if (imageConverter != null) {
            if (outputFormat == 2) {
                result = ImageProcessingUtil.convertYUVToRGB(imageFrame, imageConverter, rgbaBuffer,
                        currentRotationDegrees, mirrorRequired);
            } else if (outputFormat == 1) {

                if (mirrorRequired) {
                    ImageProcessingUtil.applyPixelShiftForYUV(imageFrame);
                }

                if (imageWriter != null) {
                    // rotateYUV runs only when the writer and all three plane buffers exist.
                    // Otherwise result stays null.
                    if (yPlane != null && uPlane != null && vPlane != null) {
                        result = ImageProcessingUtil.rotateYUV(imageFrame, imageConverter,
                                imageWriter, yPlane, uPlane, vPlane, currentRotationDegrees);
                    }
                }
            }
        }
        // Any path that produced no converted image falls back to the input frame unchanged.
        boolean unconverted = result == null;
        if (unconverted) {
            result = imageFrame;
        }
        Rect cropRect = new Rect();
        Matrix matrix = new Matrix();
        synchronized (lock) {
            // Matrices are recomputed only when the rotation changed and a converted frame exists
            // whose output size can be measured. Otherwise the previous matrices are kept.
            if (rotationChanged && !unconverted) {
                updateMatrices(imageFrame.getWidth(), imageFrame.getHeight(),
                        result.getWidth(), result.getHeight());
            }
            // Recorded on every call, so the next frame is compared against this frame's rotation
            // whether or not conversion succeeded.
            lastRotation = currentRotationDegrees;
            // Copies go into fresh objects so the AnalysisTask keeps this frame's values even if a
            // later frame updates the fields.
            cropRect.set(transformedCropRect);
            matrix.set(finalMatrix);
        }
        return ViewDragCallback.create(new AnalysisTask(this, analyzerExecutor, imageFrame, matrix, result,
                cropRect, analyzer));
    }

    /** Returns the {@link ImageFrame2} result. */
    public abstract ImageFrame2 analyzeImage(SurfaceProvider image);

    public abstract void clearResources();

    /** Receives the result of {@link #analyzeImage}. */
    public abstract void onResultReady(ImageFrame2 image);

    /** Allocates the buffers for the current output format. */
    public final void ensureBuffers(ImageFrame2 image) {
        // Plane sizes follow 4:2:0 sampling. For a 640x480 frame, Y is 307200 bytes and U and V
        // are 76800 each; RGBA would be 1228800 bytes. Sizes are fixed by the first frame that
        // allocates them.
        if (outputFormat == 1) {
            if (yPlaneBuffer == null) {
                yPlaneBuffer = ByteBuffer.allocateDirect(image.getWidth() * image.getHeight());
            }
            // Plane positions are rewound on every call so each frame writes from the start. The
            // RGBA buffer's position is not touched here.
            yPlaneBuffer.position(0);

            if (uPlaneBuffer == null) {
                uPlaneBuffer = ByteBuffer.allocateDirect(
                        image.getWidth() * image.getHeight() / 4);
            }
            uPlaneBuffer.position(0);

            if (vPlaneBuffer == null) {
                vPlaneBuffer = ByteBuffer.allocateDirect(
                        image.getWidth() * image.getHeight() / 4);
            }
            vPlaneBuffer.position(0);
        } else if (outputFormat == 2) {
            if (rgbaBuffer == null) {
                rgbaBuffer = ByteBuffer.allocateDirect(
                        image.getWidth() * image.getHeight() * 4);
            }
        }
    }

    /** Recreates the converter for the given rotation. */
    public final void recreateConverter(ImageFrame2 image, int rotation) {
        // Only replaces a converter that already exists. With none, this method does nothing.
        if (imageConverter != null) {
            imageConverter.close();

            // If rotate by 90/270 then the result's dimension are switched than the original.
            boolean dimensionSwapped = rotation == 90 || rotation == 270;
            // Example: a 640x480 frame at rotation 90 gets a 480x640 reader.
            int inputWidth = dimensionSwapped ? image.getHeight() : image.getWidth();
            int inputHeight = dimensionSwapped ? image.getWidth() : image.getHeight();
            // The new reader keeps the image format and max-image count of the previous converter.
            int nativeWindowFormat = this.imageConverter.getImageFormat();
            int requiredBufferCount = this.imageConverter.getMaxImages();
            this.imageConverter =
                    new CaptureRequestBuilder(
                            ImageReaderFactory.createReader(
                                    inputWidth, inputHeight, nativeWindowFormat, requiredBufferCount));

            // A writer is needed only for YUV output. The old writer is closed before a new one is
            // attached to the new converter's surface.
            if (outputFormat == 1) {
                if (imageWriter != null) {
                    imageWriter.close();
                }
                this.imageWriter =
                        ImageWriter.newInstance(
                                this.imageConverter.getSurface(), this.imageConverter.getMaxImages());
            }
        }
    }

    public final void updateMatrices(int imageWidth, int imageHeight, int outputWidth, int outputHeight) {
        int rotationDegrees = this.rotationDegrees;
        Matrix rotationMatrix = new Matrix();
        // At rotation 0 the matrix stays identity, so the crop rect is unchanged and finalMatrix
        // ends up equal to sensorMatrix.
        if (rotationDegrees > 0) {
            // Maps the source image rect onto TransformUtils.NORMALIZED_RECT, rotates about the
            // origin, then maps NORMALIZED_RECT onto the output size.
            rotationMatrix.setRectToRect(
                    new RectF(0, 0, imageWidth, imageHeight),
                    TransformUtils.NORMALIZED_RECT,
                    Matrix.ScaleToFit.FILL);
            rotationMatrix.postRotate(rotationDegrees);
            // Map the normalized rect back onto the rotated output.
            RectF targetRect = new RectF(0, 0, outputWidth, outputHeight);
            Matrix inverse = new Matrix();
            inverse.setRectToRect(TransformUtils.NORMALIZED_RECT, targetRect, Matrix.ScaleToFit.FILL);
            rotationMatrix.postConcat(inverse);
        }

        RectF inRectF = new RectF(cropRect);
        rotationMatrix.mapRect(inRectF);
        Rect outputRect = new Rect();
        // The mapped crop is rounded to whole pixels.
        inRectF.round(outputRect);
        transformedCropRect = outputRect;

        // setConcat stores sensorMatrix × rotationMatrix into finalMatrix.
        finalMatrix.setConcat(sensorMatrix, rotationMatrix);
    }
}
