/*
 * Keeps a host reference and a bounds rectangle that starts null until a caller assigns it.
 */
package app.core;

import android.graphics.PointF;
import android.graphics.Rect;

public final class BoundsHolder extends BaseHolder {
    public Rect cachedBounds = null;
    public final HolderHost host;

    public BoundsHolder(HolderHost host) {
        this.host = host;
    }

    static {
        new PointF(2.0f, 2.0f);
    }
}
