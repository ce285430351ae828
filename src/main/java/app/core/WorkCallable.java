/*
 * Callable that runs work through TaskRunner4.execute with a tag, a Context and the maxRetryCount
 * value, choosing the input shape by type. Type 0 treats work as a single WorkItem and wraps it in
 * a one-element unmodifiable list. Any other type treats work as an ArrayList. Only the list path
 * catches Throwable and turns it into a ResultWrapper with code -3; failures on the single-item
 * path propagate to the caller.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class WorkCallable implements Callable {
    public final int type;
    public final String tag;
    public final Context context;
    public final Object work;
    public final int maxRetryCount;

    /**
     * Argument order differs from field order: i becomes maxRetryCount and i2 becomes type.
     */
    public WorkCallable(String str, Context context, Object work, int i, int i2) {
        this.type = i2;
        this.tag = str;
        this.context = context;
        this.work = work;
        this.maxRetryCount = i;
    }

    @Override
    public final Object call() {
        int i = this.type;
        if (i != 0) {
            ResultWrapper resultWrapper;
            try {
                resultWrapper = TaskRunner4.execute(this.tag, this.context, (ArrayList) this.work, this.maxRetryCount);
            } catch (Throwable unused) {
                resultWrapper = new ResultWrapper(-3);
            }
            return resultWrapper;
        } else {
            // Single work item wrapped in an unmodifiable one-element list.
            Object[] items = {(WorkItem) this.work};
            ArrayList arrayList = new ArrayList<>(1);
            Object item = items[0];
            // A null work item fails here with NullPointerException before the runner is reached.
            Objects.requireNonNull(item);
            arrayList.add(item);
            List list = Collections.unmodifiableList(arrayList);
            return TaskRunner4.execute(this.tag, this.context, list, this.maxRetryCount);
        }
    }
}
