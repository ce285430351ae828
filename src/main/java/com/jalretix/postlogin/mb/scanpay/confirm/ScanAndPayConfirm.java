/*
 * Shows a confirmation screen for a scan-and-pay payment, using values that FontLoader reads back.
 * On confirm, it either redirects to another service or sends a payment request. onCreate loads
 * the title, the merchant name and alias, the code-mode flag and the payment type, picks
 * selectedAccount from them, and sets up two recycler views together. The confirm button chooses
 * between openOtherService and startPayment. startPayment sends the request through
 * ProgressDialog2, and its reply comes back to accept. On success, accept opens a payment summary
 * or a history result, depending on selectedAccount.
 */
package com.jalretix.postlogin.mb.scanpay.confirm;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.LocaleResolver;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.ResultTableHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionDialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class ScanAndPayConfirm extends BaseActivity2 implements
		View.OnClickListener, ResponseListener {

	public ImageView backButton;
	public TextView titleView, confirmTitle, backText;
	public RecyclerView dbRecyclerView, detailsRecyclerView;
	public Button confirmButton, cancelButton;

	public String title = StringDecoder.decode(-252505206988481L);
	public String merchantName = StringDecoder.decode(-252513796923073L),
		merchantAlias = StringDecoder.decode(-252518091890369L);
	public String selectedAccount = StringDecoder.decode(-252522386857665L),
		paymentType = StringDecoder.decode(-252509501955777L);
	/**
	 * onCreate overwrites this default with the stored flag.
	 */
	public boolean merchantCodeMode = Constants.booleanValues[0x1];

	public Typeface typeface, buttonTypeface;

	public ProgressDialog2 progressDialog;
	public RequestParams paymentParams;
	/**
	 * Unlike the lookup screen, this screen builds its own RequestBuilder2 instead of taking one
	 * from BillerRegistry.
	 */
	public final RequestBuilder2 paymentService = new RequestBuilder2();
	public ResponseParser merchantInfo;

	public ScanAndPayConfirm() {
		// Value decoded here is not kept
		StringDecoder.decode(-252526681824961L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonconfrmlay);

		try {
			// UI References
			backButton = (ImageView) findViewById(R.id.hdrBack);
			titleView = (TextView) findViewById(R.id.hdrTitle);
			confirmTitle = (TextView) findViewById(R.id.confrmTitle);
			dbRecyclerView = (RecyclerView) findViewById(R.id.confirmDbRecyLay);
			detailsRecyclerView = (RecyclerView) findViewById(R.id.confirmRecyLay);
			confirmButton = (Button) findViewById(R.id.btnConfirmSub);
			cancelButton = (Button) findViewById(R.id.btnCancel);
			backText = (TextView) findViewById(R.id.tvBack);

			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.btnCancel).setOnClickListener(this);
			findViewById(R.id.tvBack).setOnClickListener(this);
			findViewById(R.id.btnConfirmSub).setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Typeface
			FontLoader.loadTypeface(this, Constants.fontNames[0x1]);
			typeface = FontLoader.loadTypeface(this, Constants.fontNames[0x2]);
			buttonTypeface = FontLoader.loadTypeface(this, Constants.fontNames[0x7]);

			FontLoader.loadTypeface(this, Constants.fontNames[0x6]);

			// Functions
			backButton.setVisibility(View.GONE);

			// Text
			title = StringUtils.nullToEmpty(FontLoader.readString(this,
					Constants.titleKey));
			merchantName = FontLoader.readString(this,
					Constants.merchantNameKey);
			merchantAlias = FontLoader.readString(this,
				Constants.merchantAliasKey);
			merchantCodeMode = FontLoader.readBoolean(this,
					Constants.merchantCodeModeKey);
			paymentType = StringUtils.nullToEmpty(FontLoader.readSavedString(this, Constants.paymentTypeKey));

			// A missing or empty stored title falls back to the confirm resource string.
			if (StringUtils.nullToEmpty(title).length() == 0)
				title = getResources()
						.getString(R.string.confirm);

			LocaleResolver
				.resolve(merchantName);

			// The alias is used only when code mode is on and the payment type matches
			// decodedTable17[0], ignoring case. For example, code mode on with any other type
			// gives merchantName, and confirm then redirects instead of paying.
			if (merchantCodeMode && paymentType.equalsIgnoreCase(AccountStrings.decodedTable17[0]))
				selectedAccount = merchantAlias;
			else
				selectedAccount = merchantName;

			// Values
			titleView.setTypeface(typeface);
			titleView.setText(title);

			confirmTitle.setTypeface(typeface);

			backText.setTypeface(buttonTypeface);
			backText.setText(getResources().getString(
					R.string.backToEdit));

			confirmButton.setTypeface(buttonTypeface);

			cancelButton.setTypeface(buttonTypeface);

			ResultTableHelper.setupRecyclerPair(
				dbRecyclerView,
				detailsRecyclerView,
				Constants.booleanValues[0x1],
				this);
		} catch (Exception e) {
			// ignored
		}
	}

	@Override
	public final void onBackPressed() {
		try {
			// Back goes straight to the previous screen through super, and any exception is
			// swallowed.
			super.onBackPressed();
		} catch (Exception e) {
			// ignored
		}
	}

	@Override
	public void onClick(View v) {
		try {

			if (v.getId() == R.id.hdrBack) {
				return;
			}

			if (v.getId() == R.id.tvBack) {
				super.onBackPressed();

				return;
			}

			if (v.getId() == R.id.btnConfirmSub) {
				// This is the inverse of the alias condition. Code mode with any other payment
				// type redirects, using the stored redirect title and data plus selectedAccount.
				// Every other case sends the payment.
				if (merchantCodeMode && !paymentType.equalsIgnoreCase(AccountStrings.decodedTable17[0])) {
					Navigator.openOtherService(FontLoader.readString(
						this, Constants.redirectTitleKey),
						FontLoader.readString(this, Constants.redirectDataKey),
						selectedAccount, this);
				} else
					startPayment(selectedAccount);

				return;
			}

			if (v.getId() == R.id.btnCancel) {
				super.onBackPressed();

				return;
			}
		} catch (Exception e) {
			// ignored
		}
	}

	// =================================== API PROCESSORS =========================================

	public final void startPayment(final String selectedAccount) {
		try {
			// selectedAccount serves as the fetchSync action and is stored, so that accept can
			// compare it with confirmActions[0].
			this.selectedAccount = selectedAccount;
			paymentParams = paymentService.fetchSync(this, selectedAccount);

			if (FontLoader.isNetworkUsable(this)) {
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

			// The spinner is closed before any branch, as on the lookup screen.
			progressDialog.progressDialog.dismiss();

			if (!StringUtils.nullToEmpty(response).isEmpty()
					&& StringUtils.nullToEmpty(response).length() != 0) {

				// A reply equal to stringKey1 is treated as a timeout and is not parsed.
				if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
					FontLoader.showTimeoutError(this);

					return;
				}

				merchantInfo = new ResponseParser(this, response);

				// Empty primary and tertiary values together mean a server error. A tertiary value
				// equal to stringKey21 triggers the update flow with the primary value.
				if (StringUtils.nullToEmpty(
					merchantInfo.getPrimaryValue()).length() == 0
						&& StringUtils.nullToEmpty(
							merchantInfo.getTertiaryValue()).length() == 0) {
					FontLoader.showServerErrorDialog(this);

					return;
				}

				if (merchantInfo.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
					FontLoader.launchApplicationUpdate(this,
						merchantInfo.getPrimaryValue());

					return;
				}

				// The result path needs a non-empty default value, an empty secondary value and a
				// non-empty preferred value.
				if (merchantInfo.getDefaultValue().length() != 0
						&& merchantInfo.getSecondaryValue().length() == 0) {

					if (merchantInfo.getPreferredValue().length() == 0) {
						FontLoader.showServerErrorDialog(this);

						return;
					}

					// For confirmActions[0], the operator number, amount, type and mode are read
					// with findValue, and the reference and barcode with findAlternative. They
					// open the payment summary together with merchantName. Any other action shows
					// the history result instead.
					if (selectedAccount.equalsIgnoreCase(ActionNames.confirmActions[0])) {
						final String superOperatorNumber = merchantInfo
								.findValue(Constants.superOperatorNumberKey);
						final String amount = merchantInfo.findValue(Constants.amountKey);
						final String transType = merchantInfo.findValue(Constants.transTypeKey);
						final String txRef = merchantInfo.findAlternative(Constants.txRefKey);
						final String transMode = merchantInfo.findValue(Constants.transModeKey);
						final String barcodeNumber = merchantInfo.findAlternative(Constants.barcodeNumberKey);

						Navigator.openPaymentSummary(
								title,
								superOperatorNumber, amount, transType, txRef,
								transMode, barcodeNumber, merchantName,
								this);
					} else
						TransactionDialogs.showHistoryScreenResult(title,
								merchantInfo, selectedAccount,
								FontLoader.historyScreenType, this);

					return;
				}

				// A secondary value equal to stringKey19 shows the logout dialog. Any other result
				// shows the primary value in a success dialog.
				if (merchantInfo.getSecondaryValue().equalsIgnoreCase(
					ResponseCodes.stringKey19)) {

					FontLoader.showLogoutDialog(this,
						merchantInfo.getPrimaryValue());
				} else {
					FontLoader.showSuccessDialog(this,
						merchantInfo.getPrimaryValue());
				}
			} else
				FontLoader.showServerErrorDialog(this);

		} catch (Exception e) {
			// Any exception while handling the reply ends in the server error dialog.
			FontLoader.showServerErrorDialog(this);
		}
	}
}
