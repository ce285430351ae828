/*
 * Two callbacks tied to one preview observer: apply ignores its input and returns the future from
 * starting the observer's delegate, while transform ignores its input, sets the observer to
 * STREAMING and returns null.
 */
package app.core;

import androidx.camera.view.PreviewView;

public final class StreamingModeHandler implements AsyncStep, BitmapTransform {
   public final PreviewStreamStateObserver owner;

   @Override
   public DependencyFuture apply(Object input) {
      Void ignored = (Void)input;
      // A delegate that is not a Callback throws ClassCastException here.
      return ((Callback)this.owner.delegate).start();
   }

   @Override
   public Object transform(Object input) {
      Void ignored = (Void)input;
      this.owner.updateState(PreviewView.StreamState.STREAMING);
      return null;
   }

   public StreamingModeHandler(PreviewStreamStateObserver owner) {
      this.owner = owner;
   }
}
