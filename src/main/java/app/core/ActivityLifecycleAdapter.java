/*
 * Implements every activity lifecycle callback as a body that only rejects a null activity, plus a
 * null bundle when saving state, so subclasses override just the events they need.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		// Only the activity is checked; the creation bundle is allowed to be null, as it is when
		// there is no saved state.
		Preconditions2.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		Preconditions2.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Preconditions2.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityResumed(Activity activity) {
		Preconditions2.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		Preconditions2.checkNotNullParameter(activity, "activity");
		// Unlike on creation, the save-state bundle is checked here too, reported under the name
		// outState.
		Preconditions2.checkNotNullParameter(bundle, "outState");
	}

	@Override
	public void onActivityStarted(Activity activity) {
		Preconditions2.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Preconditions2.checkNotNullParameter(activity, "activity");
	}
}
