/*
 * Resolvable node whose type is 2 for a horizontal layout run and 3 otherwise. notifyDone records
 * the value only on the first call, then calls link on each dependency.
 */
package app.core;

import java.util.ArrayList;

public class ListenerNotifier extends ResolvableNode {

    public int depth;

    public ListenerNotifier(LayoutRun p) {
        super(p);
        
        if (p instanceof HorizontalLayoutRun) {
            type = 2;
        }
        else {
            type = 3;
        }
    }

    @Override
    public final void notifyDone(int duration) {
        if (!resolved) {
            resolved = true;
            value = duration;
            for (NodeLink l : (ArrayList<NodeLink>) dependencies) {
                l.link(l);
            }
        }
    }
}
