/*
 * Starts two screens. The camera activity is started for a result with three strings and a flag as
 * extras. The permissions screen is started and the calling activity and its affinity stack are
 * then finished.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.jalretix.cam.CameraActivity;
import com.jalretix.preposlogincommon.LaunchScreenPermissions;

public abstract class IntentLauncher {
	/**
	 * One Intent is shared by all calls to startPermissionsScreen, so its class and flags are
	 * overwritten each time.
	 */
	public static final Intent launchIntent = new Intent();

	public static void startCameraActivity(String first, String second, boolean flag,
			BaseActivity activity) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(),
				CameraActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(ResourceKeys.EXTRA_FIRST, first);
		intent.putExtra(ResourceKeys.EXTRA_SECOND, second);
		String key = ResourceKeys.EXTRA_THIRD;

		// A missing third extra is sent as an empty string rather than null.
		intent.putExtra(
				key, StringUtils.nullToEmpty(DialogUtils.getExtraString(activity, key)));
		intent.putExtra(ResourceKeys.EXTRA_FLAG, flag);
		activity.startActivityForResult(intent, 0);
	}

	public static void startPermissionsScreen(Activity activity) {
		Intent intent = launchIntent;
		intent.setClass(activity, LaunchScreenPermissions.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
		activity.finishAffinity();
	}

	public static void launch(Activity activity) {
		startPermissionsScreen(activity);
	}
}
