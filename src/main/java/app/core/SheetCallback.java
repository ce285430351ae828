package app.core;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

/**
 * One drag callback serves both sheet types; kind picks the branch and the cast, so sheet must
 * match kind or every callback throws ClassCastException.
 */
public final class SheetCallback extends ViewDragCallback {

    public final int kind; // 0 = BottomSheetBehavior, 1 = SideSheetBehavior
    public final ScrollBehavior sheet;

    public SheetCallback(ScrollBehavior sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only drag state 1 is acted on, and it is forwarded to the behavior only while that
        // behavior's flag is set.
        switch (this.kind) {
            case 0:
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                    if (bottomSheetBehavior.Oooo0OO) {
                        bottomSheetBehavior.Oooo0O0(1);
                    }
                }
                return;
            default:
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                    if (sideSheetBehavior.OooO0oO) {
                        sideSheetBehavior.OooOo0o(1);
                    }
                }
                return;
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // A bottom sheet keeps its current left, so it never moves sideways.
        switch (this.kind) {
            case 0:
                return child.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                SheetDelegate delegate = sideSheetBehavior.OooO00o;
                // For delegate kind 0 the lower bound is the negated OooOO0o; for any other kind
                // it is expandedOffset().
                int minLeft = delegate.kind == 0 ? -delegate.sheetBehavior.OooOO0o : delegate.expandedOffset();
                SheetDelegate delegate2 = sideSheetBehavior.OooO00o;
                int maxLeft = delegate2.kind == 0 ? delegate2.sheetBehavior.OooOOOO : delegate2.sheetBehavior.OooOOO0;
                // left goes to Numbers.clamp with minLeft and maxLeft as its bounds.
                return Numbers.clamp(left, minLeft, maxLeft);
        }
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // The upper bound reuses getViewVerticalDragRange(), so the vertical clamp and the
        // reported range stay in step.
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                return Numbers.clamp(top, bottomSheetBehavior.OooOoo(), getViewVerticalDragRange());
            default:
                // A side sheet keeps its current top, so it never moves vertically.
                return child.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.kind) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                return sideSheetBehavior.OooOO0o + sideSheetBehavior.OooOOOO;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                if (bottomSheetBehavior.Oooo0) {
                    return bottomSheetBehavior.o000oOoO;
                }
                return bottomSheetBehavior.Oooo00O;
            default:
                return super.getViewVerticalDragRange();
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        switch (this.kind) {
            case 0:
                ScrollBehavior scrollBehavior = this.sheet;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) scrollBehavior;
                bottomSheetBehavior.OooOoO0(top);
                return;
            default:
                ScrollBehavior scrollBehavior2 = this.sheet;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) scrollBehavior2;
                // The referenced view may be absent or already cleared; then the margin update is
                // skipped but the set check below still runs.
                Reference reference = sideSheetBehavior.OooOOo0;
                Object obj = reference != null ? (View) reference.get() : null;
                View view = (View) obj;
                if (view != null) {
                    // The layout params must be MarginLayoutParams or this cast throws; null
                    // params skip the update.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (marginLayoutParams != null) {
                        SheetDelegate delegate = sideSheetBehavior.OooO00o;
                        int left2 = changedView.getLeft();
                        int right = changedView.getRight();
                        switch (delegate.kind) {
                            case 0:
                                // The margin changes only while the sheet's left is at or before
                                // OooOOO0; otherwise the old margin is kept.
                                if (left2 <= delegate.sheetBehavior.OooOOO0) {
                                    marginLayoutParams.leftMargin = right;
                                    break;
                                }
                                break;
                            default:
                                int rightEdge = delegate.sheetBehavior.OooOOO0;
                                if (left2 <= rightEdge) {
                                    // Example: OooOOO0 = 1080 and left = 700 give rightMargin =
                                    // 380.
                                    marginLayoutParams.rightMargin = rightEdge - left2;
                                    break;
                                }
                                break;
                        }
                        // setLayoutParams runs even when neither branch changed a margin.
                        view.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.OooOo0O;
                if (!set.isEmpty()) {
                    SheetDelegate delegate2 = sideSheetBehavior.OooO00o;
                    switch (delegate2.kind) {
                        case 0:
                            delegate2.hiddenOffset();
                            delegate2.expandedOffset();
                            break;
                        default:
                            int edge = delegate2.sheetBehavior.OooOOO0;
                            delegate2.expandedOffset();
                            break;
                    }
                    // If the set holds any element, the exception from Chain2.unexpectedElement is
                    // thrown.
                    Iterator it = set.iterator();
                    if (it.hasNext()) {
                        throw Chain2.unexpectedElement(it);
                    }
                }
                return;
        }
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        switch (this.kind) {
            case 0:
                // Target state starts at 6 and is overwritten only by the branches below; it is
                // passed to Oooo0o0 at the end.
                int i = 6;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                // Negative yvel means an upward release, because screen y grows downward.
                if (yvel < 0.0f) {
                    if (bottomSheetBehavior.OooO0O0) {
                        i = 3;
                    } else {
                        int top = view.getTop();
                        SystemClock.uptimeMillis();
                        bottomSheetBehavior.getClass();
                        // Without OooO0O0, an upward release goes to 3 only at or above OooOooo;
                        // otherwise it stays 6.
                        if (top <= bottomSheetBehavior.OooOooo) {
                            i = 3;
                        }
                    }
                } else if (bottomSheetBehavior.Oooo0 && bottomSheetBehavior.Oooo0OO(view, yvel)) {
                    float abs = Math.abs(xvel);
                    float abs2 = Math.abs(yvel);
                    // A mostly vertical release faster than OooO0Oo goes straight to 5.
                    if (abs < abs2 && yvel > bottomSheetBehavior.OooO0Oo) {
                        i = 5;
                    } else if (view.getTop() <= (bottomSheetBehavior.o000oOoO + bottomSheetBehavior.OooOoo()) / 2) {
                        if (bottomSheetBehavior.OooO0O0) {
                            i = 3;
                        } else if (Math.abs(view.getTop() - bottomSheetBehavior.OooOoo()) < Math.abs(view.getTop() - bottomSheetBehavior.OooOooo)) {
                            i = 3;
                        }
                    } else {
                        i = 5;
                    }
                } else if (yvel == 0.0f || Math.abs(xvel) > Math.abs(yvel)) {
                    int currentTop = view.getTop();
                    if (!bottomSheetBehavior.OooO0O0) {
                        int midOffset = bottomSheetBehavior.OooOooo;
                        if (currentTop < midOffset) {
                            // Here currentTop itself is compared, which is its distance from 0.
                            if (currentTop < Math.abs(currentTop - bottomSheetBehavior.Oooo00O)) {
                                i = 3;
                            } else {
                                bottomSheetBehavior.getClass();
                            }
                        } else if (Math.abs(currentTop - midOffset) < Math.abs(currentTop - bottomSheetBehavior.Oooo00O)) {
                            bottomSheetBehavior.getClass();
                        } else {
                            i = 4;
                        }
                    } else if (Math.abs(currentTop - bottomSheetBehavior.OooOooO) < Math.abs(currentTop - bottomSheetBehavior.Oooo00O)) {
                        i = 3;
                    } else {
                        i = 4;
                    }
                } else {
                    // A downward, mostly vertical release ends at 6 only without OooO0O0 and when
                    // closer to OooOooo than to Oooo00O; otherwise 4.
                    int releasedTop = view.getTop();
                    if (!bottomSheetBehavior.OooO0O0 && Math.abs(releasedTop - bottomSheetBehavior.OooOooo) < Math.abs(releasedTop - bottomSheetBehavior.Oooo00O)) {
                        bottomSheetBehavior.getClass();
                    } else {
                        i = 4;
                    }
                }
                bottomSheetBehavior.getClass();
                bottomSheetBehavior.Oooo0o0(view, i, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                boolean expandingOutwards;
                // Which sign of xvel opens the sheet depends on the delegate kind: positive for
                // kind 0, negative otherwise.
                switch (sideSheetBehavior.OooO00o.kind) {
                    case 0:
                        expandingOutwards = xvel > 0.0f;
                        break;
                    default:
                        expandingOutwards = xvel < 0.0f;
                        break;
                }
                int targetState;
                if (!expandingOutwards) {
                    SheetDelegate delegate = sideSheetBehavior.OooO00o;
                    boolean shouldHide;
                    switch (delegate.kind) {
                        case 0: {
                            float left = view.getLeft();
                            SideSheetBehavior sideSheetBehavior2 = delegate.sheetBehavior;
                            // The edge is projected by OooOO0O times xvel. Example: left = -100,
                            // OooOO0O = 0.1, xvel = -2000 give |-300| = 300, above 0.5, so hide is
                            // considered.
                            float abs = Math.abs((sideSheetBehavior2.OooOO0O * xvel) + left);
                            sideSheetBehavior2.getClass();
                            shouldHide = abs > 0.5f;
                            break;
                        }
                        default: {
                            float right = view.getRight();
                            SideSheetBehavior sideSheetBehavior3 = delegate.sheetBehavior;
                            float abs = Math.abs((sideSheetBehavior3.OooOO0O * xvel) + right);
                            sideSheetBehavior3.getClass();
                            shouldHide = abs > 0.5f;
                            break;
                        }
                    }
                    if (shouldHide) {
                        SheetDelegate delegate2 = sideSheetBehavior.OooO00o;
                        boolean swipeSignificant = false;
                        switch (delegate2.kind) {
                            case 0:
                                if (Math.abs(xvel) > Math.abs(yvel)) {
                                    float absX = Math.abs(xvel);
                                    delegate2.sheetBehavior.getClass();
                                    // A mostly horizontal swipe faster than 500 hides (5) without
                                    // a position check.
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
                            SheetDelegate delegate3 = sideSheetBehavior.OooO00o;
                            boolean closerToInnerEdge;
                            switch (delegate3.kind) {
                                case 0:
                                    closerToInnerEdge = view.getRight() < (delegate3.expandedOffset() - delegate3.hiddenOffset()) / 2;
                                    break;
                                default: {
                                    int left = view.getLeft();
                                    int rightEdge = delegate3.sheetBehavior.OooOOO0;
                                    closerToInnerEdge = left > (delegate3.expandedOffset() + rightEdge) / 2;
                                    break;
                                }
                            }
                            // A slower release goes to 5 when past the halfway point toward the
                            // inner edge, else to 3.
                            targetState = closerToInnerEdge ? 5 : 3;
                        } else {
                            targetState = 5;
                        }
                    } else if (xvel == 0.0f || !(Math.abs(xvel) > Math.abs(yvel))) {
                        int left = view.getLeft();
                        if (Math.abs(left - sideSheetBehavior.OooO00o.expandedOffset()) < Math.abs(left - sideSheetBehavior.OooO00o.hiddenOffset())) {
                            targetState = 3;
                        } else {
                            targetState = 5;
                        }
                    } else {
                        targetState = 5;
                    }
                } else {
                    // Any release in the opening direction expands to 3, whatever the position.
                    targetState = 3;
                }
                sideSheetBehavior.OooOoO0(view, targetState, true);
                return;
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                int state = bottomSheetBehavior.Oooo0oO;
                boolean z = true;
                // No capture while in state 1 or while OooooO0 is set.
                if (state == 1 || bottomSheetBehavior.OooooO0) {
                    return false;
                }
                if (state == 3 && bottomSheetBehavior.Ooooo00 == pointerId) {
                    Reference reference = bottomSheetBehavior.OoooOOo;
                    View view = reference != null ? (View) reference.get() : null;
                    // In state 3, with the pointer matching Ooooo00, capture is refused while the
                    // referenced view can still scroll up, so that view keeps the gesture.
                    if (view != null && view.canScrollVertically(-1)) {
                        return false;
                    }
                }
                SystemClock.uptimeMillis();
                Reference reference2 = bottomSheetBehavior.OoooOOO;
                // Capture only the view held in OoooOOO; a cleared or null reference means no
                // capture.
                if (reference2 != null && reference2.get() == child) {
                    return z;
                }
                z = false;
                return z;
            default:
                int sideState = ((SideSheetBehavior) this.sheet).OooO0oo;
                boolean captured = false;
                // A side sheet captures only its referenced view, and never in state 1.
                if (sideState != 1) {
                    Reference reference3 = ((SideSheetBehavior) this.sheet).OooOOOo;
                    if (reference3 != null && reference3.get() == child) {
                        captured = true;
                    }
                }
                return captured;
        }
    }
}
