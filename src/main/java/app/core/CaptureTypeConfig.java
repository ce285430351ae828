package app.core;

/**
 * The finished config of the stream-sharing use case: reads go to the bundle it was built from.
 */
public final class CaptureTypeConfig implements CameraSettings, TargetConfig {
    public final OptionsBundle config;

    public CaptureTypeConfig(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public OptionStore getDelegate() {
        return config;
    }
}
