package app.core;

import java.util.ArrayList;
import java.util.List;

/** The session configs of the attached use cases, in the order they were added. */
public final class AttachedUseCaseState {
    public final List<Topic> sessionConfigs = new ArrayList<>();

    public void add(Topic sessionConfig) {
        sessionConfigs.add(sessionConfig);
    }
}
