/*
 * Form for opening an additional account. The user picks a source account in a selector and then
 * submits. submitForm looks up the chosen account's encrypted value in stored data and sends a
 * request of type encodedTable176[2]. In accept, a success for that request opens a
 * PinVerifyDialog. The dialog's value arrives in onDialogResult, which sends a second request of
 * type encodedTable176[3]; its success opens the settings success screen. requestType records
 * which of the two requests a response answers, and the static progressDialog holds the task that
 * is in flight.
 */
package com.jalretix.postlogin.mb.discover;

import app.core.AccountDataHelper;
import app.core.ActionListener;
import app.core.ActionNames;
import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AccountStrings;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ContainingDeclaration;
import app.core.ConfigLoader;
import app.core.DialogCallback;
import app.core.FontLoader;
import app.core.FormFieldHelper;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PinVerifyDialog;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class AdditinalAccountForm extends TimedActivity implements StringCallback, View.OnClickListener, ActionListener, DialogCallback {
    /**
     * Static, so it is shared by all instances. submitRequest sets it, accept dismisses its
     * dialog, and onDestroy clears it only when this activity owns it.
     */
    public static NetworkTask progressDialog;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TextView sourceAccountTypeText, sourceAccountLabel, selectedAccountNumberText, providerTypeText, amountText, noteText;
    public Button submitButton;
    public Typeface titleTypeface, regularTypeface, boldTypeface;
    public TextView headerTitle;
    public LinearLayout sourceDetailsLayout;
    /**
     * Starting values. onCreate replaces the title, label and selected account with resource and
     * extra values.
     */
    public String screenTitleText = StringDecoder.decode(-209040137952961L), accountLabel = StringDecoder.decode(-209044432920257L), selectedAccount = StringDecoder.decode(-209048727887553L), accountInput, encryptedAccount, amountLabel, providerTypeLabel, noteLabel;
    public PinVerifyDialog accountDialog;


    public ConfigLoader parsedResponse;
    /**
     * Created once in the constructor. fetchSync builds fresh base parameters for each request
     * type.
     */
    public final RequestBuilder2 requestBuilder;
    public String mobileNumber;

    public RequestParams requestParams;
    /**
     * submitRequest sets requestType before sending, and accept reads it to choose between the PIN
     * dialog and navigation. selectedOption holds the dialog's value for the second request.
     */
    public String requestType, selectedOption;

    /**
     * Sets starting values. mobileNumber is replaced in onCreate, requestType in submitRequest,
     * and the account fields in submitForm.
     */
    public AdditinalAccountForm() {
        StringDecoder.decode(-209053022854849L);
        StringDecoder.decode(-209057317822145L);
        accountInput = StringDecoder.decode(-209061612789441L);
        encryptedAccount = StringDecoder.decode(-209065907756737L);
        amountLabel = StringDecoder.decode(-209070202724033L);
        providerTypeLabel = StringDecoder.decode(-209074497691329L);
        noteLabel = StringDecoder.decode(-209078792658625L);
        StringDecoder.decode(-209083087625921L);
        StringDecoder.decode(-209087382593217L);
        StringDecoder.decode(-209091677560513L);
        StringDecoder.decode(-209095972527809L);
        StringDecoder.decode(-209100267495105L);
        StringDecoder.decode(-209104562462401L);
        StringDecoder.decode(-209108857429697L);
        mobileNumber = StringDecoder.decode(-209113152396993L);
        selectedOption = StringDecoder.decode(-209117447364289L);
        StringDecoder.decode(-209121742331585L);
        new ArrayList<>();
        StringDecoder.decode(-209126037298881L);
        new BracketedList();
        new BracketedList();
        requestBuilder = new RequestBuilder2();
        requestType = StringDecoder.decode(-209130332266177L);
        StringDecoder.decode(-209134627233473L);
        StringDecoder.decode(-209138922200769L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.accelegibiltylayout);
        try {

            ImageView hdrBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);

            sourceAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            RecyclerView commRecySrcAccSpin = (RecyclerView) findViewById(R.id.commRecySrcAccLay);
            sourceAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            LinearLayout selSrcAccLayout = (LinearLayout) findViewById(R.id.selSrcAccLay);
            sourceAccountTypeText = findViewById(R.id.tvSrcAccType);
            selectedAccountNumberText = findViewById(R.id.tvSelSrcAccNo);
            providerTypeText = findViewById(R.id.tvProviderTypes);
            amountText = findViewById(R.id.tvAmt);
            noteText = findViewById(R.id.tvnote);

            submitButton = findViewById(R.id.btnSub);
            LinearLayout ftrLay = (LinearLayout) findViewById(R.id.ftrLay);


            TextView tvMbNo = findViewById(R.id.tvMbNo);
            CountryCodePicker country_code = findViewById(R.id.country_code);

            TextInputEditText edtMbNo = findViewById(R.id.edtMbNo);
            sourceDetailsLayout = (LinearLayout) findViewById(R.id.srcDetailsLay);


            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.selSrcAccLay).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered outside the view try block, so the action with code 4 is set up even if a
        // view lookup failed.
        ActivityHelper.registerAction(this, new ActionRunnable(4, this));

        try {
            String[] fontNames = ResourceKeys.fontNames;
            regularTypeface = FontLoader.loadTypeface(this, fontNames[1]);
            titleTypeface = FontLoader.loadTypeface(this, fontNames[2]);
            boldTypeface = FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);

            screenTitleText = getResources().getString(R.string.openadditionaltitle);
            // selectedAccount comes from an extra. The amount, provider type and note are read
            // from it with detail keys 2, 1 and 0, each only if present.
            accountLabel = FontLoader.getExtraString(this, ResourceKeys.accountLabelKey);
            selectedAccount = FontLoader.getExtraString(this, ResourceKeys.accountExtraKeys[6]);
            String[] detailKeys = ResourceKeys.accountDetailKeys;
            amountLabel = AccountDataHelper.getValueIfPresent(detailKeys[2], selectedAccount);
            providerTypeLabel = AccountDataHelper.getValueIfPresent(detailKeys[1], selectedAccount);
            noteLabel = AccountDataHelper.getValueIfPresent(detailKeys[0], selectedAccount);

            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(screenTitleText);
            sourceAccountLabel.setTypeface(boldTypeface);
            sourceAccountTypeText.setTypeface(titleTypeface);
            selectedAccountNumberText.setTypeface(boldTypeface);
            sourceAccountSpinner.setTypeface(boldTypeface);
            providerTypeText.setTypeface(boldTypeface);
            // Provider text is providerTypeLabel, then a fixed separator, then accountLabel.
            providerTypeText.setText(providerTypeLabel + StringDecoder.decode(-209143217168065L) + accountLabel);
            amountText.setTypeface(regularTypeface);
            amountText.setText(amountLabel);
            noteText.setTypeface(boldTypeface);
            noteText.setText(noteLabel);
            submitButton.setTypeface(boldTypeface);
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{null, null});
            // The submit button starts enabled; no field validation gates it in onCreate.
            FormFieldHelper.setButtonEnabled(submitButton, true);

            // Stored data under the mobile number key. submitForm searches it for the chosen
            // account. A missing value becomes "".
            mobileNumber = ParseUtils.nullToEmpty(FontLoader.loadStoredValue(this, ResourceKeys.mobileNumberKey));
            ContainingDeclaration viewFactory = new ContainingDeclaration(6);
            // Binds the account selector into the details layout and spinner, with this activity
            // as listener.
            viewFactory.bindAccountSelector(sourceDetailsLayout, sourceAccountSpinner, this);


        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception e1) {
            }
        }

    }


    @Override
    public void onDestroy() {
        // Clearing only a task owned by this activity keeps a task started by another instance.
        // submitRequest sets activity on each new task.
        if (progressDialog != null && progressDialog.activity == this) {
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        try {
            SessionGuard.refresh(this);
            // The same session refresh and clock check as the other screens run before any button
            // acts.
            if (FontLoader.isClockTampered()) return;

            if (view.getId() == R.id.hdrBack) {
                try {
                    this.finish();
                } catch (Exception e) {
                    String[] errorMessages = FontLoader.errorMessages;
                    try {
                        String tag = AppConstants2.errorTag;
                    } catch (Exception e1) {
                    }
                }
            } else if (view.getId() == R.id.btnSub) {
                // Only back and submit have branches. Taps on the account selector layout reach
                // this method but do nothing here.
                submitForm();
            }
        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Empty. The chosen account is read from the spinner text when the form is submitted.
     */
    @Override
    public final void onItemSelected(String value, int type) {
    }


    @Override
    public final void onDialogResult(String value) {
        try {
            selectedOption = value;
            String[] actionTable = ActionNames.encodedTable176;
            submitRequest(actionTable[3]);
        } catch (Exception e) {
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // The dialog is dismissed before any checks. If no task is stored, this throws and the
            // catch shows the server error dialog.
            progressDialog.progressDialog.dismiss();
            // A null or empty response falls to the else branch and shows the server error dialog.
            if (!ParseUtils.nullToEmpty(response).isEmpty() && ParseUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                } else {
                    parsedResponse = new ConfigLoader(this, response);

                    // Checks run in this order. Empty primary and tertiary values give a server
                    // error. Tertiary equal to stringKey21 starts an update with the primary
                    // value. A non-empty default with an empty secondary is the success path.
                    // Secondary equal to stringKey19 logs out. Anything else shows the primary
                    // value in a dialog.
                    if (ParseUtils.nullToEmpty(parsedResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(parsedResponse.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                    } else if (parsedResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        FontLoader.launchApplicationUpdate(this, parsedResponse.getPrimaryValue());
                    } else if (parsedResponse.getDefaultValue().length() != 0 && parsedResponse.getSecondaryValue().length() == 0) {
                        // The success path needs a preferred value. For example, default =
                        // stringKey4 with requestType = encodedTable176[2] opens the PIN dialog.
                        // The same default with encodedTable176[3] opens the settings success
                        // screen. Any other default shows the preferred value in a success dialog.
                        if (parsedResponse.getPreferredValue().length() != 0) {
                            if (parsedResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                                String[] actionTable = ActionNames.encodedTable176;
                                if (requestType.equalsIgnoreCase(actionTable[2])) {


                                    // The dialog title and body come from two response fields.
                                    // This activity is both its callback and host.
                                    accountDialog = new PinVerifyDialog(parsedResponse.findValue(ResourceKeys.pinDialogFirstKey), parsedResponse.findValue(ResourceKeys.pinDialogSecondKey), this, this);
                                    accountDialog.showDialog(getSupportFragmentManager(), accountDialog.dialogTag);
                                } else {
                                    ActivityNavigator.startSettingsSuccess(this, parsedResponse.getPreferredValue(), actionTable[3]);
                                }
                            } else {
                                FontLoader.showSuccessDialog(this, parsedResponse.getPreferredValue());
                            }
                        } else {
                            FontLoader.showServerErrorDialog(this);
                        }
                    } else if (parsedResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, parsedResponse.getPrimaryValue());
                    } else {
                        FontLoader.showSuccessDialog(this, parsedResponse.getPrimaryValue());
                    }


                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception e1) {
            }
            // Any failure while parsing or routing, including a null field value, shows the server
            // error dialog.
            FontLoader.showServerErrorDialog(this);
        }


    }


    public final void submitForm() {
        try {
            // Uses the trimmed selector text as the lookup key. A blank selection gives "" as the
            // key.
            accountInput = sourceAccountSpinner.getText().toString().trim();
            // Searches the stored mobile-number data for the row whose account lookup field
            // matches, and returns its encrypted account field. That value goes into the first
            // request.
            encryptedAccount = AccountDataHelper.findValueByKey(mobileNumber, accountInput, ResourceKeys.accountLookupField, ResourceKeys.encryptedAccountField);
            String encryptedAccountNumber = AccountDataHelper.findValueByKey(mobileNumber, accountInput, ResourceKeys.accountLookupField, ResourceKeys.accountNumberField);

            String[] actionTable = ActionNames.encodedTable176;
            submitRequest(actionTable[2]);


        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception e1) {
            }
        }
    }


    /**
     * requestType is set before anything else so accept can tell which request a response answers.
     * The first type adds the encrypted account and two intent extras passed through unchanged.
     * Every other type adds selectedOption instead.
     */
    public final void submitRequest(String actionType) {
        try {
            requestType = actionType;
            requestParams = requestBuilder.fetchSync(this, requestType);
            if (requestType.equalsIgnoreCase(ActionNames.encodedTable176[2])) {
                requestParams.put(AccountStrings.decodedTable40[1], encryptedAccount);

                String[] extraKeys = ResourceKeys.accountExtraKeys;

                requestParams.put(extraKeys[4], FontLoader.getExtraString(this, extraKeys[4]));
                requestParams.put(extraKeys[5], FontLoader.getExtraString(this, extraKeys[5]));
            } else {
                requestParams.put(AccountStrings.decodedTable16[1], selectedOption);
            }

            if (FontLoader.isNetworkUsable(this)) {
                // The task is stored in the static field, and its activity and callback are set
                // before sendRequest. This lets accept receive the response and lets onDestroy
                // match the owner.
                progressDialog = new NetworkTask(1);
                NetworkTask callerTask = progressDialog;
                callerTask.activity = this;
                callerTask.callback = this;

                String jsonString = RequestParams.toJsonString(requestParams);
                callerTask.sendRequest(jsonString);
            } else {
                // With no usable network, no task is created and progressDialog keeps its earlier
                // value.
                FontLoader.showNotRegisteredDialog(this);
            }
        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception e1) {
            }
        }
    }

}
