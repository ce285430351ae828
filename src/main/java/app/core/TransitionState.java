/*
 * Plain mutable record of one transition's progress, endpoints, start and end coordinates, anchor
 * view and payload, with no behaviour; users read and write the fields directly.
 */
package app.core;

import android.view.View;

public final class TransitionState {
    public boolean enabled;
    public float progress;
    public Object source;
    public Object target;
    public View anchorView;
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int gravity;
    public Object payload;
}
