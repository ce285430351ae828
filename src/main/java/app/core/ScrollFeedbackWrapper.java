/*
 * Adapts the platform ScrollFeedbackProvider to BoundsCallback: one provider is created for a
 * NestedScrollView and each callback forwards its four arguments unchanged.
 */
package app.core;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper
  implements BoundsCallback
{
  public final ScrollFeedbackProvider provider;
  
  public ScrollFeedbackWrapper(NestedScrollView view)
  {
    this.provider = ScrollFeedbackProvider.createProvider(view);
  }
  
  @Override
  public final void onBoundsChanged(int scrollOffsetHorizontal, int scrollOffsetVertical, int unconsumedXDistance, boolean scrolledToEnd)
  {
    // Arguments pass in order, so their meaning is the one onScrollLimit gives them.
    this.provider.onScrollLimit(scrollOffsetHorizontal, scrollOffsetVertical, unconsumedXDistance, scrolledToEnd);
  }
  
  @Override
  public final void onRectChanged(int scrollDeltaVertical, int totalScrollOffset, int scrollOffsetVertical, int maxScrollOffsetYRemaining)
  {
    // Likewise, onScrollProgress defines what each forwarded value means.
    this.provider.onScrollProgress(scrollDeltaVertical, totalScrollOffset, scrollOffsetVertical, maxScrollOffsetYRemaining);
  }
}
