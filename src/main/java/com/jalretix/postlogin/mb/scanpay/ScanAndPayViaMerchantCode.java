/*
 * Lets the user enter a merchant code, validates it, and sends a lookup request whose reply
 * decides which dialog or screen comes next. onCreate connects the header back image and the
 * submit button to onClick. Submit runs validateAndSubmit, which calls requestMerchantLookup; that
 * method builds the request and hands it to a ProgressDialog2, whose reply comes back through
 * accept. On one success code, accept passes the merchant account data to loadMerchantDetails,
 * which reads nested records and opens the merchant payment screen. The fields merCode, title,
 * merchantType and merchantAccount carry state from one step to the next.
 */
package com.jalretix.postlogin.mb.scanpay;

import app.core.JsonObject;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.BillerRegistry;
import app.core.ButtonUtils;
import app.core.ConfigParser;
import app.core.Constants;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

public class ScanAndPayViaMerchantCode extends BaseActivity2 implements
	View.OnClickListener, ResponseListener {

	public Typeface titleTypeface, inputTypeface, labelTypeface;
	public TextView titleView, merCodeLabel;
	public NoMenuEditText merCodeInput;
	public Button submitButton;
	/**
	 * merCode holds the trimmed input after submit, and loadMerchantDetails later overwrites it
	 * with the value read from the service details. onCreate replaces title with the scanPay
	 * resource string, and that title is passed on to the merchant payment screen.
	 */
	public String merCode = StringDecoder.decode(-253501639401153L),
		title = StringDecoder.decode(-253497344433857L);
	public ProgressDialog2 progressDialog;
	public RequestParams paymentParams = new RequestParams();
	/**
	 * paymentService is taken from BillerRegistry once for each activity instance and supplies the
	 * base params for every lookup.
	 */
	public final RequestBuilder2 paymentService = BillerRegistry
		.getRequestBuilder();
	public ResponseParser merchantInfo;
	public JsonObject merchantDetails = new JsonObject();
	public String merchantCode = StringDecoder.decode(-253510229335745L),
		merchantType = StringDecoder.decode(-253518819270337L);
	public String merchantAccount = StringDecoder.decode(-253505934368449L);

	public ScanAndPayViaMerchantCode() {
		// Values built here are not kept
		new RequestParams();
		new RequestParams();
		new RequestParams();
		StringDecoder.decode(-253514524303041L);
		StringDecoder.decode(-253523114237633L);
		StringDecoder.decode(-253527409204929L);
		StringDecoder.decode(-253531704172225L);
		StringDecoder.decode(-253535999139521L);
		StringDecoder.decode(-253540294106817L);
		StringDecoder.decode(-253544589074113L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// initializeApp runs before super.onCreate. The two try blocks are separate so the styling
		// block still runs if a view lookup fails. A null view there throws at its first use, and
		// the rest of the styling is then skipped.
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanpaymerchantcodefrmlay);

		try {
			// UI References
			ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
			titleView = (TextView) findViewById(R.id.hdrTitle);
			merCodeLabel = (TextView) findViewById(R.id.tvMerCode);
			merCodeInput = (NoMenuEditText) findViewById(R.id.edtMerCode);
			submitButton = (Button) findViewById(R.id.btnSub);

			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.btnSub).setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Typeface
			titleTypeface = FontLoader.loadTypeface(this, Constants.fontNames[0x1]);
			inputTypeface = FontLoader.loadTypeface(this, Constants.fontNames[0x2]);
			labelTypeface = FontLoader.loadTypeface(this, Constants.fontNames[0x7]);

			FontLoader.loadTypeface(this, Constants.fontNames[0x6]);

			// Text
			title = getResources().getString(R.string.scanPay);

			// Values
			titleView.setTypeface(titleTypeface);
			titleView.setText(title);

			merCodeLabel.setTypeface(labelTypeface);

			merCodeInput.setTypeface(inputTypeface);
			ButtonUtils.secureTexts(new NoMenuEditText[] { merCodeInput }, this);
			ButtonUtils.bindTextWatchers(new NoMenuEditText[] { merCodeInput },
				submitButton, this);

			submitButton.setTypeface(labelTypeface);
			submitButton.setText(getResources().getString(R.string.next));
		} catch (Exception e) {
			// ignored
		}
	}

	@Override
	public final void onBackPressed() {
		goBack();
	}

	@Override
	public void onClick(View v) {
		try {

			// Every click is recorded, including back, before it is dispatched.
			ActivityTracker.recordInteraction(this);

			// The header back image goes through goBack, like the hardware back key, so both paths
			// navigate the same way.
			if (v.getId() == R.id.hdrBack) {
				goBack();

				return;
			}

			if (v.getId() == R.id.btnSub) {
				validateAndSubmit();
			}
		} catch (Exception e) {
			// ignored
		}
	}

	public final void validateAndSubmit() {
		try {

			// An input that is empty after trimming returns quietly with no message. A non-empty
			// input is checked by validateFields with parallel one-element arrays: the value, the
			// message from stringTable[105], the two limits from limitsOneTwentyFive and two
			// flags. The lookup is sent only if that check returns true.
			merCode = merCodeInput.getText().toString().trim();

			if (!FormValidator.isEmpty(merCode)) {
				if (FormValidator.validateFields(new String[] { merCode },
						new String[] { ErrorMessages.stringTable[105] },
						new int[] {
								ErrorMessages.limitsOneTwentyFive[0] },
						new int[] {
								ErrorMessages.limitsOneTwentyFive[1] },
						new boolean[] { Constants.booleanValues[0] },
						new boolean[] { Constants.booleanValues[1] }, this)) {
					requestMerchantLookup(ActionNames.encodedTable145[0],
						AccountStrings.decodedTable81[3]);
				}
			}
		} catch (Exception e) {
			// ignored
		}
	}

	// ====================================== API PROCESSORS ========================================

	public final void requestMerchantLookup(final String action,
			final String version) {
		try {

			// fetchSync replaces paymentParams with a fresh base set for the action. The code and
			// version are added to it afterwards, so merCode must already be set by
			// validateAndSubmit.
			paymentParams = paymentService.fetchSync(this, action);

			paymentParams.put(
				AccountStrings.decodedTable40[25],
				merCode);

			paymentParams
				.put(AccountStrings.decodedTable42[15],
					version);

			// Without a usable network, only the network error is shown and no dialog is created,
			// so accept is never called for this attempt.
			if (FontLoader.isNetworkUsable(this)) {
				// The dialog gets this activity as its listener, which is how the reply reaches
				// accept. The params are sent as one JSON string.
				progressDialog = new ProgressDialog2(1);
				progressDialog.listener = this;
				progressDialog.activity = this;
				progressDialog.execute(RequestParams.toJsonString(paymentParams));
			} else
				FontLoader.showNetworkError(this);
		} catch (Exception e) {
			// ignored
		}
	}

	@Override
	public final void accept(final String response) {
		try {

			// The spinner is dismissed before any branch runs, so every outcome, including errors,
			// closes it.
			progressDialog.progressDialog.dismiss();

			if (!StringUtils.nullToEmpty(response).isEmpty()
					&& StringUtils.nullToEmpty(response).length() != 0) {

				// A reply equal to stringKey1 is handled as a timeout and is never parsed.
				if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
					FontLoader.showTimeoutError(this);

					return;
				}

				merchantInfo = new ResponseParser(this, response);

				// A reply with neither a primary nor a tertiary value counts as a server error.
				if (StringUtils.nullToEmpty(
					merchantInfo.getPrimaryValue()).length() == 0
						&& StringUtils.nullToEmpty(
							merchantInfo.getTertiaryValue()).length() == 0) {
					FontLoader.showServerErrorDialog(this);

					return;
				}

				// A tertiary value equal to stringKey21 sends the primary value to
				// launchApplicationUpdate and stops.
				if (merchantInfo.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
					FontLoader.launchApplicationUpdate(this,
						merchantInfo.getPrimaryValue());

					return;
				}

				// A non-empty default value with an empty secondary value is the result path, and
				// it also needs a preferred value. If the default value equals stringKey4, the
				// merchant account is read with findAlternative and loaded. Any other default
				// value shows the preferred value in a success dialog.
				if (merchantInfo.getDefaultValue().length() != 0
						&& merchantInfo.getSecondaryValue().length() == 0) {

					if (merchantInfo.getPreferredValue().length() == 0) {
						FontLoader.showServerErrorDialog(this);

						return;
					}

					if (merchantInfo.getDefaultValue().equals(ResponseCodes.stringKey4)) {
						merchantAccount = merchantInfo
								.findAlternative(Constants.merchantAccountKey);

						if (StringUtils.nullToEmpty(merchantAccount)
								.length() != 0) {
							loadMerchantDetails(merchantAccount);
						} else
							FontLoader.showTypefaceText(this, getResources()
									.getString(R.string.merDetailsErr));
						return;
					}

					FontLoader.showSuccessDialog(this,
						merchantInfo.getPreferredValue());
				} else if (merchantInfo.getSecondaryValue().equalsIgnoreCase(
					ResponseCodes.stringKey19)) {

					// A secondary value equal to stringKey19 shows the logout dialog. Any other
					// combination falls through to a success dialog with the primary value.
					FontLoader.showLogoutDialog(this,
						merchantInfo.getPrimaryValue());
				} else {
					FontLoader.showSuccessDialog(this,
						merchantInfo.getPrimaryValue());
				}
			} else
				FontLoader.showServerErrorDialog(this);

		} catch (Exception e) {
			FontLoader.showServerErrorDialog(this);
		}
	}

	/**
	 * Reads nested records from the merchant account data: the account record, then its config,
	 * then the service details. A failure here shows the merchant details error.
	 */
	public final void loadMerchantDetails(final String merAccountData) {
		try {
			// The record parsed from merAccountData gives, under decodedTable42[17], the text that
			// ConfigParser.parse turns into merchantDetails. Every failure path ends with the same
			// merDetailsErr message: an empty value here, a missing code or type, or any
			// exception.
			merchantCode = StringUtils.toTrimmedString(StringUtils
					.parseRecord(merAccountData)
					.get(AccountStrings.decodedTable42[17]));

			if (!StringUtils.nullToEmpty(merchantCode).isEmpty()) {
				merchantDetails = ConfigParser.parse(merchantCode);

				final String merchantName = StringUtils
						.toTrimmedString(merchantDetails
								.get(ConfigParser.keyNames[7]));
				final String merchantShortCode = StringUtils
						.toTrimmedString(merchantDetails
								.get(ConfigParser.keyNames[8]));
				final String merchantLogo = StringUtils.toTrimmedString(merchantDetails
						.get(ConfigParser.keyNames[9]));
				merchantType = StringUtils
						.toTrimmedString(merchantDetails
								.get(ConfigParser.keyNames[10]));
				final String merchantCategory = StringUtils.toTrimmedString(merchantDetails
						.get(ConfigParser.keyNames[11]));
				final String serviceDetails = StringUtils
						.toTrimmedString(merchantDetails
								.get(ConfigParser.keyNames[13]));
				// serviceDetails is itself config text and is parsed again. Its sectionNames[2]
				// entry replaces the code the user typed.
				final JsonObject serviceDetailsMap = ConfigParser.parse(serviceDetails);

				merCode = StringUtils
					.toTrimmedString(serviceDetailsMap
						.get(ConfigParser.sectionNames[2]));

				// The payment screen opens only when both merCode and merchantType are non-empty.
				// It gets the title, the raw merchantCode text, the new merCode, the type and the
				// second action name.
				if (merCode.length() != 0 && merchantType.length() != 0)
					Navigator.openMerchantPayment(title,
						StringDecoder.decode(-253548884041409L),
						merchantCode, merCode, merchantType,
						ActionNames.encodedTable145[1], this);
				else
					FontLoader.showTypefaceText(this, getResources()
						.getString(R.string.merDetailsErr));
			} else
				FontLoader.showTypefaceText(this, getResources().getString(R.string.merDetailsErr));
		} catch (Exception e) {
			FontLoader.showTypefaceText(this, getResources().getString(R.string.merDetailsErr));
		}
	}

	// ============================================ UTILS ===============================================

	public final void goBack() {
		try {
			// Any exception is swallowed, so a failed navigation leaves the user on this screen.
			Navigator.navigateBack(this, StringDecoder.decode(-253553179008705L),
				Constants.booleanValues[0x1]);
		} catch (Exception e) {
			// ignored
		}
	}
}
