/*
 * Smooth scroller whose behavior is chosen by the integer kind given at construction, with target
 * holding the object each kind works against. Kind 0 treats target as a CarouselLayoutManager and
 * reports zero distances and no scroll vector. Kinds 1 and 2 treat target as a SnapController and,
 * once the target view is found, fill the scroll action with the snap distance and a decelerating
 * duration. Every other kind, and any method a kind does not handle itself, defers to
 * SmoothScrollerBase.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends SmoothScrollerBase {
    /**
     * The cast depends on kind: CarouselLayoutManager for kind 0 and SnapController for kinds 1
     * and 2. A mismatched object throws ClassCastException when that cast runs.
     */
    public final Object target;
    public final int kind;

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                return 0;
            default: {
                return super.calculateDxToMakeVisible(view, snapPreference);
            }
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                return 0;
            default: {
                return super.calculateDyToMakeVisible(view, snapPreference);
            }
        }
    }

    public CarouselSmoothScroller(Object target, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (kind) {
            case 1:
                // Kinds 1 and 2 use 100 / densityDpi per pixel, so a 400 dpi screen gives 0.25 per
                // pixel.
                return 100.0f / displayMetrics.densityDpi;
            case 2:
                return 100.0f / displayMetrics.densityDpi;
            default: {
                return super.calculateSpeedPerPixel(displayMetrics);
            }
        }
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        switch (kind) {
            case 1:
                // Kind 1 caps the base scroll time at 100, so long distances still snap quickly;
                // kind 2 keeps the uncapped base time.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            default: {
                return super.calculateTimeForScrolling(dx);
            }
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int position) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                return null;
            default: {
                return super.computeScrollVectorForPosition(position);
            }
        }
    }

    @Override
    public void onTargetFound(View targetView, ScrollAction action) {
        switch (kind) {
            case 1:
                // Asks the SnapController for the remaining offset from targetView to its snap
                // position, with index 0 as the x distance and index 1 as the y distance.
                SnapController helper1 = (SnapController) target;
                int[] distances = helper1.calculateDistanceToSnap(helper1.recyclerView.getLayoutManager(), targetView);
                int dx = distances[0];
                int dy = distances[1];
                // deceleration time derived from the linear scroll time
                int duration = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // The larger of the two axis distances sets the time. If the capped time is 100,
                // duration = ceil(100 / 0.3356) = 298. A non-positive duration leaves the action
                // untouched.
                if (duration > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = duration;
                    action.interpolator = decelerateInterpolator;
                    action.changed = true;
                }
                break;
            case 2:
                SnapController helper2 = (SnapController) target;
                RecyclerView recyclerView2 = helper2.recyclerView;
                // Unlike kind 1, kind 2 first checks recyclerView for null and skips the update
                // when it is absent, and it uses the uncapped base time.
                if (recyclerView2 != null) {
                    int[] distances2 = helper2.calculateDistanceToSnap(recyclerView2.getLayoutManager(), targetView);
                    int dx2 = distances2[0];
                    int dy2 = distances2[1];
                    int duration2 = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx2), Math.abs(dy2))) / 0.3356);
                    if (duration2 > 0) {
                        DecelerateInterpolator decelerateInterpolator2 = this.decelerateInterpolator;
                        action.dx = dx2;
                        action.dy = dy2;
                        action.duration = duration2;
                        action.interpolator = decelerateInterpolator2;
                        action.changed = true;
                    }
                }
                break;
            default:
                super.onTargetFound(targetView, action);
                break;
        }
    }
}
