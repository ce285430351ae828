/*
 * One hierarchy listener is shared by two containers, chosen by mode. With mode 0 the group is a
 * CoordinatorLayout, and each add and remove is passed to that layout's own stored hierarchy
 * listener, when one is set. With any other mode the group is a FastScroller, which recomputes its
 * visibility whenever a child is added or removed.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public final class HierarchyChangeDispatcher implements ViewGroup.OnHierarchyChangeListener {
   public final int mode;
   public final ViewGroup group;

   public HierarchyChangeDispatcher(ViewGroup group, int mode) {
      this.mode = mode;
      this.group = group;
   }

   @Override
   public final void onChildViewAdded(View parent, View child) {
      switch(this.mode) {
      case 0:
         ViewGroup.OnHierarchyChangeListener listener = ((CoordinatorLayout)this.group).mOnHierarchyChangeListener;
         if (listener != null) {
            listener.onChildViewAdded(parent, child);
         }

         return;
      default:
         int ignored = FastScroller.OoooooO;
         ((FastScroller)this.group).invalidateVisibility();
      }
   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
      switch(this.mode) {
      case 0:
         CoordinatorLayout layout = (CoordinatorLayout)this.group;
         // On removal the layout is notified through onChildViewsChanged(2) before the stored
         // listener is called. On add, the event is only forwarded.
         layout.onChildViewsChanged(2);
         ViewGroup.OnHierarchyChangeListener listener = layout.mOnHierarchyChangeListener;
         if (listener != null) {
            listener.onChildViewRemoved(parent, child);
         }

         return;
      default:
         int ignored = FastScroller.OoooooO;
         ((FastScroller)this.group).invalidateVisibility();
      }
   }
}
