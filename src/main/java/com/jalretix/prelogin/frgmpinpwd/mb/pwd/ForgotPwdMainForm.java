/*
 * Collects a mobile number with a country code, validates it, and sends a verification request
 * whose response decides the next screen. submitForm reads and formats the number, loads the
 * length and pattern rules, and calls startVerification once validation passes. startVerification
 * builds the request parameters and starts a NetworkTask with this activity as callback. It stores
 * the task so accept can dismiss its progress dialog. accept parses the reply with ConfigLoader
 * and then either shows an error, update or message dialog, or clears the input and opens ID
 * verification or the security question screen, depending on actionType.
 */
package com.jalretix.prelogin.frgmpinpwd.mb.pwd;

import app.core.ActivityHelper;
import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.BracketedList;
import app.core.ButtonUtils;
import app.core.ConfigLoader;
import app.core.CountryCodePicker2;
import app.core.DialogUtils;
import app.core.ErrorMessages;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.MenuLoader;
import app.core.NetworkTask;
import app.core.RequestParams;
import app.core.PasswordToggleWatcher;
import app.core.PreLoginNavigator2;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.ParseUtils;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TaskRunner;
import app.core.StringDecoder;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.nid.IDVerification;

public class ForgotPwdMainForm extends BaseActivity implements StringCallback, View.OnClickListener {

    /**
     * Two entries each: the header title and subtitle, and the two field labels, with their
     * indexes fixed in onCreate.
     */
    public TextView[] fieldLabels, headerTitles;
    public TextView headerTitleView;
    public String mobileNumber, countryCode;
    /**
     * Created once in the constructor and reused to build the parameters for every request.
     */
    public final RequestBuilder2 requestHelper;
    public CountryCodePicker countryCodePicker;
    /**
     * Each holds one element; onCreate and onResume pass them to helpers that take arrays.
     */
    public TextInputEditText[] mobileInputs;
    /**
     * Set before each request and read again in accept to choose between ID verification and the
     * security question screen.
     */
    public String actionType;
    public TextInputLayout[] inputLayouts;
    public Button[] submitButtons;
    public TextView remarksText;
    public String validationPattern;
    /**
     * The running request task; accept dismisses its progress dialog, so accept relies on
     * startVerification having set it.
     */
    public NetworkTask progressDialog;
    public int minLength, maxLength;
    public TextView countryCodeLabel;
    public TextView loginLink;
    public boolean isValid;
    public TextView formTitle;
    public RequestParams requestParams;
    /**
     * Holds the parsed form of the latest response for the branches in accept.
     */
    public ConfigLoader responseParser;
    public ImageView infoIcon;
    public TextView serviceDesc;
    public String headerText, descriptionText;
    public Typeface bodyTypeface, headingTypeface, buttonTypeface, formTitleTypeface;

    public ForgotPwdMainForm() {
        StringDecoder.decode(-256576835985089L);
        this.mobileNumber = StringDecoder.decode(-256581130952385L);
        this.countryCode = StringDecoder.decode(-256585425919681L);
        StringDecoder.decode(-256589720886977L);
        StringDecoder.decode(-256594015854273L);
        this.validationPattern = StringDecoder.decode(-256598310821569L);
        // Defaults only; submitForm replaces the pattern, minimum and maximum with values from
        // ErrorMessages before validating.
        this.minLength = 6;
        this.maxLength = 12;
        this.isValid = ResourceKeys.flags[0];
        this.headerText = StringDecoder.decode(-256602605788865L);
        this.descriptionText = StringDecoder.decode(-256606900756161L);
        new BracketedList();
        this.requestHelper = new RequestBuilder2();
        this.actionType = StringDecoder.decode(-256611195723457L);
    }

    @Override
    public final void accept(String message) {

        try {
            // Dismissed first so every outcome closes the progress dialog; if no task was started,
            // the exception lands in the catch and a server error is shown.
            this.progressDialog.progressDialog.dismiss();
            // A null or empty response is treated as a server error.
            if (!ParseUtils.nullToEmpty(message).isEmpty() && ParseUtils.nullToEmpty(message).length() != 0) {
                // This marker is checked before parsing and reported as a network error rather
                // than a server error.
                if (message.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showNetworkError(this);
                    return;
                }
                this.responseParser = new ConfigLoader(this, message);
                // When both values are empty, nothing usable came back.
                if (ParseUtils.nullToEmpty(this.responseParser.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (this.responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, this.responseParser.getPrimaryValue());
                } else if (this.responseParser.getDefaultValue().length() == 0) {
                    DialogUtils.showSuccessDialog(this, this.responseParser.getPrimaryValue());
                } else if (this.responseParser.getPreferredValue().length() != 0) {
                    // Only a default value equal to stringKey4 moves the flow on; any other
                    // default shows the preferred value as a message.
                    if (this.responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                        // The typed number is cleared before leaving this screen.
                        this.mobileInputs[0].setText(StringDecoder.decode(-256615490690753L));
                        // startVerification stored actionType, so the same response routes
                        // differently per action: a match with this table entry opens ID
                        // verification, and anything else opens the security questions.
                        if (this.actionType.equalsIgnoreCase(StringTables.encodedTable014[0])) {
                            String cName = getResources().getString(R.string.idVerification);
                            // The reference is read from the response under referenceKey and
                            // forwarded under the same key.
                            String orderId = this.responseParser.findValue(ResourceKeys.referenceKey);
                            // The intent object is shared through PreLoginNavigator2; here its
                            // target class is set, its flags are replaced with
                            // FLAG_ACTIVITY_NEW_TASK, and the title and reference extras are added
                            // before it starts.
                            Intent intent = PreLoginNavigator2.sharedIntent;
                            String referenceKey = ResourceKeys.referenceKey;
                            intent.setClass(this, IDVerification.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(ResourceKeys.titleKey, cName);
                            intent.putExtra(referenceKey, orderId);
                            this.startActivity(intent);
                            return;
                        }
                        // Four response values, looked up with keys from the decoded tables, are
                        // forwarded to the security question screen.
                        PreLoginNavigator2.startForgotPwdSecurityQuestion(this, this.responseParser.findValue(StringTables2.decodedTable44[7]), this.responseParser.findValue(StringTables2.decodedTable54[1]), this.responseParser.findValue(StringTables2.decodedTable40[4]), this.responseParser.findValue(StringTables2.decodedTable54[2]));
                        return;
                    }
                    DialogUtils.showSuccessDialog(this, this.responseParser.getPreferredValue());
                } else {
                    // A non-empty default value with an empty preferred value is treated as a
                    // server error.
                    DialogUtils.showServerErrorDialog(this);
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any failure while parsing or navigating ends in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    public final void submitForm() {
        try {
            // Whitespace is trimmed before formatting and validation.
            this.mobileNumber = this.mobileInputs[0].getText().toString().trim();
            this.countryCode = this.countryCodePicker.getSelectedCountryCode();
            MenuLoader.savePreferences(this);
            // The number is reformatted with the selected country code, and that formatted value
            // is the one validated and sent.
            this.mobileNumber = DialogUtils.formatMobileNumber(this.countryCode, this.mobileNumber, this);
            String[] numbers = {this.mobileNumber};
            // The rules are reloaded on every submit, overwriting the constructor defaults of 6
            // and 12.
            this.validationPattern = ErrorMessages.stringTable[6];
            this.minLength = ErrorMessages.limitsTwelve2[0];
            this.maxLength = ErrorMessages.limitsTwelve2[1];
            boolean[] flags = ResourceKeys.flags;
            this.isValid = flags[1];

            // The request goes out only when areAllFieldsFilled returns false for the number and
            // validateFields returns true; otherwise nothing is sent. Any exception is swallowed
            // by the catch below.
            if (!FieldValidator.areAllFieldsFilled(numbers) && FieldValidator.validateFields(new String[]{this.mobileNumber}, new String[]{this.validationPattern}, new int[]{this.minLength}, new int[]{this.maxLength}, new boolean[]{this.isValid}, new boolean[]{flags[1]}, this)) {
                // Stored so that accept can compare the action after the response arrives.
                this.actionType = StringTables.encodedTable011[0];
                startVerification(this.actionType);
            }
        } catch (Exception e4) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e5) {
            }
        }
    }

    public final void startVerification(String actionType) {

        try {
            this.actionType = actionType;
            // Base parameters come from the helper for this action; the mobile number is then
            // added under a key from the decoded table.
            this.requestParams = this.requestHelper.fetchSync(this, actionType);
            this.requestParams.put(StringTables2.decodedTable40[4], this.mobileNumber);
            // Without a usable network, no task is created and a network error is shown instead.
            if (DialogUtils.isNetworkUsable(this)) {
                this.progressDialog = new NetworkTask(1);
                NetworkTask networkTask = this.progressDialog;
                // Activity and callback are set before execute so the response is delivered to
                // accept on this screen.
                networkTask.activity = this;
                networkTask.callback = this;
                // The parameters are sent as a single JSON string.
                networkTask.execute(RequestParams.toJsonString(this.requestParams));
                return;
            }
            DialogUtils.showNetworkError(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {

        try {
            SessionGuard.refresh(this);
            // The back icon and the login link both open login, the submit button runs submitForm,
            // and the prefix area sets up the country code picker; other ids are ignored.
            if (!DialogUtils.isClickBlocked()) {
                int id = view.getId();
                if (id == R.id.hdrBack) {
                    PreLoginNavigator2.openLogin(this);
                } else if (id == R.id.btnLogin) {
                    PreLoginNavigator2.openLogin(this);
                } else if (id == R.id.btnSub) {
                    submitForm();
                } else if (id == R.id.mbNoPrefixLay) {
                    // A new picker helper is created on each tap and given the tapped view and the
                    // first picker type.
                    new CountryCodePicker2().setupViews(view, ResourceKeys.pickerTypes[0], this);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.frgpwdfrmlay);
        try {
            ImageView imageView = (ImageView) findViewById(R.id.hdrBack);
            this.serviceDesc = (TextView) findViewById(R.id.tvServiceDesc);
            this.infoIcon = (ImageView) findViewById(R.id.servInfoIcon);
            this.formTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            this.countryCodeLabel = (TextView) findViewById(R.id.tvMbNoCountryCd);
            this.countryCodePicker = (CountryCodePicker) findViewById(R.id.country_code);
            this.remarksText = (TextView) findViewById(R.id.tvRemDetails);
            this.loginLink = (TextView) findViewById(R.id.btnLogin);
            this.headerTitles = new TextView[2];
            this.headerTitles[0] = (TextView) findViewById(R.id.hdrTitle);
            this.headerTitles[1] = (TextView) findViewById(R.id.hdrSubTitle);
            this.fieldLabels = new TextView[2];
            this.fieldLabels[0] = (TextView) findViewById(R.id.tvAccNo);
            this.fieldLabels[1] = (TextView) findViewById(R.id.tvMbNo);
            this.inputLayouts = new TextInputLayout[1];
            this.inputLayouts[0] = (TextInputLayout) findViewById(R.id.accNoTextInpLay);
            this.mobileInputs = new TextInputEditText[1];
            this.mobileInputs[0] = (TextInputEditText) findViewById(R.id.edtMbNo);
            this.submitButtons = new Button[1];
            this.submitButtons[0] = (Button) findViewById(R.id.btnSub);
            // The submit button is labelled with the next string.
            this.submitButtons[0].setText(getResources().getString(R.string.next));
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.mbNoPrefixLay).setOnClickListener(this);
            findViewById(R.id.btnLogin).setOnClickListener(this);
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
        try {
            String[] fonts = ResourceKeys.fontNames;
            this.formTitleTypeface = DialogUtils.loadTypeface(this, fonts[1]);
            this.bodyTypeface = DialogUtils.loadTypeface(this, fonts[2]);
            this.headingTypeface = DialogUtils.loadTypeface(this, fonts[5]);
            this.buttonTypeface = DialogUtils.loadTypeface(this, fonts[7]);
            DialogUtils.loadTypeface(this, fonts[6]);
            DialogUtils.getBooleanExtraValue(this, ResourceKeys.requestFlagKey);
            this.headerText = getResources().getString(R.string.frgPwdHdr);
            this.descriptionText = getResources().getString(R.string.frgPwdDesc);
            this.headerTitles[0].setText(this.headerText);
            this.headerTitles[0].setTypeface(this.headingTypeface);
            this.serviceDesc.setTypeface(this.bodyTypeface);
            this.serviceDesc.setText(this.descriptionText);
            this.infoIcon.setImageResource(R.drawable.frgpwdinfoicon);
            this.formTitle.setTypeface(this.formTitleTypeface);
            this.formTitle.setText(getResources().getString(R.string.accInfo));
            this.fieldLabels[0].setTypeface(this.bodyTypeface);
            this.fieldLabels[1].setTypeface(this.bodyTypeface);
            this.countryCodeLabel.setTypeface(this.bodyTypeface);
            this.countryCodePicker.setTypeFace(this.bodyTypeface);
            FontApplier.applyToLayouts(this.inputLayouts, this.bodyTypeface);
            FontApplier.applyToEditTexts(this.mobileInputs, this.bodyTypeface);
            FontApplier.applyToTextViews(new TextView[]{this.remarksText}, this.bodyTypeface);
            TextInputEditText[] textInputEditTextArr = this.mobileInputs;
            Button button = this.submitButtons[0];
            // The watcher receives the layout and input arrays and is attached only to the first
            // input.
            textInputEditTextArr[0].addTextChangedListener(new PasswordToggleWatcher(this.inputLayouts, this.mobileInputs, this));
            // Copy and paste are blocked on the number input.
            ButtonUtils.blockCopyPaste(this.mobileInputs);
            FontApplier.applyToButtons(this.submitButtons, this.buttonTypeface);
            this.loginLink.setTypeface(this.buttonTypeface);
        } catch (Exception e3) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e4) {
            }
        }
        ActivityHelper.register(this, new TaskRunner(3, this));
    }

    @Override
    public final void onResume() {

        try {
            // Runs on every resume with the input and submit button; a failure is caught so that
            // super.onResume below still runs, which Android requires.
            ButtonUtils.watchFields(this.mobileInputs, null, this.submitButtons[0], this);
        } catch (Exception e) {
        }
        super.onResume();
    }

}
