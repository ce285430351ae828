package app.core;

import java.util.List;

/** One use case's record in ActionHolder's attach-state map: its configs and its attached/active flags. */
public final class UseCaseAttachRecord {
    public final Topic sessionConfig;
    public final CameraSettings useCaseConfig;
    public final DefaultValues3 streamSpec;
    public final List captureTypes;
    public boolean attached;
    public boolean active;

    public UseCaseAttachRecord(Topic sessionConfig, CameraSettings useCaseConfig, DefaultValues3 streamSpec, List captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }
}
