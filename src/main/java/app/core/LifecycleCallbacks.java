/*
 * For every activity created, checks that the activity is not null and then passes it to
 * ActivityLifecycleReporter.init.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class LifecycleCallbacks extends ActivityLifecycleAdapter {
   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      Preconditions2.checkNotNullParameter(activity, "activity");
      ActivityLifecycleReporter.init(activity);
   }
}
