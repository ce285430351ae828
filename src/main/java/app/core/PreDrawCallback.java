/*
 * Waits on a view tree's pre-draw pass until the host can report a measured size, then delivers
 * that size to a callback.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
   public final ViewSizeSource host;
   public final ViewTreeObserver observer;
   public final SizeCallback callback;
   public boolean drawn;

   public PreDrawCallback(ViewSizeSource host, ViewTreeObserver observer, SizeCallback callback) {
      this.host = host;
      this.observer = observer;
      this.callback = callback;
   }

   // Once a size is known, stop listening and deliver it only once.
   @Override
   public final boolean onPreDraw() {
      ViewSizeSource source = this.host;
      Size2 size = source.measureViewSize();
      if (size != null) {
         ViewTreeObserver current = this.observer;
         // If the observer captured at construction is no longer alive, the view's current
         // observer is used to remove this listener.
         if (current.isAlive()) {
            current.removeOnPreDrawListener(this);
         } else {
            source.view.getViewTreeObserver().removeOnPreDrawListener(this);
         }

         // drawn makes sure resume runs at most once, even if another pre-draw arrives.
         if (!this.drawn) {
            this.drawn = true;
            this.callback.resume(size);
         }
      }

      // Returning true lets the current draw go ahead whether or not a size was found.
      return true;
   }
}
