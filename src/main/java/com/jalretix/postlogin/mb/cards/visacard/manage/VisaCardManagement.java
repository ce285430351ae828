/*
 * Collects a card type and a card number, sends them as a service request and reacts to the
 * server's reply. onCreate binds and styles the views, installs input watchers that gate the
 * submit button, then fills the type dropdown from an intent extra. A submit click runs
 * submitForm, which cleans the number, looks up the stored value for the chosen type and calls
 * sendRequest. sendRequest builds the parameter map and, when the network is usable, starts a
 * ProgressDialog2 with this activity as its callback. The reply arrives in accept, which closes
 * the dialog and picks an error, update, confirm, success or navigation outcome.
 */
package com.jalretix.postlogin.mb.cards.visacard.manage;

import app.core.ActivityTracker;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.AccountList;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class VisaCardManagement extends TimedActivity implements ResponseListener, View.OnClickListener {

    /**
     * Created anew for each request in sendRequest; accept dismisses this object's dialog, so a
     * reply must only arrive after a request has set this field.
     */
    public ProgressDialog2 progress;
    public TextView titleView;
    public TextView formTitleView;
    public Button submitButton;
    public String pageTitle = StringDecoder.decode(-206226934374081L);
    public Typeface regularTypeface;
    public Typeface buttonTypeface;
    public TextView typesLabel;
    public MaterialAutoCompleteTextView typesDropdown;
    public TextView cardNumberLabel;
    public TextInputEditText cardNumberInput;
    /**
     * cardNumber and cardNumberValue are written by submitForm and read by sendRequest, so a
     * request relies on submitForm having run first; the constructor only gives them starting
     * values.
     */
    public String cardNumber;
    public String cardNumberValue;
    public ResponseParser parsedResponse;
    /**
     * Shared across requests; each sendRequest call asks it for a fresh parameter map.
     */
    public final RequestBuilder2 requestBuilder;
    public RequestParams requestMap;

    public VisaCardManagement() {
        StringDecoder.decode(-206231229341377L);
        boolean flag = Constants.flags[1];
        StringDecoder.decode(-206235524308673L);
        this.cardNumberValue = StringDecoder.decode(-206239819275969L);
        this.cardNumber = StringDecoder.decode(-206244114243265L);
        new AccountList();
        new AccountList();
        this.requestBuilder = new RequestBuilder2();
        StringDecoder.decode(-206248409210561L);
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate, so its setup precedes the base activity's own creation
        // steps.
        FontLoader.initializeApp(this);
        super.onCreate(bundle);

        // Apply layout definition for the page
        setContentView(R.layout.visacardmanagelay);
        // View lookups are isolated here: a failure is only printed. Later blocks then meet
        // unassigned fields, and their own catch blocks swallow the resulting exceptions.
        try {

            // Get references to the page's views
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            this.titleView = (TextView) findViewById(R.id.hdrTitle);
            LinearLayout beneficiarySection = (LinearLayout) findViewById(R.id.benDetailsLay);
            this.formTitleView = (TextView) findViewById(R.id.frmHeaderTitle);
            this.submitButton = (Button) findViewById(R.id.btnSub);
            Button cancelButton = (Button) findViewById(R.id.btnCancel);
            this.typesLabel = (TextView) findViewById(R.id.tvTypes);
            this.typesDropdown = (MaterialAutoCompleteTextView) findViewById(R.id.autoComTypesSpin);
            this.cardNumberLabel = (TextView) findViewById(R.id.tvCardNumber);
            this.cardNumberInput = (TextInputEditText) findViewById(R.id.edtCardNumber);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {

            // Load typefaces
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            this.regularTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            this.buttonTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);

            // Receive inputs from caller
            this.pageTitle = FontLoader.getExtraString(this, Constants.referenceKey);
            String statementLabel = getResources().getString(R.string.visaCardManage);

            // Apply page title/header
            this.titleView.setTypeface(this.regularTypeface);
            this.titleView.setText(this.pageTitle);
            this.formTitleView.setTypeface(this.regularTypeface);
            this.typesLabel.setTypeface(this.regularTypeface);
            this.typesDropdown.setTypeface(this.regularTypeface);
            this.cardNumberLabel.setTypeface(this.regularTypeface);
            this.cardNumberInput.setTypeface(this.regularTypeface);

            // Do button specific configurations for the form
            this.submitButton.setTypeface(this.buttonTypeface);
            this.submitButton.setText(getResources().getString(R.string.Continue));


            // Disable copy/paste in the text input
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{this.cardNumberInput});

            // Enable/disable form button based on input validity
            ButtonUtils.watchFields(new TextInputEditText[]{this.cardNumberInput}, new MaterialAutoCompleteTextView[]{this.typesDropdown}, this.submitButton, this);

            // Adds a further watcher to the card number field, on top of the button-gating
            // watchers installed just above.
            FontLoader.addTextWatcher(this.cardNumberInput);
            // Runs last, after the dropdown has its typeface. loadCardTypes catches its own
            // failures, so a bad service list leaves the dropdown empty without disturbing the
            // styled form.
            loadCardTypes();

        } catch (Exception e3) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e4) {
            }
        }
    }

    public final void loadCardTypes() {
        try {

            // Load essential service key and type list
            String mbankingKey = FontLoader.getExtraString(this, Constants.serviceListExtraKey);
            ListUtil.extractValues(mbankingKey, Constants.flags[1], Constants.flags[1], new String[]{Constants.delimiters[1], Constants.delimiters[3], StringDecoder.decode(-206252704177857L), StringDecoder.decode(-206256999145153L)});

            // Configure type dropdown using extracted service list
            String visaAccountKey = FontLoader.getExtraString(this, Constants.serviceListExtraKey);
            // The same extra is split on delimiters[3], and each piece serves as both the shown
            // label and the stored value, because the array is passed twice. For example, an extra
            // holding two entries separated by delimiters[3] yields a two-item dropdown.
            String[] accountList = ListUtil.splitList(visaAccountKey, Constants.delimiters[3]);
            SpinnerHelper.setupDropdown(this.typesDropdown, accountList, accountList, Constants.flags[1], Constants.flags[0], this);

        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    public final void submitForm() {
        try {
            // Extract card number input
            this.cardNumber = this.cardNumberInput.getText().toString().trim();
            this.cardNumber = FontLoader.cleanNumber(this.cardNumber);
            // The method stops without sending anything whenever the validator returns true for
            // this one-element array.
            if (FormValidator.areAllFieldsFilled(new String[]{this.cardNumber})) return;
            // Load essential service key and type list
            String mbankingKey = FontLoader.getExtraString(this, Constants.serviceListExtraKey);
            // The dropdown's current text is the label the user chose; with no choice made it is
            // an empty string.
            String selectedType = this.typesDropdown.getText().toString();
            // Looks up the selected text in the same service-list extra that filled the dropdown.
            // It looks the text up under the same key, delimiters[3].
            this.cardNumberValue = ListUtil.findValue(mbankingKey, selectedType, Constants.delimiters[3], Constants.delimiters[1]);
            // Sends with action code actionCodes[5]; sendRequest puts the number and the looked-up
            // value just stored into the map.
            sendRequest(ActionNames.actionCodes[5]);
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    public final void sendRequest(String action) {
        try {
            // Prepare parameters for service call
            this.requestMap = this.requestBuilder.build(this, action);
            // Three parameters are added: a fixed value from Constants.requestValues, the cleaned
            // card number, and the value found for the selected type.
            this.requestMap.put(AccountStrings.requestKeys[6], Constants.requestValues[1]);
            this.requestMap.put(AccountStrings.cardNumberKeys[1], this.cardNumber);
            this.requestMap.put(AccountStrings.typeKeys[4], this.cardNumberValue);
            // When the network check fails, no dialog is created and only the network error is
            // shown, so accept is not reached for this attempt.
            if (FontLoader.isNetworkUsable(this)) {
                // activity and callback are set before execute; callback is this activity, the
                // ResponseListener whose accept handles the reply.
                this.progress = new ProgressDialog2(1);
                this.progress.activity = this;
                this.progress.callback = this;
                // The map is serialised to a string before being handed to the dialog task.
                this.progress.execute(RequestParams.serialize(this.requestMap));
                return;
            }
            FontLoader.showNetworkError(this);
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click is tracked before it is dispatched, including clicks on views this
            // method then ignores.
            ActivityTracker.track(this);
            // Clicks on views other than the header back icon and the submit button do nothing.
            if (view.getId() != R.id.hdrBack) {
                if (view.getId() == R.id.btnSub) {
                    submitForm();
                }
                return;
            }
            try {
                // Calls the superclass back handling directly, skipping this class's override,
                // which does the same inside a try.
                super.onBackPressed();
                return;
            } catch (Exception e) {
                // If the back call throws, control leaves this catch and falls through to the
                // final block below instead of returning.
                String[] ss = FontLoader.encodedStringArray;
            }
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
                return;
            } catch (Exception e2) {
                return;
            }
        }
        try {
            String currentPrimaryKey = Defaults.primaryKey;
        } catch (Exception e) {
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // The dialog is dismissed before any branch, so it closes for every outcome. If no
            // request ever set progress, the exception goes to the catch, which shows the server
            // error.
            this.progress.progressDialog.dismiss();
            // Both checks test the same condition: a null or empty reply counts as a server error.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else if (response.equalsIgnoreCase(ResponseCodes.timeoutCode)) {
                FontLoader.showTimeoutError(this);
            } else {
                this.parsedResponse = new ResponseParser(this, response);
                // A reply with neither a primary nor a tertiary value is a server error; otherwise
                // the tertiary value is checked for the update code.
                if (StringUtils.nullToEmpty(this.parsedResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.parsedResponse.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                } else if (this.parsedResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateCode)) {
                    FontLoader.launchApplicationUpdate(this, this.parsedResponse.getPrimaryValue());
                } else if (this.parsedResponse.getDefaultValue().length() == 0 || this.parsedResponse.getSecondaryValue().length() != 0) {
                    if (this.parsedResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.confirmCode)) {
                        FontLoader.confirmPopup(this, this.parsedResponse.getPrimaryValue());
                    } else {
                        FontLoader.showSuccessDialog(this, this.parsedResponse.getPrimaryValue());
                    }
                } else if (this.parsedResponse.getPreferredValue().length() != 0) {
                    // Unlike the other code checks, this one is case-sensitive. A match navigates
                    // using the preferred value; otherwise the preferred value is shown as a
                    // success message.
                    if (this.parsedResponse.getDefaultValue().equals(ResponseCodes.navigateCode)) {
                        String preferredValue = this.parsedResponse.getPreferredValue();
                        String navigationKey = Constants.navigationKeys[0];
                        boolean flag = Constants.flags[0];
                        Navigator.navigateTo(this, preferredValue, navigationKey);
                    } else {
                        FontLoader.showSuccessDialog(this, this.parsedResponse.getPreferredValue());
                    }
                } else {
                    FontLoader.showServerErrorDialog(this);
                }
            }
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
            // Any exception while handling the reply ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // This override adds only exception handling around the standard back behaviour.
            super.onBackPressed();
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }
}
