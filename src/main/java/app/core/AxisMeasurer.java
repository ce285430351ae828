/*
 * Maps start, end, size, padding and offset queries onto either the horizontal or the vertical
 * geometry of a LayoutManagerHelper, chosen by the orientation fixed at construction. Each method
 * is a two-way switch: 0 selects left, right, width and the horizontal offset call, and every
 * other value selects top, bottom, height and the vertical one. Child edges are widened by the
 * layout params' decor insets and margins, so callers get positions of the full decorated,
 * margined box. getChildStart and getChildEnd share the inherited tempRect as scratch space for
 * decorated bounds.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures children of a layout manager along one axis: 0 is horizontal, any other value vertical.
 */
public final class AxisMeasurer extends FontProvider {
  /**
   * Read by every method's switch; since it is final, one instance serves one axis for its whole
   * lifetime.
   */
  public final int orientation;

  public AxisMeasurer(LayoutManagerHelper layoutManager, int orientation) {
    super(layoutManager);
    this.orientation = orientation;
  }


  @Override
  public int getStartBoundary() {
    // Orientation 0 reads startEdge and any other orientation reads endEdge; getEndBoundary uses
    // the reverse pairing.
    switch (orientation) {
      case 0:
        return ((LayoutManagerHelper) layoutManager).startEdge;
      default:
        return ((LayoutManagerHelper) layoutManager).endEdge;
    }
  }


  @Override
  public int getDecoratedEnd(View child) {
    // Adds the decor inset and the trailing margin to the child's right or bottom edge, so a child
    // with right 100, inset 4 and rightMargin 8 ends at 112.
    switch (orientation) {
      case 0:
        BaseLayoutParams lp = (BaseLayoutParams) child.getLayoutParams();
        return child.getRight()
                + ((BaseLayoutParams) child.getLayoutParams()).decorInsets.right + lp.rightMargin;
      default:
        BaseLayoutParams lp2 = (BaseLayoutParams) child.getLayoutParams();
        return child.getBottom()
                + ((BaseLayoutParams) child.getLayoutParams()).decorInsets.bottom + lp2.bottomMargin;
    }
  }


  @Override
  public int getSizeWithMargins(View view) {
    // Decorated measured size along the axis plus both margins on that axis; for example,
    // decorated width 200 with margins 10 and 6 gives 216.
    switch (orientation) {
      case 0:
        ViewGroup.MarginLayoutParams marginLayoutParams = (BaseLayoutParams) view.getLayoutParams();
        return LayoutManagerHelper.getDecoratedMeasuredWidth(view)
                + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
      default:
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (BaseLayoutParams) view.getLayoutParams();
        return LayoutManagerHelper.getDecoratedMeasuredHeight(view)
                + marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
    }
  }


  @Override
  public int getSizeWithMarginsOther(View view) {
    // Same sum as getSizeWithMargins but on the cross axis: height with top and bottom margins for
    // orientation 0, width with left and right margins otherwise.
    switch (orientation) {
      case 0:
        ViewGroup.MarginLayoutParams marginLayoutParams = (BaseLayoutParams) view.getLayoutParams();
        return LayoutManagerHelper.getDecoratedMeasuredHeight(view)
                + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
      default:
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (BaseLayoutParams) view.getLayoutParams();
        return LayoutManagerHelper.getDecoratedMeasuredWidth(view)
                + marginLayoutParams2.leftMargin + marginLayoutParams2.rightMargin;
    }
  }

  @Override
  public int getTotalSpace() {
    switch (orientation) {
      case 0:
        return ((LayoutManagerHelper) layoutManager).width;
      default:
        return ((LayoutManagerHelper) layoutManager).height;
    }
  }


  @Override
  public int getDecoratedStart(View child) {
    // Mirror of getDecoratedEnd that subtracts the inset and the leading margin, so left 50 with
    // inset 4 and leftMargin 8 starts at 38.
    switch (orientation) {
      case 0:
        BaseLayoutParams lp = (BaseLayoutParams) child.getLayoutParams();
        return child.getLeft()
                - ((BaseLayoutParams) child.getLayoutParams()).decorInsets.left - lp.leftMargin;
      default:
        BaseLayoutParams lp2 = (BaseLayoutParams) child.getLayoutParams();
        return child.getTop()
                - ((BaseLayoutParams) child.getLayoutParams()).decorInsets.top - lp2.topMargin;
    }
  }


  @Override
  public int getSpaceAfterStartPadding() {
    // Total size minus only the leading padding; width 1080 with left padding 24 gives 1056.
    switch (orientation) {
      case 0:
        return ((LayoutManagerHelper) layoutManager).width - ((LayoutManagerHelper) layoutManager).getPaddingLeft();
      default:
        return ((LayoutManagerHelper) layoutManager).height - ((LayoutManagerHelper) layoutManager).getPaddingTop();
    }
  }


  @Override
  public int getStartPadding() {
    switch (orientation) {
      case 0:
        return ((LayoutManagerHelper) layoutManager).getPaddingLeft();
      default:
        return ((LayoutManagerHelper) layoutManager).getPaddingTop();
    }
  }

  @Override
  public int getEndBoundary() {
    switch (orientation) {
      case 0:
        return ((LayoutManagerHelper) layoutManager).endEdge;
      default:
        return ((LayoutManagerHelper) layoutManager).startEdge;
    }
  }

  @Override
  public int getEndPadding() {
    switch (orientation) {
      case 0:
        return ((LayoutManagerHelper) layoutManager).getPaddingRight();
      default:
        return ((LayoutManagerHelper) layoutManager).getPaddingBottom();
    }
  }


  /**
   * Total size minus both paddings; width 1080 with 24 on each side leaves 1032.
   */
  @Override
  public int getInnerSpace() {
    switch (orientation) {
      case 0:
        return ((LayoutManagerHelper) layoutManager).width
                - ((LayoutManagerHelper) layoutManager).getPaddingRight() - ((LayoutManagerHelper) layoutManager).getPaddingLeft();
      default:
        return ((LayoutManagerHelper) layoutManager).height
                - ((LayoutManagerHelper) layoutManager).getPaddingBottom() - ((LayoutManagerHelper) layoutManager).getPaddingTop();
    }
  }


  @Override
  public int getChildStart(View view) {
    // Passes the inherited tempRect to getDecoratedBounds and reads its left or top; getChildEnd
    // passes the same rect, so read each result before making the next call.
    switch (orientation) {
      case 0:
        ((LayoutManagerHelper) layoutManager).getDecoratedBounds((Rect) tempRect, view);
        return ((Rect) tempRect).left;
      default:
        ((LayoutManagerHelper) layoutManager).getDecoratedBounds((Rect) tempRect, view);
        return ((Rect) tempRect).top;
    }
  }


  @Override
  public int getChildEnd(View view) {
    switch (orientation) {
      case 0:
        ((LayoutManagerHelper) layoutManager).getDecoratedBounds((Rect) tempRect, view);
        return ((Rect) tempRect).right;
      default:
        ((LayoutManagerHelper) layoutManager).getDecoratedBounds((Rect) tempRect, view);
        return ((Rect) tempRect).bottom;
    }
  }

  @Override
  public void offsetChildren(int amount) {
    // Shifts the children by amount along this axis through the manager's horizontal or vertical
    // offset call.
    switch (orientation) {
      case 0:
        ((LayoutManagerHelper) layoutManager).offsetChildrenHorizontal(amount);
        return;
      default:
        ((LayoutManagerHelper) layoutManager).offsetChildrenVertical(amount);
        return;
    }
  }

}
