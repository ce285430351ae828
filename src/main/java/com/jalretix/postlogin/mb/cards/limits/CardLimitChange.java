/*
 * Lets the user step or type a new card limit amount, submits it as a request, and routes the
 * server reply to a dialog or to the card PIN confirmation screen. onCreate binds the views and
 * fonts, then buildFormLabels looks up per-account limit values with ListUtil by key and the
 * account number from the intent, filling the labels, the default amount and the min and max
 * bounds. The plus and minus controls call adjustAmount, which moves the amount by stepAmount
 * inside those bounds and sets the submit button by comparing against the default. Submit copies
 * the field text into amountInput and calls submitLimitChange, which sends the request through a
 * static ProgressDialog2 whose callback is this activity's accept.
 */
package com.jalretix.postlogin.mb.cards.limits;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.FontLoader;
import app.core.ListUtil;
import app.core.LogConfig;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TextWatcherAdapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

public class CardLimitChange extends BaseActivity2 implements ResponseListener, View.OnClickListener{

	public TextView headerTitle,formTitleLabel,currencyLabel,minAmountLabel, maxAmountLabel;
	public NoMenuEditText amountField;
	public Button submitButton;
	public Typeface bodyTypeface, buttonTypeface;
	public RequestParams requestParams;
	/**
	 * These strings start from the constructor's decoded values and are replaced in onCreate and
	 * buildFormLabels; amountInput is read only by submitLimitChange, after onClick copies the
	 * field text into it.
	 */
	public String titleText, descriptionText, limitsLabel, cardKey, minAmountText, maxAmountText, maxLimitText, amountInput;
	/**
	 * currentAmount is scratch state for adjustAmount, while defaultAmount and the two bounds
	 * below are set by buildFormLabels, replacing the constructor's 0, 1 and 50000.
	 */
	public int currentAmount, defaultAmount;
	public final int stepAmount;
	public int minimumAmount, maximumAmount;
	public ResponseParser limitResponse;
	public String accountNumber;
	public final RequestBuilder2 paramBuilder;
	/**
	 * Shared by all instances of this class; accept dismisses its progress dialog, and onDestroy
	 * clears it only while it still points at this activity.
	 */
	public static ProgressDialog2 activeRequest;

	/**
	 * Values set here hold until onCreate and buildFormLabels overwrite them; the bounds stay 1
	 * and 50000 only if buildFormLabels never runs.
	 */
	public CardLimitChange(){
		titleText = StringDecoder.decode(-204182529941185L);
		descriptionText = StringDecoder.decode(-204186824908481L);
		limitsLabel = StringDecoder.decode(-204191119875777L);
		cardKey = StringDecoder.decode(-204195414843073L);
		minAmountText = StringDecoder.decode(-204199709810369L);
		maxAmountText = StringDecoder.decode(-204204004777665L);
		maxLimitText = StringDecoder.decode(-204208299744961L);
		amountInput = StringDecoder.decode(-204212594712257L);
		amountInput = StringDecoder.decode(-204216889679553L);
		amountInput = StringDecoder.decode(-204221184646849L);
		currentAmount = 0;
		defaultAmount = 0;
		stepAmount = 100;
		minimumAmount = 1; maximumAmount = 50000;
		accountNumber = StringDecoder.decode(-204225479614145L);
		paramBuilder = new RequestBuilder2();
		StringDecoder.decode(-204229774581441L);
	}

	/**
	 * Preparing all views for use */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// App-wide setup from FontLoader is done before the base class's onCreate runs.
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardlimitchange);
		// All view lookups and click registrations share one try, so if one fails the later fields
		// stay null, the styling block below throws into its own catch, and the form is left
		// unfilled.
		try{
			ImageView hdrBack = (ImageView)findViewById(R.id.hdrBack);
			headerTitle = (TextView)findViewById(R.id.hdrTitle);
			formTitleLabel = (TextView)findViewById(R.id.frmHeaderTitle);
			LinearLayout minusLay = (LinearLayout)findViewById(R.id.minusLay);
			currencyLabel = (TextView)findViewById(R.id.tvCurrency);
			amountField = (NoMenuEditText)findViewById(R.id.edtAmount);
			LinearLayout plusLay = (LinearLayout)findViewById(R.id.plusLay);
			minAmountLabel = (TextView)findViewById(R.id.tvMinAmount);
			maxAmountLabel = (TextView)findViewById(R.id.tvMaxAmount);
			submitButton = (Button)findViewById(R.id.btnSub);
			// This activity is the single listener for all four controls, and onClick tells them
			// apart by view id.
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.minusLay).setOnClickListener(this);
			findViewById(R.id.plusLay).setOnClickListener(this);
			findViewById(R.id.btnSub).setOnClickListener(this);
		}catch(Exception ex){
			ex.printStackTrace();
		}

		try{
			FontLoader.loadTypeface(this, Constants.fontNames[1]);
			FontLoader.loadTypeface(this, Constants.fontNames[5]);
			bodyTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			buttonTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);
			// descriptionText must be loaded here, before buildFormLabels appends it to the form
			// title.
			titleText = FontLoader.getExtraString(this, Constants.extraTitle);
			descriptionText = getResources().getString(R.string.limitChangeDesc);

			headerTitle.setTypeface(bodyTypeface);
			headerTitle.setText(titleText);
			formTitleLabel.setTypeface(bodyTypeface);
			minAmountLabel.setTypeface(bodyTypeface);;
			maxAmountLabel.setTypeface(bodyTypeface);
			currencyLabel.setTypeface(bodyTypeface);
			amountField.setTypeface(bodyTypeface);
			submitButton.setTypeface(buttonTypeface);
		
			// Runs last because it writes into the views styled above and reads descriptionText.
			buildFormLabels();
		}catch(Exception e){
			String[] messages = FontLoader.logMessages;
			String tag = LogConfig.tag;
		}
	}
	/**
	 * Each value is looked up by one of the limitFieldKeys together with the account number, and
	 * null becomes an empty string so the label concatenations never print null. defaultAmount,
	 * minimumAmount and maximumAmount are then parsed from those texts with
	 * FontLoader.parseStoredInt, and the amount field starts at the default.
	 */
	private void buildFormLabels(){
		accountNumber = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraAccountNumber));
		limitsLabel = StringUtils.nullToEmpty(ListUtil.getValueIfPresent(Constants.limitFieldKeys[0], accountNumber));
		cardKey = StringUtils.nullToEmpty(ListUtil.getValueIfPresent(Constants.limitFieldKeys[3], accountNumber));
		minAmountText = StringUtils.nullToEmpty(ListUtil.getValueIfPresent(Constants.limitFieldKeys[2], accountNumber));
		maxAmountText = StringUtils.nullToEmpty(ListUtil.getValueIfPresent(Constants.limitFieldKeys[4], accountNumber));
		maxLimitText = StringUtils.nullToEmpty(ListUtil.getValueIfPresent(Constants.limitFieldKeys[5], accountNumber));
		String defaultExpression = StringUtils.nullToEmpty(ListUtil.getValueIfPresent(Constants.limitFieldKeys[1], accountNumber));
		defaultAmount = FontLoader.parseStoredInt(defaultExpression);
		minimumAmount = FontLoader.parseStoredInt(maxAmountText);
		maximumAmount = FontLoader.parseStoredInt(maxLimitText);
		formTitleLabel.setText(limitsLabel+StringDecoder.decode(-204234069548737L)+getResources().getString(R.string.limits)+StringDecoder.decode(-204242659483329L)+descriptionText);
		minAmountLabel.setText(getResources().getString(R.string.miniMum)+StringDecoder.decode(-204255544385217L)+minAmountText+StringDecoder.decode(-204264134319809L)+maxAmountText);
		maxAmountLabel.setText(getResources().getString(R.string.maxiMum)+StringDecoder.decode(-204272724254401L)+minAmountText+StringDecoder.decode(-204281314188993L)+maxLimitText);
		currencyLabel.setText(minAmountText);
		// Concatenating with the decoded string turns defaultAmount into field text, which
		// adjustAmount later parses back.
		amountField.setText(StringDecoder.decode(-204289904123585L)+defaultAmount);
		amountField.setEnabled(true);
		// The watcher is added after setText, so the initial default text does not trigger it.
		amountField.addTextChangedListener(new TextWatcherAdapter(9, this));
	}

	/**
	 * Identifying which view is being clicked & performing acion as per the Id
	 **/
	@Override
	public void onClick(View v){
		// If FontLoader.isClockTampered reports true, every click is ignored. Otherwise the view
		// id picks the action: back, minus or plus (adjustAmount receives booleanValues[1] or
		// booleanValues[0] as the increase flag), or submit. Exceptions are swallowed, so a failed
		// click leaves the screen as it was.
		try{
			if(FontLoader.isClockTampered()){
				return;
			}else{
				if(v.getId() == R.id.hdrBack){
					super.onBackPressed();
				}
                else if(v.getId() == R.id.minusLay){
					adjustAmount(Constants.booleanValues[1]);
				}
                else if(v.getId() == R.id.plusLay){
					adjustAmount(Constants.booleanValues[0]);
				}
                else if(v.getId() == R.id.btnSub) {
					try{
						// submitLimitChange reads amountInput rather than the view, so the trimmed
						// text must be copied first.
						amountInput = amountField.getText().toString().trim();
						submitLimitChange(ActionNames.cardLimitActions[0],
								StringDecoder.decode(-204298494058177L));
					}catch(Exception e){
						String[] messages = FontLoader.logMessages;
						String tag = LogConfig.tag;
					}
				}
			}
		}catch(Exception e){
			//
		}
	}

	/**
	 * Parses the field, raises 0 to one step, and moves by stepAmount only while the value is
	 * inside minimumAmount..maximumAmount. For example, with bounds 1 and 50000 and a default of
	 * 500, a field of 400 plus gives 500; that equals the default, so submit gets booleanValues[1]
	 * and the field shows 500. Plus again gives 600, and submit gets booleanValues[0].
	 */
	public final void adjustAmount(boolean increaseAmt){
		String tempExpression;
		try{
			tempExpression = amountField.getText().toString().trim();
			currentAmount = FontLoader.parseStoredInt(tempExpression);
			try{
				// A parsed 0 becomes 100 first, so plus from 0 gives 200, while minus gives 0,
				// which fails the check below when minimumAmount is 1 and leaves the field
				// unchanged.
				if(currentAmount == 0){
					currentAmount = currentAmount+stepAmount;
				}
				// Stops stepping from a value already out of range, so an out-of-range typed
				// amount is left as typed.
				if(minimumAmount <= currentAmount && currentAmount <= maximumAmount){
					if(increaseAmt){
						currentAmount = currentAmount+stepAmount;
					}else{
						currentAmount = currentAmount-stepAmount;
					}
				}
				// Both bounds gate the submit state and this write. Plus at 50000 gives 50100, which
				// is not shown, so the field keeps 50000. Minus at 50 with minimum 1 gives -50, which
				// is not shown either.
				if(minimumAmount <= currentAmount && currentAmount <= maximumAmount){
					if(currentAmount == defaultAmount){
						ButtonUtils.setButtonEnabled(submitButton, Constants.booleanValues[1]);
					}else{
						ButtonUtils.setButtonEnabled(submitButton, Constants.booleanValues[0]);
					}
					amountField.setText(StringDecoder.decode(-204294199090881L)+currentAmount);
				}
			}catch(Exception e){
				String[] messages = FontLoader.logMessages;
				String tag = LogConfig.tag;
			}
		}catch(Exception e){
			String[] messages = FontLoader.logMessages;
			String tag = LogConfig.tag;
		}
	}

	/**
	 * Builds the request for actionId from paramBuilder and adds the card key, amountInput,
	 * minAmountText and an intent extra sent under the same key it is read with,
	 * extraParamKeys[23]. The request goes out only when FontLoader.isNetworkUsable passes;
	 * otherwise a network error is shown and nothing is sent.
	 */
	public final void submitLimitChange(String actionId, String areaId){
		try{
			requestParams = paramBuilder.fetchSync(this, actionId);
			requestParams.put(AccountStrings.cardParamKeys[3], cardKey);
			requestParams.put(AccountStrings.requestParamKeys[64], amountInput);
			requestParams.put(AccountStrings.accountParamKeys[23], minAmountText);
			requestParams.put(AccountStrings.extraParamKeys[23],
					StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.extraParamKeys[23])));
			if(FontLoader.isNetworkUsable(this)){
				// activity and callback are set before sendRequest so the reply reaches accept on
				// this instance; assigning the static field replaces any earlier request's
				// reference.
				activeRequest = new ProgressDialog2(1); activeRequest.activity = this; activeRequest.callback = this;
				activeRequest.sendRequest(RequestParams.encode(requestParams));
			}else{
				FontLoader.showNetworkError(this);
			}
		}catch(Exception e){
			e.getStackTrace();
		}
	}

	/**
	 * processing the web response */
	@Override
	public final void accept(String responseText){
		// The checks run in order, and the first match ends the method: an empty reply, the
		// timeout marker, a parsed reply with empty primary and tertiary values, the app-update
		// code, the default/secondary branch, session expiry, and finally a success dialog with
		// the primary value. Any exception, including a null activeRequest at the dismiss call,
		// ends in the server error dialog.
		try{
			// Dismissed before any branch, so the progress dialog closes whatever the outcome.
			activeRequest.progressDialog.dismiss();
			boolean emptyString = StringUtils.nullToEmpty(responseText).isEmpty();
			int strLen = StringUtils.nullToEmpty(responseText).length();
			if(emptyString || strLen == 0){
				FontLoader.showServerErrorDialog(this); return;
			}
			else {
				if (responseText.equalsIgnoreCase(ResponseCodes.TIMEOUT)) {
					FontLoader.showTimeoutError(this); return;
				}else{
					limitResponse = new ResponseParser(this, responseText);
					if (StringUtils.nullToEmpty(limitResponse.getPrimaryValue()).length() == 0
							&& StringUtils.nullToEmpty(limitResponse.getTertiaryValue()).length() == 0) {
						FontLoader.showServerErrorDialog(this); return;
					}
					else if (limitResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.APP_UPDATE)) {
						FontLoader.launchApplicationUpdate(this, limitResponse.getPrimaryValue()); return;
					}
					else if (limitResponse.getDefaultValue().length() != 0 && limitResponse.getSecondaryValue().length() == 0) {
						if (limitResponse.getPreferredValue().length() != 0) {
							if (limitResponse.getDefaultValue().equals(ResponseCodes.PIN_REQUIRED)) {
								Navigator.startCardPinConfirm(limitResponse.findValue(Constants.pinConfirmKeys[0]),
										limitResponse.findValue(Constants.pinConfirmKeys[1]), ActionNames.cardLimitActions[1], this);
							} else {
								FontLoader.showSuccessDialog(this, limitResponse.getPreferredValue());
							}
						} else {
							FontLoader.showServerErrorDialog(this);
						}return;
					}
					else if (limitResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.SESSION_EXPIRED)) {
						FontLoader.showLogoutDialog(this, limitResponse.getPrimaryValue());return;
					}
					else{
						FontLoader.showSuccessDialog(this, limitResponse.getPrimaryValue());
					}
				}
			}
		}catch(Exception e){
			e.getStackTrace(); FontLoader.showServerErrorDialog(this);
		}
	}
	@Override
	public void onDestroy(){
		// Clears the shared static reference only when it belongs to this activity, so a request
		// started by another instance keeps its reference, and the destroyed activity is no longer
		// held through it.
		if(activeRequest != null && activeRequest.activity == this){
			activeRequest = null;
		}
		super.onDestroy();
	}
	@Override
	public final void onBackPressed(){
		try{
			super.onBackPressed();
		}catch(Exception e){

		}
	}
}
