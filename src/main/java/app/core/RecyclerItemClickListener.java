package app.core;

import android.content.Context;

/** The list's item click listener, made with the handler as a method reference or lambda. */
public final class RecyclerItemClickListener extends ItemClickListener {

    public RecyclerItemClickListener(Context context, ItemClickListener.Handler handler) {
        super(context, handler);
    }
}
