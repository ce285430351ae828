/*
 * Passes accessibility events, node info and actions from a RecyclerView on to its layout manager.
 * Each override runs the base handling first and reaches the layout manager only while the view
 * has no pending adapter updates and has a layout manager; otherwise the base result stands. Node
 * info goes through the wrapped original delegate using the unwrapped node.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAccessibilityDelegate extends ViewAccessibilityDelegate {
   public final RecyclerView recyclerView;
   public ItemAccessibilityDelegate itemDelegate;

   public RecyclerAccessibilityDelegate(RecyclerView view) {
      this.recyclerView = view;
      // Keeps an item delegate that is already set, and otherwise creates one bound to this
      // delegate.
      ItemAccessibilityDelegate delegate = this.itemDelegate;
      if (delegate != null) {
         this.itemDelegate = delegate;
      } else {
         this.itemDelegate = new ItemAccessibilityDelegate(this);
      }
   }

   @Override
   public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(view, event);
      // The event is forwarded only when hasPendingAdapterUpdates() returns false and a layout manager is set.
      if (view instanceof RecyclerView && !this.recyclerView.hasPendingAdapterUpdates()) {
         RecyclerView target = (RecyclerView)view;
         if (target.getLayoutManager() != null) {
            target.getLayoutManager().onInitializeAccessibilityEvent(event);
         }
      }
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
      // Calls the original delegate directly with the raw node info, not the wrapper.
      super.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
      if (!this.recyclerView.hasPendingAdapterUpdates() && this.recyclerView.getLayoutManager() != null) {
         ListLayoutManager layoutManager = this.recyclerView.getLayoutManager();
         RecyclerView owner = layoutManager.recyclerView;
         // The layout manager gets the recycler and state of the RecyclerView it is attached to.
         layoutManager.onInitializeAccessibilityNodeInfo(owner.mRecycler, owner.mState, info);
      }
   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
      // True if the base handling took the action; otherwise the layout manager decides, and the
      // result is false while updates are pending or no layout manager is set.
      return super.performAccessibilityAction(view, action, arguments)
         ? true
         : (
            !this.recyclerView.hasPendingAdapterUpdates() && this.recyclerView.getLayoutManager() != null ? this.recyclerView.getLayoutManager().performAccessibilityAction(action, arguments) : false
         );
   }
}
