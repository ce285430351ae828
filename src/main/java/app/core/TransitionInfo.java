/*
 * Plain mutable record of a transition's start coordinates, start and end parents, and started and
 * canceled flags.
 */
package app.core;

import android.view.ViewGroup;

public final class TransitionInfo {
    public int startX;
    public boolean isStarted;
    public ViewGroup startParent;
    public int startY;
    public boolean isCanceled;

    public ViewGroup endParent;

}
