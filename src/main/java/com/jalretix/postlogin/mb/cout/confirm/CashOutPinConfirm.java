/*
 * Collects a PIN for a cash-out, sends it with a transaction id and an option flag, and routes the
 * server's reply to a dialog. onCreate binds the views and styles them. It also reads the title,
 * message and service code from the launching intent. When request 214 returns OK,
 * onActivityResult stores the transaction id and flag and calls submitPinRequest. That method
 * builds the request and hands it to a ProgressDialog2 with this activity as callback. The reply
 * comes back through accept, which dismisses that dialog, clears the PIN field and picks the
 * result screen from the parsed fields.
 */
package com.jalretix.postlogin.mb.cout.confirm;

import app.core.AccountStrings;
import app.core.AuthFlowController;
import app.core.BillerRegistry;
import app.core.ClickListener3;
import app.core.Constants;
import app.core.Defaults;
import app.core.FieldClearer;
import app.core.FlavorResolver;
import app.core.FontLoader;
import app.core.JsonObject;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TextWatcherAdapter;
import app.core.TimedActivity;
import app.core.TransactionDialogs;
import app.core.ActivityTracker;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/**
 * Each handler wraps its work in try/catch, and most catch blocks only read
 * FontLoader.encodedStringArray and Defaults.logTag, so a failure there ends with nothing shown.
 */
public class CashOutPinConfirm extends TimedActivity
		implements ResponseListener, View.OnClickListener {
	/**
	 * Sent under the PIN key in submitPinRequest; in this class only the delete branch of onClick
	 * rewrites it, from pinInput's current text.
	 */
	public String pinBuffer = StringDecoder.decodeString(-207974986063553L);;
	public TextView forgotPinLabel;  public TextView headerTitle;
	public TextView confirmMessage;   public TextView confirmMessageOne;
	public Typeface primaryTypeface;
	public Typeface pinTypeface;
	public String authTitle, confirmMessageText;
	public String serviceCode;
	public ResponseParser responseData;
	public PinView pinInput;
	public JsonObject requestParams;
	public final RequestBuilder2 requestFactory;
	/**
	 * Kept so accept can dismiss the dialog opened by submitPinRequest; if accept ran before any
	 * request was sent, this null field throws and the catch shows the server error dialog.
	 */
	public ProgressDialog2 progressDialog;
	public boolean     optionFlag;
	public String      transactionId;

	/**
	 * onCreate later replaces the title, message and service code set here, while transactionId
	 * and optionFlag keep these defaults until onActivityResult overwrites them.
	 */
	public CashOutPinConfirm() {
		StringDecoder.decodeString(-207979281030849L);
		this.confirmMessageText = StringDecoder.decodeString(-207983575998145L);
		this.authTitle = StringDecoder.decodeString(-207987870965441L);
		this.transactionId = StringDecoder.decodeString(-207992165932737L);
		this.optionFlag = Constants.boolFlags[1];
		this.requestParams = new JsonObject();
		this.requestFactory = BillerRegistry.createRequestBuilder();
		this.serviceCode = StringDecoder.decodeString(-207996460900033L);
		StringDecoder.decodeString(-208000755867329L);
		StringDecoder.decodeString(-208005050834625L);
		new ClickListener3(9, this);
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		FontLoader.initializeApp(this);
		super.onCreate(bundle);
		this.setContentView(R.layout.commonpinconfrmlay);
		try {
			ImageView backButton         = this.findViewById(R.id.hdrBack);
			this.headerTitle     = this.findViewById(R.id.hdrTitle);
			TextView headerSubTitle = this.findViewById(R.id.hdrSubTitle);
			this.confirmMessage  = this.findViewById(R.id.cnfMsg);
			this.confirmMessageOne  = this.findViewById(R.id.cnfMsgOne);
			this.pinInput        = this.findViewById(R.id.edtPin);
			Button deleteButton  = this.findViewById(R.id.btnDelete);
			this.forgotPinLabel = this.findViewById(R.id.tvFrgPin);
			(this.findViewById(R.id.hdrBack)).setOnClickListener(this);
			(this.findViewById(R.id.btnDelete)).setOnClickListener(this);
			(this.findViewById(R.id.tvFrgPin)).setOnClickListener(this);
			Button number0Button = this.findViewById(R.id.btnNumZero);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		try {
			FontLoader.loadTypeface(this, Constants.labelKeys[1]);
			this.primaryTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
			FontLoader.loadTypeface(this, Constants.labelKeys[5]);
			this.pinTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
			FontLoader.loadTypeface(this, Constants.labelKeys[6]);
			// An absent or empty title or message extra falls back to the trxAuth or
			// trxPinConfirmMsg string below; serviceCode is kept exactly as returned, with no
			// null-to-empty step or fallback.
			this.authTitle = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
			this.serviceCode = FontLoader.getExtraString(this, Constants.serviceCodeKey);
			this.confirmMessageText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.messageKey));
			if (StringUtils.nullToEmpty(this.authTitle).length() == 0) {
				this.authTitle = this.getResources().getString(R.string.trxAuth);
			}
			if (StringUtils.nullToEmpty(this.confirmMessageText).length() == 0) {
				this.confirmMessageText = this.getResources().getString(R.string.trxPinConfirmMsg);
			}
			StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.optionKey));
			this.headerTitle.setTypeface(this.primaryTypeface);
			this.headerTitle.setText(this.authTitle);
			this.confirmMessage.setTypeface(this.primaryTypeface);
			this.confirmMessageOne.setTypeface(this.primaryTypeface);
			this.pinInput.setTypeface(this.pinTypeface);
			this.confirmMessage.setText(this.confirmMessageText);
			FlavorResolver.resolveFlavor(this.serviceCode);
			this.forgotPinLabel.setTypeface(this.primaryTypeface);
			// The watcher is attached last, so an exception in any earlier step of this block
			// skips it along with the remaining styling.
			this.pinInput.addTextChangedListener(new TextWatcherAdapter(11, this));
		} catch (final Exception ex) {
			// This catch shows nothing, so the screen keeps whatever was set up before the failing
			// step.
			String[] keys = FontLoader.encodedStringArray;
			try {
				String tag = Defaults.logTag;
			} catch (Exception e) {
			}
		}
	}

	public final void submitPinRequest(final String actionCode) {
		// Any exception while building or sending falls into the empty catch, so nothing is sent
		// and no message appears.
		try {
			this.requestParams = this.requestFactory.buildRequest(this, actionCode);
			// The transaction-id and flag keys are the same table entries onActivityResult reads
			// from the returned intent, so each value goes out under the key it came in with.
			this.requestParams.put(AccountStrings.decodedTable16[1], this.pinBuffer);
			this.requestParams.put(AccountStrings.decodedTable53[9],  this.transactionId);
			this.requestParams.put(AccountStrings.decodedTable46[2],  this.optionFlag);
			// When the network is not usable, the PIN field is cleared before the network error
			// shows, so the PIN must be entered again.
			if (FontLoader.isNetworkUsable(this)) {
				(this.progressDialog = new ProgressDialog2(1)).activity = this;
				this.progressDialog.callback = this;
				// This activity is the callback, and as a ResponseListener its accept(String)
				// receives the reply.
				this.progressDialog.execute(JsonObject.toJsonString(this.requestParams));
			} else {
				FieldClearer.clearPinInput(this.pinInput, this);
				FontLoader.showNetworkError(this);
			}
		} catch (final Exception ex) {}
	}

	@Override
	public final void accept(final String response) {
		try {
			// The dialog closes and the PIN field is cleared before any branch, so every outcome,
			// including the timeout and error paths, leaves an empty field.
			this.progressDialog.progressDialog.dismiss();
			FieldClearer.clearPinInput(this.pinInput, this);

			// A null or empty reply skips this block and reaches the server error dialog below; a
			// reply equal to ResponseCodes.stringKey1 shows the timeout error and is never parsed.
			if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
				if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
					FontLoader.showTimeoutError(this);
					return;
				}
				this.responseData = new ResponseParser(this, response);

				// Order of checks: with neither primary nor tertiary set, server error. A tertiary
				// equal to stringKey21 opens the app update. An empty default or non-empty
				// secondary picks the logout, result or success dialog. Otherwise a non-empty
				// preferred value opens the history result, else server error. For example, a
				// non-empty default with an empty secondary skips the dialog branch and goes on to
				// the preferred-value check.
				if (StringUtils.nullToEmpty(this.responseData.getPrimaryValue()).length() != 0 ||
						StringUtils.nullToEmpty(this.responseData.getTertiaryValue()).length() != 0) {
					if (this.responseData.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
						FontLoader.launchApplicationUpdate(this, this.responseData.getPrimaryValue());
					} else if (this.responseData.getDefaultValue().length() == 0 || this.responseData.getSecondaryValue().length() != 0) {
						if (this.responseData.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
							FontLoader.showLogoutDialog(this, this.responseData.getPrimaryValue());
						} else if (this.responseData.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22)) {
							FontLoader.showResultDialog(this, this.responseData.getPrimaryValue(), FontLoader.encodedString07);
						} else {
							FontLoader.showSuccessDialog(this, this.responseData.getPrimaryValue());
						}
					} else if (this.responseData.getPreferredValue().length() != 0) {
						TransactionDialogs.showHistoryFragmentResult(this.authTitle, this.responseData, this.serviceCode, FontLoader.encodedString07, this);
					} else {
						FontLoader.showServerErrorDialog(this);
					}
				} else {
					FontLoader.showServerErrorDialog(this);
				}
				return;
			}
			FontLoader.showServerErrorDialog(this);
		} catch (final Exception ex) {
			// Any exception while parsing or showing a result ends here in the server error
			// dialog.
			String[] keys = FontLoader.encodedStringArray;
			try {
				String tag = Defaults.logTag;
			} catch (Exception e) {
			}
			FontLoader.showServerErrorDialog(this);
		}
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for request 214 continues. transactionId defaults to empty and
		// optionFlag to boolFlags[1]. Null data throws inside the try, so nothing is sent.
		if (resultCode == RESULT_OK && requestCode == 214) {
			try {
				// Values are stored in the fields first because submitPinRequest reads them from
				// there; serviceCode becomes the action code passed to the request builder.
				this.transactionId = StringUtils.nullToEmpty(data.getStringExtra(AccountStrings.decodedTable53[9]));
				this.optionFlag = data.getBooleanExtra(AccountStrings.decodedTable46[2], Constants.boolFlags[1]);
				this.submitPinRequest(this.serviceCode);
			} catch (final Exception ex) {
				try {
					String[] keys = FontLoader.encodedStringArray;
					String tag = Defaults.logTag;
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public final void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (Exception e) {
			String[] keys = FontLoader.encodedStringArray;
			try {
				String tag = Defaults.logTag;
			} catch (Exception ee) {
			}
		}
	}
	@Override
	public void onClick(View view) {
		try {
			ActivityTracker.recordActivity(this);
			// Each tap first records activity, then stops without acting when isClockTampered
			// reports true.
			if (FontLoader.isClockTampered()) {
				return;
			}

			if (view.getId() == (R.id.hdrBack)) {
				try {
					// Calls the superclass back handling directly, so the hdrBack icon acts like
					// the back key.
					super.onBackPressed();
					return;
				} catch (Exception e) {
					String[] keys = FontLoader.encodedStringArray;
					try {
						String tag = Defaults.logTag;
					} catch (Exception ee) {
					}
					return;
				}
			}

			if (view.getId() != R.id.btnDelete) {
				// The forgot-PIN label attaches a new AuthFlowController to this activity; any
				// other id besides the three handled here does nothing.
				if (view.getId() == (R.id.tvFrgPin)) {
					new AuthFlowController().attachActivity(this);
				}
				return;
			}

			try {
				// Removes one character, so "1234" becomes "123", while a single character is
				// replaced by a decoded constant string. On an empty field substring(0, -1)
				// throws, the inner catch swallows it and the field stays as it was.
				this.pinBuffer = this.pinInput.getText().toString();
				if (this.pinBuffer.length() == 1) {
					this.pinBuffer = StringDecoder.decodeString(-208009345801921L);;
				} else {
					this.pinBuffer = this.pinBuffer.substring(0, this.pinBuffer.length() - 1);
				}
				this.pinInput.setText(this.pinBuffer);
			} catch (Exception e) {
			}
		} catch (Exception e) {
			String[] keys = FontLoader.encodedStringArray;
			try {
				String tag = Defaults.logTag;
			} catch (Exception ee) {
			}
		}
	}
}
