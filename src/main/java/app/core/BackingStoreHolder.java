package app.core;

import java.util.UUID;

public final class BackingStoreHolder implements CameraSettingsSource {
  public final CaptureOptions backingStore;

  public BackingStoreHolder(int type) {
    // Type 1 configures image analysis, any other type the default use case
    this(CaptureOptions.create(), type == 1);
  }

  /**
   * Building from an existing bundle always selects image analysis.
   */
  public BackingStoreHolder(CaptureOptions backingStore) {
    this(backingStore, true);
  }

  private BackingStoreHolder(CaptureOptions backingStore, boolean imageAnalysis) {
    this.backingStore = backingStore;
    Class<?> useCaseClass = imageAnalysis ? ImageAnalysisUseCase.class : DefaultUseCase.class;

    // A target class that is already set must match the use case class
    Object configuredClass = null;
    try {
      configuredClass = backingStore.retrieveOption(TargetConfig.TARGET_CLASS);
    } catch (IllegalArgumentException e) {
      // option is not set
    }
    Class<?> targetClass = (Class<?>) configuredClass;
    // A target class set before construction must equal the chosen use case class, or construction
    // fails before any option is written.
    if (targetClass != null && !targetClass.equals(useCaseClass)) {
      throw new IllegalArgumentException(
          "Invalid target class configuration for "
              + this
              + ": "
              + targetClass);
    }

    if (imageAnalysis) {
      // Ensure that the backing bundle will be tied to this specific mode
      backingStore.setOption(CameraSettings.MODE, UseCaseType.IMAGE_ANALYSIS);
    }

    // Set defaults for target class and name
    backingStore.setOption(TargetConfig.TARGET_CLASS, useCaseClass);

    Object targetName = null;
    try {
      targetName = backingStore.retrieveOption(TargetConfig.TARGET_NAME);
    } catch (IllegalArgumentException e) {
      // option is not set
    }
    // A name the caller already set is kept; otherwise it is the canonical class name, a dash and
    // a random UUID, so each instance gets a distinct default.
    if (targetName == null) {
      String name = useCaseClass.getCanonicalName() + "-" + UUID.randomUUID();
      backingStore.setOption(TargetConfig.TARGET_NAME, name);
    }
  }

  /** Returns the options bundle backing this source. */
  @Override
  public Hook getTask() {
    return backingStore;
  }

  @Override
  public CameraSettings getSettings() {
    // Each call builds a new config from the current options.
    return new ImageAnalysisConfig(
        OptionsBundle.fromOptions(backingStore));
  }
}
