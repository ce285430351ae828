/*
 * Removes a transition from the list that transitionMap holds for the holder's current scene root,
 * then unregisters this node as a listener on it.
 */
package app.core;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewGroupTransitionRemover extends NodeBase {
   public final TransitionSceneHolder holder;
   public final CompactMap transitionMap;

   public ViewGroupTransitionRemover(TransitionSceneHolder holder, CompactMap transitionMap) {
      this.holder = holder;
      this.transitionMap = transitionMap;
   }

   @Override
   public final void removeTransition(TransitionItem transition) {
      // The scene root is read at call time, so the list for whatever root the holder has now is
      // the one changed.
      ViewGroup sceneRoot = this.holder.sceneRoot;
      ((ArrayList)this.transitionMap.get(sceneRoot)).remove(transition);
      transition.removeListener(this);
   }
}
