package app.core;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Every observer must be a RecyclerViewHolder; the casts below fail for anything else.
 */
public final class RecyclerDataObservable extends Observable {

    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void notifyChanged() {
        // Walked from last to first so an observer removing itself during the call does not cause
        // another to be skipped.
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            RecyclerView view = ((RecyclerViewHolder) this.mObservers.get(i)).recyclerView;
            view.OooOO0o(null);
            view.mState.mStructureChanged = true;
            view.processDataSetCompletelyChanged(true);
            if (!view.OoooOo0.hasPendingUpdates()) {
                view.requestLayout();
            }
        }
    }

    public final void notifyItemChanged(int index) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            RecyclerView view = ((RecyclerViewHolder) this.mObservers.get(i)).recyclerView;
            view.OooOO0o(null);
            UpdateHelper animTask = view.OoooOo0;
            ArrayList commitTasks = (ArrayList) animTask.pendingUpdates;
            // Queue an update op (type 4) for one item
            commitTasks.add(animTask.createUpdateOp(null, 4, index, 1));
            animTask.flags |= 4;
            // Only the first queued op schedules a pass; later ops are picked up by that same
            // pass.
            if (commitTasks.size() == 1) {
                if (view.o00Oo0 && view.o00O0O) {
                    view.postOnAnimation(view.Ooooo0o);
                } else {
                    view.o0ooOO0 = true;
                    view.requestLayout();
                }
            }
        }
    }
}
