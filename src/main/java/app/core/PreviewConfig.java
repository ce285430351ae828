package app.core;

/**
 * The finished config of the preview use case: reads go to the bundle it was built from.
 */
public final class PreviewConfig implements CameraSettings, FormatConfig, TargetConfig {
    public final OptionsBundle config;

    public PreviewConfig(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public OptionStore getDelegate() {
        return config;
    }
}
