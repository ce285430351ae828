/*
 * Runnable that starts a batch of queued item animations for an AnimationManager. Kind 0 plays
 * moves from a list of MoveInfo; any other kind fades in added ViewHolders. Each started holder is
 * recorded in the manager's animating set. Once the whole batch is running, the list is emptied
 * and removed from the manager's pending queue.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingAnimationStarter implements Runnable {
    public final int kind;
    public final AnimationManager adapter;
    public final ArrayList items;

    public PendingAnimationStarter(AnimationManager animationManager, ArrayList arrayList, int i) {
        this.kind = i;
        this.adapter = animationManager;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList moves = this.items;
                Iterator it = moves.iterator();
                AnimationManager animationManager = this.adapter;
                while (it.hasNext()) {
                    MoveInfo moveInfo = (MoveInfo) it.next();
                    ViewHolder holder = moveInfo.holder;
                    animationManager.getClass();
                    View view = holder.itemView;
                    // The deltas only decide which axes animate. fromX 10 and toX 40 give 30, so
                    // translationX goes to 0, while equal Y values leave translationY alone.
                    int i = moveInfo.toX - moveInfo.fromX;
                    int i2 = moveInfo.toY - moveInfo.fromY;
                    if (i != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (i2 != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    // The holder is registered as animating before start. Its listener receives
                    // the deltas, the view and the animator.
                    animationManager.animatingMoves.add(holder);
                    animate.setDuration(animationManager.moveDuration).setListener(new TranslationResetListener(animationManager, holder, i, view, i2, animate)).start();
                }
                // The list is cleared only after every item has started, because the loop iterates
                // over this same list.
                moves.clear();
                animationManager.pendingMoves.remove(moves);
                break;
            default:
                ArrayList additions = this.items;
                Iterator it2 = additions.iterator();
                AnimationManager animationManager2 = this.adapter;
                while (it2.hasNext()) {
                    ViewHolder holder2 = (ViewHolder) it2.next();
                    animationManager2.getClass();
                    View view2 = holder2.itemView;
                    ViewPropertyAnimator animate2 = view2.animate();
                    // Additions animate alpha to 1 over addDuration and are tracked in
                    // animatingAdds, in the same way as moves.
                    animationManager2.animatingAdds.add(holder2);
                    animate2.alpha(1.0f).setDuration(animationManager2.addDuration).setListener(new FadeAnimatorListener2(animationManager2, holder2, view2, animate2)).start();
                }
                additions.clear();
                animationManager2.pendingAdds.remove(additions);
                break;
        }
    }
}
