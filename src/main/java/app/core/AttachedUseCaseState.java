package app.core;

import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.List;

/** The session configs of the attached use cases, in the order they were added. */
public final class AttachedUseCaseState {
    public final List<SessionConfig> sessionConfigs = new ArrayList<>();

    public void add(SessionConfig sessionConfig) {
        sessionConfigs.add(sessionConfig);
    }
}
