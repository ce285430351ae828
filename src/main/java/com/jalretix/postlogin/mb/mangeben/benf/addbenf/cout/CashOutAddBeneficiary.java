/*
 * Adds a cash-out beneficiary from an account number and a name, where the account number can also
 * be filled from the device contacts. Each click on the screen first runs a session check and is
 * then routed by view id. Submitting runs validateAndSubmit and then sendAddBeneficiary, which
 * builds the request and starts a NetworkTask with this activity as its callback, so the reply
 * comes back to accept. accept closes the task's progress dialog and, based on values read from
 * the reply, either opens a confirmation screen or shows a dialog.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.cout;

import app.core.AppConstants2;
import app.core.ActivityNavigator;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.ContactPermissions;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.PermissionChecker;
import app.core.ResourceKeys;
import app.core.RemoteMessageData;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.ParseUtils;
import app.core.SessionGuard;
import app.core.TimedActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class CashOutAddBeneficiary extends TimedActivity implements StringCallback, View.OnClickListener {

	/**
	 * onCreate replaces this with the cashWithdrawalAddBen string resource before it is shown in
	 * the header.
	 */
	public String pageTitle = StringDecoder.decode(-230643823451841L);

	public ConfigLoader response;

	/**
	 * validateAndSubmit fills these three from the inputs and sendAddBeneficiary reads them;
	 * savedAccountNumber is always a copy of the trimmed accountNumber.
	 */
	public String accountNumber;
	public String beneficiaryName;
	public String savedAccountNumber;

	/**
	 * The request body built in sendAddBeneficiary; it is replaced on each send.
	 */
	public JsonObject requestParams;
	/**
	 * accept dismisses this task's progress dialog, so it must be set by sendAddBeneficiary before
	 * a reply arrives.
	 */
	public NetworkTask progressLoader;

	public TextInputEditText accountNoInput;
	public TextInputEditText beneficiaryNameInput;

	public TextView titleView;
	public TextView frmHeaderTitle;
	public TextView accountNoLabel;
	public TextView beneficiaryNameLabel;

	public Typeface regularTypeface;
	public Typeface buttonTypeface;
	public Button submitButton;
	public Button cancelButton;

	/**
	 * Created once here and reused as the source of the base request for every submission.
	 */
	public final RemoteMessageData requestFactory;

	public CashOutAddBeneficiary() {
    StringDecoder.decode(-230648118419137L);
    accountNumber = StringDecoder.decode(-230652413386433L);
    beneficiaryName = StringDecoder.decode(-230656708353729L);
    savedAccountNumber = StringDecoder.decode(-230661003321025L);
    StringDecoder.decode(-230665298288321L);
    requestFactory = new RemoteMessageData();
    StringDecoder.decode(-230669593255617L);
	}

	@Override
	public final void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (Exception ignored) {


		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		DialogUtils.resetFontScale(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cashoutaddbenfrmlay);

		// View lookup has its own try: if a view is missing, the trace is printed, and the styling
		// steps below that use these fields fail inside the second try and are skipped without
		// notice.
		try {
			ImageView cashoutBack = findViewById(R.id.hdrBack);
			titleView = findViewById(R.id.hdrTitle);
			TextView subTitleView = findViewById(R.id.hdrSubTitle);
			frmHeaderTitle = findViewById(R.id.frmHeaderTitle);
			accountNoLabel = findViewById(R.id.tvBenAccNo);
			accountNoInput = findViewById(R.id.edtBenAcc);
			beneficiaryNameLabel = findViewById(R.id.tvBenName);
			beneficiaryNameInput = findViewById(R.id.edtBenName);
			LinearLayout actionLayout = findViewById(R.id.commonBtnsLay);
			submitButton = findViewById(R.id.btnSub);
			cancelButton = findViewById(R.id.btnCancel);
			// All four click targets go to onClick on this activity, which tells them apart by id.
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.imgSelMbNo).setOnClickListener(this);
			findViewById(R.id.btnSub).setOnClickListener(this);
			findViewById(R.id.btnCancel).setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Typeface heavyFont = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[1]);
			regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[2]);
			Typeface ignored = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[5]);
			buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[7]);
			Typeface ignored1 = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[6]);

			pageTitle = getResources().getString(R.string.cashWithdrawalAddBen);
			String TAG = StringDecoder.decode(-230673888222913L);

			titleView.setTypeface(regularTypeface);
			titleView.setText(pageTitle);
			frmHeaderTitle.setTypeface(regularTypeface);
			accountNoLabel.setTypeface(regularTypeface);
			beneficiaryNameLabel.setTypeface(regularTypeface);
			accountNoInput.setTypeface(regularTypeface);
			beneficiaryNameInput.setTypeface(regularTypeface);

			// Both inputs get copy and paste blocked before the submit button is tied to them
			// through watchFields.
			FormFieldHelper.blockCopyPaste(new TextInputEditText[]{accountNoInput, beneficiaryNameInput});
			submitButton.setTypeface(buttonTypeface);
			cancelButton.setTypeface(buttonTypeface);
			submitButton.setText(getResources().getString(R.string.Continue));
			FormFieldHelper.watchFields(new TextInputEditText[]{accountNoInput, beneficiaryNameInput}, null, submitButton, this);
		} catch (Exception ignored) {


		}
	}

	public void onClick(View view) {

		try {



			// The session check runs before dispatch on every click. For the header back icon it
			// runs before the screen is closed.
			SessionGuard.checkSession(this);


			// This calls super.onBackPressed directly, which bypasses the overridden onBackPressed
			// and its catch. Any exception falls to onClick's own catch instead. The return stops
			// the later id checks from running.
			if (view.getId()==R.id.hdrBack) {
        super.onBackPressed();
        return;
    }

			if (view.getId() == R.id.btnCancel) {
				super.onBackPressed();
			}
			else {
				// Errors from the contact picker are dropped, so a failed launch leaves the screen
				// unchanged.
				if (view.getId() == R.id.imgSelMbNo) {
					try {

						pickContact();
					} catch (Exception ignored) {


					}
				} else {
					if (view.getId()==R.id.btnSub) {
      validateAndSubmit();
    }
				}
			}
		}
		catch (Exception ignored) {


		}
	}

	// Opens the contact picker (request code 7), or asks for the permission first (request code 205)
	public final void pickContact() {
		// When ContactPermissions reports the permission, the contact picker opens and its result
		// comes back to onActivityResult under code 7. Otherwise the permission result arrives in
		// onRequestPermissionsResult under code 205, which calls this method again once the
		// permission is granted.
		try {
			if (ContactPermissions.hasCameraPermission(this)) {
				Intent contactIntent = new Intent(StringDecoder.decode(-230794147307201L), ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(contactIntent, 7);
			} else requestPermissions(new String[]{StringDecoder.decode(-230910111424193L)}, 205);
		} catch (Exception ignored) {


		}
	}

	public final void validateAndSubmit() {
		try {
			// Both values are trimmed, so input made only of spaces becomes an empty string before
			// validation.
			accountNumber = accountNoInput.getText().toString().trim();
			beneficiaryName = beneficiaryNameInput.getText().toString().trim();
			savedAccountNumber = accountNumber;
			// The request goes out only when areAllFieldsFilled returns false and validateFields
			// returns true. For each field, in input order, validateFields gets a label from
			// ConfigTables.stringTable, the first and second entries of its limits pair, and two
			// flag arrays.
			if (!FieldValidator.areAllFieldsFilled(new String[]{savedAccountNumber, beneficiaryName})) {
				if (FieldValidator.validateFields(new String[]{accountNumber, beneficiaryName}, new String[]{ConfigTables.stringTable[6],
						ConfigTables.stringTable[45]}, new int[]{ConfigTables.limitsTwelve2[0], ConfigTables.limitsOneFifty3[0]}, new int[]{
						ConfigTables.limitsTwelve2[1], ConfigTables.limitsOneFifty3[1]}, new boolean[]{ResourceKeys.fieldFlags[1],
						ResourceKeys.fieldFlags[0]}, new boolean[]{ResourceKeys.fieldFlags[1], ResourceKeys.fieldFlags[1]}, this))
					sendAddBeneficiary(StringTables.encodedTable101[0]);
			}
		} catch (Exception ignored) {


		}
	}

	public final void sendAddBeneficiary(String transaction) {
		try {
			// fetchSync supplies the base parameters for the given transaction; the account number
			// is then put under two separate keys.
			requestParams = requestFactory.fetchSync(this, transaction);
			requestParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable64[7]);
			requestParams.put(StringTables2.decodedTable40[7], accountNumber);
			requestParams.put(StringTables2.decodedTable40[4], savedAccountNumber);
			requestParams.put(StringTables2.decodedTable40[10], beneficiaryName);
			// With no usable network, an error is shown and no task starts, so progressLoader
			// keeps whatever it held before.
			if (DialogUtils.isNetworkUsable(this)) {
				// The activity and callback are set before execute so that the task's result
				// reaches accept.
				progressLoader = new NetworkTask(1);
				progressLoader.activity = this;
				progressLoader.callback = this;
				progressLoader.execute(requestParams.toJsonString());
			} else {
				DialogUtils.showNetworkError(this);
			}
		} catch (Exception ignored) {


		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 7 is handled: DialogUtils gets the picked contact together with accountNoInput
		// and its label to fill the account field.
		switch (requestCode) {
			case 7:
				DialogUtils.onContactPicked(resultCode, data, accountNoInput, ConfigTables.stringTable[6], this);
				break;
			default:
				break;
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try {
			// An empty grant array, as from a cancelled request, means that nothing follows.
			if (grantResults.length == 0) return;
			// The flag becomes false if any result is not PERMISSION_GRANTED. For example,
			// grantResults {DENIED} for the contacts permission leads to the per-permission
			// recheck below.
			boolean allGranted = true;
			if (grantResults.length > 0) {
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						allGranted = false;
					}
				}
			}

			if (!allGranted) {
				boolean deny = false;
				for (String permission : permissions) {
					// If a recheck shows a permission is now granted, the picker opens at once and
					// the dialog is skipped.
					if (PermissionChecker.isGranted(this, permission)) {
						pickContact();
						return;
					}
					if (PermissionChecker.permissionState(this, permission) != PackageManager.PERMISSION_GRANTED) deny = true;
				}
				// The explanation dialog appears only when some permission is not granted;
				// otherwise the denial passes silently.
				if (deny)
					DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
				return;
			}

			// Once every result is granted, only request code 205 reopens the contact picker;
			// other codes do nothing.
			switch (requestCode) {
				case 205:
					pickContact();
    }


		} catch (Exception ignored) {


		}
	}

	@Override
	public final void accept(String result) {
		try {
			// This runs before any check of the result, so a null progressLoader throws here and
			// the catch shows the server error dialog.
			progressLoader.progressDialog.dismiss();


			if (!ParseUtils.nullToEmpty(result).isEmpty() && ParseUtils.nullToEmpty(result).length() != 0) {
				// A result equal to stringKey1, ignoring case, is treated as a timeout and is not
				// parsed.
				if (result.equalsIgnoreCase(StringKeys.stringKey1)) {
					DialogUtils.showTimeoutError(this);

				} else {
					response = new ConfigLoader(this, result);
					// A reply with both the primary and tertiary values empty counts as a server
					// error.
					if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() != 0 || ParseUtils.nullToEmpty(response.getTertiaryValue()).length() != 0) {
						// A tertiary value of stringKey21 starts an application update with the
						// primary value and skips all other handling.
						if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
							DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
						else {
							// This branch needs a non-empty default value and an empty secondary
							// value. If the preferred value is also empty, it ends in a server
							// error.
							if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
								if (response.getPreferredValue().length() != 0) {
									// Unlike the other key checks, this comparison is
									// case-sensitive. Any other default value shows the preferred
									// value in a success dialog.
									if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
										if (response.hasValue(ResourceKeys.beneficiaryKey)) {
											// featureFlag26 chooses the target screen: the full
											// confirmation gets four reply values and a boolean,
											// while the PIN confirmation gets only the alias and
											// sender values. Both also get the second entry of
											// encodedTable101.
											if (AppConstants2.featureFlag26) {
												String benefId = response.findValue(ResourceKeys.beneficiaryFields[0]);
												String transAlias = response.findValue(ResourceKeys.beneficiaryFields[2]);
												String senderNo = response.findValue(ResourceKeys.beneficiaryFields[3]);
												String beneficiaryNoVal = response.findValue(ResourceKeys.beneficiaryFields[4]);
												boolean beneficiaryNos = response.isTrue(ResourceKeys.beneficiaryFields[7]);
												ActivityNavigator.startAddBeneficiaryConfirmation(this,
														benefId, transAlias, senderNo, beneficiaryNoVal, StringTables.encodedTable101[1],
														beneficiaryNos);
											} else {
												String transAlias1 = response.findValue(ResourceKeys.beneficiaryFields[2]);
												String senderNo1 = response.findValue(ResourceKeys.beneficiaryFields[3]);
												ActivityNavigator.startAddBeneficiaryPinConfirm(transAlias1, senderNo1, StringTables.encodedTable101[1],
														this);
											}
										} else DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
									} else DialogUtils.showSuccessDialog(this, response.getPreferredValue());
								} else DialogUtils.showServerErrorDialog(this);
							} else {
								// A secondary value of stringKey19, ignoring case, shows the
								// logout dialog; any other secondary value shows the primary value
								// in a success dialog.
								if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19))
									DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
								else DialogUtils.showSuccessDialog(this, response.getPrimaryValue());
							}
						}
					} else DialogUtils.showServerErrorDialog(this);
				}
			} else DialogUtils.showServerErrorDialog(this);

		} catch (Exception ignored) {
			// Any exception while parsing or navigating ends in the generic server error dialog
			// rather than a crash.
			DialogUtils.showServerErrorDialog(this);


		}
	}
}
