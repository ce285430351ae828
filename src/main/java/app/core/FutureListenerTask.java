/*
 * One Runnable carries three unrelated deferred actions, chosen by the kind each constructor sets.
 * Kind 0 applies a typeface and style to a TextView, and kind 1 calls Oooo0o0 on a
 * BottomSheetBehavior with a view and index. Kind 2 feeds one finished input future into an fr1
 * aggregate. The same two Object fields hold different types for each kind, so run casts them
 * according to kind. For kind 2, index is the slot in the aggregate's value list, and each run
 * that takes the main path decrements the aggregate's shared counter.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.fr1;
import app.core.ht1;
import com.google.common.util.concurrent.ListenableFuture;
import app.core.tz3;

public final class FutureListenerTask implements Runnable {
    /**
     * 0 and 1 choose the first two branches of run; any other value, including the 2 set by the
     * list-future constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Holds the Typeface for kind 0, the BottomSheetBehavior for kind 1, or the fr1 aggregate for
     * kind 2.
     */
    public final Object source;
    public final int index;
    /**
     * Holds the TextView, the View, or the input ListenableFuture, depending on kind.
     */
    public final Object target;

    public FutureListenerTask(fr1 listFuture, int i, ListenableFuture future) {
        this.kind = 2;
        this.source = listFuture;
        this.index = i;
        this.target = future;
    }

    public FutureListenerTask(TextView textView, Typeface typeface, int i) {
        this.kind = 0;
        this.target = textView;
        this.source = typeface;
        this.index = i;
    }

    public FutureListenerTask(BottomSheetBehavior behavior, View view, int i) {
        this.kind = 1;
        this.source = behavior;
        this.target = view;
        this.index = i;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 0:
                ((TextView) target).setTypeface((Typeface) source, index);
                return;
            case 1:
                ((BottomSheetBehavior) source).Oooo0o0((View) target, index, false);
                return;
            default:
                // Stores one dependency's result; completes the combined future once all have finished.
                Future future = (ListenableFuture) target;
                fr1 listFuture = (fr1) source;
                AtomicInteger remaining = listFuture.OoooOOo;
                ArrayList values = listFuture.o000oOoO;
                boolean done = listFuture.isDone();
                boolean allMustSucceed = listFuture.OoooOOO;
                // When the aggregate is already done or its value list is null, the result is
                // dropped and the counter is not decremented. Only the ht1 check runs, with
                // allMustSucceed as its condition.
                if (!done && values != null) {
                    try {
                        ht1.OooO0o("Tried to set value from future which is not done", future.isDone());
                        // The input future must already be done; whatever tz3.OooO0Oo returns for
                        // it is stored at this task's own index.
                        values.set(index, tz3.OooO0Oo(future));
                    } catch (CancellationException e) {
                        // A failed input leaves its slot unchanged. Cancellation and exceptions
                        // reach the aggregate only when allMustSucceed is set, but an Error is
                        // always forwarded.
                        if (allMustSucceed) {
                            listFuture.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (allMustSucceed) {
                            listFuture.OoooOoO.OooO0O0(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (allMustSucceed) {
                            listFuture.OoooOoO.OooO0O0(e);
                        }
                    } catch (Error e) {
                        listFuture.OoooOoO.OooO0O0(e);
                    } finally {
                        // The counter is decremented in finally, so it drops even when the input
                        // failed. With three inputs the counter starts at 3, and the run that
                        // brings it to 0 delivers the list.
                        int count = remaining.decrementAndGet();
                        ht1.OooO0o("Less than 0 remaining futures", count >= 0);
                        if (count == 0) {
                            ArrayList current = listFuture.o000oOoO;
                            if (current != null) {
                                // A copy is delivered, so later changes to o000oOoO cannot alter
                                // the list that was handed on.
                                listFuture.OoooOoO.OooO00o(new ArrayList<>(current));
                            } else {
                                // At zero with no list left, the aggregate is expected to have
                                // finished already.
                                ht1.OooO0o(null, listFuture.isDone());
                            }
                        }
                    }
                } else {
                    ht1.OooO0o("Future was done before all dependencies completed", allMustSucceed);
                }
                return;
        }
    }
}
