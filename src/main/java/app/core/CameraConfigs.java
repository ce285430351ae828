/*
 * Declares camera configuration option keys on top of an option store whose queries are all passed
 * to a delegate, plus a check that rejects configurations holding a session processor.
 */
package app.core;

import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.core.impl.UseCaseConfigFactory;

public interface CameraConfigs extends ForwardingConfig {

    CaptureRequestOption USE_CASE_CONFIG_FACTORY = new CaptureRequestOption("camerax.core.camera.useCaseConfigFactory", UseCaseConfigFactory.class, null);

    CaptureRequestOption USE_CASE_COMBINATION_REQUIRED_RULE = new CaptureRequestOption("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);

    CaptureRequestOption SESSION_PROCESSOR = new CaptureRequestOption("camerax.core.camera.SessionProcessor", SessionProcessor.class, null);

    CaptureRequestOption IS_POSTVIEW_SUPPORTED = new CaptureRequestOption("camerax.core.camera.isPostviewSupported", Boolean.class, null);

    CaptureRequestOption IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED = new CaptureRequestOption("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);

    /**
     * Throws ClassCastException when the session processor option holds a non-null value; an
     * absent option reads as the null default, so nothing is thrown then.
     */
    default void rejectSessionProcessor() {
        if (retrieveOptionOrDefault(SESSION_PROCESSOR, null) != null) {
            throw new ClassCastException();
        }
    }
}
