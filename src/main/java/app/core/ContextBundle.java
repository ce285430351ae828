/*
 * Holder that keeps an Android Context and two Clock2 values in final fields set once by the
 * constructor.
 */
package app.core;

import android.content.Context;

public final class ContextBundle {
    public final Context context;
    public final Clock2 first;
    public final Clock2 second;

    public ContextBundle(Context context, Clock2 first, Clock2 second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
