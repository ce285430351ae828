/*
 * ImageButton that tracks the visibility last requested through setVisibility separately from the
 * one shown. Public calls record it, while setVisibilityInternal with fromUser false changes what
 * is shown and leaves getUserSetVisibility at the recorded value.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityButton extends ImageButton {
  /**
   * Defaults to 0, which is View.VISIBLE, until a user-set value arrives.
   */
  public int userVisibility;

  public VisibilityButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setVisibility(int visibility) {
    setVisibilityInternal(visibility, true);
  }

  // Used to modify the real visibility without changing getUserSetVisibility()
  public final void setVisibilityInternal(int visibility, boolean fromUser) {
    super.setVisibility(visibility);
    if (fromUser) {
      userVisibility = visibility;
    }
  }

  public final int getUserSetVisibility() {
    return userVisibility;
  }
}
