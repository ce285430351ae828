package app.core;

import java.util.ArrayList;

/**
 * A value animated by a SpringForce, frame by frame (ActionRunnableLibraryRoles steps it): its position and
 * velocity, a final position waiting to be applied, and the actions to run when it settles.
 */
public class SpringAnimation {
    public SpringForce spring = new SpringForce();
    public float position;
    public float velocity;
    public float pendingFinalPosition = Float.MAX_VALUE;
    public long lastUpdateTime;
    public boolean needsReset;
    public boolean active;
    public final ArrayList endActions = new ArrayList();

    /** This thread's frame state, shared by its spring animations (durationScale slows or speeds them). */
    public static AnimationState getAnimationState() {
        AnimationState state = (AnimationState) AnimationState.threadLocal.get();
        if (state == null) {
            state = new AnimationState(null);
            AnimationState.threadLocal.set(state);
        }
        return state;
    }

    public void setPosition(float position) {
        this.position = position;
    }
}
