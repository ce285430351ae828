package app.core;

import android.view.View;

/** A view whose size a request waits for; measureViewSize gives null until the view has one. */
public abstract class ViewSizeSource {
    public final View view;

    public ViewSizeSource(View view) {
        this.view = view;
    }

    public abstract Size2 measureViewSize();
}
