/*
 * Camera preview use case. bindPreview releases any earlier resources and builds a MapKey
 * processor from the stream spec, crop, rotation and mirroring. It then takes a surface request
 * from that processor, hands the request to the registered RegistrarProvider on the main-thread
 * executor, and installs a new CaptureSession as the session config. setSurfaceRequest and
 * mergeOutputs both reach bindPreview, and onDetach undoes the binding through releaseResources.
 * previewLock, sessionHolder, processor and outputTransform are set during binding and closed or
 * cleared together.
 */
package app.core;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Use case that streams camera frames to the surface provider set with
 * {@link #setSurfaceRequest}.
 */
public final class PreviewImpl extends CameraUseCase {
    public static final PreviewDefaults DEFAULT_FACTORY = new PreviewDefaults();
    public HandlerExecutor executor;
    public ErrorListenerHandle previewLock;
    public RegistrarProvider surfaceRequest;
    public CaptureSession pipeline;
    public SurfaceOutputConfig sessionHolder;
    public PendingTask outputTransform;
    public MapKey processor;

    /**
     * Executor that setSurfaceRequest installs and that bindPreview uses to deliver surface
     * requests.
     */
    public static final HandlerExecutor MAIN_EXECUTOR = SingletonFactory.mainThreadExecutor();

    /**
     * Creates a preview use case with the given configuration.
     */
    public PreviewImpl(CameraSettings loader) {
        super(loader);
    }

    @Override
    public final Set getSupportedTargets() {
        // Reports exactly one supported target, the value 1.
        return new HashSet(Collections.singleton(1));
    }

    @Override
    public final CameraSettings createPreviewRequest(boolean active, ConfigFactory factory) {
        // Starts from the factory's config for the default capture type and merges in the defaults
        // only when active. A null result produces no preview config.
        CameraSettings defaults = PreviewDefaults.DEFAULT_CONFIG;
        ConfigOptions lx = factory.getConfig(defaults.getCaptureType(), 1);
        if (active) {
            lx = ConfigOptions.merge(lx, defaults);
        }
        if (lx == null) {
            return null;
        }
        Capability capability = (Capability) wrapSession(lx);
        return new PreviewSettings(OptionsSnapshot.from((CaptureOptions) capability.mutableConfig));
    }

    @Override
    public final ConfigBuilder wrapSession(ConfigOptions config) {
        return new PreviewConfigBuilder(CaptureOptions.copyOf(config));
    }

    /**
     * Forces the input format option to ImageFormat.PRIVATE on the builder's mutable config before
     * building.
     */
    @Override
    public final CameraSettings applyOptions(CameraDetails config, ConfigBuilder cfg) {
        ((CaptureOptions) cfg.getMutableConfig()).put(ImageInputConfig.OPTION_INPUT_FORMAT, ImageFormat.PRIVATE);
        return cfg.build();
    }

    @Override
    public final DefaultValues3 createSurfaceOutput(final CameraOptionConverter cameraId) {
        // Adds the options to the session that bindPreview stored and reapplies it, then returns a
        // copy of the current stream spec carrying those options. pipeline must already be set or
        // this throws.
        this.pipeline.addImplementationOptions(cameraId);
        updateSessionConfig(Collections.unmodifiableList(Collections.singletonList(
                Objects.requireNonNull(this.pipeline.build()))));
        ComponentContainer gs = streamSpec.toBuilder();
        gs.implementationOptions = cameraId;
        return gs.build();
    }

    @Override
    public final DefaultValues3 mergeOutputs(DefaultValues3 baseOutput,
            final DefaultValues3 preferredOutput) {
        // Rebinds from baseOutput alone and returns it as given; preferredOutput plays no part.
        bindPreview((PreviewSettings) this.currentConfig, baseOutput);
        return baseOutput;
    }

    @Override
    public final void onDetach() {
        releaseResources();
    }

    @Override
    public final void onCropChanged(Rect cropRect) {
        // The crop is stored first so the next bindPreview uses it. The processor is updated only
        // when both a camera and a processor exist.
        this.cropRect = cropRect;
        Selectable rl1 = getCamera();
        MapKey z4 = processor;
        if (rl1 != null && z4 != null) {
            int i = getRelativeRotation(rl1, isMirroringRequired(rl1));
            // -1 is returned when no target rotation option is set.
            int intValue = (Integer) ((RetryKeys) this.currentConfig).retrieveOption(RetryKeys.APP_TARGET_ROTATION, -1);
            MainThreadUtil.runOnMainThread(new IndicatorUpdater(z4, i, intValue));
        }
    }

    public final void setSurfaceRequest(final RegistrarProvider newSurfaceRequest) {
        MainThreadUtil.checkMainThread();
        // A null request clears the field, sets state 2 and notifies inactive, without releasing
        // resources or rebinding.
        if (newSurfaceRequest == null) {
            this.surfaceRequest = null;
            this.state = 2;
            notifyInactive();
            return;
        }

        this.surfaceRequest = newSurfaceRequest;
        // Requests are always delivered through the main-thread executor, whatever executor was
        // set before.
        this.executor = MAIN_EXECUTOR;

        DefaultValues3 spec = this.streamSpec;
        Size resolution = spec != null ? spec.resolution : null;
        // Binding happens here only if a stream spec with a resolution already exists; otherwise
        // only notifyActive runs.
        if (resolution != null) {
            bindPreview((PreviewSettings) this.currentConfig, spec);
            notifyReset();
        }
        notifyActive();
    }

    /**
     * Closes and clears the error listener, the surface and the surface edge.
     */
    public final void releaseResources() {
        // Each handle is closed and then nulled, so a second call does nothing. outputTransform is
        // only cleared, because its surface is the sessionHolder closed above.
        if (previewLock != null) {
            previewLock.close();
            previewLock = null;
        }
        if (sessionHolder != null) {
            sessionHolder.close();
            sessionHolder = null;
        }
        if (processor != null) {
            processor.close();
            processor = null;
        }
        outputTransform = null;
    }

    /**
     * Builds the surface edge and the session for the given stream spec and applies the session.
     */
    public final void bindPreview(PreviewSettings config, DefaultValues3 spec) {
        MainThreadUtil.checkMainThread();
        Selectable camera = getCamera();
        Objects.requireNonNull(camera);

        // Clears any previous binding first. The state check that follows depends on
        // releaseResources having nulled processor.
        releaseResources();
        StateChecks.checkState(null, processor == null);
        Matrix transform = transformMatrix;
        boolean hasTransform = camera.hasTransform();
        Size size = spec.resolution;
        Rect defaultImgRect = cropRect;
        // With no crop set, the full frame is used. For example, a 1920x1080 resolution gives
        // Rect(0, 0, 1920, 1080). With neither a crop nor a resolution, requireNonNull throws.
        if (defaultImgRect == null) {
            Rect fullRect = null;
            if (size != null) {
                fullRect = new Rect(0, 0, size.getWidth(), size.getHeight());
            }
            defaultImgRect = fullRect;
        }
        Objects.requireNonNull(defaultImgRect);
        int relativeRotation = getRelativeRotation(camera, isMirroringRequired(camera));
        int targetRotation = (Integer) ((RetryKeys) this.currentConfig).retrieveOption(RetryKeys.APP_TARGET_ROTATION, -1);
        // Mirroring is passed on only when the camera has a transform and mirroring is also
        // required.
        boolean mirroring = camera.hasTransform() && isMirroringRequired(camera);
        MapKey z4 = new MapKey(1, 34,
                spec, transform,
                hasTransform, defaultImgRect,
                relativeRotation, targetRotation, mirroring);

        this.processor = z4;

        // The listener is registered only after confirming the processor is open.
        // createSurfaceRequest then yields the surface that becomes sessionHolder.
        LifecycleListener l2 = new LifecycleListener(20, this);
        MainThreadUtil.checkMainThread();
        z4.checkNotClosed();
        z4.listeners.add(l2);
        this.outputTransform = processor.createSurfaceRequest(camera, true);
        this.sessionHolder = this.outputTransform.surface;
        // Only when a surface request is registered are rotation updates pushed and the request
        // handed to the provider on the executor. The getClass calls fail early if either
        // reference is null.
        if (this.surfaceRequest != null) {
            Selectable rl = getCamera();
            MapKey z5 = processor;
            if (rl != null && z5 != null) {
                final int rotation = getRelativeRotation(rl, isMirroringRequired(rl));
                final int intValue =
                        (Integer) ((RetryKeys) this.currentConfig).retrieveOption(RetryKeys.APP_TARGET_ROTATION, -1);
                MainThreadUtil.runOnMainThread(new IndicatorUpdater(z5,
                        rotation, intValue));
            }

            RegistrarProvider regProvider = this.surfaceRequest;
            regProvider.getClass();
            PendingTask outTransform = this.outputTransform;
            outTransform.getClass();
            this.executor.execute(new IndexedRunnable(regProvider, 28, outTransform));
        }

        // The session is built from the config and resolution and carries the spec's frame rate
        // range. Stabilization is set only when the config's mode is non-zero.
        CaptureSession jz =
                CaptureSession.createFrom(config, spec.resolution);
        CaptureRequestBuilder captureconfig = jz.captureBuilder;
        ((CaptureOptions) captureconfig.options).put(CaptureConfigKeys.EXPECTED_FRAME_RATE_RANGE, spec.expectedFrameRateRange);
        int targetHz = config.getStabilizationMode();
        if (targetHz != 0) {
            ((CaptureOptions) captureconfig.options).put(CameraSettings.STABILIZATION_MODE, targetHz);
        }

        CameraOptionConverter sj1 = spec.implementationOptions;
        if (sj1 != null) {
            captureconfig.addImplementationOptions(sj1);
        }

        // The surface joins the session only when a request exists, and mirror mode defaults to -1
        // when unset.
        if (this.surfaceRequest != null) {
            SurfaceOutputConfig ja = sessionHolder;
            int mirrorMode = (Integer) ((RetryKeys) this.currentConfig).retrieveOption(RetryKeys.MIRROR_MODE, -1);
            jz.addSurface(ja, spec.dynamicRange, mirrorMode);
        }
        // Any earlier error listener is closed before the new one replaces it and is attached to
        // the session.
        if (previewLock != null) {
            previewLock.close();
        }
        CallbackDispatcher4 t = new CallbackDispatcher4(3, this);
        ErrorListenerHandle previewJob = new ErrorListenerHandle(t);
        previewLock = previewJob;
        jz.errorListener = previewJob;

        // Kept so that createSurfaceOutput can later add options to this same session.
        this.pipeline = jz;
        updateSessionConfig(Collections.unmodifiableList(Collections.singletonList(
                Objects.requireNonNull(jz.build()))));
    }

    @Override
    public final String toString() {
        return "Preview:".concat(getName());
    }
}
