/*
 * Runs the screen that adds a bill-payment beneficiary, using two server round trips. When the
 * bill number field loses focus, the number is validated and a lookup request is sent; the reply
 * fills in the beneficiary name. The submit button validates the name and nick name and sends the
 * add request. Both paths go through proceed, which builds the request from the shared helper and
 * the fields stored on this object, then runs a NetworkTask that hands the reply to accept. accept
 * shows an error, fills the form or starts a confirmation screen, depending on the reply's values
 * and on the actionType that proceed set for that request.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers;

import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.ActivityNavigator;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DisplayLabels;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;
import app.core.Constants5;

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
 * Acts as its own click, focus and network-reply listener, so all form state lives in the public
 * fields below and is shared between the request path and accept.
 */
public class BillPayPayAddBeneficiary extends TimedActivity implements StringCallback, View.OnFocusChangeListener, View.OnClickListener {

    public TextView hdrTitle;
    public TextView frmHeaderTitle, tvBillAccNo, tvBenName, tvNickName;
    public TextInputEditText edtBillNo, edtBenName, edtNickName;
    public Button btnSub;

    public String accountNumber;
    public String billNumber, billerId;
    public String nickName, beneficiaryName;

    public Typeface titleTf, labelTf, fieldTf;

    public String actionType, defaultAction;
    /**
     * Both title values are overwritten in onCreate, with the addBen string resource and the
     * subtitle extra.
     */
    public String billerType, title = StringDecoder.decode(-230025348161217L), headerText = StringDecoder.decode(-230029643128513L);

    public ConfigLoader beneficiaryInfo;
    public NetworkTask loader;
    public JsonObject requestParams;
    public final RemoteMessageData helper = new RemoteMessageData();
    /**
     * Starts from the primary bill-number length range; onCreate keeps it or switches to the
     * alternate range, depending on billerType.
     */
    public int minLength = ConfigTables.primaryLengthRange[0], maxLength = ConfigTables.primaryLengthRange[1];
    public String inputPattern;

    /**
     * Seeds each string field with a decoded default, so none is null before onCreate and the
     * first request. billNumber is read again from the form before each request, beneficiaryName
     * and nickName before the add request, and onCreate resets billerId, billerType and
     * defaultAction.
     */
    public BillPayPayAddBeneficiary() {
        StringDecoder.decode(-230033938095809L);
        billNumber = StringDecoder.decode(-230038233063105L);
        billerId = StringDecoder.decode(-230042528030401L);
        beneficiaryName = StringDecoder.decode(-230046822997697L);
        nickName = StringDecoder.decode(-230051117964993L);
        inputPattern = StringDecoder.decode(-230055412932289L);
        new BracketedList();
        accountNumber = StringDecoder.decode(-230059707899585L);
        Object state = Constants5.sharedState;
        actionType = StringDecoder.decode(-230064002866881L);
        billerType = StringDecoder.decode(-230068297834177L);
        defaultAction = StringDecoder.decode(-230072592801473L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.resetFontScale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billpayaddeditbenfrmlay);
        // The view lookups sit in their own try, so a failure here is only logged. The next block
        // dereferences these fields, and its catch absorbs any exception that results.
        try {
            ImageView hdrBack = findViewById(R.id.hdrBack);
            hdrTitle = findViewById(R.id.hdrTitle);
            TextView hdrSubTitle = findViewById(R.id.hdrSubTitle);
            frmHeaderTitle = findViewById(R.id.frmHeaderTitle);
            tvBillAccNo = findViewById(R.id.tvBillAccNo);
            edtBillNo = findViewById(R.id.edtBillNo);
            tvBenName = findViewById(R.id.tvBenName);
            edtBenName = findViewById(R.id.edtBenName);
            tvNickName = findViewById(R.id.tvNickName);
            edtNickName = findViewById(R.id.edtNickName);
            LinearLayout commonBtnsLay = findViewById(R.id.commonBtnsLay);
            btnSub = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            titleTf = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            labelTf = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            fieldTf = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            // The same extra feeds billerId, which is sent with every request, and billerType,
            // which picks the validation rules below.
            billerId = billerType = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable53[1]));
            title = getResources().getString(R.string.addBen);
            headerText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subtitleKey));
            hdrTitle.setTypeface(titleTf);
            hdrTitle.setText(title);
            frmHeaderTitle.setTypeface(fieldTf);
            frmHeaderTitle.setText(headerText);
            tvBillAccNo.setTypeface(labelTf);
            edtBillNo.setTypeface(fieldTf);
            tvBenName.setTypeface(labelTf);
            edtBenName.setTypeface(fieldTf);
            tvNickName.setTypeface(labelTf);
            edtNickName.setTypeface(fieldTf);
            btnSub.setTypeface(fieldTf);
            btnSub.setText(getResources().getString(R.string.Continue));
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{edtBillNo, edtBenName, edtNickName});
            FormFieldHelper.watchFields(new TextInputEditText[]{edtBillNo, edtBillNo, edtBenName, edtNickName}, null, btnSub, this);
            String header = DisplayLabels.getAccountLabel(billerType, this);
            tvBillAccNo.setText(header);
            edtBillNo.setOnFocusChangeListener(this);
            // Picks the rules used by validateBillNo and the lookup action. A billerType equal,
            // ignoring case, to decodedTable79[1] gets the primary length range, stringTable[36]
            // as label and encodedTable136[0]. Any other value gets the alternate range,
            // stringTable[41] and encodedTable136[1]. accept treats both actions as the lookup.
            if (billerType.equalsIgnoreCase(StringTables2.decodedTable79[1])) {
                minLength = ConfigTables.primaryLengthRange[0];
                maxLength = ConfigTables.primaryLengthRange[1];
                inputPattern = ConfigTables.stringTable[36];
                defaultAction = StringTables.encodedTable136[0];
            } else {
                minLength = ConfigTables.alternateLengthRange[0];
                maxLength = ConfigTables.alternateLengthRange[1];
                inputPattern = ConfigTables.stringTable[41];
                defaultAction = StringTables.encodedTable136[1];
            }
        } catch (Exception e) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String text = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        try {
            // Only losing focus starts a check, and only edtBillNo registers this listener in
            // onCreate. Gaining focus does nothing.
            if (!hasFocus && view.getId() == R.id.edtBillNo) {
                validateBillNo();
            }
        } catch (Exception e) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String text = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Validates the trimmed bill number against the range and the inputPattern label chosen in
     * onCreate, and sends the lookup with defaultAction if validateFields returns true. This check
     * runs only when FieldValidator.areAllFieldsFilled returns false for the value.
     */
    public final void validateBillNo() {
        try {
            // The assignment inside the array initializer also stores the trimmed text in
            // billNumber, which proceed later sends under two keys.
            String[] fieldValues = {billNumber = edtBillNo.getText().toString().trim()};
            if (!FieldValidator.areAllFieldsFilled(fieldValues)) {
                String[] fieldLabels = {inputPattern};
                int[] minLengths = {minLength};
                int[] maxLengths = {maxLength};
                boolean[] numericFlags = {ResourceKeys.validationFlags[0]};
                boolean[] alphaNumericFlags = {ResourceKeys.validationFlags[1]};
                if (FieldValidator.validateFields(fieldValues, fieldLabels, minLengths, maxLengths, numericFlags, alphaNumericFlags, this)) {
                    proceed(defaultAction);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies all three trimmed fields into the shared state that proceed sends. The add request,
     * encodedTable142[0], goes out only if areAllFieldsFilled returns false and validateFields
     * then accepts the name and nick name against their configured ranges.
     */
    public final void validateAllFields() {
        try {
            billNumber = edtBillNo.getText().toString().trim();
            beneficiaryName = edtBenName.getText().toString().trim();
            nickName = edtNickName.getText().toString().trim();
            String[] fieldValues = {beneficiaryName, billNumber, nickName};
            if (!FieldValidator.areAllFieldsFilled(fieldValues)) {
                // Only the name and nick name are length-checked here; the bill number is checked on focus loss
                String[] checkedValues = {beneficiaryName, nickName};
                String[] fieldLabels = {ConfigTables.stringTable[45], ConfigTables.stringTable[44]};
                int[] minLengths = {ConfigTables.beneficiaryNameLengthRange[0], ConfigTables.nickNameLengthRange[0]};
                int[] maxLengths = {ConfigTables.beneficiaryNameLengthRange[1], ConfigTables.nickNameLengthRange[1]};
                boolean[] numericFlags = {ResourceKeys.validationFlags[0], ResourceKeys.validationFlags[0]};
                // The nick name gets validationFlags[0] for both flags, while the name gets
                // validationFlags[1] for the second, so the two fields can be checked under
                // different rules.
                boolean[] alphaNumericFlags = {ResourceKeys.validationFlags[1], ResourceKeys.validationFlags[0]};
                if (FieldValidator.validateFields(checkedValues, fieldLabels, minLengths, maxLengths, numericFlags, alphaNumericFlags, this)) {
                    proceed(StringTables.encodedTable142[0]);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores actType in actionType before sending, so accept can tell which request a reply
     * answers. The base request comes from helper.fetchSync. For any action other than
     * defaultAction, the name, nick name, bill number and billerId are added. The bill number and
     * billerId are then written for every action, the bill number under two keys.
     */
    public final void proceed(String actType) {
        try {
            actionType = actType;
            requestParams = helper.fetchSync(this, actType);
            if (!actionType.equalsIgnoreCase(defaultAction)) {
                requestParams.put(StringTables2.decodedTable40[9], beneficiaryName);
                requestParams.put(StringTables2.decodedTable40[10], nickName);
                requestParams.put(StringTables2.decodedTable40[7], billNumber);
                requestParams.put(StringTables2.decodedTable53[1], billerId);
            }
            requestParams.put(StringTables2.decodedTable42[2], billNumber);
            requestParams.put(StringTables2.decodedTable42[3], billNumber);
            requestParams.put(StringTables2.decodedTable53[2], billerId);
            // With no usable network, only an error is shown and no task starts, so accept is not
            // called for this attempt.
            if (!DialogUtils.isNetworkUsable(this)) {
                DialogUtils.showNetworkError(this);
            } else {
                // accept dismisses loader.progressDialog, so loader must still refer to the task
                // whose reply is being handled when accept runs.
                loader = new NetworkTask(1);
                loader.activity = this;
                loader.callback = this;
                loader.execute(JsonObject.toJsonString(requestParams));
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click refreshes the session guard before acting, including a click on the back
            // arrow.
            SessionGuard.refresh(this);
            if (view.getId() == R.id.hdrBack) {
                // Calls the superclass handler directly, bypassing this class's onBackPressed
                // override.
                super.onBackPressed();
            } else if (view.getId() == R.id.btnSub) {
                validateAllFields();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public final void accept(String responseStr) {
        try {
        	loader.progressDialog.dismiss();
            // A null or empty reply shows the server error dialog. A reply equal, ignoring case,
            // to stringKey1 shows the timeout error and is not parsed.
            if (!ParseUtils.nullToEmpty(responseStr).isEmpty() && ParseUtils.nullToEmpty(responseStr).length() != 0) {
                if (responseStr.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    beneficiaryInfo = new ConfigLoader(this, responseStr);
                    // If both the primary and tertiary values are empty, the reply is treated as
                    // unusable and nothing else is checked.
                    if (ParseUtils.nullToEmpty(beneficiaryInfo.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(beneficiaryInfo.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                        return;
                    }
                    // A tertiary value of stringKey21 is checked first and starts an application
                    // update with the primary value.
                    if (beneficiaryInfo.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(this, beneficiaryInfo.getPrimaryValue());
                    } else if (beneficiaryInfo.getDefaultValue().length() != 0 && beneficiaryInfo.getSecondaryValue().length() == 0) {
                        if (beneficiaryInfo.getPreferredValue().length() == 0) {
                            DialogUtils.showServerErrorDialog(this);
                        } else if (beneficiaryInfo.getDefaultValue().equals(StringKeys.stringKey4)) {
                            // The bill number lookup fills in the beneficiary name; the add request moves on to confirmation
                            if (actionType.equalsIgnoreCase(StringTables.encodedTable136[1]) || actionType.equalsIgnoreCase(StringTables.encodedTable136[0])) {
                                // Empty account details show accDetailsEmptyErr and leave the name
                                // field as it was. Otherwise the name is taken from those details
                                // and written to both beneficiaryName and the form, ready for the
                                // add request.
                                if ((accountNumber = beneficiaryInfo.findValue(ResourceKeys.accountDetailsKey)).length() == 0) {
                                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                } else {
                                    try {
                                        beneficiaryName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[6], accountNumber);
                                        edtBenName.setText(beneficiaryName);
                                    } catch (Exception e) {
                                        String[] strings = DialogUtils.encodedStringArray;
                                        try {
                                            String text = AppConstants2.primaryKey;
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            } else if (!beneficiaryInfo.hasValue(ResourceKeys.dataKey)) {
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            } else if (AppConstants2.featureFlag26) {
                                ActivityNavigator.startAddBeneficiaryConfirmation(this, beneficiaryInfo.findValue(ResourceKeys.beneficiaryKeys[0]), beneficiaryInfo.findValue(ResourceKeys.beneficiaryKeys[2]), beneficiaryInfo.findValue(ResourceKeys.beneficiaryKeys[3]), beneficiaryInfo.findValue(ResourceKeys.beneficiaryKeys[4]), StringTables.encodedTable142[1], beneficiaryInfo.isTrue(ResourceKeys.beneficiaryKeys[7]));
                            } else {
                                ActivityNavigator.startAddBeneficiaryPinConfirm(beneficiaryInfo.findValue(ResourceKeys.beneficiaryKeys[2]), beneficiaryInfo.findValue(ResourceKeys.beneficiaryKeys[3]), StringTables.encodedTable142[1], this);
                            }
                        } else {
                            DialogUtils.showSuccessDialog(this, beneficiaryInfo.getPreferredValue());
                        }
                    } else if (beneficiaryInfo.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(this, beneficiaryInfo.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this, beneficiaryInfo.getPrimaryValue());
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception ignored) {
            ignored.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
