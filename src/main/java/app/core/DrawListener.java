package app.core;

import android.view.View;

/** DrawListener: written from what its callers use. */
public interface DrawListener {
    Object owner = null;
    View view = null;
}
