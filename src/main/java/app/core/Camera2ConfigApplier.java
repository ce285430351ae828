/*
 * Copies capture settings onto a request builder. The capture config stored under
 * CameraSettings.CAPTURE_CONFIG, when present, supplies the targets, the option bundle and a
 * fallback priority. The sequence-id option, defaulting to that priority, becomes the builder's
 * template id. A wrapped capture callback and a state listener built from the same settings are
 * then attached.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Camera2ConfigApplier {
    public static final Camera2ConfigApplier INSTANCE = new Camera2ConfigApplier();

    public void applyCaptureRequest(CaptureSettings captureConfig, CaptureRequestBuilder builder) {
        CaptureConfig config = (CaptureConfig) captureConfig.getOption(CameraSettings.CAPTURE_CONFIG, null);
        OptionsBundle options = OptionsBundle.EMPTY;
        ConfigOption option = CaptureConfig.OPTION;
        HashSet targetSet = new HashSet<>();
        MutableConfig mutableConfig = MutableConfig.create();
        ArrayList callbackList = new ArrayList<>();
        KeyValueBundle mutableTags = MutableKeyValueBundle.create();
        ArrayList targets = new ArrayList<>(targetSet);
        OptionsBundle defaultOptions = OptionsBundle.from(mutableConfig);
        ArrayList callbacks = new ArrayList<>(callbackList);
        KeyValueBundle emptyTags = KeyValueBundle.EMPTY;
        ArrayMap tagMap = new ArrayMap<>();
        ArrayMap sourceTags = mutableTags.values;
        for (String key : (Set<String>) sourceTags.keySet()) {
            tagMap.put(key, sourceTags.get(key));
        }
        KeyValueBundle tags = new KeyValueBundle(tagMap);
        int priority = -1;
        // Builds a default capture configuration; the result is not used.
        new CaptureConfig(targets, defaultOptions, -1, callbacks, false, tags, null);
        // With no stored config, options stay OptionsBundle.EMPTY and priority stays -1, so the
        // template id falls back to -1 unless the sequence-id option is set.
        if (config != null) {
            builder.applyConfig(config.targets);
            options = config.options;
            priority = config.priority;
        }
        builder.bundle = MutableConfig.fromBundle(options);
        Object sequenceIdOption = CameraOptionConverter.SEQUENCE_ID;
        Integer defaultPriority = priority;
        // A set option wins over the config priority; for example, priority 2 and no sequence-id
        // option give templateId 2.
        builder.templateId = (Integer) captureConfig.getOption(CameraOptionConverter.SEQUENCE_ID, defaultPriority);
        NoOpCaptureCallback defaultCallback = new NoOpCaptureCallback();
        // Falls back to a NoOpCaptureCallback, so a callback is still wrapped when the option is
        // unset.
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) captureConfig.getOption(CameraOptionConverter.CALLBACK,
                defaultCallback);
        builder.addCallback(new CaptureCallbackWrapper(callback));
        builder.addCaptureStateListener(ContentHolder.createFromListener(captureConfig).build());
    }
}
