/*
 * Reacts to a list starting a touch scroll by running the holder's amountInput runnable at once
 * instead of waiting for a delayed run. The runnable is shared with DialogHolder and scheduled on
 * its reasonLabel handler.
 */
package app.core;

import android.os.Handler;
import android.widget.AbsListView;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final DialogHolder owner;

    public ListScrollListener(DialogHolder owner) {
        this.owner = owner;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch(scrollState) {
            case 1: {  // Gesture started
            	DialogHolder holder = this.owner;
                // With input method mode 2, the gesture is ignored and any delayed run stays
                // scheduled.
                if(holder.popup.getInputMethodMode() == 2) {
                    return;
                }

                if(holder.popup.getContentView() != null) {
                    Handler handler = holder.reasonLabel;
                    // Removing the pending callback before running it makes the runnable run once
                    // now rather than once now and again later.
                    handler.removeCallbacks(holder.amountInput);
                    holder.amountInput.run();
                }
            }
        }
    }
}
