/*
 * Runs a self-registration screen that collects an account number, a mobile number with a country
 * code, an email address, an optional referral code and a terms checkbox, then sends them as a
 * registration request. validateAndSubmit copies the inputs into fields, and
 * sendRegistrationRequest reads those fields to fill the request. sendRegistrationRequest also
 * records the action in currentAction, which accept later checks to decide between the pre-login
 * result screen and a PIN dialog. onSessionReceived sends a second request that carries the
 * session id and the formatted mobile number. A separate contacts path passes from pickContact
 * through a permission request (code 100) to a picker whose result (code 7) arrives in
 * onActivityResult.
 */
package com.jalretix.prelogin.reg.acc;

import app.core.ButtonUtils;
import app.core.ClickHandler2;
import app.core.ClickHandler4;
import app.core.ConfigLoader;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.CountryCodePicker2;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.IntentHolder;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.AnimationCallback;
import app.core.BaseActivity;
import app.core.ItemActionListener;
import app.core.AppLog;
import app.core.PinDialogFragment;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.SubmitButtonEnabler;
import app.core.FontApplier;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

/**
 * Acts as its own click listener, its own response callback for ProgressDialog2 and the listener
 * given to PinDialogFragment, so every reply and click for this screen returns to this instance.
 */
public class SelfRegisterMain extends BaseActivity implements ResponseListener, View.OnClickListener, ItemActionListener
{
	/**
	 * Set in validateAndSubmit from the trimmed mobile field. formattedMobileNo is the value that
	 * is actually sent in requests.
	 */
	public String mobileNo;
	public String formattedMobileNo;
	public String emailId;
	public String referralCode;
	public String sessionId;
	/**
	 * The action of the last request sent; accept compares it with ActionNames.encodedTable009[6]
	 * to choose its branch.
	 */
	public String currentAction;
	
	/**
	 * Holds the result of ConfigLoader.buildUrl and is passed to setupTermsText as the terms link
	 * target.
	 */
	public String deviceToken;
	
	public String accountNo;
	/**
	 * Order matters: index 0 is the account number, 1 the mobile number and 2 the email, matching
	 * validateAndSubmit and the SubmitButtonEnabler listeners.
	 */
	public TextInputEditText[] inputFields;
	public TextInputLayout[] inputLayouts;
	public TextInputEditText referralCodeField;
	/**
	 * The parsed reply of the latest request, rebuilt on each call to accept.
	 */
	public ResponseParser registrationResponse;
	public TextView[] headerTextViews;
	public TextView[] labelTextViews;
	public TextView[] termsTextViews;
	public TextView serviceDescText;
	public ImageView serviceInfoIcon;
	public RequestParams requestParams;
	public Button[] submitButtons;
	public TextView mobileNoText;
	public TextView mobileCountryCodeText;
	public TextView alreadyHaveAccText;
	public CountryCodePicker countryCodePicker;
	public MaterialCheckBox[] termsCheckBoxes;
	public Typeface bodyTypeface;
	public Typeface titleTypeface;
	public Typeface phoneTypeface;
	
	public Typeface checkboxTypeface;
	
	public TextView loginLink;
	public final RequestBuilder2 requestBuilder;
	/**
	 * Static, so it is shared by every instance of this screen. sendRegistrationRequest replaces
	 * it for each request, and accept dismisses whichever dialog it holds at the moment of the
	 * call.
	 */
	public static ProgressDialog2 progressDialog = null;
	
	/**
	 * Gives the string fields their starting values from StringDecoder and creates the single
	 * RequestBuilder2 that sendRegistrationRequest reuses for every request.
	 */
	public SelfRegisterMain()
	{
		StringDecoder.decode(-264797403389633L);
		mobileNo = StringDecoder.decode(-264801698356929L);
		StringDecoder.decode(-264805993324225L);
		formattedMobileNo = StringDecoder.decode(-264810288291521L);
		accountNo = StringDecoder.decode(-264814583258817L);
		emailId = StringDecoder.decode(-264818878226113L);
		referralCode = StringDecoder.decode(-264823173193409L);
		sessionId = StringDecoder.decode(-264827468160705L);
		StringDecoder.decode(-264831763128001L);
		StringDecoder.decode(-264836058095297L);
		requestBuilder = new RequestBuilder2();
		currentAction = StringDecoder.decode(-264840353062593L);
		deviceToken = StringDecoder.decode(-264844648029889L);
		StringDecoder.decode(-264848942997185L);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// Runs before super.onCreate, so it happens ahead of the base activity's own setup.
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfregmain);
		
		// An exception during the view lookups is swallowed and onCreate continues, so later steps
		// may meet null views; the second try block catches those failures in its turn.
		try
		{
			ImageView backButtonImageView = findViewById(R.id.hdrBack);
			serviceDescText = findViewById(R.id.tvServiceDesc);
			serviceInfoIcon = findViewById(R.id.servInfoIcon);
			mobileNoText = findViewById(R.id.tvMbNo);
			mobileCountryCodeText = findViewById(R.id.tvMbNoCountryCd);
			loginLink = findViewById(R.id.tvLogin);
			alreadyHaveAccText = findViewById(R.id.alreadyHaveAcc);
			countryCodePicker = findViewById(R.id.country_code);
			
			headerTextViews = new TextView[2];
			headerTextViews[0] = findViewById(R.id.hdrTitle);
			headerTextViews[1] = findViewById(R.id.hdrSubTitle);
			
			labelTextViews = new TextView[4];
			labelTextViews[0] = findViewById(R.id.tvRefNo);
			labelTextViews[1] = findViewById(R.id.tvAccNo);
			// tvMbNo is the same view as mobileNoText, so both typeface calls below reach it.
			labelTextViews[2] = findViewById(R.id.tvMbNo);
			labelTextViews[3] = findViewById(R.id.tvEmailId);
			
			inputLayouts = new TextInputLayout[3];
			inputLayouts[0] = findViewById(R.id.accNoTextInpLay);
			inputLayouts[1] = findViewById(R.id.tvMbNoTextInpLay);
			inputLayouts[2] = findViewById(R.id.tvEmailIdTextInpLay);
			
			inputFields = new TextInputEditText[3];
			inputFields[0] = findViewById(R.id.edtAccNo);
			inputFields[1] = findViewById(R.id.edtMbNo);
			inputFields[2] = findViewById(R.id.edtEmailId);
			
			referralCodeField = findViewById(R.id.edtReferCd);
			
			termsTextViews = new TextView[2];
			termsTextViews[0] = findViewById(R.id.tvTrc);
			
			termsCheckBoxes = new MaterialCheckBox[1];
			termsCheckBoxes[0] = findViewById(R.id.trcCheckBox);
			
			ToggleButton toggleSwitch = findViewById(R.id.trcSwitch);
			
			submitButtons = new Button[1];
			submitButtons[0] = findViewById(R.id.btnSub);
			
			LinearLayout commonPromLayout = this.findViewById(R.id.commonPromFtrLay);
			
			// onClick has branches for four of these six ids; clicks on tvTrc and tvPrivacy only
			// reach the tracking call and the clock check there.
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.mbNoPrefixLay).setOnClickListener(this);
			findViewById(R.id.btnSub).setOnClickListener(this);
			findViewById(R.id.tvLogin).setOnClickListener(this);
			findViewById(R.id.tvTrc).setOnClickListener(this);
			findViewById(R.id.tvPrivacy).setOnClickListener(this);
		}
		catch(Exception e)
		{
			String[] messages = FontLoader.messageTable;
			try
			{
				String tag = AppLog.TAG;
			}
			catch(Exception ignored)
			{
			}
		}
		// Sits outside both try blocks, so it runs even if the view lookups failed.
		AnimationCallback.attach(this, new ClickHandler2(29, this));
		try
		{
			bodyTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[1]);
			phoneTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[2]);
			titleTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[7]);
			FontLoader.loadTypeface(this, Constants.fontPaths[6]);
			checkboxTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[5]);
			String headerTitle = getResources().getString(R.string.register);
			headerTextViews[0].setText(headerTitle);
			headerTextViews[0].setTypeface(bodyTypeface);
			serviceDescText.setTypeface(titleTypeface);
			serviceDescText.setText(getResources().getString(R.string.selfRegDesc));
			serviceInfoIcon.setImageResource(R.drawable.regfrmicon);
			mobileNoText.setTypeface(phoneTypeface);
			mobileCountryCodeText.setTypeface(titleTypeface);
			countryCodePicker.setTypeFace(titleTypeface);
			FontApplier.apply(inputFields, titleTypeface);
			FontApplier.apply(new TextInputEditText[]{referralCodeField}, titleTypeface);
			FontApplier.apply(termsTextViews, titleTypeface);
			FontApplier.apply(new TextView[]{loginLink, alreadyHaveAccText}, titleTypeface);
			FontApplier.apply(labelTextViews, titleTypeface);
			FontApplier.apply(submitButtons, titleTypeface);
			submitButtons[0].setText(getResources().getString(R.string.submit));
			ButtonUtils.blockCopyPaste(inputFields);
			ButtonUtils.blockCopyPaste(new TextInputEditText[]{referralCodeField});
			// The built value is stored in deviceToken and then handed to setupTermsText, which
			// gives it to the checkbox click handler.
			deviceToken = ConfigLoader.buildUrl(this, false);
			termsCheckBoxes[0].setTypeface(checkboxTypeface);
			setupTermsText(deviceToken, termsCheckBoxes[0], this);
			// The three fields and the checkbox each get their own SubmitButtonEnabler over the
			// same fields, button and checkbox array, so an edit in any field or a check change
			// reaches one of them.
			inputFields[0].addTextChangedListener(
					new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
			inputFields[1].addTextChangedListener(
					new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
			inputFields[2].addTextChangedListener(
					new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
			termsCheckBoxes[0].setOnCheckedChangeListener(
					new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
		}
		catch(Exception e)
		{
			String[] messages = FontLoader.messageTable;
			try
			{
				String tag = AppLog.TAG;
			}
			catch(Exception ignored)
			{
			}
		}
	}
	
	/**
	 * Stores the session id before sending, because the encodedTable009[6] branch of
	 * sendRegistrationRequest puts sessionId into the request. formattedMobileNo keeps whatever
	 * value the last validateAndSubmit gave it.
	 */
	@Override
	public final void onSessionReceived(String receivedSessionId)
	{
		try
		{
			sessionId = receivedSessionId;
			sendRegistrationRequest(ActionNames.encodedTable009[6]);
		}
		catch(Exception e)
		{
			String[] messages = FontLoader.messageTable;
			try
			{
				String tag = AppLog.TAG;
			}
			catch(Exception ignored)
			{
			}
		}
	}
	
	/**
	 * Builds and sends one request for the given action, and the reply comes back through accept.
	 * The action encodedTable009[6] sends only the session id and the mobile number. Any other
	 * action sends the mobile number, account number, email and referral code.
	 */
	public final void sendRegistrationRequest(String action)
	{
		try
		{
			// Must be set before sending, because accept reads currentAction to route a successful
			// reply.
			currentAction = action;
			this.requestParams = requestBuilder.fetchSync(this, action);
			if(currentAction.equals(ActionNames.encodedTable009[6]))
			{
				requestParams.put(AccountStrings.decodedTable01[0], sessionId);
				requestParams.put(AccountStrings.decodedTable26[4], formattedMobileNo);
			}
			else
			{
				requestParams.put(AccountStrings.decodedTable26[4], formattedMobileNo);
				requestParams.put(AccountStrings.decodedTable26[0], accountNo);
				requestParams.put(AccountStrings.paramKeys[12], emailId);
				requestParams.put(AccountStrings.paramKeys[25], referralCode);
			}
			// With no usable network, nothing is sent and no ProgressDialog2 is created, so accept
			// is not called for this attempt.
			if(FontLoader.isNetworkUsable(this))
			{
				// Setting this activity as callback is what makes the reply arrive in accept.
				progressDialog = new ProgressDialog2(1);
				progressDialog.activity = this;
				progressDialog.callback = this;
				progressDialog.send(RequestParams.toJsonString(requestParams));
			}
			else
			{
				FontLoader.showNotRegisteredDialog(this);
			}
		}
		catch(Exception e)
		{
			// A failure here shows nothing to the user, and no request is sent.
			e.getStackTrace();
		}
	}
	
	/**
	 * Turns a reply into a single user-visible outcome, checking it in this order: empty reply,
	 * timeout marker, a reply with no primary and no tertiary value, the update marker, a missing
	 * default value, a missing preferred value, then the response code held in the default value.
	 */
	@Override
	public final void accept(String responseResult)
	{
		try
		{
			// Dismissed first so the progress dialog closes on every path, error paths included.
			progressDialog.progressDialog.dismiss();
			
			if(StringUtils.nullToEmpty(responseResult).isEmpty() || StringUtils.nullToEmpty(responseResult).length() == 0)
			{
				FontLoader.showServerErrorDialog(this);
				return;
			}
			
			// A reply equal to ResponseCodes.stringKey1, ignoring case, is treated as a timeout
			// and is not parsed.
			if(responseResult.equalsIgnoreCase(ResponseCodes.stringKey1))
			{
				FontLoader.showTimeoutError(this);
				return;
			}
			
			// Stored in a field so the parsed values stay available after this call returns.
			registrationResponse = new ResponseParser(this, responseResult);
			
			// Both checks use nullToEmpty, so a missing value counts the same as an empty one
			// here.
			if(StringUtils.nullToEmpty(registrationResponse.getPrimaryValue()).length() == 0 &&
			   StringUtils.nullToEmpty(registrationResponse.getTertiaryValue()).length() == 0)
			{
				FontLoader.showServerErrorDialog(this);
			}
			else if(registrationResponse.getTertiaryValue().equalsIgnoreCase(StringDecoder.decode(-264853237964481L)))
			{
				FontLoader.launchApplicationUpdate(this, registrationResponse.getPrimaryValue());
			}
			else if(registrationResponse.getDefaultValue().length() == 0)
			{
				// With no default value, the primary value is shown as the message.
				FontLoader.showSuccessDialog(this, registrationResponse.getPrimaryValue());
			}
			else if(registrationResponse.getPreferredValue().length() == 0)
			{
				FontLoader.showServerErrorDialog(this);
			}
			else
			{
				String defaultResponseValue = registrationResponse.getDefaultValue();
				// stringKey4 drives the next step, and currentAction decides which one it is.
				if(defaultResponseValue.equals(ResponseCodes.stringKey4))
				{
					// After the session request, the reply's preferred value goes to the pre-login
					// result screen with flagValues[0].
					if(currentAction.equals(ActionNames.encodedTable009[6]))
					{
						IntentHolder.startPreLoginResult(registrationResponse.getPreferredValue(),
								currentAction, Constants.flagValues[0], this);
					}
					else
					{
						// After the first submit, the five PIN-related values from the reply and
						// the action encodedTable009[5] go to a PIN dialog.
						PinDialogFragment pinDialogFragment = PinDialogFragment.newInstance(
								registrationResponse.getValue(Constants.firstPinKey),
								registrationResponse.getValue(Constants.secondPinKey),
								registrationResponse.getValue(Constants.thirdPinKey),
								registrationResponse.getValue(Constants.fourthPinKey),
								registrationResponse.getValue(Constants.fifthPinKey),
								ActionNames.encodedTable009[5]);
						// Setting this activity as listener routes the dialog's callbacks back to
						// this screen.
						pinDialogFragment.listener = this;
						pinDialogFragment.showDialog(getSupportFragmentManager(), pinDialogFragment.dialogTag);
					}
				}
				else if(registrationResponse.getDefaultValue().equals(ResponseCodes.stringKey2))
				{
					// stringKey2 shows the preferred value in an info dialog with an OK button.
					FontLoader.showInfoDialog(registrationResponse.getPreferredValue(),
							FontLoader.encodedString05, getResources().getString(R.string.okStr),
							this);
				}
				else if(registrationResponse.getDefaultValue().equals(ResponseCodes.stringKey8))
				{
					String preferredValue = registrationResponse.getPreferredValue();
					String existsKey = AccountStrings.accountExistsKeys[0];
					// stringKey8 shows the account-exists dialog with the preferred value.
					FontLoader.showAccountExistsDialog(preferredValue, this);
				}
				else if(registrationResponse.getDefaultValue().equals(ResponseCodes.stringKey5))
				{
					// stringKey5 and any other code both end in the same success dialog with the
					// preferred value.
					FontLoader.showSuccessDialog(this, registrationResponse.getPreferredValue());
				}
				else
				{
					FontLoader.showSuccessDialog(this, registrationResponse.getPreferredValue());
				}
			}
		}
		catch(Exception e)
		{
			String[] messages = FontLoader.messageTable;
			try
			{
				String tag = AppLog.TAG;
			}
			catch(Exception ignored)
			{
			}
			// Any exception while handling a reply ends in the server error dialog, so the user
			// always gets a response once the progress dialog is gone.
			FontLoader.showServerErrorDialog(this);
		}
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 7 matches the contact picker started in pickContact. The result is handled
		// with ErrorMessages.stringTable[6], the message validateAndSubmit uses for the mobile
		// number.
		if(requestCode == 7)
		{
			FontLoader.handleContactResult(resultCode, intent, null, ErrorMessages.stringTable[6], this);
		}
	}
	
	@Override
	public void onClick(View clickedView)
	{
		try
		{
			ActivityTracker.track(this);
			// When this check is true, the click is dropped after tracking and no branch below
			// runs.
			if(FontLoader.isClockTampered())
			{
				return;
			}
			int viewId = clickedView.getId();
			if(viewId == R.id.hdrBack)
			{
				try
				{
					// Has its own try block, so a failure here is swallowed without reaching the
					// outer catch.
					IntentHolder.startLoginScreen(this);
				}
				catch(Exception e)
				{
					String[] messages = FontLoader.messageTable;
					try
					{
						String tag = AppLog.TAG;
					}
					catch(Exception ignored)
					{
					}
				}
			}
			else if(viewId == R.id.mbNoPrefixLay)
			{
				// A new picker object is made on every click of the prefix area.
				CountryCodePicker2 countryCodePicker2 = new CountryCodePicker2();
				countryCodePicker2.setupViews(clickedView, Constants.countryPickerKeys[0], this);
			}
			else if(viewId == R.id.btnSub)
			{
				validateAndSubmit();
			}
			else if(viewId == R.id.tvLogin)
			{
				IntentHolder.startLoginScreen(this);
			}
		}
		catch(Exception e)
		{
			String[] messages = FontLoader.messageTable;
			try
			{
				String tag = AppLog.TAG;
			}
			catch(Exception ignored)
			{
			}
		}
	}
	
	/**
	 * Copies the trimmed inputs into fields, then sends the first registration request if the
	 * checks pass.
	 */
	public final void validateAndSubmit()
	{
		try
		{
			referralCode = referralCodeField.getText().toString().trim();
			accountNo = inputFields[0].getText().toString().trim();
			mobileNo = inputFields[1].getText().toString().trim();
			emailId = inputFields[2].getText().toString().trim();
			// The formatted number, not the raw mobile number, is what later checks and requests
			// use.
			formattedMobileNo = FontLoader.formatMobileNumber(countryCodePicker.getSelectedCountryCode(), mobileNo,
					this);
			boolean isValid = true;
			Activity currentActivity = GlobalClass.currentActivity;
			// If the terms are unchecked, a message is shown and nothing further runs, because
			// each later step requires isValid.
			if(!termsCheckBoxes[0].isChecked())
			{
				isValid = false;
				try
				{
					FontLoader.showTypefaceText(currentActivity,
							currentActivity.getResources().getString(R.string.tcErr));
				}
				catch(Exception ignored)
				{
				}
			}
			// The request is sent only inside this branch, that is when the terms are accepted and
			// areAllFieldsFilled returns false; validateFields then has the final say.
			if(isValid && !FormValidator.areAllFieldsFilled(new String[]{accountNo, formattedMobileNo, emailId}))
			{
				// These arrays are parallel by column: 0 is the account number, 1 the mobile
				// number and 2 the email. Each column pairs a value with its message, length
				// bounds and two flags. For example, the email column uses emailIdLengths[0] and
				// [1] and flagValues[0] for its first flag.
				String[] fieldValues = {accountNo, formattedMobileNo, emailId};
				String[] errorMessages = {ErrorMessages.stringTable[20], ErrorMessages.stringTable[6],
						ErrorMessages.stringTable[70]};
				int[] minLengths = {ErrorMessages.accountNoLengths[0], ErrorMessages.mobileNoLengths[0],
						ErrorMessages.emailIdLengths[0]};
				int[] maxLengths = {ErrorMessages.accountNoLengths[1], ErrorMessages.mobileNoLengths[1],
						ErrorMessages.emailIdLengths[1]};
				boolean[] alphaConfiguration = {Constants.flagValues[1], Constants.flagValues[1],
						Constants.flagValues[0]};
				boolean[] textConfiguration = {Constants.flagValues[1], Constants.flagValues[1],
						Constants.flagValues[1]};
				isValid = FormValidator.validateFields(fieldValues, errorMessages, minLengths, maxLengths,
						alphaConfiguration, textConfiguration, this);
				if(!isValid)
				{
					return;
				}
				// Action encodedTable009[4] takes the else branch of sendRegistrationRequest,
				// which sends all four values.
				sendRegistrationRequest(ActionNames.encodedTable009[4]);
			}
		}
		catch(Exception e)
		{
			String[] messages = FontLoader.messageTable;
			try
			{
				String tag = AppLog.TAG;
			}
			catch(Exception ignored)
			{
			}
		}
	}
	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try
		{
			// An empty grantResults, as with a cancelled request, counts as not granted.
			boolean allPermissionsGranted = grantResults.length > 0;
			// The same check as above, so an empty array skips the loop and stays not granted.
			if(grantResults.length > 0)
			{
				for(int grantResult : grantResults)
				{
					allPermissionsGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
				}
			}
			if(!allPermissionsGranted)
			{
				boolean shouldShowSettingsDialog = false;
				// If a rationale can be shown for any permission, or any permission is still not
				// granted, the settings dialog appears.
				for(String permission : permissions)
				{
					if(ContactPermissions2.shouldShowRationale(this, permission))
					{
						shouldShowSettingsDialog = true;
						break;
					}
					// Unlike the rationale case, this does not break, so the loop keeps checking
					// the remaining permissions.
					if(ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
					{
						shouldShowSettingsDialog = true;
					}
				}
				if(shouldShowSettingsDialog)
				{
					FontLoader.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
				}
			}
			else if(requestCode == 100)
			{
				// Request code 100 is the one pickContact uses, so once permission is granted
				// pickContact runs again and this time opens the picker.
				pickContact();
			}
		}
		catch(Exception ignored)
		{
		}
	}
	
	/**
	 * Opens the contacts picker with request code 7 when ContactPermissions.hasCameraPermission
	 * returns true. Otherwise it asks for permission with code 100, which
	 * onRequestPermissionsResult answers.
	 */
	public final void pickContact()
	{
		try
		{
			if(ContactPermissions.hasCameraPermission(this))
			{
				Intent pickContactIntent =
						new Intent(StringDecoder.decode(-264994971885249L),
								ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(pickContactIntent, 7);
			}
			else
			{
				requestPermissions(new String[]{StringDecoder.decode(-265110936002241L)},
						100);
			}
		}
		catch(Exception ignored)
		{
		}
	}
	
	/**
	 * Sets the checkbox label to the acceptTrc text in black followed by a decoded text in red. A
	 * click on the checkbox is handed to ClickHandler4 with the given URL and the value 3.
	 */
	public final void setupTermsText(String tAndCUrl, MaterialCheckBox termsCheckBox, SelfRegisterMain SelfRegisterMain)
	{
		try
		{
			// The parameter shares the class's name, so inside this method that name refers to the
			// instance passed in, not to the class.
			int redColor = SelfRegisterMain.getColor(R.color.redClr);
			int blackColor = SelfRegisterMain.getColor(R.color.defBlackTextClr);
			
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			String suffixText = StringDecoder.decode(-265252669923009L);
			
			String plainText = SelfRegisterMain.getResources().getString(R.string.acceptTrc);
			SpannableString blackText = new SpannableString(plainText);
			blackText.setSpan(new ForegroundColorSpan(blackColor), 0, plainText.length(), 0);
			spannableStringBuilder.append(blackText);
			
			SpannableString redTrcText = new SpannableString(StringDecoder.decode(-265334274301633L).concat(suffixText));
			// The red span's end comes from the suffix length plus one, not from the length of the
			// joined text. If that end passes the text's length, setSpan throws and the catch
			// below leaves the checkbox text unchanged.
			redTrcText.setSpan(new ForegroundColorSpan(redColor), 0, suffixText.length() + 1, 0);
			spannableStringBuilder.append(redTrcText);
			
			// The spans only set colors; the click on the terms goes through the ClickHandler4
			// attached below.
			termsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
			termsCheckBox.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
			termsCheckBox.setOnClickListener(new ClickHandler4(this, termsCheckBox, tAndCUrl, 3));
		}
		catch(Exception e)
		{
			String[] messages = FontLoader.messageTable;
			try
			{
				String tag = AppLog.TAG;
			}
			catch(Exception ignored)
			{
			}
		}
	}
}
