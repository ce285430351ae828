/*
 * Records a use case's session config, settings, stream spec and capture types, all fixed at
 * construction. It also holds two public flags, attached and active, that start false and can be
 * changed by any code. toString prints all six values.
 */
package app.core;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;

import java.util.List;

public final class UseCaseAttachInfo {
    public final SessionConfig sessionConfig;
    public final CameraSettings useCaseConfig;
    public final StreamSpec streamSpec;
    public final List captureTypes;
    /**
     * Nothing in this class keeps the two flags consistent with each other.
     */
    public boolean attached = false;
    public boolean active = false;

    public UseCaseAttachInfo(SessionConfig sessionConfig, CameraSettings useCaseConfig, StreamSpec streamSpec, List list) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = list;
    }

    public final String toString() {
        // Labels use m-prefixed names, so a new instance's text ends with ", mAttached=false,
        // mActive=false}".
        StringBuilder sb = new StringBuilder("UseCaseAttachInfo{mSessionConfig=");
        sb.append(this.sessionConfig);
        sb.append(", mUseCaseConfig=");
        sb.append(this.useCaseConfig);
        sb.append(", mStreamSpec=");
        sb.append(this.streamSpec);
        sb.append(", mCaptureTypes=");
        sb.append(this.captureTypes);
        sb.append(", mAttached=");
        sb.append(this.attached);
        sb.append(", mActive=");
        sb.append(this.active);
        sb.append("}");
        return sb.toString();
    }
}
