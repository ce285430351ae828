package app.core;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

/**
 * Behavior that lays out its child and then resets the child to its laid-out position through an
 * {@link ViewOffsetHelper}.
 */
public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {

  public ViewOffsetHelper viewOffsetHelper;

  public ViewOffsetBehavior() {}

  @Override
  public boolean onLayoutChild(
      CoordinatorLayout parent, View child, int layoutDirection) {
    layoutChild(parent, child, layoutDirection);

    // The helper is created for the first child laid out and reused on every later layout.
    if (viewOffsetHelper == null) {
      viewOffsetHelper = new ViewOffsetHelper(child);
    }
    // Remember the position the layout gave the view
    ViewOffsetHelper layoutHelper = viewOffsetHelper;
    View layoutView = layoutHelper.view;
    layoutHelper.layoutTop = layoutView.getTop();
    layoutHelper.layoutLeft = layoutView.getLeft();

    // Move the view back to that position
    ViewOffsetHelper offsetHelper = viewOffsetHelper;
    View offsetView = offsetHelper.view;
    // Negated distance from the recorded position; example: top 50 with recorded 30 gives dy -20.
    int dy = 0 - (offsetView.getTop() - offsetHelper.layoutTop);
    WeakHashMap viewMap = ViewCompatHelper.viewMap;
    offsetView.offsetTopAndBottom(dy);
    offsetView.offsetLeftAndRight(0 - (offsetView.getLeft() - offsetHelper.layoutLeft));

    // Returning true tells CoordinatorLayout that this behavior handled the child's layout.
    return true;
  }

  /** Lays out the child with the given parent and layout direction */
  public void layoutChild(
      CoordinatorLayout parent,
      View child,
      int layoutDirection) {
    // First let lay the child out normally
    parent.onLayoutChild(child, layoutDirection);
  }

}
