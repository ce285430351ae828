/*
 * A confirmation screen shown before a service request is sent, with Confirm to submit and back or
 * cancel to leave. onCreate reads the value under accountValueKey and the service type from the
 * launching intent, shows the value as the title, and lets ResultTableHelper fill the two recycler
 * lists. Confirm passes serviceType to submitRequest, which builds the parameters and runs a
 * ProgressDialog2 that calls accept with the reply. accept runs the same reply checks as the other
 * request screens and passes a successful result to TransactionDialogs.showPinResult along with
 * amountText and serviceType.
 */
package com.jalretix.postlogin.mb.more.confirm;

import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ProgressDialog2;
import app.core.LocaleResolver;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Defaults;
import app.core.Constants;
import app.core.ResultTableHelper;
import app.core.BaseActivity2;
import app.core.TransactionDialogs;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class InvestAndDepositConfirmation extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public TextView titleView;
    public TextView depositTitleView;
    public Typeface titleTypeface, bodyTypeface;
    public ImageView backImageView;
    public ResponseParser responseParser;
    public ProgressDialog2 progressHelper;
    /**
     * Filled from the intent extra under accountValueKey, made empty-safe, and used both as the
     * header title and in the result dialog.
     */
    public String amountText = StringDecoder.decode(-236966015311553L);
    public RecyclerView dbRecyclerView, confirmRecyclerView;
    public Button confirmButton, cancelButton;
    public TextView backTextView;
    /**
     * Filled from the intent extra under serviceTypeKey; it names the action submitted on Confirm
     * and is passed to the result dialog.
     */
    public String serviceType = StringDecoder.decode(-236970310278849L);
    /**
     * Rebuilt by requestBuilder.fetchSync on every submit.
     */
    public RequestParams requestParams;
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();

    public InvestAndDepositConfirmation() {
        boolean featureFlag = Constants.featureFlags[1];
        StringDecoder.decode(-236974605246145L);
    }

    @Override
    public final void onCreate(Bundle purchasesLay) {
        FontLoader.initializeApp(this);
        super.onCreate(purchasesLay);
        setContentView(R.layout.commonconfrmlay);
        // If a view lookup fails, the stack trace is printed and the following block still runs; a
        // null view then sends that block to its catch.
        try {
            backImageView = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            depositTitleView = findViewById(R.id.confrmTitle);
            dbRecyclerView = findViewById(R.id.confirmDbRecyLay);
            confirmRecyclerView = findViewById(R.id.confirmRecyLay);
            confirmButton = findViewById(R.id.btnConfirmSub);
            cancelButton = findViewById(R.id.btnCancel);
            backTextView = findViewById(R.id.tvBack);
            backImageView.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            backTextView.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            bodyTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            amountText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.accountValueKey));
            serviceType = FontLoader.getExtraString(this, Constants.serviceTypeKey);
            FontLoader.getBooleanExtraValue(this, Constants.flagKey);
            LocaleResolver.resolve(serviceType);

            titleView.setTypeface(titleTypeface);
            titleView.setText(amountText);

            depositTitleView.setTypeface(titleTypeface);

            // INVISIBLE hides the header arrow but keeps its space, and its click listener stays
            // attached; the back-to-edit text acts as the visible way back.
            backImageView.setVisibility(View.INVISIBLE);
            backTextView.setTypeface(bodyTypeface);
            backTextView.setText(getResources().getString(R.string.backToEdit));
            confirmButton.setTypeface(bodyTypeface);
            cancelButton.setTypeface(bodyTypeface);

            String listKey = Constants.listKeys[10];
            boolean configFlag = Constants.featureFlags[1];
            // Both confirmation lists are filled by ResultTableHelper, using the feature flag at
            // index 1.
            ResultTableHelper.setupRecyclerPair(dbRecyclerView, confirmRecyclerView, configFlag, this);

        } catch (Exception e) {
            String[] messages = FontLoader.encodedStringArray;

            try {
                String tag = Defaults.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Unlike the menu screen's request, no extra parameters are added; serviceType is overwritten
     * with the argument, which on Confirm is the same value.
     */
    public final void submitRequest(String transferResult) {
        try {
            serviceType = transferResult;
            requestParams = requestBuilder.fetchSync(this, serviceType);
            // When offline, only a network error is shown and progressHelper is left as it was.
            if(FontLoader.isNetworkUsable(this)) {
                progressHelper = new ProgressDialog2(1);
                progressHelper.activity = this;
                progressHelper.callback = this;
                String jsonWallets = RequestParams.toJsonString(requestParams);
                progressHelper.execute(jsonWallets);
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View purchasesLay) {
        try {
            // While FontLoader reports the clock as tampered, every tap is ignored, cancel and
            // back included.
            if(FontLoader.isClockTampered()) {
                return;
            }
            // The header arrow and Cancel leave the screen, as "back to edit" does; Confirm
            // submits.
            if (purchasesLay.getId() != R.id.hdrBack && purchasesLay.getId() != R.id.btnCancel) {
                if(purchasesLay.getId() == R.id.tvBack){
                    try {
                        super.onBackPressed();
                    } catch (Exception ignored) {
                    }
                }else if (purchasesLay.getId() == R.id.btnConfirmSub){
                    String MB_Transfers;
                    MB_Transfers = serviceType;
                    // Each Confirm tap calls submitRequest; this method does not block repeated
                    // taps.
                    submitRequest(MB_Transfers);
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            String[] messages = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String transferResult) {
        try {
            // If progressHelper was never set, the exception here ends in the catch and shows the
            // server error dialog.
            progressHelper.progressDialog.dismiss();
            if (!StringUtils.nullToEmpty(transferResult).isEmpty() && StringUtils.nullToEmpty(transferResult).length() != 0) {
                if (transferResult.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                } else {
                    responseParser = new ResponseParser(this, transferResult);
                    if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() != 0 ||
                            StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() != 0) {
                        if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                            FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                        } else {
                            if (responseParser.getDefaultValue().length() != 0 &&
                                    responseParser.getSecondaryValue().length() == 0) {
                                if (responseParser.getPreferredValue().length() != 0) {
                                    // A successful reply with a preferred value goes to
                                    // showPinResult with amountText, the parser, serviceType,
                                    // FontLoader.encodedString35 and feature flag 1.
                                    TransactionDialogs.showPinResult(amountText, responseParser,
                                            serviceType, FontLoader.encodedString35, Constants.featureFlags[1], this);
                                } else {
                                    FontLoader.showServerErrorDialog(this);
                                }
                            } else {
                                // A secondary value matching stringKey19 forces a logout dialog;
                                // any other error shows the primary value.
                                if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                    FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
                                } else {
                                    FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
                                }
                            }
                        }
                    } else {
                        FontLoader.showServerErrorDialog(this);
                    }
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any exception while reading the reply ends with the server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }


}
