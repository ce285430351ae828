/*
 * Runs an Android screen that collects the details of a beneficiary at another bank and sends them
 * as an add-beneficiary request. onCreate binds and styles the form, then fills the bank dropdown
 * from text passed in the launching intent. Continue calls submitForm, which reads and checks the
 * fields, finds the bank key, and hands off to sendAddBeneficiaryRequest. That method runs a
 * ProgressDialog2 whose callback is accept, which handles the reply according to beneficiaryType.
 * The contact icon starts a picker, first asking for permission when needed, and the picked number
 * goes into the mobile field.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.othbank;

import app.core.AppConstants;
import app.core.ActionNames;
import app.core.AccountList;
import app.core.AccountStrings;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.ErrorListener;
import app.core.FieldClearer;
import app.core.FocusHelper;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.BillerRegistry;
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
import app.core.ActivityTracker;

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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class OtherBankAddBeneficiary extends BaseActivity2 implements View.OnClickListener, ResponseListener, View.OnFocusChangeListener, ErrorListener {

    /**
     * Form state shared between methods: submitForm fills benAccNo, benName, bankName, mobileNo
     * and address, and sendAddBeneficiaryRequest reads them. selectedBank holds the bank-list text
     * that loadBankNames parsed, and submitForm searches it again for bankKey. beneficiaryType is
     * set per request and read back in accept.
     */
    public String pageTitle =  StringDecoder.decode(-231936608607937L), benAccNo = StringDecoder.decode(-231945198542529L),
    bankName= StringDecoder.decode(-231953788477121L), bankKey= StringDecoder.decode(-231958083444417L),
    benName = StringDecoder.decode(-231949493509825L), address = StringDecoder.decode(-231966673379009L),
    mobileNo = StringDecoder.decode(-231962378411713L), selectedBank = StringDecoder.decode(-231983853248193L),
    beneficiaryType = StringDecoder.decode(-231996738150081L);
    public TextView headerTitle,frmHeaderTitle, tvBenAccNo,tvBenName,tvMbNo,tvBank,tvAddress;
    public RequestParams requestParams;
    /**
     * Replaced in accept when a reply for the bank-list request type arrives.
     */
    public AccountList bankList = BillerRegistry.newAccountList();
    /**
     * A new instance is made for each request. accept dismisses its inner dialog first, so accept
     * relies on sendAddBeneficiaryRequest having run. If it has not, the exception reaches
     * accept's catch and shows the server error.
     */
    public ProgressDialog2 progressDialog;
    public ResponseParser response;
    public MaterialAutoCompleteTextView autoComBankNamesSpin;
    public TextInputEditText edtBenAcc,edtBenName,edtMbNo, edtAddress;
    public Button btnContinue,btnCancel;
    public Typeface labelsTypeFace, buttonsTypeFace;
    /**
     * Filled from the reply in accept and passed to fillBeneficiaryName.
     */
    public String accDetails = StringDecoder.decode(-231992443182785L);

    public final RequestBuilder2 helper;
    {
        // decoded values that are not kept
        StringDecoder.decode(-231940903575233L);
        StringDecoder.decode(-231970968346305L);
        StringDecoder.decode(-231975263313601L);
        StringDecoder.decode(-231979558280897L);
        StringDecoder.decode(-231988148215489L);
        // helper is final, so it must be assigned here in the instance initializer, which runs
        // before onCreate. sendAddBeneficiaryRequest uses it to start every request's parameters.
        helper = new RequestBuilder2();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so whatever it prepares is in place
        // before the base activity and layout are set up.
        FontLoader.prepareActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.otherbankaddbeneficiaryfrmlay);

        // View lookup sits in its own try: a failure here is printed, and the styling block below
        // still runs. An exception inside that block skips the rest of it, including loading the
        // bank names.
        try {

            // Header Vars
            ImageView hdrBack=findViewById(R.id.hdrBack);
            headerTitle=findViewById(R.id.hdrTitle);
            TextView hdrSubTitle=findViewById(R.id.hdrSubTitle);

            // Form Header Title
            frmHeaderTitle=findViewById(R.id.frmHeaderTitle);

            // Title
            tvBenAccNo = findViewById(R.id.tvBenAccNo);
            edtBenAcc = findViewById(R.id.edtBenAcc);
            LinearLayout subFrmLay=findViewById(R.id.subFrmLay);
            tvBenName = findViewById(R.id.tvBenName);
            edtBenName = findViewById(R.id.edtBenName);
            tvBank = findViewById(R.id.tvBank);
            autoComBankNamesSpin = findViewById(R.id.autoComBankNamesSpin);
            tvMbNo = findViewById(R.id.tvMbNo);
            edtMbNo = findViewById(R.id.edtMbNo);
            tvAddress = findViewById(R.id.tvAddress);
            edtAddress = findViewById(R.id.edtAddress);
            LinearLayout commonBtnsLay=findViewById(R.id.commonBtnsLay);

            // Buttons
            btnContinue = findViewById(R.id.btnSub);
            btnCancel = findViewById(R.id.btnCancel);

            // All four clickable views use this activity as listener, and onClick routes them by
            // view id.
            hdrBack.setOnClickListener(this);
            btnContinue.setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Type Faces
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            labelsTypeFace = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            buttonsTypeFace = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);

                // Page Titles
                pageTitle = getResources().getString(R.string.otherBankAddBen);
                getResources().getString(R.string.othBankRTGS);

                headerTitle.setTypeface(labelsTypeFace);
                headerTitle.setText(pageTitle);
                frmHeaderTitle.setTypeface(labelsTypeFace);

                // Label Names
                tvBenAccNo.setTypeface(labelsTypeFace);
                tvBenName.setTypeface(labelsTypeFace);
                tvMbNo.setTypeface(labelsTypeFace);
                tvAddress.setTypeface(labelsTypeFace);

                // Fonts
                edtBenAcc.setTypeface(labelsTypeFace);
                edtBenName.setTypeface(labelsTypeFace);
                edtAddress.setTypeface(labelsTypeFace);
                edtMbNo.setTypeface(labelsTypeFace);
                // Only the mobile field gets a hint from FontLoader; the other inputs keep their
                // layout hints.
                edtMbNo.setHint(FontLoader.getEnterNumberHint(this));

                tvBank.setTypeface(labelsTypeFace);
                autoComBankNamesSpin.setTypeface(labelsTypeFace);

                // Block Copy and Paste
                ButtonUtils.blockCopyPaste(new TextInputEditText[]{edtBenAcc, edtBenName, edtAddress, edtMbNo });

                // Buttons
                btnContinue.setTypeface(buttonsTypeFace);
                btnCancel.setTypeface(buttonsTypeFace);

                // Button Text
                btnContinue.setText(getResources().getString(R.string.Continue));

                //Click Listeners and Auto Hide Keyboard
                ButtonUtils.watchFields(new TextInputEditText[]{edtBenAcc,edtBenName,edtAddress},
                        new MaterialAutoCompleteTextView[]{autoComBankNamesSpin},btnContinue,this);

            // This inner try keeps a bad or missing bank extra from affecting the screen setup
            // above. The dropdown is then left empty.
            try {
                // nullToEmpty guards against a missing extra before the value is stored and parsed
                // as the bank list.
                selectedBank = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AppConstants.EXTRA_BANK_CATEGORY));
                loadBankNames(selectedBank);
            }catch (Exception e) {

            }
        } catch (Exception e) {

        }
    }

    /**
     * Parses the given bank-list text into dropdown items and stores the same text in
     * selectedBank, so a later bank-key lookup searches the list the user actually saw. It is
     * called from onCreate with the intent extra and from accept with a freshly formatted list.
     * Any parse failure is swallowed and leaves the previous dropdown in place.
     */
    public final void loadBankNames(String response) {
        try {
            selectedBank = response;

            // decodedTable44[34] and [5] are the same two keys submitForm passes to
            // findValueByKey, so the dropdown labels and the key lookup must change together.
            ArrayList benBankNames = ListUtil.buildAccountItemsFromJson(response, Constants.flags[1], Constants.flags[1],
                    new String[]{AccountStrings.decodedTable44[34], AccountStrings.decodedTable44[5], StringDecoder.decode(-232001033117377L), StringDecoder.decode(-232005328084673L)});
            // This activity is passed as both callbacks. The tag dropdownTags[0] is the value
            // onSpinnerItemSelected compares against.
            SpinnerHelper.setupListDropdown(autoComBankNamesSpin, benBankNames, new boolean[]{Constants.flags[1], Constants.flags[1]}, Constants.flags[0], Constants.dropdownTags[0], this, this);

        } catch (Exception e) {
        }
    }

    /**
     * Stores type first so accept knows how to read the reply, then builds the request from helper
     * plus the form fields. With a usable network it starts the request and returns; otherwise it
     * shows the network error and clears fields.
     */
    public final void sendAddBeneficiaryRequest(String type) {
        // Assigned only on the no-network path. The catch returns early, so the clearing block
        // below runs only after that assignment.
        boolean clearBenAccNoField;
        try {
            beneficiaryType = type;
              requestParams = helper.build(this, type);
            requestParams.put(AccountStrings.decodedTable53[1], AccountStrings.decodedTable64[1]);
            // These values come from the last submitForm. Before any submit they still hold their
            // initial decoded values.
            requestParams.put(AccountStrings.decodedTable40[7], benAccNo);
            requestParams.put(AccountStrings.decodedTable40[15], bankName);
            requestParams.put(AccountStrings.decodedTable40[16], bankKey);
            requestParams.put(AccountStrings.decodedTable44[16], address);
            requestParams.put(AccountStrings.decodedTable40[4], mobileNo);
            requestParams.put(AccountStrings.decodedTable40[10], benName);

            if (FontLoader.isNetworkUsable(this)) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                // Setting callback to this is what routes the server reply into accept.
                progressDialog.callback = this;

                RequestParams params = requestParams;
                // The params object serializes itself and is passed in as the argument.
                String json = params.toJsonString(params);

                progressDialog.execute(json);
                return;
            }
            FontLoader.showNetworkError(this);
            // Constants.flags[0] picks which fields are cleared. When true, the account, address
            // and mobile fields are cleared and focus returns to the account field. When false,
            // the name, address and mobile fields are cleared.
            clearBenAccNoField = Constants.flags[0];
        } catch (Exception ignored) {
            return;
        }
        try {
            if(clearBenAccNoField){
                FieldClearer.clearTextsAndFocusFirst(new TextInputEditText[]{edtBenAcc,edtAddress,edtMbNo});
                FocusHelper.focusInput(edtBenAcc);
            }else {
                FieldClearer.clearTextsAndFocusFirst(new TextInputEditText[]{edtBenName,edtAddress,edtMbNo});
            }
        }catch (Exception ignored){}
    }

    /**
     * Reads and trims the five inputs into the shared fields, then validates them. After
     * validation it resolves the bank key and sends the request with action encodedTable095[0].
     * Exceptions are swallowed, so a failure leaves the form unchanged with no message.
     */
    public final void submitForm() {
        try {
            benAccNo = edtBenAcc.getText().toString().trim();
            benName = edtBenName.getText().toString().trim();
            bankName = autoComBankNamesSpin.getText().toString().trim();
            mobileNo = edtMbNo.getText().toString().trim();
            address = edtAddress.getText().toString().trim();

            if (!FormValidator.areAllFieldsFilled(new String[]{benAccNo, benName, bankName, address})) {
                // The arrays below are parallel: index i of each array applies to fields[i].
                // Address is not among the validated fields, and the mobile number is.
                String[] fields = {benAccNo, benName, bankName, mobileNo};
                String[] emptyMsgs = {ErrorMessages.stringTable[25], ErrorMessages.stringTable[45], ErrorMessages.stringTable[60], ErrorMessages.stringTable[6]};
                // Each ErrorMessages limits pair gives the minimum length at index 0 and the
                // maximum at index 1.
                int[] minLengths = {ErrorMessages.limitsThreeTwenty[0],ErrorMessages.limitsOneFifty3[0],ErrorMessages.limitsTwenty[0],ErrorMessages.limitsTwelve2[0]}, maxLengths = {ErrorMessages.limitsThreeTwenty[1],ErrorMessages.limitsOneFifty3[1],ErrorMessages.limitsTwenty[1],ErrorMessages.limitsTwelve2[1]};
                boolean[] allowSpecialChars = {Constants.flags[0], Constants.flags[0], Constants.flags[1], Constants.flags[1]};
                boolean[] must = {Constants.flags[1], Constants.flags[1], Constants.flags[1], Constants.flags[0]};

                // This activity is passed in so the validator can report which field failed. A
                // false result stops before any request is built.
                boolean isValid = FormValidator.validateFields(fields, emptyMsgs, minLengths, maxLengths, allowSpecialChars, must, this);

                if (!isValid) return;

                // Searches the stored bank-list text for the entry whose display name equals the
                // dropdown text. This ties a typed bank name to the list that loadBankNames
                // parsed.
                bankKey = ListUtil.findValueByKey(selectedBank, bankName, AccountStrings.decodedTable44[5], AccountStrings.decodedTable44[34]);

                sendAddBeneficiaryRequest(ActionNames.encodedTable095[0]);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Opens the contacts picker when ContactPermissions.hasCameraPermission reports true.
     * Otherwise it asks for the permissions from getManageStoragePermissions. A full grant for
     * that request brings control back here through onRequestPermissionsResult.
     */
    public final void pickContact() {
        try {
            if (ContactPermissions.hasCameraPermission(this)) {
                Intent contactPickerIntent = new Intent(StringDecoder.decode(-232125587168961L), ContactsContract.Contacts.CONTENT_URI);
                // Request code 7 must match the case in onActivityResult, or the picked contact is
                // ignored.
                startActivityForResult(contactPickerIntent, 7);
            } else {
                // Request code 205 must match the case in onRequestPermissionsResult that calls
                // pickContact again.
                requestPermissions(ContactPermissions.getManageStoragePermissions(), 205);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:
                // The picked contact is written into edtMbNo. ErrorMessages.stringTable[6] is the
                // same message submitForm uses for the mobile number.
                FontLoader.onContactPicked(resultCode, data,edtMbNo, ErrorMessages.stringTable[6],this);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus){
            try{
                switch (view.getId()){
                case R.id.edtBenAcc:
                    break;
                case R.id.edtBenName:
                    break;
                case R.id.edtAddress:
                    break;
                case R.id.edtMbNo:
                    break;
                case R.id.autoComBankNamesSpin:
                    break;
                }
            }catch (Exception ignore){}
        }
    }

    @Override
    public final void onSpinnerItemSelected(String uniNum, int pos) {
        try {
            uniNum.equalsIgnoreCase(Constants.dropdownTags[0]);
        }catch (Exception ignore){}
    }

    @Override
    public void onClick(View v) {
        try {
            // Recorded for every click before dispatch, including clicks on ids that no case
            // matches.
            ActivityTracker.recordInteraction(this);
            switch (v.getId()) {
                case R.id.hdrBack:
                    // Goes through the overridden onBackPressed. Cancel calls the base version
                    // directly; both end in the base behaviour, because the override only wraps it
                    // in a try.
                    onBackPressed();
                    break;
                case R.id.btnCancel:
                    try{
                        super.onBackPressed();
                    }catch (Exception ex){
                    }
                    break;
                case R.id.imgSelMbNo:
                    try{
                        pickContact();
                    }catch (Exception ignore){}
                    break;
                case R.id.btnSub:
                    submitForm();
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Handles every server reply by checking it in order. An empty reply or the stringKey1 reply
     * shows an error. A reply whose primary and tertiary values are both empty shows the server
     * error, and a tertiary value of stringKey21 starts an update. Empty secondary with non-empty
     * default and preferred values leads to the success path. Any exception, including null parser
     * values, ends in the server error dialog.
     */
    @Override
    public final void accept(String reply) {
        try {
            progressDialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(reply).isEmpty() || (StringUtils.nullToEmpty(reply).length() == 0)) {
                FontLoader.showServerErrorDialog(this);
                return;
            } else {
                // A reply equal to ResponseCodes.stringKey1 is treated as a timeout rather than
                // parsed.
                if (reply.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                        FontLoader.showTimeoutError(this);
                } else {
                        response = new ResponseParser(this,reply);
                        if ((StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0) &&
                                (StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)) {
                            FontLoader.showServerErrorDialog(this);
                        } else {
                            if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                                FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                            else {
                                // A non-empty default value with an empty secondary value is the
                                // only route to the per-request handling below. Other replies go
                                // to the logout check or to a message dialog.
                                if ((response.getDefaultValue().length() != 0) && (response.getSecondaryValue().length() == 0)) {
                                    if (response.getPreferredValue().length() != 0) {
                                        // Only a default value equal to stringKey4 is treated as
                                        // data. Any other default value is shown to the user as
                                        // the preferred text.
                                        if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                                // Branches on the action stored by
                                                // sendAddBeneficiaryRequest. encodedTable093[2]
                                                // refreshes the bank list and encodedTable093[3]
                                                // fills the beneficiary name. Any other action
                                                // expects beneficiary details for the next screen.
                                                if (beneficiaryType.equalsIgnoreCase(ActionNames.encodedTable093[2])) {
                                                    bankList = response.getItems(Constants.bankListKey);

                                                    if (bankList.size() != 0) {
                                                        // formatList turns the list back into text that
                                                        // loadBankNames parses. That text also becomes
                                                        // selectedBank, so later bank-key lookups use the
                                                        // new list.
                                                        loadBankNames(AccountList.formatList(bankList));
                                                    } else {
                                                        FontLoader.showTypefaceText(this, getResources().getString(R.string.bankEmptyErr));
                                                    }
                                                } else if (beneficiaryType.equalsIgnoreCase(ActionNames.encodedTable093[3])) {
                                                    accDetails = response.findValue(Constants.accDetailsKey);

                                                    if(accDetails.length()!=0){
                                                        fillBeneficiaryName(accDetails);
                                                    }else {
                                                        FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                                    }

                                                } else if (response.hasValue(Constants.benDetailsKey)) {
                                                    // Defaults.featureFlag26 chooses the next screen.
                                                    // The confirmation screen gets bank key, account,
                                                    // name, mobile and the benFieldKeys[7] flag; the PIN
                                                    // screen gets only account and name. Both get action
                                                    // encodedTable095[1].
                                                    if (Defaults.featureFlag26) {
                                                        // These locals shadow the fields of the same names,
                                                        // so the stored form values stay unchanged.
                                                        String bankKey = response.findValue(Constants.benFieldKeys[0]),
                                                                accNo = response.findValue(Constants.benFieldKeys[2]),
                                                                benName = response.findValue(Constants.benFieldKeys[3]),
                                                                mblNo = response.findValue(Constants.benFieldKeys[4]);
                                                        boolean isNrbBank = response.isTrue(Constants.benFieldKeys[7]);

                                                        Navigator.startAddBeneficiaryConfirmation(this,
                                                                bankKey, accNo, benName, mblNo, ActionNames.encodedTable095[1], isNrbBank);
                                                    } else {
                                                        String accNo = response.findValue(Constants.benFieldKeys[2]),
                                                                benName = response.findValue(Constants.benFieldKeys[3]);

                                                        Navigator.startAddBeneficiaryPinConfirm(
                                                                accNo, benName,
                                                                ActionNames.encodedTable095[1],
                                                                this);
                                                    }
                                                } else {
                                                    FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                                }
                                        } else {
                                            FontLoader.showSuccessDialog(this, response.getPreferredValue());
                                        }
                                    } else
                                        FontLoader.showServerErrorDialog(this);
                                } else {
                                    // A secondary value of stringKey19 shows the logout dialog.
                                    // Any other secondary value shows the primary text in the
                                    // success dialog.
                                    if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                                        FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                                    else
                                        FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                                }
                            }
                        }
                }
            }
        }catch (Exception ignore){
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Clears the name and mobile inputs first, so no stale values stay when the lookup fails. It
     * then pulls the decodedTable40[9] entry from the account details. The benName field takes the
     * looked-up value even when it is blank; the input is filled only when it is not.
     */
    public final void fillBeneficiaryName(String accDetails) {
        try {
            FieldClearer.clearTextsAndFocusFirst(new TextInputEditText[]{edtBenName,edtMbNo});

            benName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9], accDetails);

            if(FormValidator.allNonBlank(new String[]{benName})){
                edtBenName.setText(benName);
            }else {
                FontLoader.showTypefaceText(this,getResources().getString(R.string.accDetailsEmptyErr));
            }

        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Wrapped so any exception from the base back handling is swallowed. Both the header
            // back icon and system back reach this.
            super.onBackPressed();
        }catch (Exception ignore){
        }
    }

    @Override
    public final void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        try {
            // An empty grantResults array, as when the request is cancelled, means that nothing
            // follows.
            if (grantResults.length == 0) return;
            // Starts true and turns false as soon as any result is not PERMISSION_GRANTED, so a
            // partial grant counts as a denial.
            boolean isPermitted = true;
            if (grantResults.length > 0) {
                for (int permission : grantResults) {
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        isPermitted = false;
                    }
                }
            }
            if (!isPermitted) {

                // Becomes true if any permission needs a rationale or is still not granted. It
                // then shows the read-contacts explanation dialog instead of opening the picker.
                boolean shouldRequest = false;
                for (String permission : permissions) {
                    // When a rationale is due, the permission dialog explains it, and break stops
                    // the loop over the remaining permissions.
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        shouldRequest = true;
                        break;
                    }
                    // Any other value means the permission is still denied and the permission
                    // dialog is shown.
                    if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        shouldRequest = true;
                    }
                }
                if (shouldRequest) {
                    FontLoader.showPermissionDialog(this,  this.getResources().getString(R.string.readContactPermissions));
                }
            } else {
                // Only request 205 acts on a full grant, by reopening the picker. Grants for other
                // codes do nothing here.
                switch (reqCode) {
                    case 205:
                        pickContact();
                        break;
                }
            }
        } catch (Exception e) {
        }
    }
}
