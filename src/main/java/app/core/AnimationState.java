/*
 * Holds animation state for one ButtonBinding: a pending list, a frame callback and a task built
 * around this instance, a running flag, and a duration scale that DurationScaleListener
 * overwrites.
 */
package app.core;

import java.util.ArrayList;

@java.lang.SuppressWarnings({"unchecked", "deprecation", "all"})
public final class AnimationState {

    public static final ThreadLocal threadLocal = new ThreadLocal();

    public final MenuCache clock = new MenuCache(0);

    public final ArrayList pending = new ArrayList();

    public final TaskDispatcher2 frameCallback = new TaskDispatcher2(5, this);

    public final ActionRunnableLibraryRoles frameTask = new ActionRunnableLibraryRoles(5, this);

    public ButtonBinding indicator;
    public final ButtonBinding owner;
    public boolean running = false;
    // Stays at 1.0 until a listener sets a new value.
    public float durationScale = 1.0f;

    public AnimationState(ButtonBinding owner) {
        this.owner = owner;
    }
}
