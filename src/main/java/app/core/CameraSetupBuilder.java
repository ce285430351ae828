package app.core;

import com.jalretix.cam.CameraActivity;

/**
 * The settings a screen fills in before it builds its CameraSetup (CameraSetup.builder(activity)).
 * Fields the screen leaves unset keep these defaults: centre-cropped preview, the back lens, no
 * setting selectors, failures and camera steps written to logcat. The renderer has no default:
 * the screen must give its camera view.
 */
public final class CameraSetupBuilder {
    public Object activity;
    public Object renderer;
    public Object scaleType = ScaleMode2.CenterCrop;
    public Object configuration = PipelineConfig.DEFAULT;
    public Object lensPosition = new CameraCallback(11, LensPosition.BACK);
    public Object errorCallback = CameraErrorCallback.LOGCAT;
    public Object logger = CameraLogger.LOGCAT;

    public CameraSetupBuilder(CameraActivity activity) {
        this.activity = activity;
    }
}
