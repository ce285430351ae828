/*
 * Collects a beneficiary name for a biller and sends an add-beneficiary request built on the
 * record that the previous screen passed in. onCreate binds the views and applies fonts. It fills
 * a confirmation table from the biller-list extra and links the submit button to the name field. A
 * tap on submit runs validateAndSubmit and then submitBiller, which starts a ProgressDialog2 whose
 * callback is this activity's accept. accept dismisses that dialog and routes the reply to a
 * timeout, update, error, logout or message dialog, or on the success code to a result screen or a
 * beneficiary notice. The fields defaultValue, billerCode and title carry values from input and
 * onCreate through to the request and to accept.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers;

import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.ActionNames;
import app.core.ProgressDialog2;
import app.core.FormValidator;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.ResultTableHelper;
import app.core.BeneficiaryDispatcher;
import app.core.BaseActivity2;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.AccountStrings;
import app.core.JsonObject;
import app.core.RequestParams;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class GenericBillerAddBeneficiaryBillerDetails extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * onCreate replaces title with the billers string resource, and accept passes it to
     * BeneficiaryDispatcher. validateAndSubmit sets defaultValue to the trimmed name, and
     * submitBiller reads it.
     */
    String title = StringDecoder.decode(-230575103975105L), defaultValue = StringDecoder.decode(-230579398942401L);
    /**
     * submitBiller replaces this with the record parsed from the intent extra before adding
     * fields.
     */
    JsonObject requestParams = new JsonObject();
    private TextView tvTitle, tvBenName;
    private Typeface boldFont, regularFont;
    private TextInputEditText etBenName;
    private TableLayout tlConfirmTab;
    private Button btnSubmit;
    /**
     * submitBiller overwrites this with the action name, which accept later hands to
     * sendBeneficiaryNotice.
     */
    private String billerCode = StringDecoder.decode(-230583693909697L);
    /**
     * This must be set by submitBiller before accept runs, because accept dismisses it first.
     */
    private ProgressDialog2 progressDialog;


    private void validateAndSubmit() {
        try {
            // The assignment inside the array stores the trimmed input in defaultValue as a side
            // effect, so later steps see the value even when this check returns early.
            if (FormValidator.areAllFieldsFilled(new String[]{defaultValue = etBenName.getText().toString().trim()})) {
                return;
            }
            String[] arrBenDetValues = new String[]{defaultValue};
            // These are parallel one-element arrays: index i of each array gives the value, label,
            // length bounds and flags for field i.
            String[] arrLabels = new String[]{ErrorMessages.stringTable[45]};

            // The minimum and maximum lengths come from entries 0 and 1 of limitsOneFifty3.
            int[] arrMinLengths = new int[]{ErrorMessages.limitsOneFifty3[0]};
            int[] arrMaxLengths = new int[]{ErrorMessages.limitsOneFifty3[1]};
            boolean[] flagP = new boolean[]{Constants.validationFlags[0]};
            boolean[] flagS = new boolean[]{Constants.validationFlags[1]};
            if (!FormValidator.validateFields(arrBenDetValues, arrLabels, arrMinLengths, arrMaxLengths, flagP, flagS, this))
                return;

            // The first entry of encodedTable142 becomes the request action.
            submitBiller(ActionNames.encodedTable142[0], StringDecoder.decode(-230592283844289L));

        } catch (Exception e) {
        }
    }

    private void submitBiller(String strBillerAction, String strBillerCode) {
        try {
            // The action is kept in billerCode so that accept can pass it on after the reply.
            billerCode = strBillerAction;
            // The base record is the request JSON that GenericbillerAddBeneficiary stored under
            // Constants.recordKey, so the new request keeps that screen's fields.
            requestParams = StringUtils.parseRecord(FontLoader.getExtraString(this, Constants.recordKey));
            requestParams.put(StringDecoder.decode(-230596578811585L), strBillerAction);
            // The same typed name is written under two different keys.
            requestParams.put(AccountStrings.decodedTable40[9], defaultValue);
            requestParams.put(AccountStrings.decodedTable40[10], defaultValue);

            // When no network is usable, only the network error is shown and nothing is sent.
            if (FontLoader.isNetworkUsable(this)) {

                // activity and callback must be wired before execute, so the reply reaches accept
                // on this instance.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));

            } else FontLoader.showNetworkError(this);

        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // App setup runs before super.onCreate.
        FontLoader.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.genericbillpayaddbensubfrmlay);

        // View lookups have their own try block, so a failure here is printed and the styling
        // block below still runs, though any exception there is swallowed.
        try {
            ImageView ivBack = findViewById(R.id.hdrBack);
            tvTitle = findViewById(R.id.hdrTitle);
            tlConfirmTab = findViewById(R.id.confirmTabLay);
            tvBenName = findViewById(R.id.tvBenName);
            etBenName = findViewById(R.id.edtBenName);
            btnSubmit = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            FontLoader.loadTypeface(this, Constants.typefaceKeys[1]);
            regularFont = FontLoader.loadTypeface(this, Constants.typefaceKeys[2]);
            boldFont = FontLoader.loadTypeface(this, Constants.typefaceKeys[7]);
            FontLoader.loadTypeface(this, Constants.typefaceKeys[6]);
            title = getResources().getString(R.string.billers);
            tvTitle.setText(title);
            tvTitle.setTypeface(regularFont);
            tvBenName.setTypeface(regularFont);
            etBenName.setTypeface(regularFont);
            btnSubmit.setTypeface(boldFont);
            btnSubmit.setText(getResources().getString(R.string.Continue));

            // This extra holds the formatted detail list that the previous screen put under
            // billerListKey. populateTable renders it with the bold and regular fonts.
            String recordData = FontLoader.getExtraString(this, Constants.billerListKey);
            ResultTableHelper.populateTable(tlConfirmTab, recordData,  boldFont, regularFont, this);

            // The submit button is tied to the name field through ButtonUtils.watchFields.
            ButtonUtils.watchFields(new TextInputEditText[]{etBenName},null, btnSubmit, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void accept(String result) {
        try {
            // The progress dialog is closed before any branch, so every outcome leaves the screen
            // usable.
            progressDialog.progressDialog.dismiss();
            // Both tests check for an empty string after null is mapped to empty, so a null or
            // empty reply falls to the server error at the end.
            if (!StringUtils.nullToEmpty(result).isEmpty() && !(StringUtils.nullToEmpty(result).length() == 0)) {
                // A reply equal to stringKey1 is handled as a timeout before any parsing.
                if (result.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                } else {
                    ResponseParser billerResponse = new ResponseParser(this, result);
                    // A reply with neither a primary nor a tertiary value is treated as a server
                    // error.
                    if (StringUtils.nullToEmpty(billerResponse.getPrimaryValue()).length() == 0
                            && StringUtils.nullToEmpty(billerResponse.getTertiaryValue()).length() == 0)
                        FontLoader.showServerErrorDialog(this);
                    else if (billerResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        // A tertiary value of stringKey21 launches an update, passing the primary
                        // value.
                        FontLoader.launchApplicationUpdate(this, billerResponse.getPrimaryValue());

                    } else if ((billerResponse.getDefaultValue().length() != 0) && (billerResponse.getSecondaryValue().length() == 0)) {

                        // This branch is reached when the default value is set and the secondary
                        // value is empty. An empty preferred value gives a server error, a default
                        // other than stringKey4 shows the preferred text, and stringKey4 continues
                        // as success.
                        if (billerResponse.getPreferredValue().length() == 0)
                            FontLoader.showServerErrorDialog(this);
                        else if (!billerResponse.getDefaultValue().equals(ResponseCodes.stringKey4))
                            FontLoader.showSuccessDialog(this, billerResponse.getPreferredValue());
                        else {
                            // A success reply without the biller-list field shows the empty-data
                            // message. Otherwise Defaults.useResultScreen chooses between the
                            // result screen and the beneficiary notice.
                            if (billerResponse.hasValue(Constants.billerListKey)) {
                                if (Defaults.useResultScreen) {
                                    // Show the result screen built from the response fields
                                    String[] resultKeys = Constants.resultFieldKeys;
                                    // Result keys 0, 2, 3 and 4 give the four text values, and key
                                    // 7 gives the flag. Keys 1, 5 and 6 are not read here.
                                    String firstValue = billerResponse.getField(resultKeys[0]);
                                    String secondValue = billerResponse.getField(resultKeys[2]);
                                    String thirdValue = billerResponse.getField(resultKeys[3]);
                                    String fourthValue = billerResponse.getField(resultKeys[4]);
                                    boolean resultFlag = billerResponse.getFlag(resultKeys[7]);
                                    String action = ActionNames.encodedTable142[1];
                                    Navigator.openResultScreen(this, firstValue, secondValue, thirdValue, fourthValue, action, resultFlag);
                                } else
                                    BeneficiaryDispatcher.sendBeneficiaryNotice(billerResponse, this, title, billerCode, Constants.validationFlags[1]);
                            } else
                                FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                        }
                    } else {
                        // In the remaining branch, a secondary value of stringKey19 shows the
                        // logout dialog with the primary text, and any other value shows that text
                        // as a message.
                        if (billerResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                            FontLoader.showLogoutDialog(this, billerResponse.getPrimaryValue());
                        else
                            FontLoader.showSuccessDialog(this, billerResponse.getPrimaryValue());
                    }
                }
            } else
                FontLoader.showServerErrorDialog(this);
        } catch (Exception e) {
            // Any exception during routing, including a null getter result, ends in the server
            // error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.track(this);
            // The header back icon calls the superclass back handling directly, bypassing this
            // class's override.
            if (v.getId() == R.id.hdrBack)
                GenericBillerAddBeneficiaryBillerDetails.super.onBackPressed();
            else if (v.getId() == R.id.btnSub)
                validateAndSubmit();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Exceptions thrown by the default back handling are swallowed.
            super.onBackPressed();
        } catch (Exception e) {
        }
    }
}
