/*
 * An Android screen in the forgot-PIN flow that shows two security questions passed in through the
 * launching intent, collects the typed answers and posts them to the server. onCreate binds the
 * views and reads the customer id, the mobile number and the two question option strings from the
 * intent extras. It then fills the question fields, keeping element 0 of each split option string
 * as the value sent to the server. A tap on submit runs submitAnswers, which validates both
 * answers and calls sendAnswerRequest to build the request parameters and start a ProgressDialog2
 * with this activity as callback. accept later receives the response text and shows a dialog,
 * opens the OTP screen or swaps the first question.
 */
package com.jalretix.prelogin.frgtpin.mbwall;

import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.BaseActivity;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.IntentHolder;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringSplitter;
import app.core.StringUtils;
import app.core.FontApplier;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

public class ForgotTPinSecurityQuestion extends BaseActivity implements ResponseListener, View.OnClickListener {

	
	public TextView secQuesOneView, secQuesOneAnsView, secQuesTwoView, secQuesTwoAnsView, serviceDescView, remarksView;
	public TextView[] frmHeaderViews, hdrTitleViews;
	/**
	 * Indexes 0 and 2 hold the question texts and 1 and 3 the answers; submitAnswers and
	 * restoreSecurityAnswer rely on this order, which onCreate sets.
	 */
	public TextInputEditText[] inputFields;
	public TextInputLayout[] inputLayouts;
	public Button[] submitButtons;
	
	/**
	 * Each holds one intent extra split on Constants.separators[0]; index 0 is sent as the
	 * selected question, and restoreSecurityAnswer shows index 1 as the question text.
	 */
	public String[] secQuesOneOptions, secQuesTwoOptions;
	public String answerOneText, answerTwoText, pinHeader, pwdDescription, customerId, mobileNumber;

	public RequestParams requestParams;
	
	public Button loginButton;
	
	public RelativeLayout regLayout;
	public ResponseParser serverResponse;
	
	/**
	 * The question values sent with the answers; onCreate resets both from the split options, and
	 * restoreSecurityAnswer can change the first.
	 */
	public String secQuesOneSelected = StringDecoder.decode(-257006332714689L);
	public String secQuesTwoSelected = StringDecoder.decode(-257010627681985L);
	
	public Typeface regularFont, boldFont;
	/**
	 * Static and shared with accept, which dismisses it first, so a response is only expected
	 * after sendAnswerRequest has created it.
	 */
	public static ProgressDialog2 loadingDialog;
	public final RequestBuilder2 requestFactory = new RequestBuilder2();
	public ImageView servInfoIcon;

	/**
	 * Seeds the string fields with decoded defaults; onCreate later replaces customerId,
	 * mobileNumber, pinHeader and pwdDescription, and submitAnswers replaces both answers.
	 */
	public ForgotTPinSecurityQuestion() {
		StringDecoder.decode(-257014922649281L);
		answerOneText = StringDecoder.decode(-257019217616577L);
		answerTwoText = StringDecoder.decode(-257023512583873L);
		StringDecoder.decode(-257027807551169L);
		customerId = StringDecoder.decode(-257032102518465L);
		mobileNumber = StringDecoder.decode(-257036397485761L);
		pinHeader = StringDecoder.decode(-257040692453057L);
		pwdDescription = StringDecoder.decode(-257044987420353L);
	}

	/** ========================================= Server response handling ================ */
	
	@Override
	public final void accept(String responseText) {
		try {
			// The loading dialog is closed before any outcome dialog is shown.
			loadingDialog.progressDialog.dismiss();
			
			if (StringUtils.nullToEmpty(responseText).isEmpty() || StringUtils.nullToEmpty(responseText).length() == 0) {
				
				FontLoader.showServerErrorDialog(this); 
				
			} else if (responseText.equalsIgnoreCase(ResponseCodes.stringKey1)) {

				// A response equal to ResponseCodes.stringKey1 is treated as a network failure and
				// is not parsed.
				FontLoader.showNetworkError(this);

			} else {
				
				// Checks run in order: empty primary and tertiary values mean a server error, a
				// tertiary value of stringKey21 starts an app update, an empty default value means
				// success with the primary text, and only then is a non-empty preferred value
				// required.
				serverResponse = new ResponseParser(this, responseText);
				
				if (StringUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0) {
					
					FontLoader.showServerErrorDialog(this);
					
				} else if (serverResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
					
					FontLoader.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
				
				} else if (serverResponse.getDefaultValue().length() == 0) {
					
					FontLoader.showSuccessDialog(this, serverResponse.getPrimaryValue()); 
					
				} else if (serverResponse.getPreferredValue().length() == 0) {
					
					FontLoader.showServerErrorDialog(this); 

				} else if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {

					// A default value of stringKey4 moves on to OTP verification with the mobile
					// number and customer id from the intent plus five values read by key; the
					// third and fifth use findAlternative instead of findValue.
					IntentHolder.startForgotTPinOtpVerify(mobileNumber, customerId, serverResponse.findValue(Constants.otpFirstValueKey), serverResponse.findValue(Constants.otpSecondValueKey), serverResponse.findAlternative(Constants.otpThirdValueKey), serverResponse.findValue(Constants.otpFourthValueKey), serverResponse.findAlternative(Constants.otpFifthValueKey), this); 
					
				} else {
					
					if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey10)) {

						// stringKey10 shows the preferred value in an info dialog with an OK
						// button.
						FontLoader.showInfoDialog(serverResponse.getPreferredValue(), FontLoader.encodedString37, getResources().getString(R.string.okStr), this);

					} else if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey11)) { 
						
						// stringKey11 shows the mismatch message, then restoreSecurityAnswer picks
						// the first question from the returned question id and clears the first
						// answer.
						FontLoader.showTypefaceText(this, serverResponse.findValue(Constants.mismatchMessageKey)); 
						
						/* Reset the question shown in the first field */  
						restoreSecurityAnswer(serverResponse.findValue(Constants.questionIdKey));
						
					} else {
						
						// Any other default value shows the preferred value through the success
						// dialog.
						FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue());
						
					}
					
				}

			}
				
		} catch (Exception e) {
			// An exception thrown while parsing or branching ends in the generic server error
			// dialog.
			FontLoader.showServerErrorDialog(this);
		}
	}

	@Override
	public final void onBackPressed() {
		
		try {
			// Back goes to the self-register main screen instead of the previous activity, and
			// super.onBackPressed is not called.
			IntentHolder.startSelfRegisterMain(this);
		} catch (Exception e) {}

	}

	@Override
	public void onClick(View v) {
		
		try {
			// Every click is recorded first; if FontLoader reports the clock as tampered, the
			// click is dropped before the id is checked.
			ActivityTracker.track(this);
		
			if (FontLoader.isClockTampered()) return;
		
			switch (v.getId()) {
		
				case R.id.hdrBack:
					try {
						IntentHolder.startSelfRegisterMain(this);
					} catch (Exception e) {}
			
					break;
	
				case R.id.btnLogin:
					IntentHolder.startLoginScreen(this);
					break;
				
				case R.id.btnSub:
					submitAnswers();
					break;

			}
		} catch (Exception e) {}
		
	}
	
	/** ========================================= Server response handling END ================ */

	
	/** ========================================= Restore missing security answer ================ */

	public final void restoreSecurityAnswer(String qVal) {
		
		try {
			// Clears the first answer and its hint and turns off the floating hint, so the user
			// types a new answer for whichever question ends up in field 0.
			inputFields[1].setText(StringDecoder.decode(-257049282387649L));
			inputFields[1].setHint(StringDecoder.decode(-257053577354945L));
			inputLayouts[1].setHintEnabled(false);
			
			// A matching id puts the first question back into field 0; any other id puts the
			// second question's text into field 0 and its value into secQuesOneSelected, while
			// secQuesTwoSelected is left unchanged.
			if (qVal.equalsIgnoreCase(StringDecoder.decode(-257057872322241L))) {
				inputFields[0].setText(secQuesOneOptions[1]);
				secQuesOneSelected = StringUtils.nullToEmpty(secQuesOneOptions[0]);
			} else {
				inputFields[0].setText(secQuesTwoOptions[1]);
				
				// The first field now asks the second question
				secQuesOneSelected = StringUtils.nullToEmpty(secQuesTwoOptions[0]);  
			}
	
		} catch (Exception e) {}

	}
	
	/** ========================================= Restore missing security answer END ================ */
	
	
	/** ========================================= HTTP request for answering security questions ================ */
	
	public final void submitAnswers() {
		
		try {
			// Answers come from fields 1 and 3 and are trimmed, so input made only of spaces
			// becomes empty before validation.
			answerOneText = inputFields[1].getText().toString().trim();
			
			answerTwoText = inputFields[3].getText().toString().trim();
			
			// The request is sent only when areAllFieldsFilled returns false for the two answers
			// and validateFields then returns true; otherwise nothing is sent.
			if (!FormValidator.areAllFieldsFilled(new String[]{answerOneText, answerTwoText})) {
				
				// Both answers share the same message, the two bounds at limitsOneFifty[0] and
				// [1], and the same pair of validation flags.
				if (FormValidator.validateFields(new String[]{answerOneText, answerTwoText}, 
						
						new String[]{ErrorMessages.stringTable[19], ErrorMessages.stringTable[19]}, 
						
						new int[]{ErrorMessages.limitsOneFifty[0], ErrorMessages.limitsOneFifty[0]}, 
						
						new int[]{ErrorMessages.limitsOneFifty[1], ErrorMessages.limitsOneFifty[1]}, 
						
						new boolean[]{Constants.validationFlags[0], Constants.validationFlags[0]}, 
						
						new boolean[]{Constants.validationFlags[1], Constants.validationFlags[1]}, 
						
						this))
					
					sendAnswerRequest(ActionNames.encodedTable010[1]);
				
			}	
		} catch (Exception e) {}
		
	}
	
	public final void sendAnswerRequest(String requestAction) {
		
		try {
			// fetchSync gives the base parameters for the action. The customer id and mobile
			// number use the AccountStrings keys that onCreate read them with from the intent, and
			// the question values use the keys their option strings came from.
			requestParams = requestFactory.fetchSync(this, requestAction);
			
			requestParams.put(AccountStrings.decodedTable40[4], mobileNumber);
			
			requestParams.put(AccountStrings.decodedTable40[0], customerId);
			
			requestParams.put(AccountStrings.decodedTable54[1], secQuesOneSelected);
			
			requestParams.put(AccountStrings.decodedTable55[1], answerOneText);
			
			requestParams.put(AccountStrings.decodedTable54[2], secQuesTwoSelected);
			
			requestParams.put(AccountStrings.decodedTable55[2], answerTwoText);
			
			// With no usable network no loading dialog is created, and only the network error is
			// shown.
			if (FontLoader.isNetworkUsable(this)) {
				
				// A new dialog is made for each request and given this activity as callback, so
				// its result reaches accept; the parameters go out as one JSON string.
				loadingDialog = new ProgressDialog2(1);
				loadingDialog.activity = this;
				loadingDialog.callback = this;
				loadingDialog.execute(RequestParams.toJsonString(requestParams));
				
			} else {
				FontLoader.showNetworkError(this);
			}
		} catch (Exception e) {}
		
	}
	
	/** ========================================= Send response request END ================ */


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frgdetailssecquesfrmlay);
		
		try {
			// Views come from frgdetailssecquesfrmlay, which setContentView has just set; if a
			// lookup or cast throws, the rest of this block is skipped and later fields stay null.
			ImageView bckImg = (ImageView) findViewById(R.id.hdrBack);
			servInfoIcon = (ImageView) findViewById(R.id.servInfoIcon);
			secQuesOneView = (TextView) findViewById(R.id.tvSecQuesOne);
			secQuesOneAnsView = (TextView) findViewById(R.id.tvSecQuesOneAns);
			secQuesTwoView = (TextView) findViewById(R.id.tvSecQuesTwo);
			secQuesTwoAnsView = (TextView) findViewById(R.id.tvSecQuesTwoAns);
			serviceDescView = (TextView) findViewById(R.id.tvServiceDesc);
			remarksView = (TextView) findViewById(R.id.tvRemDetails);
			loginButton = (Button) findViewById(R.id.btnLogin);
			regLayout = (RelativeLayout) findViewById(R.id.regLay);
			
			hdrTitleViews = new TextView[]{(TextView) findViewById(R.id.hdrTitle), (TextView) findViewById(R.id.hdrSubTitle)};
			frmHeaderViews = new TextView[]{(TextView) findViewById(R.id.frmHeaderTitle)};
			
			// Same order as inputFields: question one, answer one, question two, answer two.
			inputLayouts = new TextInputLayout[]{(TextInputLayout) findViewById(R.id.tvSecQuesOneTextInpLay), 
					(TextInputLayout) findViewById(R.id.tvSecQuesOneAnsTextInpLay), 
					(TextInputLayout) findViewById(R.id.tvSecQuesTwoTextInpLay), 
					(TextInputLayout) findViewById(R.id.tvSecQuesTwoAnsTextInpLay)};
			
			inputFields = new TextInputEditText[]{(TextInputEditText) findViewById(R.id.edtSecQuesOne), 
					(TextInputEditText) findViewById(R.id.edtSecQuesOneAns), 
					(TextInputEditText) findViewById(R.id.edtSecQuesTwo), 
					(TextInputEditText) findViewById(R.id.edtSecQuesTwoAns)};
			
			submitButtons = new Button[]{(Button) findViewById(R.id.btnSub)};
			
			(findViewById(R.id.hdrBack)).setOnClickListener(this);
			(findViewById(R.id.btnLogin)).setOnClickListener(this);
			(findViewById(R.id.btnSub)).setOnClickListener(this);
		} catch (Exception e) {}

		try {
			FontLoader.loadTypeface(this, Constants.fontNames[1]);
			regularFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			FontLoader.loadTypeface(this, Constants.fontNames[5]);
			boldFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);
			// Null extras become empty text; these values are sent unchanged in sendAnswerRequest
			// and passed on to the OTP screen.
			customerId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[0]));
			mobileNumber = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[4]));
			pinHeader = getResources().getString(R.string.frgPinHdr);
			pwdDescription = getResources().getString(R.string.frgPwdDesc);
			
			serviceDescView.setTypeface(boldFont);
			serviceDescView.setText(pwdDescription);
			
			hdrTitleViews[0].setText(pinHeader);
			FontApplier.apply(hdrTitleViews, new Typeface[]{regularFont, boldFont});
			
			secQuesOneView.setTypeface(regularFont);
			secQuesOneAnsView.setTypeface(regularFont);
			secQuesTwoView.setTypeface(regularFont);
			secQuesTwoAnsView.setTypeface(regularFont);
			servInfoIcon.setImageResource(R.drawable.frgpwdinfoicon);
			
			frmHeaderViews[0].setText(getResources().getString(R.string.ansSecQues));
			FontApplier.apply(frmHeaderViews, boldFont);
			
			FontApplier.apply(inputLayouts, boldFont);
			
			FontApplier.apply(inputFields, boldFont);
			
			FontApplier.apply(new TextView[]{remarksView}, regularFont);
			
			FontApplier.apply(new Button[]{loginButton}, boldFont);
			
			regLayout.setVisibility(View.GONE);
			
			FontApplier.apply(submitButtons, boldFont);
			
			// Copy and paste are blocked on all four fields, and watchFields ties them to the
			// submit button with this activity.
			ButtonUtils.blockCopyPaste(inputFields);
			
			ButtonUtils.watchFields(inputFields, null, submitButtons[0], this);
			
			// For a split result like [value, text], field 0 shows the element at optionIndices[1]
			// and value is sent; if an extra splits into fewer parts than that index needs, the
			// access throws and the rest of the setup is skipped.
			secQuesOneOptions = StringSplitter.split(StringUtils.nullToEmpty(FontLoader.getExtraString(this, 
					AccountStrings.decodedTable54[1])), Constants.separators[0]);
			
			secQuesTwoOptions = StringSplitter.split(StringUtils.nullToEmpty(FontLoader.getExtraString(this, 
					AccountStrings.decodedTable54[2])), Constants.separators[0]);
			
			inputFields[0].setText(secQuesOneOptions[Constants.optionIndices[1]]);
			inputFields[2].setText(secQuesTwoOptions[Constants.optionIndices[1]]);
			secQuesOneSelected = StringUtils.nullToEmpty(secQuesOneOptions[0]);
			secQuesTwoSelected = StringUtils.nullToEmpty(secQuesTwoOptions[0]);
	
		} catch (Exception e) {}
		
	}

}
