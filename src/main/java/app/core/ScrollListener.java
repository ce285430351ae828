package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only onScrolled must be implemented; onScrollStateChanged does nothing unless overridden, and it
 * receives no view.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {

  /**
   * Callback method to be invoked when the RecyclerView has been scrolled.
   *
   * @param recyclerView The RecyclerView which scrolled.
   * @param dx The amount of horizontal scroll.
   * @param dy The amount of vertical scroll.
   */
  public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);

  /**
   * Callback method to be invoked when the scroll state changes.
   *
   * @param newState The updated scroll state.
   */
  public void onScrollStateChanged(final int newState) {}

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    onScrollStateChanged(newState);
  }
}
