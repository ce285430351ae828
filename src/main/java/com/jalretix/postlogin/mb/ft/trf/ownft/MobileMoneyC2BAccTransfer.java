/*
 * Android screen that collects a source account, a provider entry, an amount and optional remarks,
 * validates them and posts a transfer request, then acts on the server's reply. onCreate binds and
 * styles the views and fills two dropdowns: source accounts from a stored string (baseKey) and
 * providers from an intent extra (encryptedSourceAccount). submitForm reads those same two strings
 * again to look up the values sent for the chosen entries. A submit tap runs onClick, then
 * submitForm, then startRequest, which runs a NetworkTask whose callback is accept. accept shows a
 * dialog or opens a preview screen, depending on the reply's fields.
 */
package com.jalretix.postlogin.mb.ft.trf.ownft;

import app.core.AccountDataHelper;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.ActionListener;
import app.core.AppConstants;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.ErrorTag;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.ItemClickAction;
import app.core.JsonObject;
import app.core.MenuItemClickListener;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResponseCodes;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TaskRunner;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * StringCallback lets NetworkTask hand the raw reply to accept; OnClickListener serves the back
 * icon and submit button; the ActionListener hook onAction has an empty body.
 */
public class MobileMoneyC2BAccTransfer extends TimedActivity implements StringCallback, View.OnClickListener, ActionListener {

    /**
     * Builds the base parameter object for each request in startRequest; the form values are added
     * on top of it.
     */
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    public TextView headerTitle, benDetailsLayout, srcAccountLabel, srcAccountTypeLabel, selectedSrcAccNo, amountLabel, transferToLabel, providerTypeLabel, enterAmountLabel, remarksLabel, mbNoLabel;
    public Typeface iconTypeface, boldTypeface, regularTypeface;
    public Button submitButton;
    public String screenTitle = StringDecoder.decode(-220670909390529L), subHeaderText = StringDecoder.decode(-220675204357825L);
    public MaterialAutoCompleteTextView sourceAccountSpinner, providerTypeSpinner;
    /**
     * These strings carry state between methods: onCreate sets baseKey and encryptedSourceAccount,
     * submitForm sets the text values and the two looked-up values, and startRequest sends them.
     */
    public String sourceAccountValue = StringDecoder.decode(-220696679194305L), sourceAccountText = StringDecoder.decode(-220705269128897L), providerTypeText = StringDecoder.decode(-220713859063489L),
             benAccountValue = StringDecoder.decode(-220718154030785L), amountText = StringDecoder.decode(-220722448998081L), remarksText = StringDecoder.decode(-220726743965377L), baseKey = StringDecoder.decode(-220731038932673L), encryptedSourceAccount = StringDecoder.decode(-220735333899969L);
    /**
     * Replaced in accept on the preview path, then passed in formatted form to the preview screen.
     */
    public BracketedList firstAccountList = new BracketedList(), secondAccountList = new BracketedList();
    public ConfigLoader configLoader;
    /**
     * Overwritten in accept on the preview path; it is copied to DialogUtils.mbNumberValue only
     * when non-empty.
     */
    public String storedNumber = StringDecoder.decode(-220748218801857L);
    public TextInputEditText amountInput, remarksInput, mbNoInput;
    public CountryCodePicker countryCodePicker;
    public JsonObject requestParams;


    /**
     * Static, so one task reference is shared by every instance; accept null-checks it because
     * onDestroy may have cleared it.
     */
    public static NetworkTask networkTask;

    public MobileMoneyC2BAccTransfer() {
        StringDecoder.decode(-220679499325121L);
        StringDecoder.decode(-220683794292417L);
        StringDecoder.decode(-220688089259713L);
        StringDecoder.decode(-220692384227009L);
        StringDecoder.decode(-220700974161601L);
        StringDecoder.decode(-220709564096193L);
        new ArrayList<>();
        StringDecoder.decode(-220739628867265L);
        StringDecoder.decode(-220743923834561L);
    }

    @Override
    public final void accept(String result) {
        try {
            // The progress dialog is dismissed before any branch, so it never stays on top of the
            // result or error dialog that follows.
            if (networkTask != null)
                networkTask.progressDialog.dismiss();
            // nullToEmpty turns a null reply into an empty one, so null and empty replies both
            // show the server error dialog.
            if (ParseUtils.nullToEmpty(result).isEmpty() || ParseUtils.nullToEmpty(result).length() == 0)
                DialogUtils.showServerErrorDialog(this);
            else {
                if (result.equalsIgnoreCase(ResponseCodes.stringKey1))
                    DialogUtils.showTimeoutError(this); //timeout
                else {
                    // The reply is parsed once here, and the branches below read its getters in a
                    // fixed order.
                    configLoader = new ConfigLoader(this, result);
                    // The order of the branches matters. If both primary and tertiary are empty, a
                    // server error is shown. If tertiary matches stringKey21, the update flow
                    // starts. If default is set and secondary is empty, the main result path runs.
                    // If secondary matches stringKey19, a logout is shown. Otherwise the primary
                    // value appears in a message dialog.
                    if (ParseUtils.nullToEmpty(configLoader.getPrimaryValue()).length() == 0
                            && ParseUtils.nullToEmpty(configLoader.getTertiaryValue()).length() == 0)
                        DialogUtils.showServerErrorDialog(this);
                    else if (configLoader.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                        DialogUtils.launchApplicationUpdate(this, configLoader.getPrimaryValue());
                    else if (configLoader.getDefaultValue().length() != 0 && configLoader.getSecondaryValue().length() == 0) {
                        // On this path an empty preferred value is an error. A default equal to
                        // stringKey4 leads to the preview. Any other default shows the preferred
                        // value as a message.
                        if (configLoader.getPreferredValue().length() == 0)
                            DialogUtils.showServerErrorDialog(this);
                        else if (configLoader.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                            // Both lists are read, but only the second list's emptiness decides
                            // between the preview and dataEmptyErr. A non-empty first list with an
                            // empty second list still shows the error.
                            firstAccountList = configLoader.getItems(AppConstants.accountKeys[1]);
                            secondAccountList = configLoader.getItems(AppConstants.accountKeys[2]);
                            if (DialogUtils.isNonEmpty(secondAccountList)) {
                                // The assignment inside the test updates storedNumber even when
                                // the value is empty, but DialogUtils.mbNumberValue then keeps its
                                // earlier value.
                                if (!(storedNumber = configLoader.findValue(AppConstants.storedNumberKey)).isEmpty())
                                    DialogUtils.mbNumberValue = storedNumber;

                                // accountKeys 0, 3, 4 and 5 are passed as strings and 6 and 7 as
                                // booleans through isTrue. encodedTable077[1] is passed here,
                                // while the first request in submitForm uses encodedTable077[0].
                                ActivityNavigator.startFundsTransferPreview(configLoader.findValue(AppConstants.accountKeys[0]), BracketedList.formatList(firstAccountList), BracketedList.formatList(secondAccountList), configLoader.findValue(AppConstants.accountKeys[3]), configLoader.findValue(AppConstants.accountKeys[4]), configLoader.findValue(AppConstants.accountKeys[5]), configLoader.isTrue(AppConstants.accountKeys[6]), configLoader.isTrue(AppConstants.accountKeys[7]), StringTables.encodedTable077[1], AppConstants.flagValues[1], this);
                            } else
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                        } else
                            DialogUtils.showSuccessDialog(this, configLoader.getPreferredValue());
                    } else if (configLoader.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                        DialogUtils.showLogoutDialog(this, configLoader.getPrimaryValue());
                    else
                        DialogUtils.showSuccessDialog(this, configLoader.getPrimaryValue());
                }

            }
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String tag = ErrorTag.value;
            } catch (Exception ignored) {
            }
            // Any exception while parsing or branching ends in the generic server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Popup actions reported through this hook have no effect on this screen.
     */
    @Override
    public final void onAction(String action, int popupCallback) {
    }

    @Override
    public void onDestroy() {
        // The shared field must not keep this screen alive once it is gone.
        if (networkTask != null && networkTask.activity == this)
            networkTask = null;
        // The shared task is released before the superclass teardown, and only when this instance
        // owns it, so a task started by another instance is left in place.
        super.onDestroy();
    }


    @Override
    /** on click event listener for the buttons */
    public void onClick(View view) {
        try {
            // The session check runs on every click, before the view is even identified.
            SessionGuard.checkSession(this);
            // When the clock check reports tampering, the click is dropped with no feedback.
            if (DialogUtils.isClockTampered())
                return;

            // Only the back icon and the submit button have branches here. The source-account
            // layout and the provider dropdown, also registered in onCreate, fall through both
            // branches.
            if (view.getId() == R.id.hdrBack) {
                try {
                    finish();
                } catch (Exception e) {
                    String[] errors = DialogUtils.errorStrings;
                    try {
                        String tag = ErrorTag.value;
                    } catch (Exception ignored) {
                    }
                }
            } else if (view.getId() == R.id.btnSub)
                submitForm();

        } catch (Exception e) {
            // Exceptions from a click are swallowed without any dialog, so a failed tap looks like
            // no response.
            String[] errors = DialogUtils.errorStrings;
            try {
                String tag = ErrorTag.value;
            } catch (Exception ignored) {
            }
        }
    }

    /** Validates the entered values and starts the transfer request. */
    public final void submitForm() {
        try {
            // All four fields are re-read on each submit, so stale values from an earlier attempt
            // are never sent.
            sourceAccountText = sourceAccountSpinner.getText().toString().trim();
            providerTypeText = providerTypeSpinner.getText().toString().trim();
            amountText = amountInput.getText().toString().trim();
            remarksText = remarksInput.getText().toString().trim();

            // Remarks are left out of the empty check, so they may be blank. Note that this
            // array's order (source, amount, provider) differs from the order used in
            // validateFields below.
            if (!FieldValidator.hasEmptyField(new String[]{sourceAccountText, amountText, providerTypeText})) {
                // The amount is sanitized before validation, and the sanitized form is the one
                // sent to the server.
                amountText = ParseUtils.sanitize(amountText);
                boolean flag = AppConstants.flagValues[1];
                // The arrays are parallel, with one column per value in the order source,
                // provider, amount. Source and provider share table entry 60 and the first bound
                // limitsTwenty[0]; they differ only in the second bound (limitsTwenty[0] for
                // source, limitsTwenty[1] for provider). The amount uses entry 75 and the
                // limitsOneTwelve2 pair.
                if (FieldValidator.validateFields(new String[]{sourceAccountText, providerTypeText, amountText}, new String[]{ConfigTables.encodedTable047[60], ConfigTables.encodedTable047[60], ConfigTables.encodedTable047[75]}, new int[]{ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0]}, new int[]{ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1]}, new boolean[]{flag, flag, flag}, new boolean[]{flag, flag, flag}, this)) {
                    // Finds the record in baseKey whose entry matches the chosen source text and
                    // takes its value under pinKey. The same baseKey string fed the source
                    // dropdown in onCreate.
                    sourceAccountValue = AccountDataHelper.findValueByKey(baseKey, sourceAccountText, AppConstants.secretKey, AppConstants.pinKey);
                    AccountDataHelper.findValueByKey(baseKey, sourceAccountText, AppConstants.secretKey, AppConstants.tokenKey);
                    // Matches the chosen provider text against encryptedSourceAccount using
                    // recordKeys 7 and 1, the same keys onCreate passed when building the provider
                    // dropdown.
                    benAccountValue = AccountDataHelper.findValueByKey(encryptedSourceAccount, providerTypeText, AppConstants.recordKeys[7], AppConstants.recordKeys[1]);
                    // encodedTable077[0] sets the request type for this first submission.
                    startRequest(StringTables.encodedTable077[0]);
                }
            }
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String tag = ErrorTag.value;
            } catch (Exception ignored) {
            }
        }
    }

    /** Posts the gathered values to the server */
    public final void startRequest(String typeParameter) {
        try {
            // fetchSync supplies the base parameters for the given type. The put calls that follow
            // copy whatever the fields currently hold, so calling this without submitForm sends
            // their initial values.
            requestParams = requestBuilder.fetchSync(this, typeParameter);
            requestParams.put(StringTables2.decodedTable40[2], sourceAccountValue);
            requestParams.put(StringTables2.decodedTable40[35], amountText);
            requestParams.put(StringTables2.decodedTable40[36], remarksText);
            requestParams.put(StringTables2.decodedTable42[4], providerTypeText);
            requestParams.put(StringTables2.decodedTable42[5], benAccountValue);
            // Two different keys receive the same constant value.
            requestParams.put(StringTables2.decodedTable53[0], StringTables2.decodedTable66[1]);
            requestParams.put(StringTables2.decodedTable53[3], StringTables2.decodedTable66[1]);

            // Connectivity is checked before a task is created. When it fails, the network error
            // is shown and the previous static task reference is left unchanged.
            if (DialogUtils.isNetworkUsable(this)) {
                // The new task replaces the shared one. Its activity and callback are set before
                // execute, so accept can run and dismiss that task's progress dialog.
                networkTask = new NetworkTask(1);
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(JsonObject.toJsonString(requestParams));
            } else
                DialogUtils.showNetworkError(this);
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String tag = ErrorTag.value;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    /** activity call life-cycle to initialize the activity */
    public final void onCreate(Bundle savedInstanceState) {
        // App initialization runs before super.onCreate and setContentView, and that order is kept
        // here.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2cownaccorphonesavenoftlay);

        try {
            ImageView imageView = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            benDetailsLayout = findViewById(R.id.frmHeaderTitle);

            srcAccountLabel = findViewById(R.id.tvSrcAcc);
            // The source field is labelled and hinted with the desAccNo and seldesAccNo strings.
            srcAccountLabel.setText(getResources().getString(R.string.desAccNo));
            findViewById(R.id.srcAccNoLay).setVisibility(View.VISIBLE);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            sourceAccountSpinner.setHint(getResources().getString(R.string.seldesAccNo));

            LinearLayout selSrcAccLayout = findViewById(R.id.selSrcAccLay);
            srcAccountTypeLabel = findViewById(R.id.tvSrcAccType);
            selectedSrcAccNo = findViewById(R.id.tvSelSrcAccNo);
            TextView accountBalance = findViewById(R.id.tvAccBalance);
            transferToLabel = findViewById(R.id.tvTrfTo);
            providerTypeLabel = findViewById(R.id.tvProviderTypes);
            providerTypeSpinner = findViewById(R.id.autoComProviderTypesSpin);
            LinearLayout amountLayout = findViewById(R.id.amtLay);
            amountLabel = findViewById(R.id.tvAmt);
            enterAmountLabel = findViewById(R.id.tvEnterAmt);
            amountInput = findViewById(R.id.edtAmount);
            remarksLabel = findViewById(R.id.tvRemarks);
            remarksInput = findViewById(R.id.edtRemarks);
            submitButton = findViewById(R.id.btnSub);
            LinearLayout footerLayout = findViewById(R.id.ftrLay);

            mbNoLabel = findViewById(R.id.tvMbNo);
            countryCodePicker = findViewById(R.id.country_code);
            mbNoInput = findViewById(R.id.edtMbNo);

            LinearLayout srcDetailsLayout = findViewById(R.id.srcDetailsLay);

            // The mobile-number row is hidden, yet its label, picker and input are still styled
            // below. If any of them were missing from the layout, that styling block would stop
            // early and skip the dropdown setup after it.
            findViewById(R.id.mbNoLay).setVisibility(View.GONE);

            // Back, source layout, provider dropdown and submit all route to onClick, but only
            // back and submit act there.
            imageView.setOnClickListener(this);
            findViewById(R.id.selSrcAccLay).setOnClickListener(this);
            findViewById(R.id.autoComProviderTypesSpin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String tag = ErrorTag.value;
            } catch (Exception ignored) {
            }
        }
        // This registration sits outside both try blocks, so it still runs after a failure in view
        // binding, and its own exceptions are not caught here.
        ActivityHelper.register(this, new TaskRunner(24, this));
        LinearLayout linearLayout = findViewById(R.id.ftrLay);
        try {
            iconTypeface = DialogUtils.loadTypeface(this, AppConstants.fontKeys[1]);
            boldTypeface = DialogUtils.loadTypeface(this, AppConstants.fontKeys[2]);
            regularTypeface = DialogUtils.loadTypeface(this, AppConstants.fontKeys[7]);
            DialogUtils.loadTypeface(this, AppConstants.fontKeys[6]);

            // The resource titles replace the field values that were set at construction.
            screenTitle = getResources().getString(R.string.mmC2bAcc);
            subHeaderText = getResources().getString(R.string.beneficiaryDetails);
            headerTitle.setTypeface(boldTypeface);
            headerTitle.setText(screenTitle);
            benDetailsLayout.setText(subHeaderText);
            benDetailsLayout.setTypeface(regularTypeface);

            srcAccountLabel.setTypeface(regularTypeface);
            srcAccountTypeLabel.setTypeface(boldTypeface);
            selectedSrcAccNo.setTypeface(regularTypeface);
            mbNoInput.setTypeface(regularTypeface);
            mbNoLabel.setTypeface(regularTypeface);
            countryCodePicker.setTypeFace(iconTypeface);

            sourceAccountSpinner.setTypeface(regularTypeface);
            transferToLabel.setTypeface(regularTypeface);
            providerTypeLabel.setTypeface(regularTypeface);
            providerTypeSpinner.setTypeface(regularTypeface);
            amountLabel.setTypeface(regularTypeface);
            amountInput.setTypeface(regularTypeface);
            enterAmountLabel.setTypeface(regularTypeface);
            remarksLabel.setTypeface(regularTypeface);
            remarksInput.setTypeface(regularTypeface);
            submitButton.setTypeface(regularTypeface);

            // Copy and paste are blocked on the amount and remarks inputs. watchFields receives
            // the amount input, both dropdowns and the submit button.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
            FormFieldHelper.watchFields(new TextInputEditText[]{amountInput},
                    new MaterialAutoCompleteTextView[]{sourceAccountSpinner, providerTypeSpinner},
                    submitButton, this);
            amountInput.addTextChangedListener(DialogUtils.createTextWatcher(amountInput));

            // The stored value becomes baseKey, with null turned into empty. The same string is
            // parsed for the dropdown below and searched again in submitForm.
            baseKey = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, AppConstants.typefaceKey));
            // source account dropdown, only wired up when stored accounts exist
            MaterialAutoCompleteTextView accountSpinner = sourceAccountSpinner;
            // listFlag is passed to MenuItemClickListener, and when it is false an ItemClickAction
            // is also attached for item picks.
            boolean listFlag = AppConstants.flagValues[0];
            try {
                // The parsed list is kept in DropdownHelper.accountItems. Listeners are attached
                // only when it is non-empty, so with no stored accounts the dropdown gets no
                // handlers. A parse failure is caught here, so the provider setup still runs.
                if ((DropdownHelper.accountItems = DropdownHelper.parseAccounts(baseKey)).size() != 0) {
                    accountSpinner.setOnClickListener(new MenuItemClickListener(this, listFlag, accountSpinner, baseKey));
                    if (!listFlag)
                        accountSpinner.setOnItemClickListener(new ItemClickAction(accountSpinner, 1));
                }
            } catch (Exception e) {
                String[] errors = DialogUtils.errorStrings;
                try {
                    String tag = ErrorTag.value;
                } catch (Exception ignored) {
                }
            }
            // The intent extra is kept as encryptedSourceAccount, empty if absent, and is reused
            // by submitForm for the provider lookup.
            encryptedSourceAccount = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.accountPathKey));
            // The provider dropdown is built from the extra's JSON records using field keys
            // recordKeys[1], recordKeys[7] and two decoded keys. submitForm later maps the chosen
            // text back through recordKeys 7 and 1.
            DropdownHelper.setupListDropdown(providerTypeSpinner, AccountDataHelper.buildAccountItemsFromJson(encryptedSourceAccount, AppConstants.flagValues[1], AppConstants.flagValues[1], new String[]{AppConstants.recordKeys[1], AppConstants.recordKeys[7], StringDecoder.decode(-220752513769153L), StringDecoder.decode(-220756808736449L)}), new boolean[]{AppConstants.flagValues[1], AppConstants.flagValues[1]}, AppConstants.flagValues[0], AppConstants.defaultTypeKey[2], this, this);

        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String tag = ErrorTag.value;
            } catch (Exception ignored) {
            }
        }
    }
}
