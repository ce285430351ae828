/*
 * Lets a user edit a saved international-bank beneficiary. onCreate parses the beneficiary record
 * from the launching intent into string fields and form inputs. The Continue button runs
 * validateAndSubmit, which re-reads the inputs and validates them, then calls submitRequest.
 * submitRequest merges edited and original values into request parameters and sends them through a
 * NetworkTask whose callback is this activity, so the server reply arrives in accept. The string
 * fields are shared state across these steps, and encryptedSourceAccount remembers the request id
 * so accept can choose how to react.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.intrbank;

import app.core.AppConstants;
import app.core.AccountDataHelper;
import app.core.ActionListener;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BackspaceKeyListener;
import app.core.BeneficiaryDispatcher;
import app.core.Checks;
import app.core.BracketedList;
import app.core.RequestParams;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.FocusHelper;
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
 * The activity passes itself as click, focus, action and network callback, so all events of this
 * screen arrive in the methods below.
 */
public class InternationalBankEditBeneficiary extends TimedActivity implements StringCallback, View.OnFocusChangeListener, ActionListener, View.OnClickListener {

	/**
	 * Replaced in onCreate by the edtBen string resource; used as the header title and passed to
	 * BeneficiaryDispatcher when a notice is sent.
	 */
	public String beneficiaryRequest = StringDecoder.decodeString(-234204351340225L);

	/**
	 * Constant text shown in the frame header.
	 */
	public final String acBalance = StringDecoder.decodeString(-234208646307521L);
    public LinearLayout mobileNoLabel;
	public TextInputEditText beneficiaryRemarksEditText;
	public TextInputEditText beneficiaryAccountNumberEditText;
	public TextInputEditText beneficiaryAddressEditText;
	/**
	 * Created anew by each submitRequest; accept dismisses its progress dialog, relying on that.
	 */
	public NetworkTask networkTask;
	/**
	 * Last parsed server reply; accept reads its values and may hand it to BeneficiaryDispatcher.
	 */
	public ConfigLoader xmlParser;
	public TextView tittleTV;
	public Typeface robotoMedium;
	public Typeface oswaldMedium;

	/**
	 * Account value loaded from the record under decodedTable40[7], replaced at submit by the
	 * account input and always sent under that key.
	 */
	public String deliveryCTV = StringDecoder.decodeString(-234212941274817L);

	/**
	 * Name as loaded from the record, or as set by applyAccountDetails from a lookup reply.
	 */
	public String deliveryIV = StringDecoder.decodeString(-234217236242113L);

	/**
	 * Read from the record under decodedTable40[15] and resent unchanged; expiryIV does the same
	 * with key [16].
	 */
	public String expiryCTV = StringDecoder.decodeString(-234221531209409L);

	public String expiryIV = StringDecoder.decodeString(-234225826176705L);

	/**
	 * Address loaded from the record under decodedTable44[16], overwritten at submit from the
	 * address input.
	 */
	public String registeringCTV = StringDecoder.decodeString(-234230121144001L);

	/**
	 * Read from the record under decodedTable40[8] and passed only to Checks.bindDetails.
	 */
	public String sourceAccountCTV = StringDecoder.decodeString(-234234416111297L);

	/**
	 * Name input captured at submit, validated and sent under decodedTable40[9].
	 */
	public String tPinCTV = StringDecoder.decodeString(-234238711078593L);

	/**
	 * Remarks input captured at submit, validated and sent under decodedTable40[10].
	 */
	public String tPinIV = StringDecoder.decodeString(-234243006045889L);

	public TextView frameHeaderTV;

	private final String accTypeCTV = StringDecoder.decodeString(-234247301013185L);
	public final String accIBANCTV = StringDecoder.decodeString(-234251595980481L);
	private final String limitCTV = StringDecoder.decodeString(-234255890947777L);
	private final String codeCTV = StringDecoder.decodeString(-234260185915073L);

	public LinearLayout frameHeader;
	public TextView benAccNoLabel;
	public TextInputEditText sourceAccountEditText;
	public TextView srcDetailsLabel;
	public TextInputEditText srcDetailsEditText;
	public Button providerTypeLabel;
	public Button networkLabel;
	public TextView addressLabel;
	public TextView debitBilLabel;

	/**
	 * Remarks value from the record; it keeps the original after edits, so validateAndSubmit can
	 * compare it with newly typed remarks.
	 */
	public String payType = StringDecoder.decodeString(-234264480882369L);
	/**
	 * Constant sent under decodedTable40[14] with every edit request.
	 */
	public final String listCurrencyCTV = StringDecoder.decodeString(-234268775849665L);
	/**
	 * Loaded from record key decodedTable40[13], but at submit taken from the account-number input
	 * and sent under key [4].
	 */
	public String instructions1ET = StringDecoder.decodeString(-234273070816961L);
	public String instructions2ET = StringDecoder.decodeString(-234277365784257L);
	public String paymentDetails1ET = StringDecoder.decodeString(-234281660751553L);
	/**
	 * Raw beneficiary record from the intent; every prefilled value is pulled from it with
	 * AccountDataHelper.getValueIfPresent.
	 */
	public String paymentDetails2ET = StringDecoder.decodeString(-234285955718849L);
	private final JsonObject detailsJson = new JsonObject();
	private final JsonObject extrasJson = new JsonObject();
	/**
	 * Account details from a lookup reply, handed to applyAccountDetails when non-empty.
	 */
	public String addressET = StringDecoder.decodeString(-234290250686145L);
	public final RemoteMessageData confirmationDetails = new RemoteMessageData();
	/**
	 * Request id of the last submission, set before the call so accept can branch on it.
	 */
	public String encryptedSourceAccount = StringDecoder.decodeString(-234294545653441L);

	public InternationalBankEditBeneficiary(){

	}

	/**
	 * Checks the reply in order: empty, timeout marker, then parsed values. Any exception while
	 * parsing or reading values ends in the server-error dialog.
	 */
	@Override
	public final void accept(String response){
		try{
			// Dismissed first so no branch below leaves the spinner showing.
			networkTask.progressDialog.dismiss();

			if(StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0){
				DialogUtils.showServerErrorDialog(this); return;}

			if(response.equalsIgnoreCase(StringKeys.stringKey1)){
				DialogUtils.showTimeoutError(this);}

			else{
				xmlParser = new ConfigLoader(this, response);

				// Neither primary nor tertiary value present means nothing usable came back.
				if(StringUtils.nullToEmpty(xmlParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(xmlParser.getTertiaryValue()).length() == 0){
					DialogUtils.showServerErrorDialog(this);
				}
				else if(xmlParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)){
					// A tertiary value of stringKey21 asks for an app update, passing the primary
					// value along.
					DialogUtils.launchApplicationUpdate(this, xmlParser.getPrimaryValue());
				}else if(xmlParser.getDefaultValue().length() == 0 || xmlParser.getSecondaryValue().length() != 0){
					if(xmlParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)){
						DialogUtils.showLogoutDialog(this, xmlParser.getPrimaryValue());
					}else{
						DialogUtils.showSuccessDialog(this, xmlParser.getPrimaryValue());
					}
				}else if(xmlParser.getPreferredValue().length() != 0){

					// Only an exact, case-sensitive match with stringKey4 counts as success; any
					// other default shows the preferred text.
					if(xmlParser.getDefaultValue().equals(StringKeys.stringKey4)){


						// Branches on the request id last sent: entry 2 of encodedTable093 needs
						// no follow-up, entry 3 treats the reply as an account lookup.
						if(encryptedSourceAccount.equalsIgnoreCase(StringTables.encodedTable093[2])){
							// Nothing to do for this request type
						}
						else if(encryptedSourceAccount.equalsIgnoreCase(StringTables.encodedTable093[3])){

							addressET = xmlParser.findValue(ResourceKeys.accountDetailsKey);
							if(addressET.length() != 0){
								applyAccountDetails(addressET);
							}else{
								DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
							}
						}else if(xmlParser.hasValue(ResourceKeys.hasValueKey)){
							if(AppConstants2.featureFlag26){

								String[] data = ResourceKeys.beneficiaryDetailListKeys;
								ActivityNavigator.startEditBeneficiaryConfirmation(xmlParser.findValue(data[0]), xmlParser.findValue(data[2]), xmlParser.findValue(data[3]), xmlParser.findValue(data[4]), StringTables.encodedTable102[1], this);
							}else {
								BeneficiaryDispatcher.sendBeneficiaryNotice(xmlParser, this, beneficiaryRequest, encryptedSourceAccount, ResourceKeys.flagValues[1]);
							}
						}else{
							DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
						}
					}else{
						DialogUtils.showSuccessDialog(this, xmlParser.getPreferredValue());
					}
				}else{
					DialogUtils.showServerErrorDialog(this);
				}
			}
		} catch (Exception e){
			String[] errorKeys = DialogUtils.encodedStringArray;
			try{
				String key = AppConstants2.primaryKey;
			}catch(Exception ee){}
			DialogUtils.showServerErrorDialog(this);
		}
	}

	/**
	 * Every tap first refreshes the session timer through SessionGuard, then the view id picks the
	 * action.
	 */
	@Override
	public void onClick(View v){
		try{
			SessionGuard.recordActivity(this);
			if(v.getId() == R.id.hdrBack){
				// The header back arrow does nothing on this screen
			}else if(v.getId() == R.id.btnCancel){
				try{
					// Calls the superclass directly, bypassing this class's onBackPressed
					// override.
					super.onBackPressed();
				}catch(Exception e){
					String[] errorKeys = DialogUtils.encodedStringArray;
					try{
						String key = AppConstants2.primaryKey;
					}catch(Exception ee){}
				}
			}else if(v.getId() == R.id.btnSub){
				validateAndSubmit();
			}
		} catch (Exception e){
			String[] errorKeys = DialogUtils.encodedStringArray;
			try{
				String key = AppConstants2.primaryKey;
			}catch(Exception ee){}
		}
	}

	@Override
	public final void onActionResult(String actionResult, int requestCode){
		try{
			actionResult.equalsIgnoreCase(ResourceKeys.sameNameKeys[0]);
		} catch (Exception e){
			String[] errorKeys = DialogUtils.encodedStringArray;
			try{
				String key = AppConstants2.primaryKey;
			}catch(Exception ee){}
		}
	}

	/**
	 * Reads the five inputs into the shared fields, validates name and remarks, rejects a
	 * submission repeating the original details, then sends request id entry 0 of encodedTable102.
	 */
	public final void validateAndSubmit(){
		try{
			deliveryCTV = sourceAccountEditText.getText().toString().trim();
			tPinIV = beneficiaryRemarksEditText.getText().toString().trim();
			tPinCTV = srcDetailsEditText.getText().toString().trim();
			instructions1ET = beneficiaryAccountNumberEditText.getText().toString().trim();
			registeringCTV = beneficiaryAddressEditText.getText().toString().trim();

			// Publishes the account input through the static DialogUtils.mbNumberInput so code
			// outside this activity can reach it.
			DialogUtils.mbNumberInput = sourceAccountEditText;

			String[] fields = new String[]{tPinCTV, accIBANCTV};
			// Validation and submission run only when areAllFieldsFilled returns false for the
			// name value and accIBANCTV; otherwise the tap has no further effect.
			if(!FieldValidator.areAllFieldsFilled(fields)){
				String[] values = new String[]{tPinCTV, tPinIV};
				// Parallel arrays: index 0 describes the name (fieldNames[45], limitsOneFifty3),
				// index 1 the remarks (fieldNames[44], limitsOneFifty2).
				String[] labels = new String[]{ConfigTables.fieldNames[45], ConfigTables.fieldNames[44]};
				int[] minLens = new int[]{ConfigTables.limitsOneFifty3[0], ConfigTables.limitsOneFifty2[0]};
				int[] maxLens = new int[]{ConfigTables.limitsOneFifty3[1], ConfigTables.limitsOneFifty2[1]};
				boolean[] setNulls = new boolean[]{ResourceKeys.flagValues[0], ResourceKeys.flagValues[0]};
				boolean[] fieldAlpha = new boolean[]{ResourceKeys.flagValues[1], ResourceKeys.flagValues[0]};
				boolean validated = FieldValidator.validateFields(values, labels, minLens, maxLens, setNulls, fieldAlpha, this);

				if(validated){
					// Both comparisons ignore case: remarks "Home" in the record and "home" typed
					// now, with the address equal to accIBANCTV, are rejected as unchanged.
					if(registeringCTV.equalsIgnoreCase(accIBANCTV) && payType.equalsIgnoreCase(tPinIV))
					{
						DialogUtils.showTypefaceText(this, getResources().getString(R.string.allFieldsBenDetailsSameErr));
						return;
					}
					submitRequest(StringTables.encodedTable102[0]);
				}
			}
		} catch (Exception e){
			String[] errorKeys = DialogUtils.encodedStringArray;
			try{
				String key = AppConstants2.primaryKey;
			}catch(Exception ee){}
		}
	}

	/**
	 * Clears the name and account-number inputs and focuses the first, then shows the lookup value
	 * under decodedTable40[9], the key onCreate used for the name, and locks the name input.
	 */
	public final void applyAccountDetails(String accountDetails){
		try{
			InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{srcDetailsEditText, beneficiaryAccountNumberEditText});

			deliveryIV = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], accountDetails);
			if(FieldValidator.allNonBlank(new String[]{deliveryIV})){
				srcDetailsEditText.setText(deliveryIV);
				FormFieldHelper.disableFields(new TextInputEditText[]{srcDetailsEditText});
			}else{
				DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
			}
		} catch (Exception e){
			// Ignored
		}
	}

	/**
	 * Always sends the account and the two record values under decodedTable40[15] and [16]; the
	 * edited fields are added only for entry 0 of encodedTable102.
	 */
	public final void submitRequest(String requestId){
		try{
			// Stored before the call so accept knows which request the reply belongs to.
			encryptedSourceAccount = requestId;

			inputDetails = confirmationDetails.fetchSync(this, requestId);

			inputDetails.put(StringTables2.decodedTable40[7], deliveryCTV);
			inputDetails.put(StringTables2.decodedTable40[15], expiryCTV);
			inputDetails.put(StringTables2.decodedTable40[16], expiryIV);


			// For entry 0, name, remarks, account number and address come from the inputs; the
			// other values come from the record.
			if(requestId.equalsIgnoreCase(StringTables.encodedTable102[0])){
				inputDetails.put(StringTables2.decodedTable40[9], tPinCTV);
				inputDetails.put(StringTables2.decodedTable40[10], tPinIV);
				inputDetails.put(StringTables2.decodedTable40[4], instructions1ET);
				inputDetails.put(StringTables2.decodedTable40[14], listCurrencyCTV);
				inputDetails.put(StringTables2.decodedTable53[1], instructions2ET);
				inputDetails.put(StringTables2.decodedTable40[12], paymentDetails1ET);
				inputDetails.put(StringTables2.decodedTable44[16], registeringCTV);
			}


			// With no usable network no task is created, so accept is not called for this attempt.
			if(DialogUtils.isNetworkUsable(this)){
				networkTask = new NetworkTask(1);
				// Context and callback are set before execute so the reply reaches accept on this
				// activity.
				networkTask.context=this;
				networkTask.callback=this;
				networkTask.execute(inputDetails.toJsonString());
			}else{
				DialogUtils.showNetworkError(this);}
		} catch (Exception e){
			String[] errorKeys = DialogUtils.encodedStringArray;
			try{
				String key = AppConstants2.primaryKey;
			}catch(Exception ee){}
		}
	}

	/**
	 * Wraps the default back action so an exception from it is swallowed.
	 */
	@Override
	public final void onBackPressed(){
		try{
			super.onBackPressed();
		} catch (Exception e){
			String[] errorKeys = DialogUtils.encodedStringArray;
			try{
				String key = AppConstants2.primaryKey;
			}catch(Exception ee){}
		}
	}

	/**
	 * Binds views in one guarded block and styles and fills them in a second; a binding failure is
	 * printed and the second block still runs.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState){
		// Runs before super.onCreate, so its setup is in place before the activity is created.
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editbenfrmlay);
		try{
			ImageView headerBack = 		findViewById(R.id.hdrBack);
			tittleTV = 					findViewById(R.id.hdrTitle);
			TextView  proxyName = 			findViewById(R.id.hdrSubTitle);
			frameHeaderTV = 				findViewById(R.id.frmHeaderTitle);
			frameHeader = 		findViewById(R.id.benDetailsLay);
			benAccNoLabel =			findViewById(R.id.tvBenAccNo);
			sourceAccountEditText = 		findViewById(R.id.edtBenAcc);

			LinearLayout debitDescLabel = 		findViewById(R.id.subFrmLay);
			srcDetailsLabel = 			findViewById(R.id.tvBenName);
			srcDetailsEditText = 		findViewById(R.id.edtBenName);

			// mbNoLay wraps the account-number input; it is hidden below, yet that input is still
			// filled from the record and read on submit.
			mobileNoLabel = 		findViewById(R.id.mbNoLay);
			TextView  debitDescTV = 		findViewById(R.id.tvMbNo);
			beneficiaryAccountNumberEditText = 		findViewById(R.id.edtMbNo);
			addressLabel = 		findViewById(R.id.tvAddress);
			beneficiaryAddressEditText = 		findViewById(R.id.edtAddress);
			debitBilLabel = 		findViewById(R.id.tvNickName);
			beneficiaryRemarksEditText = 		findViewById(R.id.edtNickName);

			LinearLayout feeLayout = 		findViewById(R.id.commonBtnsLay);

			networkLabel = 					findViewById(R.id.btnSub);
			providerTypeLabel = 					findViewById(R.id.btnCancel);

			// Only the back arrow, Continue and Cancel report clicks to onClick.
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.btnSub).setOnClickListener(this);
			findViewById(R.id.btnCancel).setOnClickListener(this);
		} catch (Exception e){
			e.printStackTrace();
		}
		try{

			String[] robotoLoc = ResourceKeys.fontKeys;
			DialogUtils.loadTypeface(this, robotoLoc[1]);
			// Entry 2 becomes robotoMedium and entry 7 oswaldMedium, the two fonts used for the
			// labels, inputs and buttons below.
			robotoMedium = 		DialogUtils.loadTypeface(this, robotoLoc[2]);
			oswaldMedium = 		DialogUtils.loadTypeface(this, robotoLoc[7]);
			DialogUtils.loadTypeface(this, robotoLoc[6]);
			beneficiaryRequest = getResources().getString(R.string.edtBen);
			tittleTV.setTypeface(robotoMedium);
			tittleTV.setText(beneficiaryRequest);
			frameHeaderTV.setTypeface(oswaldMedium);
			frameHeaderTV.setText(acBalance);
			benAccNoLabel.setTypeface(robotoMedium);
			srcDetailsLabel.setTypeface(robotoMedium);
			addressLabel.setTypeface(robotoMedium);
			mobileNoLabel.setVisibility(View.GONE);
			sourceAccountEditText.setTypeface(oswaldMedium);
			srcDetailsEditText.setTypeface(oswaldMedium);
			beneficiaryAddressEditText.setTypeface(robotoMedium);
			debitBilLabel.setTypeface(robotoMedium);
			beneficiaryRemarksEditText.setTypeface(robotoMedium);
			beneficiaryAccountNumberEditText.setTypeface(robotoMedium);
			beneficiaryAccountNumberEditText.setHint(DialogUtils.getEnterNumberHint(this));
			// Copy and paste are blocked on four inputs; the account-number input is not among
			// them.
			FormFieldHelper.blockCopyPaste(new TextInputEditText[]{sourceAccountEditText, srcDetailsEditText, beneficiaryAddressEditText, beneficiaryRemarksEditText});

			networkLabel.setTypeface(oswaldMedium);
			networkLabel.setText(getResources().getString(R.string.Continue));
			providerTypeLabel.setTypeface(oswaldMedium);

			// Ties edits in the remarks and address inputs to the Continue button.
			FormFieldHelper.watchFields(new TextInputEditText[]{beneficiaryRemarksEditText, beneficiaryAddressEditText}, null, networkLabel, this);

			// The account input is also the only view registered with onFocusChange.
			sourceAccountEditText.setOnKeyListener(new BackspaceKeyListener(3, this));
			sourceAccountEditText.setOnFocusChangeListener(this);

			paymentDetails2ET = DialogUtils.getExtraString(this, AppConstants.EXTRA_BENEFICIARIES);

			deliveryCTV = 			AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7],paymentDetails2ET);
			deliveryIV =				AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9],paymentDetails2ET);
			payType =			AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[10],paymentDetails2ET);
			paymentDetails1ET =					AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[12],paymentDetails2ET);
			instructions2ET =			AccountDataHelper.getValueIfPresent(StringTables2.decodedTable53[1],paymentDetails2ET);
			expiryCTV = 		AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[15],paymentDetails2ET);
			expiryIV = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[16],paymentDetails2ET);
			AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[17],paymentDetails2ET);
			AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[18],paymentDetails2ET);
			instructions1ET =			AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13],paymentDetails2ET);
			registeringCTV =				AccountDataHelper.getValueIfPresent(StringTables2.decodedTable44[16],paymentDetails2ET);
			sourceAccountCTV = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[8], paymentDetails2ET);

			// The remarks field shows the value for key decodedTable40[10]; the name field shows deliveryIV.
			beneficiaryRemarksEditText.setText(payType);
			sourceAccountEditText.setText(deliveryCTV);
			srcDetailsEditText.setText(deliveryIV);
			beneficiaryAddressEditText.setText(registeringCTV);
			beneficiaryAccountNumberEditText.setText(instructions1ET);

			// Summary block shows the original remarks, the value under key [8] and the address.
			Checks.bindDetails(frameHeader, new String[]{payType, sourceAccountCTV, registeringCTV}, new Typeface[]{oswaldMedium, robotoMedium}, this);

			// The account input is enabled and focused so editing starts there.
			FormFieldHelper.enableFields(new TextInputEditText[]{sourceAccountEditText});

			FocusHelper.focusInput(sourceAccountEditText);

		} catch (Exception e){
			String[] errorKeys = DialogUtils.encodedStringArray;
			try{
				String key = AppConstants2.primaryKey;
			}catch(Exception ee){}
		}
	}

	/**
	 * Registered only for sourceAccountEditText; only loss of focus reaches the body.
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus){
		if(!hasFocus){
			try{
				v.getId();
			} catch (Exception e){
				String[] errorKeys = DialogUtils.encodedStringArray;
				try{
					String key = AppConstants2.primaryKey;
				}catch(Exception ee){}
			}
		}
	}
	/**
	 * Parameters of the latest submission, replaced by each submitRequest call.
	 */
	public RequestParams inputDetails;
}
