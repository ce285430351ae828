package app.core;

/**
 * The camera settings that the camera set-up applies when it starts (the Fotoapparat copy's
 * configuration): one selector per setting, a function that picks the value from what the camera
 * supports; a null selector leaves the camera's own value. Settings are held by index, in the
 * order of the copy's parameters; index FOCUS_MODE holds the focus-mode selector (CameraActivity
 * passes one there).
 */
public final class PipelineConfig {
    public static final int SETTING_COUNT = 10;
    public static final int FOCUS_MODE = 1;

    /** No selector set: every setting stays as the camera has it. */
    public static final PipelineConfig DEFAULT = new PipelineConfig(new Object[SETTING_COUNT]);

    public final Object[] settings;

    public PipelineConfig(Object[] settings) {
        this.settings = settings;
    }

    public Object get(int index) {
        return settings[index];
    }

    /**
     * A copy of config in which each setting whose bit is clear in keepMask takes value and each
     * setting whose bit is set keeps config's selector: copy(config, focus, ~(1 << FOCUS_MODE))
     * replaces the focus-mode selector alone.
     */
    public static PipelineConfig copy(PipelineConfig config, Object value, int keepMask) {
        Object[] copied = new Object[SETTING_COUNT];
        for (int i = 0; i < SETTING_COUNT; i++) {
            copied[i] = (keepMask & (1 << i)) != 0 ? config.settings[i] : value;
        }
        return new PipelineConfig(copied);
    }
}
