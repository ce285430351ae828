/*
 * Observable that a RecyclerView adapter notifies. Each observer is cast to RecyclerViewHolder,
 * and its RecyclerView is told of a full change or a single item change. Observers are walked from
 * last to first.
 */
package app.core;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RecyclerDataObservable extends Observable {

    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void notifyChanged() {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            RecyclerView view = ((RecyclerViewHolder) this.mObservers.get(i)).recyclerView;
            // Throws if the RecyclerView is mid-layout or mid-scroll, so notifications must come
            // from outside those passes.
            view.assertNotInLayoutOrScroll(null);
            view.mState.mStructureChanged = true;
            view.processDataSetCompletelyChanged(true);
            // A layout is requested here only when no updates are pending.
            if (!view.mAdapterHelper.hasPendingUpdates()) {
                view.requestLayout();
            }
        }
    }

    public final void notifyItemChanged(int index) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            RecyclerView view = ((RecyclerViewHolder) this.mObservers.get(i)).recyclerView;
            view.assertNotInLayoutOrScroll(null);
            UpdateHelper animTask = view.mAdapterHelper;
            ArrayList commitTasks = (ArrayList) animTask.pendingUpdates;
            // Queue an update op (type 4) for one item
            commitTasks.add(animTask.createUpdateOp(null, 4, index, 1));
            // Bit 4 records that an update-type op is pending.
            animTask.flags |= 4;
            // Only the first op of a batch schedules work. Later calls add ops that the already
            // scheduled pass consumes.
            if (commitTasks.size() == 1) {
                // A fixed-size, attached view updates children on the next animation frame without
                // a full layout; otherwise the update is handled during the requested layout.
                if (view.mHasFixedSize && view.mIsAttached) {
                    view.postOnAnimation(view.mUpdateChildViewsRunnable);
                } else {
                    view.mAdapterUpdateDuringMeasure = true;
                    view.requestLayout();
                }
            }
        }
    }
}
