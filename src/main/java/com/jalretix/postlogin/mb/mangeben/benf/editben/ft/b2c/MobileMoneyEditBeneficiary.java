/*
 * Shows a beneficiary's details for editing and sends a nickname change to the server, then acts
 * on the reply. onCreate reads the beneficiary extra, fills the form and the details block from
 * it, and wires the header back icon and both buttons to onClick. Submit runs validateAndSubmit,
 * which checks the nickname and calls sendRequest; that builds the request map, starts a
 * NetworkTask with this activity as callback, and the task's reply arrives in accept. Values
 * loaded in onCreate (bank name, mobile number, account name) are reused by sendRequest, and the
 * action code it stores is passed on by accept.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.b2c;

import app.core.AppConstants;
import app.core.Checks;
import app.core.BeneficiaryDispatcher;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.Defaults;
import app.core.FieldKeyTables;
import app.core.FormFieldHelper;
import app.core.FormValidator;
import app.core.JsonObject;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseListener;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

/**
 * Activity that is both the network callback and the click listener for its own views, so all
 * results and taps land in this one object.
 */
@SuppressWarnings("all")
public class MobileMoneyEditBeneficiary extends TimedActivity
		implements ResponseListener, View.OnClickListener {
	/**
	 * Handles response data, branching to confirmation/beneficiary dispatch, or error dialogs.
	 */
	@Override
	public final void accept(String data) {
		
		// Any exception raised while reading the reply ends in the generic server error dialog.
		try {
			// progressHelper is assigned in sendRequest before the task runs, so the progress
			// dialog of the request that produced this reply is the one closed.
			progressHelper.progressDialog.dismiss();

			// A null or empty reply skips parsing and falls through to the server error dialog at
			// the end.
			if(!ParseUtils.nullToEmpty(data).isEmpty() && ParseUtils.nullToEmpty(data).length() != 0) {

				// The timeout marker is compared case-insensitively before parsing, because it is
				// not a parsable reply.
				if (data.equalsIgnoreCase(StringKeys.timeoutResponse)) {
					DialogUtils.showTimeoutError(this);
					return;
				}

				response = new ConfigLoader(this, data);

				// A reply with neither a primary nor a tertiary value carries no message to show,
				// so it is treated as a server error.
				if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 &&
                        ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0){

					DialogUtils.showServerErrorDialog(this);

				}else if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredStatus)){

					// The primary value is handed to the update routine when the tertiary value is
					// the update status.
					DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());

				} else if (response.getDefaultValue().length() == 0 ||
						response.getSecondaryValue().length() != 0) {

					// Reached when the default value is empty or a secondary value is present; a
					// logout status shows the primary value in the logout dialog, any other value
					// shows it in the success dialog.
					if (response.getSecondaryValue().
							equalsIgnoreCase(StringKeys.logoutStatus)) {

						DialogUtils.showLogoutDialog(this, response.getPrimaryValue());

					} else {
						DialogUtils.showSuccessDialog(this, response.getPrimaryValue());

					}

                }else{

					// Without a preferred value there is nothing to show, so it is treated as a
					// server error.
					if (response.getPreferredValue().length() != 0) {

						// A default value other than the success status is a server-side refusal
						// whose text is the preferred value.
						if (!response.getDefaultValue().equals(StringKeys.successStatus)) {

                            DialogUtils.showSuccessDialog(this,
									response.getPreferredValue());

                        } else {

							// Success still needs the required key, or the data-empty message is
							// shown.
							if (response.hasValue(ResourceKeys.requiredKey)) {

								// The global flag chooses between a confirmation screen and
								// dispatching the notice straight away.
								if (Defaults.confirmationEnabled){

									// Passes the values of confirmation keys 0, 2, 3 and 4 (index
									// 1 is not used) with the second action code.
									Navigator.startEditBeneficiaryConfirmation(response.findValue(
											ResourceKeys.confirmKeys[0]), response.findValue(
													ResourceKeys.confirmKeys[2]), response.findValue(ResourceKeys.confirmKeys[3]),
											response.findValue(ResourceKeys.confirmKeys[4]),
											StringTables.actionCodes[1], this);

								}else {

									// pageTitle and action are the values set in onCreate and
									// sendRequest.
									BeneficiaryDispatcher.sendBeneficiaryNotice(response, this,
											pageTitle, action,
											ResourceKeys.flags[1]);
								}

							} else {

                                DialogUtils.showTypefaceText(this, getResources().
                                        getString(R.string.dataEmptyErr));
                            }
                        }

                    } else {

						DialogUtils.showServerErrorDialog(this);
					}
                }
            }else {

				DialogUtils.showServerErrorDialog(this);
			}
		}catch (Exception e){
			DialogUtils.showServerErrorDialog(this);
		}
    }
   
		
		
    public TextView headerTitle;
	public TextView formHeaderTitle;
	public LinearLayout benDetailsLayout;
	public TextView benAccNoLabel;
	public TextInputEditText benAccInput;
	public TextView benNameLabel;
	public TextInputEditText benNameInput;
	public TextView nickNameLabel;
	public TextInputEditText nickNameInput;
	public LinearLayout mbNoLayout;
	public LinearLayout addressLayout;
	public Button submitButton;
	public Button cancelButton;

	// Encoded string constants
	public String pageTitle       = StringDecoder.decode(-233839279120065L);
	/**
	 * Replaced in onCreate by the subtitle extra and shown as the form heading.
	 */
	public String headerSubtitle  = StringDecoder.decode(-233843574087361L);
	/**
	 * Set from the extra in onCreate and overwritten from the account input on submit.
	 */
	public String accountNumber   = StringDecoder.decode(-233847869054657L);
	public String mobileNumber    = StringDecoder.decode(-233852164021953L);
	public String beneficiaryName = StringDecoder.decode(-233856458989249L);
	public String initialNickName = StringDecoder.decode(-233860753956545L);
	public String accountName     = StringDecoder.decode(-233865048923841L);
	public String nickName        = StringDecoder.decode(-233869343891137L);
	public String beneficiaryAddress = StringDecoder.decode(-233873638858433L);
	public String mobileNoValue   = StringDecoder.decode(-233877933825729L);
	public String bankName        = StringDecoder.decode(-233882228793025L);

	// decoded at construction; the value is not kept
	{
		StringDecoder.decode(-233886523760321L);
	}

	/**
	 * Holds the beneficiary extra string that every lookup in onCreate reads from.
	 */
	public String beneficiaryId   = StringDecoder.decode(-233890818727617L);
	/**
	 * Parsed reply kept for the confirmation and dispatch calls in accept.
	 */
	public ConfigLoader response;

	public Typeface bodyTypeface;
	public Typeface titleTypeface;
	/**
	 * Replaced by a new task on every request; accept dismisses its progress dialog.
	 */
	public NetworkTask progressHelper;
	public JsonObject requestData;
	/**
	 * Builds the base request map for each action code.
	 */
	public final RemoteMessageData requestBuilder = new RemoteMessageData();

	//other variables
	public String action = StringDecoder.decode(-233895113694913L);
	
	/**
	 * Validates form fields before submitting edit beneficiary request.
	 */
	public final void validateAndSubmit(){
		// Any exception ends the method quietly, with no request and no dialog.
		try {
			accountNumber  = benAccInput.getText().toString().trim();
			beneficiaryName = benNameInput.getText().toString().trim();
			nickName = nickNameInput.getText().toString().trim();

			// When the helper returns true for the nickname array, the method stops before
			// validation.
			if(FormValidator.areAllFieldsFilled(new String[]{nickName})) {
				return;
			}

			// Parallel arrays: index i of each array describes field i, here just the nickname.
			var fields  = new String[]{nickName};
			var labels = new String[]{ConfigTables.fieldLabels[44]};
			var minLengths  = new int[]{ConfigTables.lengthLimits[0]};
			var maxLengths  = new int[]{ConfigTables.lengthLimits[1]};
			var lengthFlags = new boolean[]{ResourceKeys.flags[0]};
			var regexFlags  = new boolean[]{ResourceKeys.flags[1]};

			if (FormValidator.validateFields(fields, labels, minLengths, maxLengths, lengthFlags, regexFlags, this)) {

				// The case-insensitive comparison means changing only letter case, for example
				// "Mum" to "mum", counts as unchanged and shows the same-details error.
				if (initialNickName.equalsIgnoreCase(nickName)) {
					DialogUtils.showTypefaceText(this, getResources().getString(R.string.allFieldsBenDetailsSameErr));
					return;
				}
				// The first action code is the edit request that sendRequest fills with
				// beneficiary fields.
				sendRequest(StringTables.actionCodes[0]);
			}
		}catch (Exception e){
		}
	}

	/**
	 * Sends mobile money edit beneficiary request to server.
	 *
	 * @param optionChoice the action to request
	 */
	public final void sendRequest(String optionChoice){
		
		try {
			// Stored before building the request so accept can pass the code on to the dispatcher.
			action = optionChoice;
			requestData = requestBuilder.fetchSync(this, optionChoice);

			// Only the edit code adds the four fields; any other code sends just what fetchSync
			// returned.
			if (action.equalsIgnoreCase(StringTables.actionCodes[0])) {
				// Nickname comes from the input; bank name, mobile number and account name come
				// from the extra loaded in onCreate.
				requestData.put(FieldKeyTables.beneficiaryKeys[10], nickName);
				requestData.put(FieldKeyTables.beneficiaryKeys[12], bankName);
				requestData.put(FieldKeyTables.mobileKeys[1], mobileNoValue);
				requestData.put(FieldKeyTables.beneficiaryKeys[4], accountName);
			}
			
			if (DialogUtils.isNetworkUsable(this)){
				progressHelper = new NetworkTask(1);
				progressHelper.activity = (this);
				// Setting the callback to this routes the server reply into accept.
				progressHelper.callback = this;
				progressHelper.execute(JsonObject.toJsonString(requestData));
			}else {
				DialogUtils.showNetworkError(this);
			}
		}catch (Exception e){
		}
	}

	@Override
	public final void onBackPressed() {
		try {
			super.onBackPressed();
		}catch (Exception e){
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// App initialisation is done before the superclass onCreate and before the layout is set.
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		// Every findViewById below relies on this layout, so it must be set first.
		setContentView(R.layout.editbenfrmlay);
		
		try {
			var headerBack = (ImageView) findViewById(R.id.hdrBack);

			//header views
			headerTitle = (TextView)findViewById(R.id.hdrTitle);
			var headerSubtitleView = (TextView)findViewById(R.id.hdrSubTitle);

			// Form Body layout
			formHeaderTitle = (TextView)findViewById(R.id.frmHeaderTitle);

			// Account Details layout
			benDetailsLayout = (LinearLayout)findViewById(R.id.benDetailsLay);
			benAccNoLabel = (TextView)findViewById(R.id.tvBenAccNo);
			benAccInput  = (TextInputEditText)findViewById(R.id.edtBenAcc);

			// Beneficiary Details Layout
			var beneficiaryDetailsLayout = (LinearLayout)findViewById(R.id.subFrmLay);
			benNameLabel = (TextView)findViewById(R.id.tvBenName);
			benNameInput  = (TextInputEditText)findViewById(R.id.edtBenName);
			nickNameLabel = (TextView)findViewById(R.id.tvNickName);
			nickNameInput  = (TextInputEditText)findViewById(R.id.edtNickName);
			mbNoLayout = (LinearLayout)findViewById(R.id.mbNoLay);
			addressLayout = (LinearLayout)findViewById(R.id.addressLay);

			// Button Layout
			var buttonsLayout = (LinearLayout)findViewById(R.id.commonBtnsLay);
			submitButton = (Button) findViewById(R.id.btnSub);
			cancelButton = (Button) findViewById(R.id.btnCancel);
			
			// All three views share onClick, which tells them apart by id.
			headerBack.setOnClickListener(this);
			submitButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);

		}catch (Exception e){
			e.printStackTrace();
		}

		try {
			DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
			bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
			DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
			titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
			DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

			//header values/
			pageTitle = getResources().getString(R.string.edtBen);
			// A missing subtitle extra becomes an empty string, so the heading is blank rather
			// than null.
			headerSubtitle = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,
					ResourceKeys.subtitleKey));

			headerTitle.setTypeface(bodyTypeface);
			headerTitle.setText(pageTitle);
			formHeaderTitle.setTypeface(titleTypeface);
			formHeaderTitle.setText(headerSubtitle);

			benAccNoLabel.setTypeface(bodyTypeface);
			benNameLabel.setTypeface(bodyTypeface);
			nickNameLabel.setTypeface(bodyTypeface);

			// Mobile number and address are not edited here; they appear in the details block
			// instead.
			mbNoLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.GONE);

			benAccInput.setTypeface(bodyTypeface);
			benNameInput.setTypeface(bodyTypeface);
			nickNameInput.setTypeface(bodyTypeface);

			addressLayout.setVisibility(View.GONE);

			submitButton.setTypeface(titleTypeface);
			submitButton.setText(getResources().getString(R.string.Continue));

			cancelButton.setTypeface(titleTypeface);

			FormFieldHelper.blockCopyPaste(new TextInputEditText[]{benAccInput, benNameInput, nickNameInput});

			// Only the nickname is mandatory; the helper watches it with the submit button.
			TextInputEditText[] mandatoryFields = {nickNameInput};
			FormFieldHelper.watchFields(mandatoryFields, null,
					submitButton, this);

			// beneficiary fields
			beneficiaryId = DialogUtils.getExtraString(this, AppConstants.EXTRA_BENEFICIARIES);
			// Each value is looked up by its key inside the beneficiary extra string.
			accountNumber = ListUtil.getValueIfPresent(FieldKeyTables.beneficiaryKeys[7],
					beneficiaryId);
			mobileNumber = ListUtil.getValueIfPresent(FieldKeyTables.beneficiaryKeys[8],
					beneficiaryId);
			beneficiaryName = ListUtil.getValueIfPresent(FieldKeyTables.beneficiaryKeys[9],
					beneficiaryId);
			initialNickName = ListUtil.getValueIfPresent(FieldKeyTables.beneficiaryKeys[10],
					beneficiaryId);
			bankName = ListUtil.getValueIfPresent(FieldKeyTables.beneficiaryKeys[12], beneficiaryId);
			mobileNoValue = ListUtil.getValueIfPresent(FieldKeyTables.mobileKeys[1],
					beneficiaryId);
			accountName = ListUtil.getValueIfPresent(FieldKeyTables.beneficiaryKeys[13], beneficiaryId);
			beneficiaryAddress = ListUtil.getValueIfPresent(FieldKeyTables.detailKeys[16],
					beneficiaryId);

			// Each account field falls back to the other: number "" and name "X" give "X" for
			// both, and if both are empty both stay empty.
			accountNumber  = accountNumber.isEmpty() ? accountName : accountNumber;
			accountName  = accountName.isEmpty() ? accountNumber : accountName;

			benNameInput.setText(beneficiaryName);
			benAccInput.setText(accountNumber);
			nickNameInput.setText(initialNickName);

			// Order matters to bindDetails: nickname, mobile number, address.
			String[] benDetailsArray = {initialNickName, mobileNumber, beneficiaryAddress};

			Typeface[] typefaceArray = {titleTypeface, bodyTypeface};
			Checks.bindDetails(benDetailsLayout, benDetailsArray, typefaceArray, this);

		}catch (Exception e){
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Every tap refreshes the session timer before it is handled.
			SessionGuard.refresh(this);

			// The header back icon leaves the screen, as Cancel does.
			if (v.getId() == R.id.hdrBack){
				super.onBackPressed();
				return;
			}

			if (v.getId() == R.id.btnCancel) {
				super.onBackPressed();

			} else if (v.getId() == R.id.btnSub){
				// Submit goes through validation; sendRequest is never called directly from a tap.
				validateAndSubmit();

			}
		}catch (Exception e){
		}
	}
}
