package app.core;

import android.hardware.Camera;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The step of the camera start that applies the screen's setting selectors (the host's
 * PipelineConfig) to the opened camera, run through runBlocking. The focus-mode selector is given
 * the focus modes the camera supports and the one it picks is set; a null pick or selector leaves
 * the camera's own mode. A failure fails the start.
 */
public final class ParametersUpdateTask implements Function2 {
    /** FocusMode index -> the legacy camera's focus mode name. */
    static final String[] FOCUS_MODE_NAMES = {
            Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_EDOF,
            Camera.Parameters.FOCUS_MODE_FIXED,
            Camera.Parameters.FOCUS_MODE_INFINITY,
            Camera.Parameters.FOCUS_MODE_MACRO
    };
    static final FocusMode[] FOCUS_MODES = {
            FocusMode.AUTO, FocusMode.CONTINUOUS_PICTURE, FocusMode.CONTINUOUS_VIDEO, FocusMode.EDOF,
            FocusMode.FIXED, FocusMode.INFINITY, FocusMode.MACRO
    };

    public final CameraHost host;
    public final CameraDevice device;
    public final Continuation continuation;

    public ParametersUpdateTask(CameraHost host, CameraDevice device, Continuation continuation) {
        this.host = host;
        this.device = device;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CameraLogger.recordMethod();
        Camera camera = device.camera;
        if (camera == null) {
            Preconditions2.throwUninitialized("camera");
            throw null;
        }
        Camera.Parameters capabilities = (Camera.Parameters) device.capabilitiesFuture.getCompleted();
        Transform2 focusSelector = (Transform2) host.configuration.get(PipelineConfig.FOCUS_MODE);
        if (focusSelector != null) {
            List<String> supported = capabilities.getSupportedFocusModes();
            Set<FocusMode> modes = new LinkedHashSet<>();
            for (int i = 0; i < FOCUS_MODE_NAMES.length; i++) {
                if (supported != null && supported.contains(FOCUS_MODE_NAMES[i])) {
                    modes.add(FOCUS_MODES[i]);
                }
            }
            FocusMode picked = (FocusMode) focusSelector.invoke(new ArrayList<>(modes));
            if (picked != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(FOCUS_MODE_NAMES[picked.index]);
                camera.setParameters(parameters);
            }
        }
        return UnitSingleton.INSTANCE;
    }
}
