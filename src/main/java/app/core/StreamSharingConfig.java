/*
 * Wraps a MutableConfig as the configuration of a StreamSharing use case. The one-argument
 * constructor rejects any target class other than StreamSharing. It then forces the stream-sharing
 * capture type and target class, and adds a unique target name if none is set. The no-argument
 * form only creates an empty config. getSettings exposes the config as capture settings, and
 * setRequiredOption adds camera request keys at required priority.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.streamsharing.StreamSharing;

import java.util.UUID;

public final class StreamSharingConfig implements TaskProvider, CameraSettingsSource {
    // 0 for the no-argument variant, 1 for one wrapping a given config
    public final int variant;
    public final MutableConfig config;

    public StreamSharingConfig() {
        this.variant = 0;
        this.config = MutableConfig.create();
    }

    public final CameraSettings getSettings() {
        return new CaptureTypeConfig(OptionsBundle.from(this.config));
    }

    public StreamSharingConfig(MutableConfig mutableConfig) {
        this.variant = 1;
        this.config = mutableConfig;
        Object targetName = null;
        Object targetClass = null;
        try {
            targetClass = mutableConfig.retrieveOption(TargetConfig.TARGET_CLASS);
        } catch (IllegalArgumentException e) {
        }
        Class configuredClass = (Class) targetClass;
        if (configuredClass != null && !configuredClass.equals(StreamSharing.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + configuredClass);
        }
        this.config.insertOption(CameraSettings.PREVIEW_MODE, UseCaseConfigFactory.CaptureType.STREAM_SHARING);
        this.config.insertOption(TargetConfig.TARGET_CLASS, StreamSharing.class);
        try {
            targetName = this.config.retrieveOption(TargetConfig.TARGET_NAME);
        } catch (IllegalArgumentException e) {
        }
        // A missing name reads as null through the caught exception, so a name made of the
        // canonical class name, a dash and a random UUID is inserted; an existing name is kept.
        if (targetName == null) {
            String string = StreamSharing.class.getCanonicalName() + "-" + UUID.randomUUID();
            this.config.insertOption(TargetConfig.TARGET_NAME, string);
        }
    }

    public final void setRequiredOption(CaptureRequest.Key key, Object object) {
        // The Camera2 key is converted to a config option so it can sit in the same MutableConfig
        // as the other options.
        this.config.insertWithPriority(CameraOptionConverter.fromCaptureKey(key), OptionPriority.REQUIRED, object);
    }

    @Override
    public final Hook getTask() {
        switch (variant) {
            case 0:
                // throws a NullPointerException for the no-argument variant
                throw null;
            default:
                return config;
        }
    }
}
