/*
 * Collects a foreign-currency transfer to a direct beneficiary and sends it to the server.
 * onCreate fills the form from beneficiary values in the launching intent and from the source
 * accounts for the currency extra. Choosing an account (onItemSelected) updates the source account
 * and its balance. The submit click runs validateAndSubmit, then submitTransfer, which builds
 * RequestParams and runs a ProgressDialog2 whose reply comes back to accept. The string fields are
 * shared state: onCreate writes them, later steps overwrite some of them, and submitTransfer reads
 * them, so submitting relies on onCreate having run first.
 */
package com.jalretix.postlogin.mb.ft.trf.directben;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.AuthResultHandler;
import app.core.CommonItem;
import app.core.Checks;
import app.core.Constants;
import app.core.ErrorListener;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * The activity is its own response, error and click listener, so the progress task, the form
 * watchers and the dropdown all call back into this instance.
 */
public class FCYOtherDirectBeneficiaryTransfer extends BaseActivity2
		implements ResponseListener, ErrorListener, View.OnClickListener {
	/**
	 * onCreate replaces this with the fcyCurrencyOtherTrf string resource before the header shows
	 * it.
	 */
	public String titleText = StringDecoder.decode(-210444592258753L);
	public TextView headerTitle;
	public LinearLayout benDetailsLayout;
	public TextView frmHeaderTitle;
	public TextView sourceAccountLabel;
	public MaterialAutoCompleteTextView sourceAccountSpinner;
	public TextView availableBalanceLabel;
	public TextView accountBalanceText;
	public TextView beneficiaryAccountLabel;
	public TextInputEditText beneficiaryAccountInput;
	public TextView beneficiaryNameLabel;
	public TextInputEditText beneficiaryNameInput;
	public TextView nickNameLabel;
	public TextInputEditText nickNameInput;
	public TextView amountLabel;
	public TextInputEditText amountInput;
	public TextView currencyLabel;
	public TextView amountErrorText;
	public TextView remarksLabel;
	public TextInputEditText remarksInput;
	public Button submitButton;
	public ProgressDialog2 progressDialog;
	public RequestParams requestParams;
	public ResponseParser transactionResponse;
	public Typeface labelTypeface;
	public Typeface iconTypeface;
	/**
	 * validateAndSubmit overwrites this with the text in accountBalanceText, then checks the
	 * entered amount against it.
	 */
	public String accountBalance = StringDecoder.decode(-210453182193345L);
	/**
	 * Shown in the source-account dropdown. It is set from CommonItem.code on selection, from the
	 * dropdown text at submit, or looked up from sourceAccountNo in onCreate.
	 */
	public String selectedAccountName = StringDecoder.decode(-210457477160641L);
	public String nickName = StringDecoder.decode(-210461772127937L);
	public String beneficiaryName = StringDecoder.decode(-210466067095233L);
	public String beneficiaryNickName = StringDecoder.decode(-210470362062529L);
	public String beneficiaryBankCode = StringDecoder.decode(-210474657029825L);
	public String transactionType = StringDecoder.decode(-210551966441153L);
	/**
	 * Sent under transferLabels[1]. It comes from the intent, then from CommonItem.name on
	 * selection, and validateAndSubmit recomputes it from selectedAccountName.
	 */
	public String sourceAccountNo = StringDecoder.decode(-210483246964417L);
	/**
	 * Prefilled from the keyDefault2 intent value, then replaced at submit by the trimmed,
	 * sanitized amount input. It is sent under transferLabels[35].
	 */
	public String amountText = StringDecoder.decode(-210487541931713L);
	public String remarksText = StringDecoder.decode(-210491836899009L);
	public String referenceNo = StringDecoder.decode(-210496131866305L);
	public String beneficiaryAccountNo = StringDecoder.decode(-210500426833601L);
	public String beneficiaryAccountAlias = StringDecoder.decode(-210504721800897L);
	/**
	 * Raw intent extra stored under keyBenAccount; onCreate parses every beneficiary field from it
	 * with getValueIfPresent.
	 */
	public String accountKey = StringDecoder.decode(-210509016768193L);
	public String beneficiaryCode = StringDecoder.decode(-210513311735489L);
	public String bankName = StringDecoder.decode(-210517606702785L);
	/**
	 * Read under transferLabels[7], falling back to transferLabels[2]. onCreate places it in the
	 * beneficiary account input, validation requires it, and it is sent under transferLabels[2].
	 */
	public String transferAmount = StringDecoder.decode(-210521901670081L);
	public String currencyCode = StringDecoder.decode(-210530491604673L);
	public String accountType = StringDecoder.decode(-210543376506561L);
	/**
	 * Currency extra string. The account list, the dropdown and both findValueByKey lookups are
	 * all driven from it.
	 */
	public String accountNo = StringDecoder.decode(-210547671473857L);
	/**
	 * CommonItem records built in onCreate; onItemSelected indexes this list by the position the
	 * dropdown reports.
	 */
	public ArrayList accountList = new ArrayList();
	/**
	 * Filled from the response items under routeKeys[1] and routeKeys[2], then formatted into text
	 * for the preview screen.
	 */
	public AccountList senderDetails = new AccountList();
	public AccountList recipientDetails = new AccountList();
	/**
	 * Supplies the base RequestParams for a transaction type before submitTransfer adds the
	 * transfer fields.
	 */
	public final RequestBuilder2 requestBuilder = new RequestBuilder2();

	/**
	 * The decoded values are discarded; every field gets its starting value from its own
	 * initializer.
	 */
	public FCYOtherDirectBeneficiaryTransfer() {
		StringDecoder.decode(-210448887226049L);
		StringDecoder.decode(-210478951997121L);
		StringDecoder.decode(-210526196637377L);
		StringDecoder.decode(-210534786571969L);
		StringDecoder.decode(-210539081539265L);
	}

	/**
	 * Callback for the ProgressDialog2 started in submitTransfer; receives the raw server reply or
	 * a timeout marker.
	 */
	@Override
	public final void accept(final String response) {
		try {
			// Dismissed first so the progress dialog closes on every branch below, including the
			// exception path.
			this.progressDialog.progressDialog.dismiss();
			// A null or empty reply goes straight to the server error dialog.
			if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
				// A reply equal to stringKey1 (ignoring case) is treated as a timeout, not parsed.
				if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
					FontLoader.showTimeoutError(this);
				} else {
					this.transactionResponse = new ResponseParser(this, response);
					// The parsed reply needs a primary or tertiary value; with neither, the server
					// error dialog is shown.
					if (StringUtils.nullToEmpty(this.transactionResponse.getPrimaryValue()).length() != 0
							|| StringUtils.nullToEmpty(this.transactionResponse.getTertiaryValue()).length() != 0) {
						// Tertiary stringKey21 launches the app update flow, passing the primary
						// value.
						if (this.transactionResponse.getTertiaryValue()
								.equalsIgnoreCase(ResponseCodes.stringKey21)) {
							FontLoader.launchApplicationUpdate(this,
									this.transactionResponse.getPrimaryValue());
						} else if (this.transactionResponse.getDefaultValue().length() != 0
								&& this.transactionResponse.getSecondaryValue().length() == 0) {
							// Reached when a default code is present and the secondary value is
							// empty. A missing preferred message still counts as a server error.
							if (this.transactionResponse.getPreferredValue().length() != 0) {
								// Default code stringKey4 means the transfer can be previewed.
								if (this.transactionResponse.getDefaultValue()
										.equals(ResponseCodes.stringKey4)) {
									final ResponseParser parser = this.transactionResponse;
									final String[] routeKeys = Constants.routeKeys;
									// routeKeys maps the reply: indices 1 and 2 are the sender and
									// recipient lists, 0, 3, 4 and 5 are plain values, and 6 and 7
									// are flags, all forwarded to the preview.
									this.senderDetails = parser.getItems(routeKeys[1]);
									this.recipientDetails = parser.getItems(routeKeys[2]);
									// Both lists must be non-empty. Otherwise control falls past
									// the return to the dataEmptyErr message.
									if (FontLoader.isNonEmpty(this.senderDetails) && FontLoader.isNonEmpty(this.recipientDetails)) {
										final String firstValue = this.transactionResponse
												.findValue(routeKeys[0]);
										final AccountList senderList = this.senderDetails;
										// getClass() throws NullPointerException on a null list,
										// which the outer catch turns into the server error
										// dialog.
										senderList.getClass();
										final String senderText = AccountList
												.formatList(senderList);
										final AccountList recipientList = this.recipientDetails;
										recipientList.getClass();
										Navigator
												.startFundsTransferPreview(firstValue,
														senderText, AccountList.formatList(recipientList),
														this.transactionResponse
																.findValue(routeKeys[3]),
														this.transactionResponse
																.findValue(routeKeys[4]),
														this.transactionResponse
																.findValue(routeKeys[5]),
														this.transactionResponse
																.isTrue(routeKeys[6]),
														this.transactionResponse
																.isTrue(routeKeys[7]),
														ActionNames.actionNames[1], Constants.boolFlags[1], this);
										// Stops here so the empty-data message below is shown only
										// when a list was empty.
										return;
									}

									FontLoader.showTypefaceText(this,
											this.getResources().getString(R.string.dataEmptyErr));
								} else if (this.transactionResponse.getDefaultValue()
										.equals(ResponseCodes.stringKey13)) {
									this.transactionResponse.getPreferredValue();
									this.getResources().getString(R.string.transfer);
									// Default code stringKey13 opens the duplicate-transaction
									// dialog with the last requestParams, actionNames[1] and
									// transferKeys[6].
									FontLoader.showDuplicateTrxDialog(this.requestParams, ActionNames.actionNames[1],
											Constants.transferKeys[6], Constants.boolFlags[0], this);
								} else {
									// Any other default code shows the preferred message through
									// the success dialog.
									FontLoader.showSuccessDialog(this,
											this.transactionResponse.getPreferredValue());
								}
							} else {
								FontLoader.showServerErrorDialog(this);
							}
						} else if (this.transactionResponse.getSecondaryValue()
								.equalsIgnoreCase(ResponseCodes.stringKey19)) {
							// Secondary stringKey19 shows the logout dialog with the primary text.
							FontLoader.showLogoutDialog(this,
									this.transactionResponse.getPrimaryValue());
						} else {
							// Every other non-empty secondary value shows the primary text.
							FontLoader.showSuccessDialog(this,
									this.transactionResponse.getPrimaryValue());
						}
					} else {
						FontLoader.showServerErrorDialog(this);
					}
				}
			} else {
				FontLoader.showServerErrorDialog(this);
			}
		} catch (final Exception e) {
			try {
			} catch (final Exception ignored) {
			}
			// An exception anywhere in parsing or navigation ends in the server error dialog.
			FontLoader.showServerErrorDialog(this);
		}
	}

	/**
	 * Only the source-account dropdown (dropdownKeys[0]) is handled. For an item with code X and
	 * name Y, the dropdown shows X and sourceAccountNo becomes Y.
	 */
	@Override
	public final void onItemSelected(final String key, final int position) {
		try {
			if (key.equalsIgnoreCase(Constants.dropdownKeys[0])) {
				this.selectedAccountName = ((CommonItem) this.accountList.get(position)).code;
				this.sourceAccountNo = ((CommonItem) this.accountList.get(position)).name;
				this.sourceAccountSpinner.setText(this.selectedAccountName);
				// Passes the balance view, the currency extra and the chosen account to
				// startLogin. Whatever then shows in accountBalanceText is what validateAndSubmit
				// checks the amount against.
				final AuthResultHandler loader = new AuthResultHandler();
				final String accountNo = this.accountNo;
				loader.startLogin(this, this.accountBalanceText, accountNo, this.selectedAccountName);
			}
		} catch (final Exception e) {
			try {
			} catch (final Exception ignored) {
			}
		}
	}

	/**
	 * Reads the current form values into fields, validates them, and submits only when the balance
	 * check passes.
	 */
	public final void validateAndSubmit() {
		try {
			this.selectedAccountName = this.sourceAccountSpinner.getText().toString().trim();
			this.amountText = this.amountInput.getText().toString().trim();
			this.remarksText = this.remarksInput.getText().toString().trim();
			this.accountBalance = this.accountBalanceText.getText().toString().trim();
			// The rest runs only when areAllFieldsFilled returns false for the amount, the
			// selected account and transferAmount.
			if (!FormValidator.areAllFieldsFilled(new String[]{this.amountText,
					this.selectedAccountName, this.transferAmount})) {
				// Sanitized before validation, so the length limits and the balance check see the
				// cleaned amount.
				this.amountText = StringUtils.sanitize(this.amountText);
				final String[] values = new String[]{this.selectedAccountName,
						this.transferAmount, this.amountText};
				final String[] messages = new String[]{ErrorMessages.messages[60],
						ErrorMessages.messages[75]};
				// Minimum and maximum lengths pair by index with the messages: limitsTwenty goes
				// with messages[60], and limitsOneTwelve2 goes with messages[75].
				final int[] minLengths = new int[]{ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]};
				final int[] maxLengths = new int[]{ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]};
				final boolean flag = Constants.boolFlags[1];
				final boolean valid = FormValidator.validateFields(values, messages, minLengths, maxLengths, new boolean[]{flag, flag}, new boolean[]{flag, flag}, this);
				if (valid) {
					// Reverse of the onCreate lookup: here the displayed name is found by
					// keyCountry and the account number read from keyCurrency, and onCreate swaps
					// the two keys.
					this.sourceAccountNo = ListUtil.findValueByKey(this.accountNo, this.selectedAccountName, Constants.keyCountry, Constants.keyCurrency);
					ListUtil.findValueByKey(this.accountNo, this.selectedAccountName, Constants.keyCountry, Constants.keyValueB);
					// A first submission uses actionNames[0]; the duplicate dialog in accept is
					// given actionNames[1].
					this.transactionType = ActionNames.actionNames[0];
					// When checkBalance returns false, nothing is sent.
					if (FormValidator.checkBalance(this, this.amountText, this.accountBalance)) {
						this.submitTransfer(this.transactionType);
					}
				}
			}
		} catch (final Exception e) {
			try {
			} catch (final Exception ignored) {
			}
		}
	}

	/**
	 * Records the transaction type, builds the request from the field state, and starts the
	 * network call if the network is usable.
	 */
	public final void submitTransfer(final String transactionType) {
		try {
			this.transactionType = transactionType;
			// fetchSync supplies the base parameters for this type; each put below adds one field
			// from this activity.
			this.requestParams = this.requestBuilder.fetchSync(this, transactionType);
			this.requestParams.put(AccountStrings.transferLabels[1], this.sourceAccountNo);
			// transferAmount and amountText go under different keys (transferLabels[2] and [35]),
			// so they must not be swapped.
			this.requestParams.put(AccountStrings.transferLabels[2], this.transferAmount);
			this.requestParams.put(AccountStrings.transferLabels[12], this.currencyCode);
			this.requestParams.put(AccountStrings.transferLabels[35], this.amountText);
			this.requestParams.put(AccountStrings.transferLabels[9], this.beneficiaryCode);
			this.requestParams.put(AccountStrings.transferLabels[10], this.bankName);
			this.requestParams.put(AccountStrings.transferLabels[36], this.remarksText);
			this.requestParams.put(AccountStrings.accountLabels[5], this.accountType);
			// The value under accountLabels[6] is always sourceKeys[1], whatever accountType
			// holds.
			this.requestParams.put(AccountStrings.accountLabels[6], Constants.sourceKeys[1]);
			this.requestParams.put(AccountStrings.fieldLabels[54], this.nickName);
			this.requestParams.put(AccountStrings.transferLabels[17], this.beneficiaryName);
			this.requestParams.put(AccountStrings.transferLabels[18], this.beneficiaryNickName);
			this.requestParams.put(AccountStrings.balanceLabels[25], this.beneficiaryBankCode);
			this.requestParams.put(AccountStrings.transferLabels[4], this.beneficiaryAccountNo);
			this.requestParams.put(AccountStrings.refLabels[16], this.referenceNo);
			// Without a usable network, only the network error is shown and progressDialog is left
			// unchanged.
			if (FontLoader.isNetworkUsable(this)) {
				// A new ProgressDialog2 is made for each submission. Setting activity and callback
				// to this routes the reply to accept.
				this.progressDialog = new ProgressDialog2(1);
				final ProgressDialog2 dialog = this.progressDialog;
				dialog.activity = this;
				dialog.callback = this;
				final ProgressDialog2 task = this.progressDialog;
				final RequestParams params = this.requestParams;
				params.getClass();
				// The parameters are serialized to a JSON string before the task executes.
				task.execute(RequestParams.toJsonString(params));
			} else {
				FontLoader.showNetworkError(this);
			}
		} catch (final Exception e) {
			try {
			} catch (final Exception ignored) {
			}
		}
	}

	/**
	 * Delegates to the default back handling and swallows any exception it throws.
	 */
	@Override
	public final void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (final Exception e) {
			try {
			} catch (final Exception ignored) {
			}
		}
	}

	@Override
	public void onClick(final View view) {
		try {
			// Every click is recorded with ActivityTracker before any other check.
			ActivityTracker.track(this);

			// If the clock check reports tampering, the click is ignored entirely.
			if (FontLoader.isClockTampered()) {
				return;
			}

			// The header back icon closes the screen, and btnSub starts validation. Other view ids
			// do nothing.
			if (view.getId() == R.id.hdrBack) {
				try {
					super.onBackPressed();
				} catch (Exception e) {
				}
			} else if (view.getId() == R.id.btnSub) {
				this.validateAndSubmit();
			}
		} catch (final Exception e) {
			try {
			} catch (final Exception ignored) {
			}
		}
	}

	/**
	 * Binds the views, applies fonts, then restores beneficiary and account values from the intent
	 * into the fields and the form.
	 */
	@Override
	public final void onCreate(final Bundle bundle) {
		// App initialization runs before super.onCreate.
		FontLoader.initializeApp(this);
		super.onCreate(bundle);
		this.setContentView(R.layout.directbentrffrmlay);

		// If a view lookup fails, the stack trace is printed and the next block runs with whatever
		// views were bound.
		try {
			final ImageView backButton = (ImageView) this.findViewById(R.id.hdrBack);
			this.headerTitle = (TextView) this.findViewById(R.id.hdrTitle);
			this.benDetailsLayout = (LinearLayout) this.findViewById(R.id.benDetailsLay);
			this.frmHeaderTitle = (TextView) this.findViewById(R.id.frmHeaderTitle);
			this.sourceAccountLabel = (TextView) this.findViewById(R.id.tvSrcAcc);
			this.sourceAccountSpinner = (MaterialAutoCompleteTextView) this.findViewById(R.id.autoComSrcAccsSpin);
			this.availableBalanceLabel = (TextView) this.findViewById(R.id.tvAvailBal);
			this.accountBalanceText = (TextView) this.findViewById(R.id.tvAccBalance);
			this.beneficiaryAccountLabel = (TextView) this.findViewById(R.id.tvBenAccNo);
			this.beneficiaryAccountInput = (TextInputEditText) this.findViewById(R.id.edtBenAccNo);
			this.beneficiaryNameLabel = (TextView) this.findViewById(R.id.tvBenName);
			this.beneficiaryNameInput = (TextInputEditText) this.findViewById(R.id.edtBenName);
			this.nickNameLabel = (TextView) this.findViewById(R.id.tvNickName);
			this.nickNameInput = (TextInputEditText) this.findViewById(R.id.edtNickName);
			final LinearLayout amountLayout = (LinearLayout) this.findViewById(R.id.amtLay);
			this.amountLabel = (TextView) this.findViewById(R.id.tvAmt);
			this.currencyLabel = (TextView) this.findViewById(R.id.tvCurrency);
			this.amountInput = (TextInputEditText) this.findViewById(R.id.edtAmount);
			this.amountErrorText = (TextView) this.findViewById(R.id.tvAmountErr);
			this.remarksLabel = (TextView) this.findViewById(R.id.tvRemarks);
			this.remarksInput = (TextInputEditText) this.findViewById(R.id.edtRemarks);
			this.submitButton = (Button) this.findViewById(R.id.btnSub);
			final Button cancelButton = (Button) this.findViewById(R.id.btnCancel);
			// Only the back icon and the submit button get this activity as their click listener.
			this.findViewById(R.id.hdrBack).setOnClickListener(this);
			this.findViewById(R.id.btnSub).setOnClickListener(this);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		try {
			final String[] prefKeys = Constants.prefKeys;
			// labelTypeface (prefKeys[2]) and iconTypeface (prefKeys[7]) are kept for styling; the
			// other loads are discarded.
			FontLoader.loadTypeface(this, prefKeys[1]);
			FontLoader.loadTypeface(this, prefKeys[5]);
			this.labelTypeface = FontLoader.loadTypeface(this, prefKeys[2]);
			this.iconTypeface = FontLoader.loadTypeface(this, prefKeys[7]);
			FontLoader.loadTypeface(this, prefKeys[6]);
			this.titleText = getResources().getString(R.string.fcyCurrencyOtherTrf);
			getResources().getString(R.string.beneficiaryDetails);
			this.headerTitle.setTypeface(this.labelTypeface);
			this.headerTitle.setText(this.titleText);
			this.frmHeaderTitle.setTypeface(this.labelTypeface);
			this.sourceAccountLabel.setTypeface(this.labelTypeface);
			this.sourceAccountSpinner.setTypeface(this.labelTypeface);
			this.availableBalanceLabel.setTypeface(this.iconTypeface);
			this.accountBalanceText.setTypeface(this.iconTypeface);
			this.beneficiaryAccountLabel.setTypeface(this.labelTypeface);
			this.beneficiaryAccountInput.setTypeface(this.labelTypeface);
			this.beneficiaryNameLabel.setTypeface(this.labelTypeface);
			this.beneficiaryNameInput.setTypeface(this.labelTypeface);
			this.nickNameLabel.setTypeface(this.labelTypeface);
			this.nickNameInput.setTypeface(this.labelTypeface);
			this.amountLabel.setTypeface(this.labelTypeface);
			this.amountInput.setTypeface(this.labelTypeface);
			this.currencyLabel.setTypeface(this.labelTypeface);
			this.amountErrorText.setTypeface(this.labelTypeface);
			this.remarksLabel.setTypeface(this.labelTypeface);
			this.remarksInput.setTypeface(this.labelTypeface);
			this.submitButton.setTypeface(this.iconTypeface);
			this.submitButton.setText(this.getResources().getString(R.string.Continue));
			// Copy and paste are blocked on the amount and remarks inputs only.
			ButtonUtils.blockCopyPaste(new TextInputEditText[]{this.amountInput, this.remarksInput});
			FontLoader.addTextWatcher(this.amountInput, this);
			// A missing currency extra becomes an empty string rather than null.
			this.accountNo = StringUtils.nullToEmpty(FontLoader.getExtraString(this, app.core.AppConstants.EXTRA_CURRENCY));
			final String[] fieldKeys = new String[]{Constants.keyCurrency, Constants.keyCountry, Constants.keyBankName, this.beneficiaryName, this.beneficiaryNickName, Constants.keyBeneId, Constants.keyBenAlias, Constants.keyNickName};
			final boolean IsDynamic = Constants.boolFlags[1];
			this.accountList = ListUtil.buildTransferRecords(this.accountNo, IsDynamic, IsDynamic, fieldKeys);
			// The dropdown reports selections under dropdownKeys[0], which is the key
			// onItemSelected checks.
			SpinnerHelper.setupTypedClick(this.sourceAccountSpinner, this.accountNo, Constants.dropdownKeys[0], this, Constants.boolFlags[1], this);
			// Links the submit button to the amount, beneficiary account and name inputs and to
			// the account dropdown.
			ButtonUtils.watchFields(new TextInputEditText[]{this.amountInput, this.beneficiaryAccountInput, this.beneficiaryNameInput}, new MaterialAutoCompleteTextView[]{this.sourceAccountSpinner}, this.submitButton, this);
			this.accountKey = FontLoader.getExtraString(this, Constants.keyBenAccount);
			// Each value below is parsed from the accountKey extra under its own label key.
			this.sourceAccountNo = ListUtil.getValueIfPresent(AccountStrings.transferLabels[1], this.accountKey);
			this.transferAmount = ListUtil.getValueIfPresent(AccountStrings.transferLabels[7], this.accountKey);
			ListUtil.getValueIfPresent(AccountStrings.transferLabels[8], this.accountKey);
			this.beneficiaryCode = ListUtil.getValueIfPresent(AccountStrings.transferLabels[9], this.accountKey);
			this.bankName = ListUtil.getValueIfPresent(AccountStrings.transferLabels[10], this.accountKey);
			this.currencyCode = ListUtil.getValueIfPresent(AccountStrings.transferLabels[12], this.accountKey);
			ListUtil.getValueIfPresent(Constants.keyDefault, this.accountKey);
			ListUtil.getValueIfPresent(AccountStrings.labelsB[1], this.accountKey);
			this.accountType = ListUtil.getValueIfPresent(AccountStrings.accountLabels[5], this.accountKey);
			this.amountText = ListUtil.getValueIfPresent(Constants.keyDefault2, this.accountKey);
			this.remarksText = ListUtil.getValueIfPresent(AccountStrings.transferLabels[36], this.accountKey);
			this.nickName = ListUtil.getValueIfPresent(AccountStrings.fieldLabels[54], this.accountKey);
			this.beneficiaryName = ListUtil.getValueIfPresent(AccountStrings.transferLabels[17], this.accountKey);
			this.beneficiaryNickName = ListUtil.getValueIfPresent(AccountStrings.transferLabels[18], this.accountKey);
			this.beneficiaryBankCode = ListUtil.getValueIfPresent(AccountStrings.transferLabels[23], this.accountKey);
			this.referenceNo = ListUtil.getValueIfPresent(AccountStrings.refLabels[16], this.accountKey);
			this.beneficiaryAccountNo = ListUtil.getValueIfPresent(AccountStrings.transferLabels[4], this.accountKey);
			this.beneficiaryAccountAlias = ListUtil.getValueIfPresent(AccountStrings.transferLabels[13], this.accountKey);
			// Normalizes accountType to two values. Anything other than sourceKeys[0], an empty
			// value included, becomes sourceKeys[1].
			this.accountType = TextUtils.equals(this.accountType, Constants.sourceKeys[0]) ? Constants.sourceKeys[0] : Constants.sourceKeys[1];
			// Fallbacks for missing values: for example, an empty bankName takes beneficiaryCode,
			// and an empty nickName takes beneficiaryName.
			this.transferAmount = this.transferAmount.isEmpty() ? ListUtil.getValueIfPresent(AccountStrings.transferLabels[2], this.accountKey) : this.transferAmount;
			this.bankName = this.bankName.isEmpty() ? this.beneficiaryCode : this.bankName;
			this.nickName = this.nickName.isEmpty() ? this.beneficiaryName : this.nickName;
			this.beneficiaryAccountNo = this.beneficiaryAccountNo.isEmpty() ? this.beneficiaryAccountAlias : this.beneficiaryAccountNo;
			this.beneficiaryNameInput.setText(this.beneficiaryCode);
			this.beneficiaryNameLabel.setText(this.beneficiaryCode);
			this.beneficiaryAccountInput.setText(this.transferAmount);
			this.amountInput.setText(this.amountText);
			this.remarksInput.setText(this.remarksText);
			// When the intent names a source account, it is preselected by looking up its display
			// name. Otherwise, cached dropdown and balance values are loaded.
			if (!this.sourceAccountNo.isEmpty()) {
				this.selectedAccountName = ListUtil.findValueByKey(this.accountNo, this.sourceAccountNo, Constants.keyCurrency, Constants.keyCountry);
				this.sourceAccountSpinner.setText(this.selectedAccountName);
				// The balance lookup runs only when the keyBooleanPref preference is false.
				if (!FontLoader.getBooleanPref(this, Constants.keyBooleanPref)) {
					final AuthResultHandler loader = new AuthResultHandler();
					final String accountNo = this.accountNo;
					loader.startLogin(this, this.accountBalanceText, accountNo, this.selectedAccountName);
				}
			} else {
				SpinnerHelper.loadCachedValues(this.sourceAccountSpinner, this.accountBalanceText, this);
			}

			// Shows bankName, transferAmount and nickName in the beneficiary details area using
			// the two loaded typefaces.
			Checks.bindDetails(this.benDetailsLayout, new String[]{this.bankName, this.transferAmount, this.nickName}, new Typeface[]{this.iconTypeface, this.labelTypeface}, this);
		} catch (final Exception e) {
			try {
			} catch (final Exception ignored) {
			}
		}
	}
}
