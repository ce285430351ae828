package app.core;

public interface CameraConfigs extends ForwardingConfig {

    CaptureRequestOption USE_CASE_CONFIG_FACTORY = new CaptureRequestOption("camerax.core.camera.useCaseConfigFactory", CameraUseCaseConfigFactory.class, null);

    CaptureRequestOption USE_CASE_COMBINATION_REQUIRED_RULE = new CaptureRequestOption("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);

    CaptureRequestOption SESSION_PROCESSOR = new CaptureRequestOption("camerax.core.camera.SessionProcessor", CameraSessionProcessor.class, null);

    CaptureRequestOption IS_POSTVIEW_SUPPORTED = new CaptureRequestOption("camerax.core.camera.isPostviewSupported", Boolean.class, null);

    CaptureRequestOption IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED = new CaptureRequestOption("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);

    /**
     * Throws ClassCastException whenever a non-null session processor is set; an absent or null
     * option passes silently.
     */
    default void rejectSessionProcessor() {
        if (retrieveOptionOrDefault(SESSION_PROCESSOR, null) != null) {
            throw new ClassCastException();
        }
    }
}
