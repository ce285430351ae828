/*
 * Builds one shared CaptureSettings when the class loads. It fills the option map held by a fresh
 * MenuModeCallback with an iso tag, a retry count of zero, a retry policy, flash mode zero and an
 * unspecified dynamic range, then passes it through OptionsBundle.build to make CONFIG.
 */
package app.core;

import androidx.camera.core.DynamicRange;

public final class ConfigHolder {
    public static final CaptureSettings CONFIG;

    static {
        InstanceFactory factory = InstanceFactoryLibraryRoles.kindOne;
        Policy policy = Policy.DEFAULT;
        ImmutableConfig config = new ImmutableConfig(factory, policy);
        DynamicRange monitor = DynamicRange.UNSPECIFIED;
        MenuModeCallback builder = new MenuModeCallback(0);
        ConfigKey isoKey = CaptureOptionKeys.isoKey;
        Integer isoTag = Integer.valueOf(4);
        // The options are written through the builder's target, so the cast assumes
        // MenuModeCallback(0) holds a CaptureOptions.
        CaptureOptions options = (CaptureOptions) builder.target;
        options.put(isoKey, isoTag);
        options.put(RetryKeys.retryKey, Integer.valueOf(0));
        options.put(RetryKeys.retryPolicyKey, config);
        options.put(CaptureSettings.flashModeKey, Integer.valueOf(0));
        options.put(ImageInputConfig.inputDynamicRangeOption, monitor);
        CaptureSettings actions = new CaptureSettings(OptionsBundle.build(options));
        CONFIG = actions;
    }
}
