/*
 * Drag callback that turns touch drags into movement of either a bottom sheet or a side sheet,
 * chosen by kind. tryCaptureView decides whether a touched view may be dragged, the clamp methods
 * bound each new position along the sheet's axis, onViewPositionChanged reports the move, and
 * onViewReleased picks a target state number and starts settling toward it. Beyond sheet and kind
 * the class keeps no state; every offset, flag and size is read from the behavior's fields at call
 * time. For side sheets the SheetDelegate's own kind selects the edge math: kind 0 uses the left
 * side, others work from parentWidth.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetCallback extends ViewDragCallback {

    public final int kind; // 0 = BottomSheetBehavior, 1 = SideSheetBehavior
    /**
     * Cast to BottomSheetBehavior or SideSheetBehavior in each method according to kind, so a
     * sheet and kind that do not match fail with ClassCastException on first use.
     */
    public final ScrollBehavior sheet;

    public SheetCallback(ScrollBehavior sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    /**
     * Only a helper state of 1 is acted on: it is copied into the sheet as its own state 1, and
     * other helper states leave the sheet unchanged here.
     */
    @Override
    public final void onViewDragStateChanged(int state) {
        switch (this.kind) {
            case 0:
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                    // A sheet that is not draggable keeps its current state even when the helper
                    // reports 1.
                    if (bottomSheetBehavior.draggable) {
                        bottomSheetBehavior.setStateInternal(1);
                    }
                }
                return;
            default:
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                    if (sideSheetBehavior.draggable) {
                        sideSheetBehavior.setStateInternal(1);
                    }
                }
                return;
        }
    }

    /**
     * The bottom sheet pins horizontal motion by returning the view's current left; the side sheet
     * clamps left between two bounds that depend on the delegate kind.
     */
    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        switch (this.kind) {
            case 0:
                return child.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                SheetDelegate delegate = sideSheetBehavior.sheetDelegate;
                // For delegate kind 0 the lower bound is the negated childWidth; for any other kind
                // it is expandedOffset().
                int minLeft = delegate.kind == 0 ? -delegate.sheetBehavior.childWidth : delegate.expandedOffset();
                SheetDelegate delegate2 = sideSheetBehavior.sheetDelegate;
                // Upper bound is innerMargin for delegate kind 0 and parentWidth otherwise.
                // Example for kind 0 with childWidth 300 and innerMargin 16: left is clamped to
                // the range -300 to 16.
                int maxLeft = delegate2.kind == 0 ? delegate2.sheetBehavior.innerMargin : delegate2.sheetBehavior.parentWidth;
                return Numbers.clamp(left, minLeft, maxLeft);
        }
    }

    /**
     * The side sheet pins vertical motion to the current top; the bottom sheet bounds top between
     * getExpandedOffset and the vertical drag range.
     */
    @Override
    public final int clampViewPositionVertical(View child, int top) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                // Because the upper bound is getViewVerticalDragRange, a hideable sheet can be
                // dragged down to parentHeight, while a non-hideable one stops at collapsedOffset.
                return Numbers.clamp(top, bottomSheetBehavior.getExpandedOffset(), getViewVerticalDragRange());
            default:
                return child.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.kind) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // Example: childWidth 300 and innerMargin 16 give a range of 316. Only kind 1
                // reaches this branch; other kinds, 0 included, use the base class value.
                return sideSheetBehavior.childWidth + sideSheetBehavior.innerMargin;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                // A hideable sheet may travel down to parentHeight; otherwise the lowest reachable
                // top is collapsedOffset.
                if (bottomSheetBehavior.hideable) {
                    return bottomSheetBehavior.parentHeight;
                }
                return bottomSheetBehavior.collapsedOffset;
            default:
                return super.getViewVerticalDragRange();
        }
    }

    /**
     * The bottom sheet passes the new top to dispatchOnSlide. The side sheet shifts the coplanar
     * sibling's margin to follow the sheet's edge, then works through its callbacks when any are
     * registered.
     */
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        switch (this.kind) {
            case 0:
                ScrollBehavior scrollBehavior = this.sheet;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) scrollBehavior;
                bottomSheetBehavior.dispatchOnSlide(top);
                return;
            default:
                ScrollBehavior scrollBehavior2 = this.sheet;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) scrollBehavior2;
                // The sibling is held through a Reference; a null reference, a cleared referent or
                // null layout params skip the margin update.
                Reference reference = sideSheetBehavior.coplanarSiblingViewRef;
                Object obj = reference != null ? (View) reference.get() : null;
                View view = (View) obj;
                if (view != null) {
                    // The sibling's layout params must be MarginLayoutParams, or this cast throws
                    // ClassCastException.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (marginLayoutParams != null) {
                        SheetDelegate delegate = sideSheetBehavior.sheetDelegate;
                        int left2 = changedView.getLeft();
                        int right = changedView.getRight();
                        switch (delegate.kind) {
                            case 0:
                                // The margin changes only while the sheet's left is at or before
                                // parentWidth; otherwise the old margin is kept.
                                if (left2 <= delegate.sheetBehavior.parentWidth) {
                                    // Delegate kind 0: the sibling's leftMargin follows the
                                    // sheet's right edge. Example: a sheet spanning -100 to 200
                                    // sets leftMargin to 200.
                                    marginLayoutParams.leftMargin = right;
                                    break;
                                }
                                break;
                            default:
                                int rightEdge = delegate.sheetBehavior.parentWidth;
                                if (left2 <= rightEdge) {
                                    // Example: parentWidth = 1080 and left = 700 give rightMargin =
                                    // 380.
                                    marginLayoutParams.rightMargin = rightEdge - left2;
                                    break;
                                }
                                break;
                        }
                        // The changed margins take effect only once they are set back on the view,
                        // which asks for a new layout.
                        view.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.callbacks;
                if (!set.isEmpty()) {
                    SheetDelegate delegate2 = sideSheetBehavior.sheetDelegate;
                    switch (delegate2.kind) {
                        case 0:
                            delegate2.hiddenOffset();
                            delegate2.expandedOffset();
                            break;
                        default:
                            int edge = delegate2.sheetBehavior.parentWidth;
                            delegate2.expandedOffset();
                            break;
                    }
                    Iterator it = set.iterator();
                    if (it.hasNext()) {
                        throw Chain2.unexpectedElement(it);
                    }
                }
                return;
        }
    }

    /**
     * Chooses a target state from release velocity and position, then starts settling there. For
     * the bottom sheet an upward release picks 3 or 6, a release that qualifies for hiding picks 5
     * or returns upward, a still or sideways release snaps to the nearest offset, and a downward
     * release picks 6 or 4.
     */
    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        switch (this.kind) {
            case 0:
                // Target state starts at 6 and is overwritten only by the branches below; it is
                // passed to startSettling at the end.
                int i = 6;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                // Negative yvel is upward motion, since view y coordinates grow downward.
                if (yvel < 0.0f) {
                    if (bottomSheetBehavior.fitToContents) {
                        i = 3;
                    } else {
                        int top = view.getTop();
                        SystemClock.uptimeMillis();
                        bottomSheetBehavior.getClass();
                        // Without fitToContents, an upward release goes to 3 only at or above halfExpandedOffset;
                        // otherwise it stays 6.
                        if (top <= bottomSheetBehavior.halfExpandedOffset) {
                            i = 3;
                        }
                    }
                } else if (bottomSheetBehavior.hideable && bottomSheetBehavior.shouldHide(view, yvel)) {
                    float abs = Math.abs(xvel);
                    float abs2 = Math.abs(yvel);
                    // A mostly vertical release faster than significantVelocityThreshold goes straight to 5.
                    if (abs < abs2 && yvel > bottomSheetBehavior.significantVelocityThreshold) {
                        i = 5;
                    } else if (view.getTop() <= (bottomSheetBehavior.parentHeight + bottomSheetBehavior.getExpandedOffset()) / 2) {
                        if (bottomSheetBehavior.fitToContents) {
                            i = 3;
                        } else if (Math.abs(view.getTop() - bottomSheetBehavior.getExpandedOffset()) < Math.abs(view.getTop() - bottomSheetBehavior.halfExpandedOffset)) {
                            i = 3;
                        }
                    } else {
                        i = 5;
                    }
                } else if (yvel == 0.0f || Math.abs(xvel) > Math.abs(yvel)) {
                    int currentTop = view.getTop();
                    if (!bottomSheetBehavior.fitToContents) {
                        int midOffset = bottomSheetBehavior.halfExpandedOffset;
                        if (currentTop < midOffset) {
                            // Above halfExpandedOffset, 3 is chosen when top is smaller than its
                            // distance to collapsedOffset. Example: collapsedOffset 1500 and top
                            // 300 give 300 < 1200, so 3; top 900 gives 900 < 600, false, so 6
                            // stays.
                            if (currentTop < Math.abs(currentTop - bottomSheetBehavior.collapsedOffset)) {
                                i = 3;
                            } else {
                                bottomSheetBehavior.getClass();
                            }
                        } else if (Math.abs(currentTop - midOffset) < Math.abs(currentTop - bottomSheetBehavior.collapsedOffset)) {
                            bottomSheetBehavior.getClass();
                        } else {
                            i = 4;
                        }
                    } else if (Math.abs(currentTop - bottomSheetBehavior.fitToContentsOffset) < Math.abs(currentTop - bottomSheetBehavior.collapsedOffset)) {
                        i = 3;
                    } else {
                        i = 4;
                    }
                } else {
                    // A downward, mostly vertical release ends at 6 only without fitToContents and when
                    // closer to halfExpandedOffset than to collapsedOffset; otherwise 4.
                    int releasedTop = view.getTop();
                    if (!bottomSheetBehavior.fitToContents && Math.abs(releasedTop - bottomSheetBehavior.halfExpandedOffset) < Math.abs(releasedTop - bottomSheetBehavior.collapsedOffset)) {
                        bottomSheetBehavior.getClass();
                    } else {
                        i = 4;
                    }
                }
                bottomSheetBehavior.getClass();
                bottomSheetBehavior.startSettling(view, i, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // True for positive xvel with delegate kind 0 and for negative xvel with other
                // kinds; when true the target is 3 whatever the position.
                boolean expandingOutwards;
                switch (sideSheetBehavior.sheetDelegate.kind) {
                    case 0:
                        expandingOutwards = xvel > 0.0f;
                        break;
                    default:
                        expandingOutwards = xvel < 0.0f;
                        break;
                }
                int targetState;
                if (!expandingOutwards) {
                    SheetDelegate delegate = sideSheetBehavior.sheetDelegate;
                    boolean shouldHide;
                    switch (delegate.kind) {
                        case 0: {
                            float left = view.getLeft();
                            SideSheetBehavior sideSheetBehavior2 = delegate.sheetBehavior;
                            // The edge is projected by hideFriction times xvel. Example: left = -100,
                            // hideFriction = 0.1, xvel = -2000 give |-300| = 300, above 0.5, so hide is
                            // considered.
                            float abs = Math.abs((sideSheetBehavior2.hideFriction * xvel) + left);
                            sideSheetBehavior2.getClass();
                            shouldHide = abs > 0.5f;
                            break;
                        }
                        default: {
                            float right = view.getRight();
                            SideSheetBehavior sideSheetBehavior3 = delegate.sheetBehavior;
                            // Same projection on the right edge for other delegate kinds. Example:
                            // right 1000, hideFriction 0.1 and xvel -2000 give |800| = 800, above
                            // 0.5.
                            float abs = Math.abs((sideSheetBehavior3.hideFriction * xvel) + right);
                            sideSheetBehavior3.getClass();
                            shouldHide = abs > 0.5f;
                            break;
                        }
                    }
                    if (shouldHide) {
                        SheetDelegate delegate2 = sideSheetBehavior.sheetDelegate;
                        boolean swipeSignificant = false;
                        switch (delegate2.kind) {
                            case 0:
                                // A swipe is significant only when mostly horizontal and its
                                // absolute xvel exceeds 500; such a swipe hides at once without
                                // checking position.
                                if (Math.abs(xvel) > Math.abs(yvel)) {
                                    float absX = Math.abs(xvel);
                                    delegate2.sheetBehavior.getClass();
                                    if (absX > 500) {
                                        swipeSignificant = true;
                                    }
                                }
                                break;
                            default:
                                if (Math.abs(xvel) > Math.abs(yvel)) {
                                    float absX = Math.abs(xvel);
                                    delegate2.sheetBehavior.getClass();
                                    if (absX > 500) {
                                        swipeSignificant = true;
                                    }
                                }
                                break;
                        }
                        if (!swipeSignificant) {
                            SheetDelegate delegate3 = sideSheetBehavior.sheetDelegate;
                            boolean closerToInnerEdge;
                            switch (delegate3.kind) {
                                case 0:
                                    // Kind 0: the sheet hides when its right edge is below half of
                                    // expandedOffset minus hiddenOffset; otherwise it expands.
                                    closerToInnerEdge = view.getRight() < (delegate3.expandedOffset() - delegate3.hiddenOffset()) / 2;
                                    break;
                                default: {
                                    int left = view.getLeft();
                                    int rightEdge = delegate3.sheetBehavior.parentWidth;
                                    // Other kinds: the sheet hides when its left edge is past the
                                    // midpoint of expandedOffset and parentWidth. Example: 700 and
                                    // 1080 give 890 by integer division, so left 900 hides and
                                    // left 850 expands.
                                    closerToInnerEdge = left > (delegate3.expandedOffset() + rightEdge) / 2;
                                    break;
                                }
                            }
                            targetState = closerToInnerEdge ? 5 : 3;
                        } else {
                            targetState = 5;
                        }
                    } else if (xvel == 0.0f || !(Math.abs(xvel) > Math.abs(yvel))) {
                        int left = view.getLeft();
                        if (Math.abs(left - sideSheetBehavior.sheetDelegate.expandedOffset()) < Math.abs(left - sideSheetBehavior.sheetDelegate.hiddenOffset())) {
                            targetState = 3;
                        } else {
                            targetState = 5;
                        }
                    } else {
                        // A non-zero, mostly horizontal xvel that does not point in the expanding
                        // direction hides the sheet.
                        targetState = 5;
                    }
                } else {
                    // A release in the expanding direction always targets 3, without checking
                    // position.
                    targetState = 3;
                }
                sideSheetBehavior.startSettling(view, targetState, true);
                return;
        }
    }

    /**
     * Decides whether a touch on child may start a drag. Both sheets refuse while their state is 1
     * and otherwise accept only the view held in viewRef.
     */
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                int state = bottomSheetBehavior.state;
                boolean z = true;
                // No capture while in state 1 or while touchingScrollingChild is set.
                if (state == 1 || bottomSheetBehavior.touchingScrollingChild) {
                    return false;
                }
                if (state == 3 && bottomSheetBehavior.activePointerId == pointerId) {
                    Reference reference = bottomSheetBehavior.nestedScrollingChildRef;
                    View view = reference != null ? (View) reference.get() : null;
                    // In state 3, with the pointer matching activePointerId, capture is refused while the
                    // referenced view can still scroll up, so that view keeps the gesture.
                    if (view != null && view.canScrollVertically(-1)) {
                        return false;
                    }
                }
                SystemClock.uptimeMillis();
                Reference reference2 = bottomSheetBehavior.viewRef;
                // Capture only the view held in viewRef; a cleared or null reference means no
                // capture.
                if (reference2 != null && reference2.get() == child) {
                    return z;
                }
                z = false;
                return z;
            default:
                // The side sheet has no touchingScrollingChild or nested-scroll check; only state
                // 1 and the viewRef match decide.
                int sideState = ((SideSheetBehavior) this.sheet).state;
                boolean captured = false;
                if (sideState != 1) {
                    Reference reference3 = ((SideSheetBehavior) this.sheet).viewRef;
                    if (reference3 != null && reference3.get() == child) {
                        captured = true;
                    }
                }
                return captured;
        }
    }
}
