/*
 * Runs the screen that adds an electricity-meter beneficiary, looking up the meters tied to a
 * mobile number and then sending the add request. When the mobile field loses focus,
 * validateMobileNo sends a lookup request. accept receives the reply, stores the meters in
 * meterLookupList and offers them through showMeterDropdown. Picking a meter (onAction, then
 * selectMeter) fills the beneficiary name. The submit button runs validateAndSubmit, which sends
 * the add request, and a successful reply opens a confirmation screen. actionType records which
 * request is outstanding, because both replies arrive in the same accept method. The contact
 * picker, with its permission round trip, can fill the mobile field.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers;

import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.ActionListener;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BackspaceKeyListener;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PasswordToggleWatcher;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Each interface routes one kind of event here: StringCallback brings network replies to accept,
 * the focus listener watches the mobile field, ActionListener receives dropdown picks in onAction,
 * and OnClickListener handles the back, contact and submit views.
 */
public class ElectricityPayAddBeneficiary extends TimedActivity implements StringCallback, View.OnFocusChangeListener, ActionListener, View.OnClickListener {
    public TextView benNameLabel;
    public TextInputEditText benNameInput;

    public TextView nickNameLabel;
    public TextInputEditText nickNameInput;
    public LinearLayout meterNoLayout;
    public TextInputLayout mobileNoLayout;

    public TextInputEditText mobileNoInput;

    public TextView meterNoLabel;
    public MaterialAutoCompleteTextView meterNoDropdown;

    public TextView titleText,formHeaderTitle,mobileNoLabel,mobileCountryCodeLabel;
    public Typeface titleTypeface,labelTypeface,bodyTypeface;
    public CountryCodePicker countryCodePicker;
    public LinearLayout billAccountLayout;
    public Button submitButton;
    public NetworkTask progressDialog;
    /**
     * These start from decoded constants. pageTitle and headerTitleText are replaced in onCreate,
     * and the others are overwritten from the inputs or the lookup before a request is built.
     */
    public String pageTitle= StringDecoder.decode(-230076887768769L),headerTitleText=StringDecoder.decode(-230081182736065L);
    public String mobileNo = StringDecoder.decode(-230085477703361L);
    public String benName=StringDecoder.decode(-230094067637953L),meterNo=StringDecoder.decode(-230098362605249L),selectedMeterType=StringDecoder.decode(-230102657572545L),nickName=StringDecoder.decode(-230106952539841L);
    /**
     * Holds AccountItem objects built from meterLookupList. showMeterDropdown casts its entries
     * back to AccountItem.
     */
    public ArrayList meterOptions=new ArrayList();
    public JsonObject requestParams;
    public ConfigLoader response;
    /**
     * Replaced by the items of each successful lookup reply. selectMeter reads it by index, and
     * validateAndSubmit searches it for the chosen meter number.
     */
    public BracketedList meterLookupList=new BracketedList();
    public final RemoteMessageData paramFactory = new RemoteMessageData();
    /**
     * Set by submitRequest to the action code it is sending. accept compares it with the lookup
     * code to decide whether a reply lists meters or confirms an add.
     */
    public String actionType= StringDecoder.decode(-230115542474433L);
    public ElectricityPayAddBeneficiary() {
        StringDecoder.decode(-230089772670657L);
        StringDecoder.decode(-230111247507137L);
        new BracketedList();
        new JsonObject();
        StringDecoder.decode(-230119837441729L);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billpayaddeditbenfrmlay);
        // If any view is missing or has an unexpected type, the trace is printed and the fields
        // stay null. The next block then fails at its first use of a null field and its catch ends
        // setup quietly.
        try {
            ImageView hdrBackImgView=(ImageView)findViewById(R.id.hdrBack);
            titleText=(TextView) findViewById(R.id.hdrTitle);
            TextView hdrSubTitleTxt=(TextView)findViewById(R.id.hdrSubTitle);
            formHeaderTitle=(TextView) findViewById(R.id.frmHeaderTitle);
            billAccountLayout=(LinearLayout)findViewById(R.id.billAccNoLay);
            benNameLabel=(TextView) findViewById(R.id.tvBenName);
            benNameInput=(TextInputEditText) findViewById(R.id.edtBenName);
            nickNameLabel=(TextView) findViewById(R.id.tvNickName);
            nickNameInput=(TextInputEditText) findViewById(R.id.edtNickName);
            meterNoLayout=(LinearLayout) findViewById(R.id.meterNoLay);
            mobileNoLayout=(TextInputLayout)findViewById(R.id.tvMbNoTextInpLay);
            mobileNoLabel=(TextView) findViewById(R.id.tvMbNo);
            LinearLayout mobileNoPrefixLay=(LinearLayout)findViewById(R.id.mbNoPrefixLay);
            mobileCountryCodeLabel=(TextView) findViewById(R.id.tvMbNoCountryCd);
            mobileNoInput=(TextInputEditText) findViewById(R.id.edtMbNo);
            ImageView selMbNoImgView=(ImageView)findViewById(R.id.imgSelMbNo);
            countryCodePicker=(CountryCodePicker) findViewById(R.id.country_code);
            meterNoLabel=(TextView) findViewById(R.id.tvMeterNo);
            meterNoDropdown=(MaterialAutoCompleteTextView) findViewById(R.id. autoComMeterNosSpin);
            submitButton =(Button)findViewById(R.id.btnSub);
            // All three listeners are this activity, so onClick tells them apart by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            String[] activityFonts = ResourceKeys.fontNames;
            titleTypeface = DialogUtils.loadTypeface(this,activityFonts[1]);
            labelTypeface = DialogUtils.loadTypeface(this,activityFonts[2]);
            bodyTypeface = DialogUtils.loadTypeface(this,activityFonts[7]);
            DialogUtils.loadTypeface(this,activityFonts[6]);
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,StringTables2.decodedTable53[1]));
            pageTitle = getResources().getString(R.string.addBen);
            headerTitleText= ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.headerTitleKey));
            titleText.setTypeface(titleTypeface);
            titleText.setText(pageTitle);
            formHeaderTitle.setTypeface(bodyTypeface);
            formHeaderTitle.setText(headerTitleText);
            mobileNoLabel.setTypeface(labelTypeface);
            mobileCountryCodeLabel.setTypeface(bodyTypeface);
            mobileNoInput.setTypeface(bodyTypeface);
            mobileNoInput.setHint(DialogUtils.getEnterNumberHint(this));
            benNameLabel.setTypeface(labelTypeface);
            benNameInput.setTypeface(bodyTypeface);
            nickNameLabel.setTypeface(labelTypeface);
            nickNameInput.setTypeface(bodyTypeface);
            // The shared billpay layout has both a bill-account section and a meter section. This
            // form hides the first and shows the second.
            billAccountLayout.setVisibility(View.GONE);
            meterNoLayout.setVisibility(View.VISIBLE);
            meterNoLabel.setTypeface(labelTypeface);
            meterNoDropdown.setTypeface(bodyTypeface);
            countryCodePicker.setTypeFace(bodyTypeface);
            submitButton.setTypeface(bodyTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));
            mobileNoInput.addTextChangedListener(new PasswordToggleWatcher(new TextInputLayout[]{mobileNoLayout}, new TextInputEditText[]{mobileNoInput}, ResourceKeys.boolFlags[0], this));
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{benNameInput, mobileNoInput, nickNameInput});
            FormFieldHelper.watchFields(new TextInputEditText[]{mobileNoInput, benNameInput,nickNameInput}, new MaterialAutoCompleteTextView[]{meterNoDropdown},submitButton, this);
            // Losing focus on the mobile field starts the meter lookup through onFocusChange.
            mobileNoInput.setOnFocusChangeListener(this);
            mobileNoInput.setOnKeyListener(new BackspaceKeyListener(1,this));
        }
        catch (Exception e)
        {
            String[] msgLabels = DialogUtils.encodedStringArray;
            try
            {
                String strKey = AppConstants2.primaryKey;
            }
            catch (Exception e1)
            {
            }
        }
    }
    /**
     * Checks only the mobile number, against the length range held in ConfigTables.limitsTwelve2
     * (index 0 is the minimum, index 1 the maximum). Only if that passes does it send the lookup
     * action code. The session timer is reset first, so leaving the field counts as activity.
     */
    public final void validateMobileNo() {
        try {
            SessionGuard.resetTimer(this);
            mobileNo = mobileNoInput.getText().toString().trim();
            String[] inputs = {mobileNo};
            String[] labels = {ConfigTables.stringTable[6]};
            int[] maxLengths = {ConfigTables.limitsTwelve2[1]};
            int[] minLengths = {ConfigTables.limitsTwelve2[0]};
            boolean[] startDigits = {ResourceKeys.boolFlags[0]};
            boolean[] allowZero = {ResourceKeys.boolFlags[1]};
            if (FieldValidator.validateFields(inputs, labels, minLengths, maxLengths, startDigits, allowZero, this)) {
                // The lookup code makes submitRequest skip the name, nickname and meter-type
                // parameters.
                submitRequest(StringTables.encodedTable136[0]);
            }
        } catch (Exception e) {
            String[] msgLabels = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
    /**
     * Builds the request body from paramFactory for the given action code and sends it in the
     * background. The reply comes back through accept. The mobile number always goes out, and the
     * add request also carries the name, nickname and meter type. If the network is not usable, an
     * error is shown and nothing is sent, but actionType has already changed.
     */
    public final void submitRequest(String actionCode) {
        try {
            // Assigned before the request is sent so that accept can tell which reply it is
            // handling.
            actionType=actionCode;
            requestParams = paramFactory.fetchSync(this,actionCode);
            // The chained assignment also stores the formatted number back into mobileNo. This
            // does not build up across calls, because both callers reload mobileNo from the input
            // before calling here.
            String mbToSend = mobileNo = DialogUtils.formatMobileNumber(countryCodePicker.getSelectedCountryCode(),mobileNo,this);
            requestParams.put(StringTables2.decodedTable40[4],mbToSend);
            requestParams.put(StringTables2.decodedTable53[2],StringTables2.decodedTable79[0]);
            // Any code other than the lookup code counts as an add request and gets the extra
            // beneficiary fields.
            if(!actionType.equalsIgnoreCase(StringTables.encodedTable136[0]))
            {
               requestParams.put(StringTables2.decodedTable40[9],benName);
               requestParams.put(StringTables2.decodedTable40[10],nickName);
               requestParams.put(StringTables2.decodedTable40[7],selectedMeterType);
               requestParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable79[0]);
            }
            boolean isInternetAvailable = DialogUtils.isNetworkUsable(this);
            if (isInternetAvailable) {
                // The task receives this activity as both host and callback, so accept runs with
                // the reply and can close the task's progress dialog.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            String[] mbNoValidLangArray = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
    /**
     * Each click resets the session timer before it is dispatched. The contact view gets its own
     * try so a picker failure is contained there.
     */
    @Override
    public void onClick(View view) {
        try {
            SessionGuard.resetTimer(this);
            int viewId = view.getId();
            if (viewId == R.id.imgSelMbNo) {
                try {
                    pickContact();
                } catch (Exception e) {
                    String[] mbNoValidLangArray = DialogUtils.encodedStringArray;
                    try {
                        String strKey = AppConstants2.primaryKey;
                    } catch (Exception e1) {
                    }
                }
            } else if (viewId == R.id.btnSub) {
               validateAndSubmit();
            } else if (viewId == R.id.hdrBack) {
                this.onBackPressed();
            }
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
    /**
     * Only the loss of focus on the mobile field acts. This happens every time focus leaves the
     * field, even if the number has not changed, so each exit sends a new lookup.
     */
    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        try {
            if (!isFocused && view.getId() == R.id.edtMbNo) {
               validateMobileNo();
            }
        } catch (Exception e) {
            String[] langArray = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
    /**
     * Handles the reply to the last request. It closes the progress dialog, then checks in order:
     * empty reply (server error), the timeout marker (timeout error), the update marker in the
     * tertiary value (update screen), and a missing default value or a present secondary value
     * (logout or success message). A present preferred value leads to the payload check. Anything
     * else, including an exception while parsing, shows the server error dialog.
     */
    @Override
    public final void accept(String reply) {
        try {
            // Dismissed before any branching so the spinner closes on every outcome, including an
            // empty reply.
            progressDialog.progressDialog.dismiss();
            if (!ParseUtils.nullToEmpty(reply).isEmpty() && ParseUtils.nullToEmpty(reply).length() != 0) {
                if(reply.equalsIgnoreCase(StringKeys.stringKey1))
                {
                    DialogUtils.showTimeoutError(this);
                    return;
                }
                // ConfigLoader parses the reply once. The getters below then read its fields
                // without parsing again.
                response = new ConfigLoader(this, reply);
                String resMaster = ParseUtils.nullToEmpty(response.getPrimaryValue());
                if (resMaster.length() != 0 || ParseUtils.nullToEmpty(response.getTertiaryValue()).length() != 0) {
                    if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(this,response.getPrimaryValue());
                    } else if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                        if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                            DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                        } else {
                            DialogUtils.showSuccessDialog(this,response.getPrimaryValue());
                        }
                    } else if (response.getPreferredValue().length() != 0) {
                        // Only when the default value equals stringKey4 is the payload used.
                        // Otherwise the preferred value is shown as a message.
                        if (response.getDefaultValue().equals(StringKeys.stringKey4)) {

                            // the mobile number lookup returns the meters registered to it
                            if(actionType.equalsIgnoreCase(StringTables.encodedTable136[0]))
                            {
                                // Replaces any earlier lookup. A reply with no items leaves the
                                // dropdown untouched and shows the data-empty message.
                                meterLookupList=response.getItems(ResourceKeys.dataListKey);
                                if(DialogUtils.isNonEmpty(meterLookupList))
                                    showMeterDropdown();
                                else
                                    DialogUtils.showTypefaceText(this,getResources().getString(R.string.dataEmptyErr));
                            }
                            else if(response.hasValue(ResourceKeys.resultKey))
                            {
                                if(AppConstants2.featureFlag26) {
                                    ActivityNavigator.startAddBeneficiaryConfirmation(this, response.findValue(ResourceKeys.confirmFieldKeys[0]), response.findValue(ResourceKeys.confirmFieldKeys[2]), response.findValue(ResourceKeys.confirmFieldKeys[3]), response.findValue(ResourceKeys.confirmFieldKeys[4]), StringTables.encodedTable142[1],response.isTrue(ResourceKeys.confirmFieldKeys[7]));
                                }
                                else {
                                    ActivityNavigator.startAddBeneficiaryPinConfirm(response.findValue(ResourceKeys.confirmFieldKeys[2]), response.findValue(ResourceKeys.confirmFieldKeys[3]), StringTables.encodedTable142[1], this);
                                }
                            }
                            else
                            {
                                DialogUtils.showTypefaceText(this,getResources().getString(R.string.dataEmptyErr));
                            }
                        } else {
                            DialogUtils.showSuccessDialog(this,response.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }

            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            String[] errorMsgArray = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
            DialogUtils.showServerErrorDialog(this);
        }

    }
    /**
     * Turns meterLookupList into dropdown items. With more than one option it installs a list
     * dropdown tagged dropdownTags[7], whose picks arrive in onAction. With exactly one, it fills
     * the field and selects index 0 at once, so a single meter needs no tap. If the build yields
     * no items, get(0) throws and the catch leaves the field blank.
     */
    public final void showMeterDropdown() {
        try {
            meterOptions = AccountDataHelper.buildAccountItemsFromArray(meterLookupList, new String[]{ResourceKeys.accountFieldKeys[10], ResourceKeys.accountFieldKeys[0], StringDecoder.decode(-230124132409025L), ResourceKeys.extraFieldKey}, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1]);
            if (meterOptions.size() > 1) {
                meterNoDropdown.setHint(getResources().getString(R.string.selMeterNo));
                meterNoDropdown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downarr, 0);
                // This activity is passed twice, once as context and once as the listener that
                // will receive onAction with the picked position.
                DropdownHelper.setupListDropdown(meterNoDropdown, meterOptions, new boolean[]{ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1]}, ResourceKeys.boolFlags[0], ResourceKeys.dropdownTags[7], this, this);
            } else {
                meterNoDropdown.setText(((AccountItem) meterOptions.get(0)).displayText);
                selectMeter(0);
            }
        } catch (Exception e) {
            String[] msgLabels = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
    /**
     * Ignores tags other than the meter dropdown's. The name is cleared first, so if selectMeter
     * fails the field stays empty and does not keep the previous meter's name.
     */
    @Override
    public final void onAction(String tag, int position) {
        try {
            if (tag.equalsIgnoreCase(ResourceKeys.dropdownTags[7])) {
                InputFields.clearTexts(new TextInputEditText[]{benNameInput});
                // The position is the index within meterOptions, but selectMeter uses it on
                // meterLookupList. The two lists must therefore stay in the same order.
                selectMeter(position);
            }
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
    /**
     * position is an index into meterLookupList. An out-of-range position throws inside the try and
     * leaves benName and the field unchanged.
     */
    public final void selectMeter(int position) {
        try {
            String meterItem = meterLookupList.get(position).toString();
            // benName briefly holds the field key. The next line replaces it with the value read
            // from the meter item's text under that key.
            benName = ResourceKeys.accountFieldKeys[2];
            benName = AccountDataHelper.getValueIfPresent(benName, meterItem);
            benNameInput.setText(benName);
        } catch (Exception e) {
            String[] msgLabels = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
    /**
     * The picker launches only when PermissionUtils.hasCameraPermission returns true. Otherwise
     * the permission is requested with code 205, and onRequestPermissionsResult calls this method
     * again once it is granted. Request code 7 links the picker result to onActivityResult.
     */
    public final void pickContact() {
        try {
            if (PermissionUtils.hasCameraPermission( this)) {
                Intent contactPickIntent = new Intent(StringDecoder.decode(-230244391493313L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickIntent, 7);
            }
            else
            {
                requestPermissions(new String[]{StringDecoder.decode(-230360355610305L)}, 205);
            }
        } catch (Exception e) {
            String[] msgLabels = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
    /**
     * Only request code 7, the contact picker, is handled. The result and the mobile input go to
     * DialogUtils.onContactPicked, with the mobile label used in messages. Other codes are ignored
     * after the superclass call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 7:
                DialogUtils.onContactPicked(resultCode, intent, mobileNoInput, ConfigTables.stringTable[6],this);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // an empty result means the request was interrupted, so nothing follows
            if (grantResults.length == 0) return;
            // Counts as granted only if every entry is PERMISSION_GRANTED. One denial among
            // several results makes it false.
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }

            if (!granted) {
                boolean anyPermanentlyDenied = false;

                for (String permission : permissions) {
                    // When a rationale should be shown, the settings dialog explains it. The
                    // remaining permissions are not checked.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        anyPermanentlyDenied = true;
                        break;
                    }

                    // Permissions that are still not granted lead to the settings dialog below.
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        anyPermanentlyDenied = true;
                    }
                }

                // A denied request never retries the picker. At most, it shows the dialog naming
                // the read-contacts permission.
                if (anyPermanentlyDenied) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
                return;
            }
            // After a full grant, request 205 runs pickContact again, which now passes the
            // permission check and opens the picker.
            switch (requestCode) {
                case 205:
                    try{
                        pickContact();
                    }
                    catch (Exception e)
                    {
                        String[] reqPermArray = DialogUtils.encodedStringArray;
                        try {
                            String strKey = AppConstants2.primaryKey;
                        } catch (Exception e1) {
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        String[] reqPermArray = DialogUtils.encodedStringArray;
        try {
            String strKey = AppConstants2.primaryKey;
        } catch (Exception e1) {
        }
    }
    }

    /**
     * Any exception from the default back handling is swallowed, so the back button never crashes
     * the screen.
     */
    @Override
    public final void onBackPressed() {
        try
        {
            super.onBackPressed();
        }
        catch (Exception e)
        {
        }
    }
    /**
     * Reads all four fields fresh and validates them only when FieldValidator.areAllFieldsFilled
     * returns false for them. Lengths are checked in the order mobile, name, meter, nickname,
     * using the limit arrays' index 0 as the minimum and index 1 as the maximum. If they pass, it
     * finds the meter type and sends the add action.
     */
    public final void validateAndSubmit() {
        try {
            mobileNo = mobileNoInput.getText().toString().trim();
            benName = benNameInput.getText().toString().trim();
            meterNo=meterNoDropdown.getText().toString().trim();
            nickName=nickNameInput.getText().toString().trim();
            countryCodePicker.getSelectedCountryCode();
            if (!FieldValidator.areAllFieldsFilled(new String[]{benName,meterNo,mobileNo, nickName})) {

                String[] inputs = {mobileNo,benName,meterNo,nickName};
                String[] labels = {ConfigTables.stringTable[6],ConfigTables.stringTable[45], ConfigTables.stringTable[60],ConfigTables.stringTable[75]};
                int[] minLengths = {ConfigTables.limitsTwelve2[0],ConfigTables.benNameLimits[0],ConfigTables.limitsTwenty[0],ConfigTables.limitsOneTwelve2[0]};
                int[] maxLengths = {ConfigTables.limitsTwelve2[1],ConfigTables.benNameLimits[1],ConfigTables.limitsTwenty[1],ConfigTables.limitsOneTwelve2[1]};
                // The flag arrays line up with the inputs position by position. Mobile and name
                // share boolFlags[0] for the first check, and only the name uses boolFlags[0] for
                // the second.
                boolean[] startDigits = {ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1]};
                boolean[] allowZero = {ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1]};
                if (FieldValidator.validateFields(inputs, labels, minLengths, maxLengths, startDigits, allowZero, this)) {
                   // Looks up the typed or picked meter number in meterLookupList and takes the
                   // value stored under accountFieldKeys[0]. Without an earlier lookup, the list
                   // is still the empty one created with the field.
                   selectedMeterType=AccountDataHelper.findValueInArray(meterLookupList,meterNo,ResourceKeys.accountFieldKeys[0],ResourceKeys.accountFieldKeys[0]);
                   actionType=StringTables.encodedTable142[0];
                    submitRequest(actionType);
                }
            }


        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String strKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }
}
