package app.core;

import android.animation.ValueAnimator;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Library actions that stood under the name ActionRunnable in the first commit, chosen by type:
 * a spring animation step (5, AnimationState), a slider redraw (10), a channel callback (18,
 * Interpreter), CameraX camera, availability and capture-session steps (19 to 26, 21 from
 * ExecutorTask2) and request cancels (27). Moved here, unchanged but for the class name, so that
 * the app's actions in ActionRunnable compile; it stays out of the build while the library copies
 * it reaches are missing.
 */
public final class ActionRunnableLibraryRoles implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnableLibraryRoles(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Shared flag. Case 2 sets it on API 26 or 27. Case 21 sets it when the controller state
        // is 6 or 7.
        boolean z = false;
        switch (this.type) {
            case 5:
                // Advances every running spring animation by one frame.
                TaskDispatcher2 frameCallback = ((AnimationState) this.target).frameCallback;
                // getClass() here only forces a NullPointerException if the reference is null.
                frameCallback.getClass();
                long frameTime = SystemClock.uptimeMillis();
                AnimationState animationState = (AnimationState) frameCallback.target;
                animationState.getClass();
                long currentTime = SystemClock.uptimeMillis();
                int i = 0;
                ArrayList arrayList;
                while (true) {
                    // The list is re-read and its size re-checked on each pass. Finished entries
                    // are set to null instead of removed, so indices stay valid while looping.
                    arrayList = animationState.pending;
                    if (i >= arrayList.size()) {
                        break;
                    }
                    SpringAnimation springAnimation = (SpringAnimation) arrayList.get(i);
                    if (springAnimation != null) {
                        MenuCache menuCache = animationState.clock;
                        // clock maps an animation to a time. While that time is not yet before
                        // currentTime, the animation is skipped this frame. Once it has passed,
                        // the entry is dropped and the animation steps. Example: entry 1500, now
                        // 1400, so it is skipped.
                        Long l = (Long) menuCache.get(springAnimation);
                        if (l != null) {
                            if (l.longValue() < currentTime) {
                                menuCache.remove(springAnimation);
                            } else {
                                i++;
                                continue;
                            }
                        }
                        long previousTime = springAnimation.lastUpdateTime;
                        // A lastUpdateTime of 0 marks the first frame. The code only records the
                        // time and re-applies the position, with no physics step.
                        if (previousTime == 0) {
                            springAnimation.lastUpdateTime = frameTime;
                            springAnimation.setPosition(springAnimation.position);
                        } else {
                            springAnimation.lastUpdateTime = frameTime;
                            float f = SpringAnimation.getAnimationState().durationScale;
                            // Elapsed time is divided by the duration scale. Example: 16 ms at
                            // scale 0.5 gives a 32 ms step. Scale 0 gives a step of
                            // Integer.MAX_VALUE ms instead of a division by zero.
                            long j = f == 0.0f ? 2147483647L : (long) ((frameTime - previousTime) / f);
                            boolean finished;
                            // A reset snaps to the final position, taking a pending one first,
                            // zeroes the velocity and ends the animation.
                            if (springAnimation.needsReset) {
                                float f2 = springAnimation.pendingFinalPosition;
                                // Float.MAX_VALUE means no pending final position. It is restored
                                // once the pending value is applied.
                                if (f2 != Float.MAX_VALUE) {
                                    springAnimation.spring.finalPosition = f2;
                                    springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                springAnimation.position = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0f;
                                springAnimation.needsReset = false;
                                finished = true;
                            } else {
                                SpringForce springForce = springAnimation.spring;
                                // When the target changed mid-run, the step is split in half. The
                                // first half runs toward the old target and the second from that
                                // midpoint toward the new one. Example: j = 32 gives two 16 ms
                                // steps.
                                if (springAnimation.pendingFinalPosition != Float.MAX_VALUE) {
                                    double d = springAnimation.position;
                                    double d2 = springAnimation.velocity;
                                    long j2 = j / 2;
                                    FloatPoint computeStep = springForce.computeStep(d, d2, j2);
                                    SpringForce springForce2 = springAnimation.spring;
                                    springForce2.finalPosition = springAnimation.pendingFinalPosition;
                                    springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                                    FloatPoint computeStep2 = springForce2.computeStep(computeStep.pointX, computeStep.pointY, j2);
                                    springAnimation.position = computeStep2.pointX;
                                    springAnimation.velocity = computeStep2.pointY;
                                } else {
                                    FloatPoint computeStep3 = springForce.computeStep(springAnimation.position, springAnimation.velocity, j);
                                    springAnimation.position = computeStep3.pointX;
                                    springAnimation.velocity = computeStep3.pointY;
                                }
                                float f3 = springAnimation.position;
                                // Clamps the position to the finite float range; -3.4028235E38f is
                                // -Float.MAX_VALUE.
                                springAnimation.position = Math.max(f3, -3.4028235E38f);
                                float min = Math.min(springAnimation.position, Float.MAX_VALUE);
                                springAnimation.position = min;
                                float f4 = springAnimation.velocity;
                                SpringForce springForce3 = springAnimation.spring;
                                springForce3.getClass();
                                // The animation settles only when both |velocity| and the distance
                                // to the final position are under their thresholds. It then snaps
                                // exactly onto the final position.
                                if (Math.abs(f4) < springForce3.velocityThreshold && Math.abs(min - ((float) springForce3.finalPosition)) < springForce3.positionThreshold) {
                                    springAnimation.position = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            // The clamp is repeated so the reset branch is bounded too.
                            springAnimation.position = Math.min(springAnimation.position, Float.MAX_VALUE);
                            springAnimation.position = Math.max(springAnimation.position, -3.4028235E38f);
                            springAnimation.setPosition(springAnimation.position);
                            if (finished) {
                                // A finished animation is nulled in the pending list rather than
                                // removed, so the outer loop's index stays valid. needsCleanup
                                // asks for compaction after the loop.
                                springAnimation.active = false;
                                AnimationState animationState2 = SpringAnimation.getAnimationState();
                                animationState2.clock.remove(springAnimation);
                                ArrayList arrayList2 = animationState2.pending;
                                int indexOf = arrayList2.indexOf(springAnimation);
                                if (indexOf >= 0) {
                                    arrayList2.set(indexOf, null);
                                    animationState2.needsCleanup = true;
                                }
                                // Reset to 0 so a later restart is treated as a first frame.
                                springAnimation.lastUpdateTime = 0L;
                                int i2 = 0;
                                while (true) {
                                    ArrayList arrayList3 = springAnimation.endActions;
                                    if (i2 >= arrayList3.size()) {
                                        for (int size = arrayList3.size() - 1; size >= 0; size--) {
                                            if (arrayList3.get(size) == null) {
                                                arrayList3.remove(size);
                                            }
                                        }
                                        break;
                                    } else {
                                        if (arrayList3.get(i2) != null) {
                                            arrayList3.get(i2).getClass();
                                            throw new ClassCastException();
                                        }
                                        i2++;
                                    }
                                }
                            }
                        }
                    }
                    i++;
                }
                if (animationState.needsCleanup) {
                    // Compacts back to front so each removal leaves the indices still to be
                    // visited unchanged.
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    // Once nothing is pending, on API 33+ the duration-scale listener is
                    // unregistered and its reference cleared.
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ButtonBinding buttonBinding = animationState.indicator;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) buttonBinding.target);
                        buttonBinding.target = null;
                    }
                    animationState.needsCleanup = false;
                }
                // The next frame is posted only while animations remain. An empty list ends the
                // frame loop.
                if (arrayList.size() > 0) {
                    ButtonBinding buttonBinding2 = animationState.owner;
                    buttonBinding2.getClass();
                    ((Choreographer) buttonBinding2.target).postFrameCallback(new FrameCallbackAdapter(animationState.frameTask));
                    return;
                }
                return;
            case 10:
                ViewRoot viewRoot = (ViewRoot) this.target;
                // -1 clears the active thumb before the redraw.
                viewRoot.setActiveThumbIndex(-1);
                viewRoot.invalidate();
                return;
            case 18:
                ChannelState channelState = (ChannelState) this.target;
                CancellationToken callback = channelState.callback;
                // The callback is called at most once with null, then cleared, so later runs do
                // nothing.
                if (callback != null) {
                    callback.accept(null);
                    channelState.callback = null;
                    return;
                }
                return;
            case 19:
                CameraOpener cameraOpener = (CameraOpener) this.target;
                // Both flags are cleared before the state is inspected.
                cameraOpener.opening = false;
                cameraOpener.closing = false;
                cameraOpener.log("OpenCameraConfigAndClose is done, state: ".concat(SessionFactory.describeState(cameraOpener.state)));
                int stateGroup = SessionFactory.stateGroup(cameraOpener.state);
                // Groups 1 and 4 must have no pending actions before onConfigured(). Group 6
                // reports a non-zero errorCode or else closes the camera. Any other group is only
                // logged.
                if (stateGroup != 1 && stateGroup != 4) {
                    if (stateGroup != 6) {
                        cameraOpener.log("OpenCameraConfigAndClose finished while in state: ".concat(SessionFactory.describeState(cameraOpener.state)));
                        return;
                    }
                    int i6 = cameraOpener.errorCode;
                    if (i6 != 0) {
                        cameraOpener.log("OpenCameraConfigAndClose in error: ".concat(CameraOpener.describeError(i6)));
                        cameraOpener.errorHandler.handleError();
                        return;
                    }
                    cameraOpener.closeCamera(false);
                    return;
                }
                Preconditions3.checkState(null, cameraOpener.pendingActions.isEmpty());
                cameraOpener.onConfigured();
                return;
            case 20:
                ((CameraDevice) this.target).close();
                return;
            case 21:
                ExecutorTask2 executorTask2 = (ExecutorTask2) this.target;
                // A task already marked done is a no-op.
                if (executorTask2.done) {
                    return;
                }
                if (executorTask2.owner.controller.state == 7 || executorTask2.owner.controller.state == 6) {
                    z = true;
                }
                // The controller must be in state 6 or 7 here.
                Preconditions3.checkState(null, z);
                // A ready owner closes through closeCameraSafely; otherwise closeCamera is called
                // directly.
                if (executorTask2.owner.isReady()) {
                    executorTask2.owner.controller.closeCameraSafely(true);
                    return;
                } else {
                    executorTask2.owner.controller.closeCamera(true);
                    return;
                }
            case 22:
                ((CameraPriorityNotifier) this.target).callback.onCameraAccessPrioritiesChanged();
                return;
            case 23:
                CameraAvailabilityCallback cameraAvailabilityCallback = (CameraAvailabilityCallback) this.target;
                // The camera is closed only when the owner is in state 4.
                if (cameraAvailabilityCallback.owner.state == 4) {
                    cameraAvailabilityCallback.owner.closeCamera(false);
                    return;
                }
                return;
            case 24:
                Mapper2 mapper2 = (Mapper2) this.target;
                // The camera is released only in state 9.
                if (((CameraOpener) mapper2.controller).state == 9) {
                    ((CameraOpener) mapper2.controller).releaseCamera();
                    return;
                }
                return;
            case 25:
                CallHolder callHolder = (CallHolder) ((SessionListener) this.target).state;
                callHolder.getClass();
                return;
            case 26:
                CaptureSession captureSession = (CaptureSession) this.target;
                Object obj3 = captureSession.lock;
                // The emptiness check, the flush and the clear happen under one lock. pending is
                // cleared even if flush throws, so those items are never flushed twice.
                synchronized (obj3) {
                    if (!captureSession.pending.isEmpty()) {
                        try {
                            captureSession.flush(captureSession.pending);
                            return;
                        } finally {
                            captureSession.pending.clear();
                        }
                    } else {
                        return;
                    }
                }
            case 27:
                LinkedHashSet<CancelableRequest> linkedHashSet = (LinkedHashSet<CancelableRequest>) this.target;
                // Each request is passed to its own cancel(). Changing the set during this loop
                // makes the iterator throw ConcurrentModificationException.
                for (CancelableRequest cancelableRequest : linkedHashSet) {
                    cancelableRequest.getClass();
                    cancelableRequest.cancel(cancelableRequest);
                }
                return;
        }
    }
}
