/*
 * Result screen shown after the security answers are accepted; its single button asks the server
 * for the next step toward login. onCreate binds three view groups and the button, loads fonts,
 * sets the shared AppConstants2.featureFlag19 to true and hands everything to
 * TransactionResultViews.showReceipt with a proceed-to-login label. onClick builds a request for
 * action encodedTable015[0] and runs it on a NetworkTask when the network is usable. accept reads
 * the reply and either opens the login screen or shows a dialog.
 */
package com.jalretix.postlogin.mb.pdefault.imei;

import app.core.JsonObject;
import app.core.TransactionResultViews;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.NetworkTask;
import app.core.StringKeys;
import app.core.ConfigLoader;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.PreLoginNavigator2;
import app.core.TimedActivity;
import app.core.SessionGuard;
import app.core.DefaultValues;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class RegisterNewDeviceSuccess extends TimedActivity implements StringCallback,
		View.OnClickListener {

	public ConfigLoader responseEntity;

	public ViewGroup resultSectionView, detailsHeaderView, detailsView;

	public NetworkTask task;

	public Typeface boldFont;

	public Typeface regularFont;

	public Typeface headFont;

	public Typeface textFont;

	public Button btnSub;

	public JsonObject request = new JsonObject();

	public final RemoteMessageData builder = new RemoteMessageData();

	public RegisterNewDeviceSuccess() {
		StringDecoder.decode(-245899547287233L);
		StringDecoder.decode(-245903842254529L);
		StringDecoder.decode(-245908137221825L);
		StringDecoder.decode(-245912432189121L);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {

		DialogUtils.initializeApp(this);

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.commonsucessresultlaytwo);

		try {

			RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.resScreenLay);
			resultSectionView = (ViewGroup) findViewById(R.id.resLay);
			detailsHeaderView = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
			detailsView = (ViewGroup) findViewById(R.id.resDetailsLay);
			btnSub = (Button) findViewById(R.id.resBtnOne);
			findViewById(R.id.resBtnOne).setOnClickListener(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {

			regularFont = DialogUtils
					.loadTypeface(this, ResourceKeys.labelKeys[1]);
			headFont = DialogUtils
					.loadTypeface(this, ResourceKeys.labelKeys[2]);

			textFont = DialogUtils
					.loadTypeface(this, ResourceKeys.labelKeys[2]);
			boldFont = DialogUtils
					.loadTypeface(this, ResourceKeys.labelKeys[7]);
			DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[6]);
			// This static flag is set as soon as the screen builds, before the receipt is drawn.
			AppConstants2.featureFlag19 = true;
			String head = StringUtils.nullToEmpty(DialogUtils.getExtraString(this,
					ResourceKeys.firstKey));
			String head1 = StringUtils.nullToEmpty(DialogUtils.getExtraString(this,
					ResourceKeys.secondKey));
			String head2 = StringUtils.nullToEmpty(DialogUtils.getExtraString(this,
					ResourceKeys.thirdKey));

			ViewGroup[] types = new ViewGroup[] { resultSectionView, detailsHeaderView,
					detailsView };

			// The fonts are passed in the order regular, text, head, bold; the button label comes
			// from resources, not from the reply.
			TransactionResultViews.showReceipt(types, null,
					null, btnSub, getResources().getString(R.string.proceedToLogin), new Typeface[] {regularFont,textFont,headFont,boldFont}, ResourceKeys.flagValues[1], ResourceKeys.flagValues[0], this);
			
		} catch (Exception ex) {
		}

	}

	@Override
	public void onClick(View v) {
		try {
			SessionGuard.track(this);
			switch (v.getId()) {
			case R.id.resBtnOne:
				String mobileNumber = AppConstants2.primaryKey;
				String appMode = DefaultValues.getAppModeValue();
				DialogUtils.getBooleanPref(this,
						appMode);
				// The request is only the base that fetchSync builds for encodedTable015[0];
				// nothing else is added to it.
				String localAppMode = StringTables.encodedTable015[0];

					request = builder.fetchSync(this, localAppMode);

					// activity and callback are set before execute so the reply reaches accept.
					// Without a usable network, only the network error is shown and task keeps its
					// old value.
					if (DialogUtils.isNetworkUsable(this)) {
						task = new NetworkTask(1);
						task.activity = this;
						task.callback = this;
						task.execute(JsonObject.toJsonString(request));
					} else {
						DialogUtils.showNetworkError(this);

					}

				
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}

	}

	@Override
	public final void accept(String info) {
		try {
			
			// Same null and empty handling as the security-question screen, except that here
			// stringKey1 shows a timeout error.
			task.progressDialog.dismiss();

			if (StringUtils.nullToEmpty(info).isEmpty()
					|| StringUtils.nullToEmpty(info).length() == 0) {
				DialogUtils.showServerErrorDialog(this);
				return;
			}
			if (info.equalsIgnoreCase(StringKeys.stringKey1)) {
				DialogUtils.showTimeoutError(this);
				return;
			}

			responseEntity = new ConfigLoader(this, info);

			if (StringUtils.nullToEmpty(responseEntity.getPrimaryValue())
					.length() == 0
					&& StringUtils.nullToEmpty(
							responseEntity.getTertiaryValue()).length() == 0) {
				DialogUtils.showServerErrorDialog(this);
				return;
			}

			String tertiaryValue = responseEntity.getTertiaryValue();

			if (tertiaryValue.equalsIgnoreCase(StringKeys.stringKey21)) {
				DialogUtils.launchApplicationUpdate(this,
						responseEntity.getPrimaryValue());
				return;
			}


			// secondaryValue holds the default value, not getSecondaryValue, and the two are
			// tested separately below.
			String secondaryValue = responseEntity.getDefaultValue();

			// This branch is taken when the default value is empty or the secondary value is set.
			// A secondary value of stringKey19 opens the login screen; anything else shows the
			// primary value. For example, with an empty default and an empty secondary, the
			// success dialog shows the primary value.
			if (secondaryValue.length() == 0
					|| responseEntity.getSecondaryValue().length() != 0) {
				if (responseEntity.getSecondaryValue().equalsIgnoreCase(
						StringKeys.stringKey19)) {

					PreLoginNavigator2.startLoginScreen(this);

				} else {
					DialogUtils.showSuccessDialog(this,
							responseEntity.getPrimaryValue());
				}
				return;

			}

			String preferredValue = responseEntity.getPreferredValue();

			if (preferredValue.length() != 0) {

				// When the preferred value is non-empty and the default value is stringKey4, the
				// method returns without showing anything.
				if (secondaryValue.equals(StringKeys.stringKey4)) {

					return;
				}
				DialogUtils.showSuccessDialog(this,
						responseEntity.getPreferredValue());

			} else {
				DialogUtils.showServerErrorDialog(this);
			}

		} catch (Exception e) {
			// Any exception in the reply handling, such as a null value from responseEntity, ends
			// in the server error dialog.
			DialogUtils.showServerErrorDialog(this);
		}

	}
}
