/*
 * Shows a two-button prompt whose accept button opens a signature screen and whose other button
 * sends a request to the server. The request's answer comes back through accept, because the
 * dialog registers itself as the task's callback. request and result are static, so all instances
 * share the most recent request. The current activity is always read from
 * GlobalClass.currentActivity, so it must be set before any button is pressed.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.nid.CusSignature;

public final class SignatureDialog extends Dialog implements
		View.OnClickListener, StringCallback {
	/**
	 * request and the parsed result are static, so every dialog instance sees the last request
	 * that was started.
	 */
	public static final RemoteMessageData resolver = new RemoteMessageData();
	public boolean preLogin;
	public static JsonObject result = new JsonObject();
	public static NetworkTask request;
	public ConfigLoader response;

	public SignatureDialog(Context context) {
		super(context);

	}

	/**
	 * Left empty so that the Back key does not close the dialog.
	 */
	@Override
	public final void onBackPressed() {
	}


	@Override
	public final void onClick(View v) {
		// The dialog closes after either button, and any exception is dropped silently.
		try {

			if (v.getId() == R.id.acceptBtn) {
				launchSignature();
				dismiss();

			} else {
				startRequest(ActionNames.encodedTable015[0]);
				dismiss();

			}
		} catch (Exception e) {
		}

	}

	/**
	 * Opens one of two signature activities, chosen by preLogin. Both branches put the same extras
	 * on a shared intent and end the current activity.
	 */
	public final void launchSignature() {

		try {
			if (preLogin) {

				String SignatureSyahadah = GlobalClass.currentActivity.getResources().getString(R.string.signatureVerify);
				Activity activity = GlobalClass.currentActivity;
				// The intent is a shared static object, so the class and extras set here replace
				// whatever an earlier caller left on it.
				Intent intent = PreLoginNavigator2.sharedIntent;
				intent.setClass(activity, CusSignature.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(ExtraKeys.messageKey, SignatureSyahadah);
				String key = ExtraKeys.storedValueKey;
				// A missing stored preference is sent as an empty string, not as null.
				intent.putExtra(key, StringUtils.nullToEmpty(FontLoader.readPreference(activity, key)));
				activity.startActivity(intent);
				// finishAffinity also closes the activities below this one in the task, which
				// leaves the signature screen started under NEW_TASK.
				activity.finish();
				activity.finishAffinity();

			} else {


				String SignatureSyahadah = GlobalClass.currentActivity.getResources().getString(R.string.signatureVerify);
				Activity activity = GlobalClass.currentActivity;
				Intent intent = ActivityNavigator.navigationIntent;
				intent.setClass(activity, com.jalretix.postlogin.mb.nid.CusSignature.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(ExtraKeys.messageKey, SignatureSyahadah);
				String key = ExtraKeys.storedValueKey;
				intent.putExtra(key, StringUtils.nullToEmpty(FontLoader.readPreference(activity, key)));
				activity.startActivity(intent);
				activity.finish();
				activity.finishAffinity();

			}
		} catch (Exception ignored) {
		}
	}


	/**
	 * Builds the request body with fetchSync and sends it on a new NetworkTask. The response
	 * arrives later through accept on this dialog.
	 */
	public final void startRequest(String status) {
		try {
			result = resolver.fetchSync(GlobalClass.currentActivity,
					status);
			request = new NetworkTask(1);
			request.activity = GlobalClass.currentActivity;
			// accept dismisses request.progressDialog first, so this static request must still be
			// the task that calls back.
			request.callback = SignatureDialog.this;
			request.execute(JsonObject.toJsonString(result));
		} catch (Exception e) {
			try {

				String key = AppConstants2.primaryKey;
			} catch (Exception e1) {

			}
		}

	}

	/**
	 * Sorts the reply into one dialog. Empty replies give a server error and a reply equal to
	 * stringKey1 gives a timeout error. Otherwise ConfigLoader parses the reply and its fields are
	 * checked in order: both primary and tertiary empty gives a server error; tertiary equal to
	 * stringKey21 opens the app update; a non-empty default with an empty secondary gives a server
	 * error only if preferred is empty; secondary equal to stringKey19 gives logout; anything else
	 * gives success.
	 */
	@Override
	public final void accept(String jsonResponse) {
		try {
			// Runs before any branch, so the progress dialog closes whatever the reply holds.
			request.progressDialog.dismiss();
			if (StringUtils.nullToEmpty(jsonResponse).isEmpty()
					|| StringUtils.nullToEmpty(jsonResponse).length() == 0) {

				FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
			} else if (jsonResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
				FontLoader.showTimeoutError(GlobalClass.currentActivity);
			} else {
				this.response = new ConfigLoader(GlobalClass.currentActivity,
						jsonResponse);
				if (StringUtils.nullToEmpty(response.getPrimaryValue())
						.length() == 0
						&& StringUtils.nullToEmpty(
						response.getTertiaryValue()).length() == 0) {
					FontLoader
							.showServerErrorDialog(GlobalClass.currentActivity);
				} else {
					// A null from any of these getters throws, which the catch turns into the
					// server error dialog.
					if (response.getTertiaryValue().equalsIgnoreCase(
							StringKeys.stringKey21)) {
						String responseText = response
								.getPrimaryValue();
						FontLoader.launchApplicationUpdate(
								GlobalClass.currentActivity, responseText);
					} else if (response.getDefaultValue().length() != 0
							&& response.getSecondaryValue().length() == 0) {
						// A non-empty preferred value ends handling here with no dialog.
						if (response.getPreferredValue().length() != 0) {

						} else {
							FontLoader
									.showServerErrorDialog(GlobalClass.currentActivity);
						}
					} else {
						if (response.getSecondaryValue().equalsIgnoreCase(
								StringKeys.stringKey19)) {
							String responseText = response
									.getPrimaryValue();
							FontLoader.showLogoutDialog(
									GlobalClass.currentActivity,
									responseText);
						} else {
							String responseText = response
									.getPrimaryValue();
							FontLoader.showSuccessDialog(
									GlobalClass.currentActivity,
									responseText);
						}
					}
				}
			}
		} catch (Exception e) {
			// Every exception, including one from parsing, ends with the generic server error
			// dialog.
			e.getStackTrace();

			FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
		}
	}
}
