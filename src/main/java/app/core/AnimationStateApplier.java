/*
 * Drives one animation from a shared LayoutParams state: apply() reads the state's mode and runs
 * the branch for that mode. Each branch lazily creates the animator object it needs, stores it in
 * a slot of animatorCache, and reuses it on later calls. It then refreshes the animator's values
 * from the state, sets the duration from state.endTime, and either seeks to `progress` or starts
 * playback, depending on `useProgress`. The chosen animator becomes currentAnimator. All five
 * configuration fields must be set before apply() is called, because apply() dereferences state,
 * animatorCache and callback without checking them.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimationStateApplier {
    /**
     * Holds the object used by the last apply() call that reached a mode branch. Mode 0 and
     * unknown ordinals return without touching it, so it can still point at an earlier animator.
     */
    public AnimationHost currentAnimator;
    /**
     * Keeps one slot per mode (shuffleParams, modelFamilyList, config, and so on), each filled on
     * first use. Switching modes does not clear the other slots, so going back to a mode reuses
     * its animator and its stored comparison values.
     */
    public ResponseParser animatorCache;
    /**
     * Read in full on every apply() call. Its mode ordinal selects the branch, and its
     * coordinates, counts and endTime feed the animator that branch uses.
     */
    public LayoutParams state;
    /**
     * Used only by mode 0, which passes null to resetValue.
     */
    public ActivityHelper callback;
    /**
     * Multiplied by an animator's duration to get a play time, for example 0.25 × 400 ms = 100 ms.
     * It is used only when useProgress is true.
     */
    public float progress;
    /**
     * When true, apply() seeks the animator to `progress` instead of starting it, so the caller
     * controls the animation frame by frame.
     */
    public boolean useProgress;

    /** 根据状态的当前模式，创建或更新对应的动画器，并将其设为当前动画器。 */
    public final void apply() {
        LayoutParams state = this.state;
        // The branch is chosen by enum ordinal, so reordering the constants of the mode enum
        // silently changes which animation runs for each mode.
        int ordinal = state.getMode().ordinal();
        ResponseParser cache = this.animatorCache;
        switch (ordinal) {
            case 0:
                // This is the only branch that neither builds an animator nor updates
                // currentAnimator.
                this.callback.resetValue(null);
                return;

            case 1: {
                int orientation = state.orientation;
                int position = state.position;
                long endTime = state.endTime;
                // The PhotoFormatter is created once, around cache.view, and reused on every later
                // mode-1 call.
                if (cache.shuffleParams == null) {
                    cache.shuffleParams = new PhotoFormatter((ActivityHelper) cache.view);
                }
                PhotoFormatter formatter = (PhotoFormatter) cache.shuffleParams;
                // New holders are built only when an animator already exists and position or
                // orientation has changed. If formatter.animator is still null, the stored
                // endColor and startColor are left as they were.
                if (formatter.animator != null && (formatter.endColor != position || formatter.startColor != orientation)) {
                    formatter.endColor = position;
                    formatter.startColor = orientation;
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[]{
                        formatter.createColorHolder(false), formatter.createColorHolder(true)};
                    ((ValueAnimator) formatter.animator).setValues(holders);
                }
                // The duration is applied on every call, even when the values above were not
                // rebuilt, so a change to endTime alone still takes effect.
                formatter.setDuration(endTime);
                // Either seek through the formatter's own seekTo or start it; currentAnimator is
                // set the same way in both cases.
                if (this.useProgress) {
                    formatter.seekTo(this.progress);
                } else {
                    formatter.startAnimation();
                }
                this.currentAnimator = formatter;
                return;
            }

            case 2: {
                int orientation = state.orientation;
                int position = state.position;
                int left = state.left;
                float weight = state.weight;
                long endTime = state.endTime;
                if (cache.modelFamilyList == null) {
                    cache.modelFamilyList = new AppModeController((ActivityHelper) cache.view);
                }
                AppModeController controller = (AppModeController) cache.modelFamilyList;
                // The controller receives position, orientation, left and weight on every call,
                // with no change check here, so any reuse of earlier values is left to setParams.
                controller.setParams(position, orientation, left, weight);
                controller.setDuration(endTime);
                if (this.useProgress) {
                    controller.seekTo(this.progress);
                } else {
                    controller.startAnimation();
                }
                this.currentAnimator = controller;
                return;
            }

            case 3: {
                boolean visible = state.visible;
                int from;
                // When visible, the move runs from itemCount to rowCount; otherwise it runs from
                // sizeLimit to itemCount. For example, visible with itemCount 2 and rowCount 5
                // gives from 2 and to 5.
                if (visible) {
                    from = state.itemCount;
                } else {
                    from = state.sizeLimit;
                }
                int to;
                if (visible) {
                    to = state.rowCount;
                } else {
                    to = state.itemCount;
                }
                // Both indexes are turned into pixel coordinates by the same AnimationMath call,
                // so fromCoord and toCoord are on one scale.
                int fromCoord = AnimationMath.computeCoordinate(state, from);
                int toCoord = AnimationMath.computeCoordinate(state, to);
                boolean reversed;
                // In the example above, to 5 > from 2 gives reversed true. Equal indexes give
                // false.
                if (to > from) {
                    reversed = true;
                } else {
                    reversed = false;
                }
                int distance = state.left;
                long endTime = state.endTime;
                if (cache.config == null) {
                    cache.config = new SplitData((ActivityHelper) cache.view);
                }
                SplitData splitData = (SplitData) cache.config;
                // The whole AnimatorSet is rebuilt whenever any of the four stored inputs differs.
                // The new values are saved right after, so the next call with identical inputs
                // keeps the existing set.
                if (splitData.fromCoord != fromCoord || splitData.toCoord != toCoord
                        || splitData.distance != distance || splitData.reversed != reversed) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    splitData.animatorSet = set;
                    splitData.fromCoord = fromCoord;
                    splitData.toCoord = toCoord;
                    splitData.distance = distance;
                    splitData.reversed = reversed;
                    SplitHolder flipState = splitData.flipState;
                    // The flip runs around fromCoord, spanning ±distance. With fromCoord 100 and
                    // distance 10, startValue is 90 and endValue is 110.
                    flipState.startValue = fromCoord - distance;
                    flipState.endValue = fromCoord + distance;
                    IntRect bounds = splitData.computeBounds(reversed);
                    long halfDuration = splitData.duration / 2L;
                    // The two halves use opposite corners of the bounds (left/top, then
                    // right/bottom) and run one after the other through playSequentially. Both
                    // share flipState.
                    ValueAnimator first = splitData.createFlipAnimator(
                        bounds.left, bounds.top, halfDuration, false, flipState);
                    ValueAnimator second = splitData.createFlipAnimator(
                        bounds.right, bounds.bottom, halfDuration, true, flipState);
                    ((AnimatorSet) splitData.animatorSet).playSequentially(new Animator[]{first, second});
                }
                splitData.setDuration(endTime);
                if (this.useProgress) {
                    splitData.seekTo(this.progress);
                } else {
                    splitData.startAnimation();
                }
                this.currentAnimator = splitData;
                return;
            }

            case 4: {
                boolean visible = state.visible;
                int from = visible ? state.itemCount : state.sizeLimit;
                int to = visible ? state.rowCount : state.itemCount;
                int fromCoord = AnimationMath.computeCoordinate(state, from);
                int toCoord = AnimationMath.computeCoordinate(state, to);
                long endTime = state.endTime;
                if (cache.coordinateAnimator == null) {
                    PhotoFormatter created = new PhotoFormatter((ActivityHelper) cache.view, 1);
                    created.endColor = -1;
                    created.startColor = -1;
                    created.animationValue = new CoordinateValue();
                    cache.coordinateAnimator = created;
                }
                PhotoFormatter formatter = (PhotoFormatter) cache.coordinateAnimator;
                // Unlike the other coordinate branches, endColor stores fromCoord and startColor
                // stores toCoord, and they are compared against those values.
                if (formatter.animator != null && (formatter.endColor != fromCoord || formatter.startColor != toCoord)) {
                    formatter.endColor = fromCoord;
                    formatter.startColor = toCoord;
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[1];
                    // A single integer holder runs from fromCoord to toCoord, with an explicit
                    // IntEvaluator.
                    holders[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", fromCoord, toCoord);
                    holders[0].setEvaluator(new IntEvaluator());
                    ((ValueAnimator) formatter.animator).setValues(holders);
                }
                formatter.setDuration(endTime);
                if (this.useProgress) {
                    float fraction = this.progress;
                    Animator animator = formatter.animator;
                    if (animator != null) {
                        // The seek is done here rather than through seekTo. With progress 0.5 and
                        // a duration of 300, the animator is set to 150 ms.
                        long playTime = (long) (fraction * formatter.duration);
                        // The seek is skipped when the animator has no value holders yet, as
                        // happens before the holders above are ever assigned.
                        if (((ValueAnimator) animator).getValues() != null
                                && ((ValueAnimator) formatter.animator).getValues().length > 0) {
                            ((ValueAnimator) formatter.animator).setCurrentPlayTime(playTime);
                        }
                    }
                } else {
                    formatter.startAnimation();
                }
                this.currentAnimator = formatter;
                return;
            }

            case 5: {
                int orientation = state.orientation;
                int position = state.position;
                int left = state.left;
                int gravity = state.gravity;
                long endTime = state.endTime;
                if (cache.wrappers == null) {
                    RippleAnimator created = new RippleAnimator((ActivityHelper) cache.view);
                    created.splitInfo = new SplitInfo();
                    cache.wrappers = created;
                }
                RippleAnimator ripple = (RippleAnimator) cache.wrappers;
                // Any change in position, orientation, left or gravity replaces all six holders at
                // once, not just the one that changed.
                if (ripple.animator != null && (ripple.startX != position || ripple.startY != orientation
                        || ripple.radius != left || ripple.strokeWidth != gravity)) {
                    ripple.startX = position;
                    ripple.startY = orientation;
                    ripple.radius = left;
                    ripple.strokeWidth = gravity;
                    // Three pairs of holders, each built with false and then true, cover position,
                    // radius and stroke.
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[]{
                        ripple.createPositionHolder(false), ripple.createPositionHolder(true),
                        ripple.radiusHolder(false), ripple.radiusHolder(true),
                        ripple.strokeHolder(false), ripple.strokeHolder(true)};
                    ((ValueAnimator) ripple.animator).setValues(holders);
                }
                ripple.setDuration(endTime);
                if (this.useProgress) {
                    ripple.seekTo(this.progress);
                } else {
                    ripple.startAnimation();
                }
                this.currentAnimator = ripple;
                return;
            }

            case 6: {
                boolean visible = state.visible;
                int from;
                if (visible) {
                    from = state.itemCount;
                } else {
                    from = state.sizeLimit;
                }
                int to;
                if (visible) {
                    to = state.rowCount;
                } else {
                    to = state.itemCount;
                }
                int fromCoord = AnimationMath.computeCoordinate(state, from);
                int toCoord = AnimationMath.computeCoordinate(state, to);
                boolean reversed;
                if (to > from) {
                    reversed = true;
                } else {
                    reversed = false;
                }
                int distance = state.left;
                long endTime = state.endTime;
                if (cache.imageResource == null) {
                    MemoryReclaimer created = new MemoryReclaimer((ActivityHelper) cache.view);
                    // The MemoryReclaimer gets its PartialDecorator before it is cached, so the
                    // progressState reads below are never on a fresh null field.
                    created.progressState = new PartialDecorator();
                    cache.imageResource = created;
                }
                MemoryReclaimer reclaimer = (MemoryReclaimer) cache.imageResource;
                // The rebuild condition is the same as in mode 3, with the same four inputs
                // compared against the values stored on the reclaimer.
                if (reclaimer.fromCoord != fromCoord || reclaimer.toCoord != toCoord
                        || reclaimer.distance != distance || reclaimer.reversed != reversed) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    reclaimer.animatorSet = set;
                    reclaimer.fromCoord = fromCoord;
                    reclaimer.toCoord = toCoord;
                    reclaimer.distance = distance;
                    reclaimer.reversed = reversed;
                    int[] growValues = new int[2];
                    int[] shrinkValues = new int[2];
                    int doubled = distance * 2;
                    PartialDecorator progressState = reclaimer.progressState;
                    progressState.minValue = fromCoord - distance;
                    progressState.maxValue = fromCoord + distance;
                    // With distance 10: minValue = fromCoord − 10, maxValue = fromCoord + 10,
                    // offset = 20, and the shrink animator runs from 20 to 10.
                    progressState.offset = doubled;
                    shrinkValues[0] = doubled;
                    shrinkValues[1] = distance;
                    IntRect bounds = reclaimer.computeBounds(reversed);
                    double duration = reclaimer.duration;
                    long halfDuration = (long) (duration * 0.5);
                    PartialDecorator firstState = reclaimer.progressState;
                    int top = bounds.top;
                    int left = bounds.left;
                    long mainDuration = (long) (duration * 0.8);
                    ValueAnimator first = reclaimer.createProgressAnimator(left, top, mainDuration, false, firstState);
                    PartialDecorator secondState = reclaimer.progressState;
                    int bottom = bounds.bottom;
                    ValueAnimator second = reclaimer.createProgressAnimator(bounds.right, bottom, mainDuration, true, secondState);
                    // With a duration of 1000, the first main animator plays from 0 to 800 ms and
                    // the second from 200 to 1000 ms, because of this 200 ms delay.
                    second.setStartDelay((long) (duration * 0.2));
                    growValues[0] = distance;
                    growValues[1] = doubled;
                    ValueAnimator shrink = ValueAnimator.ofInt(shrinkValues);
                    shrink.setInterpolator(new AccelerateDecelerateInterpolator());
                    shrink.setDuration(halfDuration);
                    shrink.addUpdateListener(new AnimatorUpdateDispatcher(12, reclaimer));
                    // Grow is the mirror of shrink: with distance 10 it runs from 10 to 20. Both
                    // use the same update dispatcher around the reclaimer.
                    ValueAnimator grow = ValueAnimator.ofInt(growValues);
                    grow.setInterpolator(new AccelerateDecelerateInterpolator());
                    grow.setDuration(halfDuration);
                    grow.addUpdateListener(new AnimatorUpdateDispatcher(12, reclaimer));
                    // The delay puts grow in the second half. With a duration of 1000, shrink
                    // plays from 0 to 500 ms and grow from 500 to 1000 ms. All four animators are
                    // added with playTogether, so only these delays order them.
                    grow.setStartDelay(halfDuration);
                    ((AnimatorSet) reclaimer.animatorSet).playTogether(
                        new Animator[]{first, second, shrink, grow});
                }
                reclaimer.setDuration(endTime);
                if (this.useProgress) {
                    // This mode seeks through applyProgress instead of the seekTo used by modes 1,
                    // 2, 3, 5 and 9.
                    reclaimer.applyProgress(this.progress);
                } else {
                    reclaimer.startAnimation();
                }
                this.currentAnimator = reclaimer;
                return;
            }

            case 7: {
                boolean visible = state.visible;
                int from = visible ? state.itemCount : state.sizeLimit;
                int to = visible ? state.rowCount : state.itemCount;
                int fromCoord = AnimationMath.computeCoordinate(state, from);
                int toCoord = AnimationMath.computeCoordinate(state, to);
                int size = state.bottom;
                int altSize = state.top;
                // The cross-axis size is state.bottom for horizontal movement and state.top
                // otherwise.
                if (state.getDirection() != Orientation2.HORIZONTAL) {
                    size = altSize;
                }
                int distance = state.left;
                // With size 20 and distance 5, bounceStart is 35 and bounceEnd is 25.
                int bounceStart = 3 * distance + size;
                int bounceEnd = size + distance;
                long endTime = state.endTime;
                if (cache.refs == null) {
                    LifecycleComponentScanner created = new LifecycleComponentScanner((ActivityHelper) cache.view);
                    created.progressState = new DecoderCounts();
                    cache.refs = created;
                }
                LifecycleComponentScanner scanner = (LifecycleComponentScanner) cache.refs;
                // Here the duration is set before the rebuild check, so animators created below
                // read scanner.duration after this call has run.
                scanner.setDuration(endTime);
                if (scanner.fromCoord != fromCoord || scanner.toCoord != toCoord
                        || scanner.bounceStart != bounceStart || scanner.bounceEnd != bounceEnd
                        || scanner.distance != distance) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    scanner.animatorSet = set;
                    scanner.fromCoord = fromCoord;
                    scanner.toCoord = toCoord;
                    scanner.bounceStart = bounceStart;
                    scanner.bounceEnd = bounceEnd;
                    scanner.distance = distance;
                    // Integer truncation applies. With distance 5, 5 / 1.5 = 3.33, which gives 3.
                    int shrunk = (int) (distance / 1.5);
                    long duration = scanner.duration;
                    long halfDuration = duration / 2L;
                    // Only toStart uses the full duration; the other four use half. In the set,
                    // shrinkToSmall and toStart run with toEnd. resetEnd and growToBig run after
                    // toEnd ends. With a duration of 600, the halves are 0–300 and 300–600, while
                    // toStart runs 0–600.
                    ValueAnimator toStart = scanner.createBounceAnimator(fromCoord, toCoord, duration, 1);
                    ValueAnimator toEnd = scanner.createBounceAnimator(bounceStart, bounceEnd, halfDuration, 2);
                    ValueAnimator shrinkToSmall = scanner.createBounceAnimator(distance, shrunk, halfDuration, 3);
                    ValueAnimator resetEnd = scanner.createBounceAnimator(bounceEnd, bounceStart, halfDuration, 2);
                    ValueAnimator growToBig = scanner.createBounceAnimator(shrunk, distance, halfDuration, 3);
                    ((AnimatorSet) scanner.animatorSet).play(toEnd).with(shrinkToSmall).with(toStart)
                        .before(resetEnd).before(growToBig);
                }
                if (this.useProgress) {
                    float fraction = this.progress;
                    Animator animator = scanner.animatorSet;
                    if (animator != null) {
                        // The whole set is seeked manually rather than through startAnimation,
                        // using a play time of progress × scanner.duration.
                        long playTime = (long) (fraction * scanner.duration);
                        // Once a full-length child has been seen, later children are offset by their own duration.
                        boolean pastFullLength = false;
                        // Each child is seeked on its own. Children before the first full-length
                        // child get playTime as is. Later children get playTime minus their own
                        // duration, so a 300 ms child at playTime 450 is set to 150.
                        for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                            ValueAnimator childAnimator = (ValueAnimator) child;
                            long childDuration = childAnimator.getDuration();
                            long childTime;
                            if (pastFullLength) {
                                childTime = playTime - childDuration;
                            } else {
                                childTime = playTime;
                            }
                            // A negative time, such as playTime 200 for a 300 ms child after the
                            // full-length one, skips that child and leaves it where it was.
                            if (childTime < 0L) {
                                continue;
                            }
                            // The time is capped at the child's duration, so a child seeked past
                            // its end stays on its final value.
                            if (childTime >= childDuration) {
                                childTime = childDuration;
                            }
                            if (childAnimator.getValues() != null && childAnimator.getValues().length > 0) {
                                childAnimator.setCurrentPlayTime(childTime);
                            }
                            // The switch happens after the current child is seeked, so the
                            // full-length child itself still receives the unshifted playTime.
                            if (!pastFullLength && childDuration >= scanner.duration) {
                                pastFullLength = true;
                            }
                        }
                    }
                } else {
                    scanner.startAnimation();
                }
                this.currentAnimator = scanner;
                return;
            }

            case 8: {
                boolean visible = state.visible;
                int from = visible ? state.itemCount : state.sizeLimit;
                int to = visible ? state.rowCount : state.itemCount;
                int fromCoord = AnimationMath.computeCoordinate(state, from);
                int toCoord = AnimationMath.computeCoordinate(state, to);
                long endTime = state.endTime;
                if (cache.factories == null) {
                    PhotoFormatter created = new PhotoFormatter((ActivityHelper) cache.view, 2);
                    created.endColor = -1;
                    created.startColor = -1;
                    // The same as mode 4, except that it uses a different cache slot, a
                    // CoordinatePairValue, and two holders.
                    created.animationValue = new CoordinatePairValue();
                    cache.factories = created;
                }
                PhotoFormatter formatter = (PhotoFormatter) cache.factories;
                if (formatter.animator != null && (formatter.endColor != fromCoord || formatter.startColor != toCoord)) {
                    formatter.endColor = fromCoord;
                    formatter.startColor = toCoord;
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
                    holders[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", fromCoord, toCoord);
                    holders[0].setEvaluator(new IntEvaluator());
                    // The second holder runs the same two coordinates backwards, so the animator
                    // carries both directions at once.
                    holders[1] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE_REVERSE", toCoord, fromCoord);
                    holders[1].setEvaluator(new IntEvaluator());
                    ((ValueAnimator) formatter.animator).setValues(holders);
                }
                formatter.setDuration(endTime);
                if (this.useProgress) {
                    float fraction = this.progress;
                    Animator animator = formatter.animator;
                    if (animator != null) {
                        // The seek and its holder guard are the same as in mode 4.
                        long playTime = (long) (fraction * formatter.duration);
                        if (((ValueAnimator) animator).getValues() != null
                                && ((ValueAnimator) formatter.animator).getValues().length > 0) {
                            ((ValueAnimator) formatter.animator).setCurrentPlayTime(playTime);
                        }
                    }
                } else {
                    formatter.startAnimation();
                }
                this.currentAnimator = formatter;
                return;
            }

            case 9: {
                int orientation = state.orientation;
                int position = state.position;
                int left = state.left;
                float weight = state.weight;
                long endTime = state.endTime;
                if (cache.secondaryModeController == null) {
                    cache.secondaryModeController = new SecondaryModeController((ActivityHelper) cache.view);
                }
                SecondaryModeController controller = (SecondaryModeController) cache.secondaryModeController;
                // Mirrors mode 2 with SecondaryModeController, in its own cache slot, and likewise
                // passes the parameters on every call without a change check.
                controller.setParams(position, orientation, left, weight);
                controller.setDuration(endTime);
                if (this.useProgress) {
                    controller.seekTo(this.progress);
                } else {
                    controller.startAnimation();
                }
                this.currentAnimator = controller;
                return;
            }

            // Ordinals beyond 9 do nothing and leave currentAnimator unchanged.
            default:
                return;
        }
    }
}
