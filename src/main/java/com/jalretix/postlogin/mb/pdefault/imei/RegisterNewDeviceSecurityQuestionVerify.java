/*
 * Shows the two security questions passed in as intent extras, collects the user's answers and
 * sends them to the server together with the device values from the extras. onCreate binds the
 * views, applies fonts, reads the extras and parses two JSON strings into a question id and text
 * each. The submit button calls answerSecurityQues, which validates the answers and calls
 * navigateToNext; that builds the request and runs a NetworkTask whose reply comes back in accept.
 * accept picks a dialog from the reply, and one of them is a PinDialogFragment whose choice
 * returns through onSecondaryValueSelected and starts a second request. The fields action,
 * selectedValue, the answers and the question ids carry state between these steps.
 */
package com.jalretix.postlogin.mb.pdefault.imei;

import app.core.BaseActivity;
import app.core.ActivityHelper;
import app.core.BracketedList;
import app.core.ClickHandler2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.CryptoException;
import app.core.ItemActionListener;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.NetworkTask;
import app.core.PinDialogFragment;
import app.core.PreLoginNavigator2;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * The activity is its own network callback, its own listener for the PIN dialog's selection and
 * its own click listener for the header back, login and submit views.
 */
public class RegisterNewDeviceSecurityQuestionVerify extends BaseActivity implements
		StringCallback, ItemActionListener, View.OnClickListener {

	public RelativeLayout registrationLayout;

	public ImageView infoIcon;
	public String answerQuestionText;
	public TextView serviceDescView;
	public TextView subtitleView;

	public TextView remarksView;

	public TextView questionOneView;

	public TextView questionOneAnswerView;

	public TextView questionTwoView;
	public TextView questionTwoAnswerView;

	public MaterialAutoCompleteTextView[] spinSecQuesRoot;
	public TextInputEditText[] editSecQuesRoot;

	public TextInputLayout[] editSecQuesRootLay;

	public Button[] btnSub;

	public TextView[] textViewRoot;
	public TextView[] headTextRoot;
	public String responseJsonOne;
	public String responseJsonTwo;
	public String questionOneId;
	public String questionTwoId;
	public String questionOneText;
	public String questionTwoText;
	public String deviceId;
	public final String fragmentTag;
	public String answerOne;
	public String answerTwo;
	public String resetImeiTitle;

	public String selectedValue;
	public String imeiValue;

	public Typeface regularFont;
	public Typeface buttonFont;
	public Typeface titleFont;

	public final RemoteMessageData requestBuilder = new RemoteMessageData();
	public NetworkTask task;

	/**
	 * request is rebuilt on every navigateToNext call, and security holds the answers keyed by
	 * question id for the answer-submission action.
	 */
	public JsonObject request, security;

	/**
	 * Holds the action of the last request sent, so accept can tell whether a reply belongs to the
	 * answer submission.
	 */
	public String action;

	public ConfigLoader response;

	/**
	 * These are starting values only: onCreate overwrites most of them from extras or resources.
	 * fragmentTag is final and is sent in every request whose action is not the selection action.
	 */
	public RegisterNewDeviceSecurityQuestionVerify() {
		// Default values of the form and request fields
		new ArrayList<String>();
		StringDecoder.decode(-245732043562689L);
		responseJsonOne = StringDecoder.decode(-245736338529985L);
		responseJsonTwo = StringDecoder.decode(-245740633497281L);
		questionOneId = StringDecoder.decode(-245744928464577L);
		questionTwoId = StringDecoder.decode(-245749223431873L);
		questionOneText = StringDecoder.decode(-245753518399169L);
		questionTwoText = StringDecoder.decode(-245757813366465L);
		fragmentTag = StringDecoder.decode(-245762108333761L);
		answerOne = StringDecoder.decode(-245766403301057L);
		answerTwo = StringDecoder.decode(-245770698268353L);
		selectedValue = StringDecoder.decode(-245774993235649L);
		StringDecoder.decode(-245779288202945L);
		imeiValue = StringDecoder.decode(-245783583170241L);
		deviceId = StringDecoder.decode(-245787878137537L);
		resetImeiTitle = StringDecoder.decode(-245792173104833L);
		answerQuestionText = StringDecoder.decode(-245796468072129L);
		new BracketedList();
		security = new JsonObject();
		action = StringDecoder.decode(-245800763039425L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frgdetailssecquesfrmlay);

		try {

			RelativeLayout footerLay = (RelativeLayout) findViewById(R.id.ftrLay);
			ImageView headerImage1 = (ImageView) findViewById(R.id.hdrBack);
			serviceDescView = (TextView) findViewById(R.id.tvServiceDesc);
			subtitleView = (TextView) findViewById(R.id.tvsubtitle);
			infoIcon = (ImageView) findViewById(R.id.servInfoIcon);
			questionOneView = (TextView) findViewById(R.id.tvSecQuesOne);
			questionOneAnswerView = (TextView) findViewById(R.id.tvSecQuesOneAns);
			questionTwoView = (TextView) findViewById(R.id.tvSecQuesTwo);
			questionTwoAnswerView = (TextView) findViewById(R.id.tvSecQuesTwoAns);

			remarksView = (TextView) findViewById(R.id.tvRemDetails);
			TextView loginView = (TextView) findViewById(R.id.btnLogin);
			registrationLayout = (RelativeLayout) findViewById(R.id.regLay);

			headTextRoot = new TextView[2];
			headTextRoot[0] = (TextView) findViewById(R.id.hdrTitle);
			headTextRoot[1] = (TextView) findViewById(R.id.hdrSubTitle);
			textViewRoot = new TextView[1];
			textViewRoot[0] = (TextView) findViewById(R.id.frmHeaderTitle);
			editSecQuesRoot = new TextInputEditText[2];
			editSecQuesRoot[0] = (TextInputEditText) findViewById(R.id.edtSecQuesOneAns);
			editSecQuesRoot[1] = (TextInputEditText) findViewById(R.id.edtSecQuesTwoAns);
			editSecQuesRootLay = new TextInputLayout[1];

			editSecQuesRootLay[0] = (TextInputLayout) findViewById(R.id.tvSecQuesOneAnsTextInpLay);
			spinSecQuesRoot = new MaterialAutoCompleteTextView[1];
			spinSecQuesRoot[0] = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSecQuesSpin);
			btnSub = new Button[1];
			btnSub[0] = (Button) findViewById(R.id.btnSub);

			// All three clickable views share onClick, which dispatches on the view id.
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.btnLogin).setOnClickListener(this);
			findViewById(R.id.btnSub).setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

		ActivityHelper.registerCallback(this, new ClickHandler2(25, this));

		try {
			DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[1]);
			regularFont = DialogUtils
					.loadTypeface(this, ResourceKeys.labelKeys[2]);

			buttonFont = DialogUtils
					.loadTypeface(this, ResourceKeys.labelKeys[7]);

			titleFont = DialogUtils
					.loadTypeface(this, ResourceKeys.labelKeys[5]);
			DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[6]);

			deviceId = StringUtils.nullToEmpty(DialogUtils.getExtraString(this,
					StringTables2.decodedTable44[7]));
			resetImeiTitle = getResources().getString(R.string.resetImei);
			answerQuestionText = getResources()
					.getString(R.string.ansSecQues);

			serviceDescView.setTypeface(regularFont);
			subtitleView.setTypeface(regularFont);
			subtitleView.setText(answerQuestionText);

			subtitleView.setTextColor(getResources().getColor(R.color.accentColor));

			headTextRoot[0].setText(resetImeiTitle);
			headTextRoot[0].setTypeface(titleFont);

			infoIcon.setImageResource(R.drawable.frgpwdinfoicon);
			infoIcon.setVisibility(View.VISIBLE);
			textViewRoot[0].setText(getResources()
					.getString(R.string.ansSecQues));
			// The form header title is hidden because the subtitle already shows the same
			// answer-the-questions text.
			textViewRoot[0].setVisibility(View.GONE);

			questionOneView.setTypeface(regularFont);
			questionOneAnswerView.setTypeface(regularFont);

			questionTwoView.setTypeface(regularFont);
			questionTwoAnswerView.setTypeface(regularFont);

			FontApplier.applyToTextViews(textViewRoot, regularFont);
			FontApplier.applyToLayouts(editSecQuesRootLay, regularFont);
			FontApplier.applyToEdits(editSecQuesRoot, regularFont);
			FontApplier.applyToDropdowns(spinSecQuesRoot, regularFont);

			FontApplier.applyToTextViews(new TextView[] { remarksView },
					regularFont);

			registrationLayout.setVisibility(View.GONE);
			btnSub[0].setText(
					getResources().getString(R.string.next));
			FontApplier.applyToButtons(btnSub, buttonFont);

			FormFieldHelper.blockCopyPaste(editSecQuesRoot);
			FormFieldHelper.watchFields(editSecQuesRoot,null,btnSub[0], this);

			// nullToEmpty turns a missing extra into an empty string, so these request values are
			// never null. deviceId is read again here with the same key as above.
			imeiValue = StringUtils.nullToEmpty(DialogUtils.getExtraString(this,
					StringTables2.decodedTable40[4]));

			deviceId = StringUtils.nullToEmpty(DialogUtils.getExtraString(this,
					StringTables2.decodedTable44[7]));

			responseJsonOne = StringUtils.nullToEmpty(DialogUtils
					.getExtraString(this,
							StringTables2.decodedTable54[1]));

			responseJsonTwo = StringUtils.nullToEmpty(DialogUtils
					.getExtraString(this,
							StringTables2.decodedTable54[2]));

			// Each question id parsed here is later used as the key for its answer in the security
			// object. A CryptoException is rethrown, but the outer empty catch swallows it, so the
			// question views keep their layout text and the ids keep their constructor defaults.
			try {
				JsonParser securityparser = new JsonParser(5, (byte) 0);

				JsonObject security1 = (JsonObject) securityparser
						.parse(responseJsonOne);

				questionOneId = (String) security1
						.get(StringDecoder.decode(-245805058006721L));
				questionOneText = (String) security1
						.get(StringDecoder.decode(-245826532843201L));

				JsonObject securityTwo = (JsonObject) securityparser
						.parse(responseJsonTwo);

				questionTwoId = (String) securityTwo
						.get(StringDecoder.decode(-245852302646977L));
				questionTwoText = (String) securityTwo
						.get(StringDecoder.decode(-245873777483457L));
			} catch (CryptoException e) {
				throw new RuntimeException(e);
			}

			questionOneView.setText(questionOneText);

			questionTwoView.setText(questionTwoText);

		} catch (Exception e) {
		}

	}

	@Override
	public void onClick(View v) {

		try {

			// Activity is tracked on every click before anything else, and the click is dropped
			// silently when DialogUtils.isClockTampered reports true.
			SessionGuard.track(this);
			if (DialogUtils.isClockTampered()) {
				return;
			}
			switch (v.getId()) {
			case R.id.hdrBack:
				try {
					// Back and login both go to the login screen; only the back path guards the
					// call with its own catch.
					PreLoginNavigator2.startLoginScreen(this);

				} catch (Exception e) {
				}

				break;

			case R.id.btnLogin:
				PreLoginNavigator2.startLoginScreen(this);
				break;
			case R.id.btnSub:
				answerSecurityQues();
				break;

			default:
				break;
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Answers are trimmed, so input made only of spaces counts as empty. The submission path runs
	 * only when areAllFieldsFilled(values) returns false, so the result of that call as written
	 * gates everything below.
	 */
	public final void answerSecurityQues() {
		try {
			answerOne = editSecQuesRoot[0].getText().toString().trim();
			answerTwo = editSecQuesRoot[1].getText().toString().trim();

			String[] values = new String[] { answerTwo, answerOne };

			if (!FieldValidator.areAllFieldsFilled(values)) {
				// Both answers use the same label, the same length limits and the same password
				// and pattern flags, so the arrays line up index by index with values.
				String[] fieldNames = new String[] {
						ConfigTables.stringTable[19],
						ConfigTables.stringTable[19] };

				int[] minLengths = new int[] { ConfigTables.limitsOneFifty[0],
						ConfigTables.limitsOneFifty[0] };
				int[] maxLengths = new int[] { ConfigTables.limitsOneFifty[1],
						ConfigTables.limitsOneFifty[1] };
				boolean[] isPassword = new boolean[] { ResourceKeys.flagValues[0],
						ResourceKeys.flagValues[0] };
				boolean[] checkPattern = new boolean[] { ResourceKeys.flagValues[1],
						ResourceKeys.flagValues[1] };

				if (FieldValidator.validateFields(values, fieldNames,
						minLengths, maxLengths, isPassword, checkPattern, this)) {
					// encodedTable017[1] is the answer-submission action that navigateToNext and
					// accept both test for.
					navigateToNext(StringTables.encodedTable017[1]);

				}
			}


		} catch (Exception e) {
		}
	}

	// Builds the request for the given action and sends it when the network is usable
	public final void navigateToNext(String input) {
		try {
			// The action is stored before the request is built so that accept can later branch on
			// it.
			action = input;
			// fetchSync supplies the base request for the action; the device values from the
			// extras are added to it for every action.
			request = requestBuilder.fetchSync(this, action);
			request.put(StringTables2.decodedTable40[4],
					imeiValue);
			request.put(StringTables2.decodedTable44[7],
					deviceId);
			if (action.equalsIgnoreCase(StringTables.encodedTable017[1])) {
				// A fresh object on each submission keeps the answers from an earlier attempt out
				// of the new request. For example, with question ids A and B and answers x and y,
				// the request carries {A: x, B: y} under the decodedTable55[0] key.
				security = new JsonObject();
				security.put(questionOneId, answerOne);
				security.put(questionTwoId, answerTwo);
				request.put(StringTables2.decodedTable55[0], security);
			}
			// The selection action sends the value chosen in the PIN dialog, and every other
			// action sends fragmentTag. An answer submission therefore carries the device values,
			// the security object and fragmentTag.
			if (action.equalsIgnoreCase(StringTables.encodedTable017[3])) {
				request
						.put(StringTables2.decodedTable17[0],
								selectedValue);
			} else {
				request.put(StringTables2.decodedTable16[1], fragmentTag);
			}

			// activity and callback are set before execute, so the reply is delivered to accept
			// and task keeps the reference accept needs to dismiss the progress dialog.
			if (DialogUtils.isNetworkUsable(this)) {
				task = new NetworkTask(1);
				task.activity = this;
				task.callback = this;
				task.execute(JsonObject.toJsonString(request));
			} else {
				DialogUtils.showNetworkError(this);

			}
		} catch (Exception e) {
		}
	}

	@Override
	public final void accept(String info) {
		try {

			// The progress dialog is dismissed first; if no task was started, this throws and the
			// catch at the end shows the server error dialog.
			task.progressDialog.dismiss();
			// Both tests check the same thing: a null or empty reply is treated as a server error.
			if (StringUtils.nullToEmpty(info).isEmpty()
					|| StringUtils.nullToEmpty(info).length() == 0) {
				DialogUtils.showServerErrorDialog(this);
				return;
			}
			// stringKey1 is treated as the network-failure marker, not as a payload.
			if (info.equalsIgnoreCase(StringKeys.stringKey1)) {
				DialogUtils.showNetworkError(this);
				return;
			}

			// A reply whose primary and tertiary values are both empty is rejected as a server
			// error.
			response = new ConfigLoader(this, info);
			if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0
					&& StringUtils.nullToEmpty(response.getTertiaryValue())
					.length() == 0) {
				DialogUtils.showServerErrorDialog(this);
				return;
			}

			String tertiaryValue = response.getTertiaryValue();

			// A tertiary value of stringKey21 means an app update is required; the primary value
			// is passed to the update flow.
			if (tertiaryValue.equalsIgnoreCase(StringKeys.stringKey21)) {
				DialogUtils.launchApplicationUpdate(this,
						response.getPrimaryValue());
				return;
			}

			String secondaryValue = response.getDefaultValue();

			// An empty default value ends the flow with a success dialog that shows the primary
			// value.
			if (secondaryValue.length() == 0) {
				DialogUtils.showSuccessDialog(this, response.getPrimaryValue());
				return;
			}

			String preferredValue = response.getPreferredValue();

			if (!preferredValue.isEmpty()) {

				// For the answer action, stringKey4 opens the PIN dialog built from five reply
				// values; its selection arrives in onSecondaryValueSelected. For any other action,
				// the preferred value is shown instead.
				if (secondaryValue.equals(StringKeys.stringKey4)) {
					if (action.equalsIgnoreCase(StringTables.encodedTable017[1])) {

						PinDialogFragment dialog = PinDialogFragment.newInstance(
								response.findValue(ResourceKeys.keyOne), response.findValue(ResourceKeys.keyTwo),
								response.findValue(ResourceKeys.keyThree), response.findValue(ResourceKeys.keyFour),
								response.findValue(ResourceKeys.keyFive), StringTables.encodedTable017[2]);
						dialog.listener = this;
						dialog.show(getSupportFragmentManager(),
								dialog.dialogTag);
						return;

					} else {

						DialogUtils.showSuccessDialog(this, response.getPreferredValue(),
								DialogUtils.encodedString41);
					}

				} else if (secondaryValue.equals(StringKeys.stringKey10)) {

					// stringKey10 shows the preferred value in an info dialog with an OK button,
					// and stringKey11 shows the reply's error value.
					DialogUtils.showInfoDialog(preferredValue,
							DialogUtils.encodedString37,
							(getResources().getString(R.string.okStr))
									, this);

				} else if (secondaryValue.equals(StringKeys.stringKey11)) {

					DialogUtils.showTypefaceText(this, response.findValue(ResourceKeys.errorKey));
				} else {
					DialogUtils.showSuccessDialog(this,
							response.getPreferredValue());
				}

			} else {
				DialogUtils.showServerErrorDialog(this);
			}

		} catch (Exception e) {
			// This also covers a null tertiary value when the primary value is non-empty: the null
			// check above passes, equalsIgnoreCase then throws, and the user sees a server error.
			DialogUtils.showServerErrorDialog(this);
		}

	}

	/**
	 * Stores the choice and resends with action encodedTable017[3]. Because that differs from the
	 * answer action, the new request carries selectedValue and the device values, but no security
	 * object and no fragmentTag.
	 */
	@Override
	public final void onSecondaryValueSelected(String secondarySubmit) {
		try {

			selectedValue = secondarySubmit;
			navigateToNext(StringTables.encodedTable017[3]);
		} catch (Exception e) {
		}

	}
}
