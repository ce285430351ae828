/*
 * Runs one of two lifecycle behaviours chosen by kind, and the meaning of target, index and
 * started depends on that kind. For the toolbar kind, index holds the visibility to apply on a
 * step taken before onStart, and onStop restores VISIBLE. For the batch kind, index counts steps.
 * When the count reaches the number of animators, the batch listener's onStep fires and all
 * counters reset. onStop notifies the listener's onStop only once until that reset.
 */
package app.core;

import android.view.View;

// Kind 0 drives a toolbar's visibility; kind 1 tracks a batch of animators.
public final class StepTask extends AbstractLifecycleSource {
   protected static final int CHANGEVISIBILITY = 0;
   protected static final int FINISHDISMISS = 1;
   public final int kind;
   public final Object target;
   public boolean started;
   public int index;

   public StepTask(ToolbarWrapper wrapper, int visibility) {
      this.kind = CHANGEVISIBILITY;
      this.target = wrapper;
      this.index = visibility;
      this.started = false;
   }

   public StepTask(AnimationBatch batch) {
      this.kind = FINISHDISMISS;
      this.target = batch;
      this.started = false;
      this.index = 0;
   }

   @Override
   public void onStart() {
      switch(this.kind) {
      case CHANGEVISIBILITY:
         this.started = true;
         return;
      default:
      }
   }

   @Override
   public final void onStep() {
      switch(this.kind) {
      case CHANGEVISIBILITY:
         if (!this.started) {
            ToolbarWrapper wrapper = (ToolbarWrapper)this.target;
            wrapper.toolbar.setVisibility(this.index);
         }

         return;
      default:
         AnimationBatch batch = (AnimationBatch)this.target;
         int next = this.index + 1;
         this.index = next;
         // With three animators, steps set index to 1, 2 and 3; the third matches size 3, so the
         // listener fires and index, started and batch.started are cleared.
         if (next == batch.animators.size()) {
            ActionModeCallback listener = batch.listener;
            if (listener != null) {
               listener.onStep();
            }

            this.index = 0;
            this.started = false;
            batch.started = false;
         }

      }
   }

   @Override
   public final void onStop() {
      switch(this.kind) {
      case CHANGEVISIBILITY:
         ToolbarWrapper wrapper = (ToolbarWrapper)this.target;
         wrapper.toolbar.setVisibility(View.VISIBLE);
         return;
      default:
         if (!this.started) {
            this.started = true;
            AnimationBatch batch = (AnimationBatch)this.target;
            ActionModeCallback listener = batch.listener;
            if (listener != null) {
               listener.onStop();
            }
         }

      }
   }
}
