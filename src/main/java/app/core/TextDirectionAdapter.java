/*
 * Applies the TextView's text direction heuristic to a StaticLayout builder and reports the view's
 * horizontal scrollability.
 */
package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextDirectionAdapter extends TextLayoutAdapter {
  @Override
  public void applyLayout(StaticLayout.Builder builder, TextView textView) {
    builder.setTextDirection(textView.getTextDirectionHeuristic());
  }

  @Override
  public boolean isHorizontallyScrolling(TextView textView) {
    return textView.isHorizontallyScrollable();
  }
}
