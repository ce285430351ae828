/*
 * Runs the screen where a user changes their MPIN, with three input fields, a submit button and a
 * back header. Tapping submit reads and trims the fields and checks them through FieldValidator;
 * submitMpinChange then passes each value through processAud, puts them into request parameters
 * and sends them through the static ProgressDialog2, which calls back into accept with the raw
 * response. accept dismisses that dialog, clears the fields and chooses a dialog or navigation
 * from values read out of a ConfigLoader built on the response. Back, from the header or the
 * system button, goes to the dashboard or to the security settings menus, depending on an intent
 * flag.
 */
package com.jalretix.postlogin.mb.pdefault.chMpin;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityNavigator;
import app.core.ActivityTracker;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.StringCallback;
import app.core.StringUtils;
import app.core.StringResolver;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

public class ChangeMpin extends TimedActivity implements StringCallback, android.view.View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this screen. accept dereferences it without a
     * null check, so a null here throws, is caught, and ends in the server error dialog.
     */
    public static ProgressDialog2 progressHolder;
    public TextView titleView;
    public TextView subTitleView;
    public TextView currentMpinLabel;
    public NoMenuEditText currentMpinEdit;
    public TextView newMpinLabel;
    public NoMenuEditText newMpinEdit;
    public TextView confirmMpinLabel;
    public NoMenuEditText confirmMpinEdit;
    public Button submitButton;
    public Typeface regularTypeface;
    /**
     * Holds the trimmed text from validateAndSubmit at first; after submitMpinChange runs, it
     * holds the processAud output instead. The same applies to newMpin and confirmMpin.
     */
    public String currentMpin = StringResolver.decode(-242124271034049L);
    public String newMpin = StringResolver.decode(-242128566001345L);
    public String confirmMpin = StringResolver.decode(-242132860968641L);
    public Typeface titleTypeface;
    /**
     * Replaced in onCreate by the chMPin string resource. accept passes it as the title of the OTP
     * verification screen.
     */
    public String titleText = StringResolver.decode(-242137155935937L);
    public String descriptionText = StringResolver.decode(-242141450903233L);
    public Typeface buttonTypeface;
    public RequestParams requestParams;
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    /**
     * Set by submitMpinChange to the action it sends, and read later in accept to decide whether a
     * success response leads to OTP verification.
     */
    public String nextAction = StringResolver.decode(-242145745870529L);
    /**
     * Rebuilt on every non-empty, non-timeout response; it keeps only the latest parsed reply.
     */
    public ConfigLoader mpinResponse;

    @Override
    public final void accept(String response) {
        try {
            progressHolder.progressDialog.dismiss();
            NoMenuEditText[] fields = new NoMenuEditText[]{currentMpinEdit, newMpinEdit, confirmMpinEdit};
            String[] labels = new String[]{getResources().getString(R.string.cuMPin), getResources().getString(R.string.newMPin), getResources().getString(R.string.cNewMPin)};
            InputFields.clearNoMenuTexts(fields);

            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                DialogUtils.showTimeoutError(this);
            } else {
                mpinResponse = new ConfigLoader(this, response);
                // Fails only when both the primary and tertiary values are empty; a single
                // non-empty one is enough to go on.
                if (StringUtils.nullToEmpty(mpinResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(mpinResponse.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (mpinResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, mpinResponse.getPrimaryValue());
                } else if (mpinResponse.getDefaultValue().length() != 0 && mpinResponse.getSecondaryValue().length() == 0) {
                    if (mpinResponse.getPreferredValue().length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else {
                        String flag = mpinResponse.getDefaultValue();
                        String stringKey4 = ResponseCodes.stringKey4;
                        if (flag.equals(stringKey4)) {
                            String metodo = nextAction;
                            String[] encodedTable42 = ActionNames.encodedTable042;
                            String MPIN = encodedTable42[0];
                            // The OTP step is taken only when nextAction matches element 0 of
                            // encodedTable042, ignoring case. validateAndSubmit sends element 2,
                            // so this depends on how those two entries compare.
                            if (metodo.equalsIgnoreCase(MPIN)) {
                                String titulo = titleText;
                                String nextActionKey = mpinResponse.findValue(ResourceKeys.settingKey1);
                                String categoryKey = mpinResponse.findValue(ResourceKeys.settingKey2);
                                String sessionKey = mpinResponse.findValue(ResourceKeys.settingKey3);
                                String description = mpinResponse.findAlternative(ResourceKeys.alternativeKey1);
                                String alertKey = mpinResponse.findValue(ResourceKeys.settingKey4);
                                String alertMessage = mpinResponse.findAlternative(ResourceKeys.alternativeKey2);
                                String encodedReference = ActionNames.encodedTable042[2];
                                String whatsappKey = ActionNames.encodedTable042[1];
                                String welcomeKey = AccountStrings.otpParams[6];
                                // Hands the title, three setting values, two alternative texts and
                                // table entries to the OTP verification screen. The order of
                                // arguments must match what startSettingsOtpVerify expects.
                                ActivityNavigator.startSettingsOtpVerify(titulo, nextActionKey, categoryKey, sessionKey, description, alertKey, alertMessage, encodedReference, whatsappKey, welcomeKey, this);
                            } else {
                                DialogUtils.showSuccessDialog(this, mpinResponse.getPreferredValue(), DialogUtils.encodedString46);
                            }
                        } else {
                            DialogUtils.showSuccessDialog(this, mpinResponse.getPreferredValue());
                        }
                    }
                } else if (mpinResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, mpinResponse.getPrimaryValue());
                } else {
                    DialogUtils.showSuccessDialog(this, mpinResponse.getPrimaryValue());
                }
            }
        } catch (Exception error) {
            error.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Reads and trims the three fields. The request is sent only when areAllFieldsFilled returns
     * false, validateFields returns true and checkMPinMatch returns false. Each field takes its
     * minimum length from index 0 and its maximum from index 1 of its own limitsFour table; both
     * boolean arrays repeat validationFlags[1] for all three fields.
     */
    public final void validateAndSubmit() {
        try {
            currentMpin = currentMpinEdit.getText().toString().trim();
            newMpin = newMpinEdit.getText().toString().trim();
            confirmMpin = confirmMpinEdit.getText().toString().trim();

            if (!FieldValidator.areAllFieldsFilled(new String[]{currentMpin, newMpin, confirmMpin})) {
                String[] values = new String[]{currentMpin, newMpin, confirmMpin};
                String[] fieldIds = new String[]{ConfigTables.stringTable[11], ConfigTables.stringTable[12], ConfigTables.stringTable[13]};
                int[] minLengths = new int[]{ConfigTables.limitsFour3[0], ConfigTables.limitsFour4[0], ConfigTables.limitsFour5[0]};
                int[] maxLengths = new int[]{ConfigTables.limitsFour3[1], ConfigTables.limitsFour4[1], ConfigTables.limitsFour5[1]};
                boolean[] numeric = new boolean[]{ResourceKeys.validationFlags[1], ResourceKeys.validationFlags[1], ResourceKeys.validationFlags[1]};
                boolean[] trim = new boolean[]{ResourceKeys.validationFlags[1], ResourceKeys.validationFlags[1], ResourceKeys.validationFlags[1]};

                if (FieldValidator.validateFields(values, fieldIds, minLengths, maxLengths, numeric, trim, this)) {
                    if (!FieldValidator.checkMPinMatch(currentMpin, newMpin, confirmMpin, this)) {
                        String primaryKey = AppConstants2.primaryKey;
                        submitMpinChange(ActionNames.encodedTable042[2]);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites the three MPIN fields with their processAud results, so the values sent are the
     * processed ones, not the typed text. The parameters come from requestBuilder for the given
     * action, and the three values go under the first three keys of decodedTable51.
     */
    public final void submitMpinChange(String action) {
        try {
            nextAction = action;
            currentMpin = InternalHostActivity.processAud(currentMpin);
            newMpin = InternalHostActivity.processAud(newMpin);
            confirmMpin = InternalHostActivity.processAud(confirmMpin);
            requestParams = requestBuilder.fetchSync(this, nextAction);
            requestParams.put(AccountStrings.decodedTable51[0], currentMpin);
            requestParams.put(AccountStrings.decodedTable51[1], newMpin);
            requestParams.put(AccountStrings.decodedTable51[2], confirmMpin);
            // With no usable network, nothing is sent and no progress dialog is created. The
            // processed values and nextAction stay set until the next submit.
            if (DialogUtils.isNetworkUsable(this)) {
                // A new holder is made for each send. activity and callback must be set before
                // execute so that the response is delivered to this instance's accept.
                ChangeMpin.progressHolder = new ProgressDialog2(1);
                ChangeMpin.progressHolder.activity = this;
                ChangeMpin.progressHolder.callback = this;
                ChangeMpin.progressHolder.execute(RequestParams.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.track(this);
            if (view.getId() != R.id.hdrBack) {
                if (view.getId() == R.id.btnSub) {
                    validateAndSubmit();
                }
                return;
            }
        } catch (Exception e) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
            return;
        }
        try {
            // When the backFlagKey intent extra is true, back goes to the dashboard; otherwise the
            // security settings menus are restarted.
            if (DialogUtils.getBooleanExtraValue(this, ResourceKeys.backFlagKey)) {
                ActivityNavigator.startDashboard(this);
            } else {
                ActivityNavigator.restartSecuritySettingMenus(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared holder only if it still belongs to this instance, so a holder owned by
        // a newer instance is kept.
        if (ChangeMpin.progressHolder != null && ChangeMpin.progressHolder.activity == this) {
            ChangeMpin.progressHolder = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        try {
            if (DialogUtils.getBooleanExtraValue(this, ResourceKeys.backFlagKey)) {
                ActivityNavigator.startDashboard(this);
            } else {
                ActivityNavigator.restartSecuritySettingMenus(this);
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of the base activity's own setup.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonchangempinlay);

        // Views are looked up after setContentView. If any lookup throws, the fields stay null and
        // the styling block below fails inside its own catch.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            subTitleView = findViewById(R.id.hdrSubTitle);
            ImageView logoutButton = findViewById(R.id.hdrLogOut);
            currentMpinLabel = findViewById(R.id.tvCuMPin);
            currentMpinEdit = findViewById(R.id.edtCuMPin);
            newMpinLabel = findViewById(R.id.tvNewMPin);
            newMpinEdit = findViewById(R.id.edtNewMPin);
            confirmMpinLabel = findViewById(R.id.tvCNewMPin);
            confirmMpinEdit = findViewById(R.id.edtCNewMPin);
            submitButton = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] fontNames = ResourceKeys.fontNames;
            titleTypeface = DialogUtils.loadTypeface(this, fontNames[1]);
            regularTypeface = DialogUtils.loadTypeface(this, fontNames[2]);
            DialogUtils.loadTypeface(this, fontNames[5]);
            buttonTypeface = DialogUtils.loadTypeface(this, fontNames[7]);
            DialogUtils.loadTypeface(this, fontNames[6]);

            titleText = getResources().getString(R.string.chMPin);
            descriptionText = getResources().getString(R.string.chMPinDesc);

            titleView.setText(titleText);
            titleView.setTypeface(titleTypeface);
            subTitleView.setText(descriptionText);
            subTitleView.setTypeface(regularTypeface);
            currentMpinLabel.setTypeface(regularTypeface);
            newMpinLabel.setTypeface(regularTypeface);
            confirmMpinLabel.setTypeface(regularTypeface);
            currentMpinEdit.setTypeface(regularTypeface);
            newMpinEdit.setTypeface(regularTypeface);
            confirmMpinEdit.setTypeface(regularTypeface);

            NoMenuEditText[] fields = new NoMenuEditText[]{currentMpinEdit, newMpinEdit, confirmMpinEdit};
            // Applies FormFieldHelper's secure text handling to all three MPIN fields.
            FormFieldHelper.secureTexts(fields, this);

            submitButton.setTypeface(buttonTypeface);
            // The submit button text always comes from the Continue string resource.
            submitButton.setText(getResources().getString(R.string.Continue));
        } catch (Exception e) {
        }
    }
}
