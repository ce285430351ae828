package app.core;

import android.view.View;

/**
 * A simple predicate interface for matching or selecting views.
 */
public interface ViewMatcher
{
   /**
    * Returns true when the view meets this matcher's condition.
    */
   boolean matches(View view);
}
