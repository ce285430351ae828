/*
 * Combines eight Android animation Properties in one class, chosen by propertyType. Types 0 and 1
 * store the first and second corner of a BoundsTracker. Type 2 sets a view's right and bottom,
 * type 3 its left and top, and type 4 moves the view while keeping its size. Type 5 drives a
 * SwitchCompat thumb, type 6 a float held by ViewBoundsUtils.compat, and any other value the clip
 * bounds. Types 0 through 4 return null from get, so they are only useful as animation targets
 * that are written to.
 */
package app.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class ViewProperty extends Property {
   // Selects which of the merged property implementations this instance provides.
   public final int propertyType;

   public ViewProperty(Class valueType, String name, int propertyType) {
      super(valueType, name);
      this.propertyType = propertyType;
   }

   @Override
   public final Object get(Object target) {
      // Only types 5, 6 and the default read a real value.
      switch(this.propertyType) {
      case 0:
         return null;
      case 1:
         return null;
      case 2:
         return null;
      case 3:
         return null;
      case 4:
         return null;
      case 5:
         return Float.valueOf(((SwitchCompat)target).mThumbPosition);
      case 6:
         return ViewBoundsUtils.compat.getFloat((View)target);
      default:
         return ((View)target).getClipBounds();
      }
   }

   @Override
   public final void set(Object target, Object value) {
      switch(this.propertyType) {
      case 0: {
         // The rounded point goes into layoutTop and layoutLeft, which are later passed as the
         // first two bounds arguments. The counters make the bounds apply only once both corners
         // have been updated equally often. For example, a type 0 call makes tempTopBottom 1 while
         // tempLeftRight is 0, so nothing is applied; a following type 1 call makes tempLeftRight
         // 1, the counts match, the bounds are set and both counters reset.
         BoundsTracker bounds = (BoundsTracker)target;
         PointF point = (PointF)value;
         bounds.layoutTop = Math.round(point.x);
         int roundedY = Math.round(point.y);
         bounds.layoutLeft = roundedY;
         ++bounds.tempTopBottom;
         if (bounds.tempLeftRight == bounds.tempTopBottom) {
            ViewBoundsUtils.setLeftTopRightBottom(bounds.view, bounds.layoutTop, roundedY, bounds.topOffset, bounds.leftOffset);
            bounds.tempTopBottom = 0;
            bounds.tempLeftRight = 0;
         }
         break;
      }
      case 1: {
         // Mirror of type 0 for the other corner: it stores topOffset and leftOffset, which become
         // the last two bounds arguments, and counts with tempLeftRight.
         BoundsTracker bounds = (BoundsTracker)target;
         PointF point = (PointF)value;
         bounds.topOffset = Math.round(point.x);
         int roundedY = Math.round(point.y);
         bounds.leftOffset = roundedY;
         ++bounds.tempLeftRight;
         if (bounds.tempTopBottom == bounds.tempLeftRight) {
            ViewBoundsUtils.setLeftTopRightBottom(bounds.view, bounds.layoutTop, bounds.layoutLeft, bounds.topOffset, roundedY);
            bounds.tempTopBottom = 0;
            bounds.tempLeftRight = 0;
         }
         break;
      }
      case 2: {
         View view = (View)target;
         PointF point = (PointF)value;
         // The left and top edges stay where they are, so the view's size changes.
         ViewBoundsUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
         break;
      }
      case 3: {
         View view = (View)target;
         PointF point = (PointF)value;
         ViewBoundsUtils.setLeftTopRightBottom(view, Math.round(point.x), Math.round(point.y), view.getRight(), view.getBottom());
         break;
      }
      case 4: {
         View view = (View)target;
         PointF point = (PointF)value;
         int left = Math.round(point.x);
         int top = Math.round(point.y);
         // Right and bottom are derived from the current size. For example, point (10.4, 20.6)
         // with width 100 and height 50 gives left 10, top 21, right 110 and bottom 71.
         ViewBoundsUtils.setLeftTopRightBottom(view, left, top, view.getWidth() + left, view.getHeight() + top);
         break;
      }
      case 5:
         ((SwitchCompat)target).setThumbPosition((Float)value);
         break;
      case 6: {
         View view = (View)target;
         float floatValue = ((Float)value).floatValue();
         ViewBoundsUtils.compat.setFloat(view, floatValue);
         break;
      }
      default:
         ((View)target).setClipBounds((Rect)value);
      }

   }
}
