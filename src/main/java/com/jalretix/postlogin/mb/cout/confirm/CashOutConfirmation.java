/*
 * Shows a cash-out confirmation with a header title from the title extra (or the confirm string
 * when that extra is empty), a reference from the reference extra, and two RecyclerViews set up by
 * ResultTableHelper. When a PIN is required, Confirm forwards the title, a PIN prompt and the
 * reference to CashOutPinConfirm. Otherwise startRequest builds the request with RequestBuilder2
 * and runs it through a ProgressDialog2 task whose callback is this activity. The reply arrives in
 * accept, which dismisses that task's progress dialog and routes the reply to an error, update,
 * logout, message or result dialog. Cancel and the back-to-edit text return to the previous
 * screen, while the header back icon is hidden and its clicks are ignored.
 */
package com.jalretix.postlogin.mb.cout.confirm;

import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ProgressDialog2;
import app.core.LocaleResolver;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.Defaults;
import app.core.Constants;
import app.core.ResultTableHelper;
import app.core.BaseActivity2;
import app.core.TransactionDialogs;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class CashOutConfirmation extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    /**
     * Assigned only by startRequest; if accept runs while this is null, the dismiss throws and the
     * catch shows the server error dialog.
     */
    public ProgressDialog2 al;
    /**
     * Holds the screen title from the keyTitle extra; it is shown in the header and passed on to
     * the PIN screen and the result dialog.
     */
    public String amountText = StringDecoder.decode(-207953511227073L);
    public String referenceId = StringDecoder.decode(-207957806194369L);

    public Button confirmButton, cancelButton;
    public ImageView backButton;
    public TextView headerTitle, confirmTitle, backText;
    /**
     * Built from the reference in startRequest and sent as the JSON string from
     * RequestParams.toJsonString.
     */
    public RequestParams cashOutRequest;
    /**
     * Kept after parsing so its values can be passed to the result dialog.
     */
    public ResponseParser responseResult;
    public RecyclerView confirmRecycler, debitRecycler;

    public Typeface headerTypeface, titleTypeface;

    public CashOutConfirmation() {
        StringDecoder.decode(-207962101161665L);
        StringDecoder.decode(-207966396128961L);
        StringDecoder.decode(-207970691096257L);
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    // true opens the PIN screen, false sends the request directly
    public boolean pinRequired = Constants.flags[1];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonconfrmlay);
        try {
            backButton = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            confirmTitle = findViewById(R.id.confrmTitle);
            debitRecycler = findViewById(R.id.confirmDbRecyLay);
            confirmRecycler = findViewById(R.id.confirmRecyLay);
            confirmButton = findViewById(R.id.btnConfirmSub);
            cancelButton = findViewById(R.id.btnCancel);
            backText = findViewById(R.id.tvBack);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] fontNames = Constants.fontNames;
            FontLoader.loadTypeface(this, fontNames[1]);
            titleTypeface = FontLoader.loadTypeface(this, fontNames[2]);
            headerTypeface = FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);

            // Hidden here, and onClick also returns early for this id, so the header back icon has
            // no effect.
            backButton.setVisibility(View.GONE);

            amountText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.keyTitle));
            // Unlike the title, this extra is not null-guarded; a null reference flows into
            // LocaleResolver, startRequest and the PIN screen as is.
            referenceId = FontLoader.getExtraString(this, Constants.keyReference);
            pinRequired = FontLoader.getBooleanExtraValue(this, Constants.keyPinRequired);

            // The fallback applies to both a missing and an empty title extra, because nullToEmpty
            // maps null to an empty string.
            if (StringUtils.nullToEmpty(amountText).length() == 0) {
                amountText = getResources().getString(R.string.confirm);
            }

            LocaleResolver.resolve(referenceId);

            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(amountText);

            confirmTitle.setTypeface(titleTypeface);

            backText.setTypeface(headerTypeface);
            backText.setText(getResources().getString(R.string.backToEdit));
            confirmButton.setTypeface(headerTypeface);
            cancelButton.setTypeface(headerTypeface);

            RecyclerView debitRecycler1 = debitRecycler;
            RecyclerView confirmRecycler1 = confirmRecycler;
            String[] confirmTypes = Constants.confirmTypes;
            String defaultNumber = confirmTypes[0];
            boolean merDefAlertFlag1 = Constants.flags[1];
            ResultTableHelper.setupRecyclerPair(debitRecycler1, confirmRecycler1, merDefAlertFlag1, this);
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }


    /**
     * Checks run in a fixed order. An empty reply gives the server error dialog, and a reply equal
     * to stringKey1 gives the timeout dialog. After parsing: when both the primary and tertiary
     * values are empty, the server error dialog; when tertiary equals stringKey21, the update
     * screen; when default is empty or secondary is non-empty, the logout dialog if secondary
     * equals stringKey19, otherwise a message dialog. Only then does a non-empty preferred value
     * open the result dialog. A null getter value in the later checks throws, and the catch turns
     * it into a server error.
     */
    @Override
    public final void accept(String sResp) {

        try {
            // Dismissed before any branch so the spinner closes whatever the outcome.
            al.progressDialog.dismiss();

            if (StringUtils.nullToEmpty(sResp).isEmpty() || StringUtils.nullToEmpty(sResp).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else if (sResp.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
            } else {

                responseResult = new ResponseParser(this, sResp);

                if (StringUtils.nullToEmpty(responseResult.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseResult.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                } else if (responseResult.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    FontLoader.launchApplicationUpdate(this, responseResult.getPrimaryValue());

                } else if (responseResult.getDefaultValue().length() == 0 || responseResult.getSecondaryValue().length() != 0) {
                    if (responseResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, responseResult.getPrimaryValue());
                    } else {
                        FontLoader.showSuccessDialog(this, responseResult.getPrimaryValue());
                    }
                } else { // No error found
                    if (responseResult.getPreferredValue().length() != 0) {
                        TransactionDialogs.showHistoryFragmentResult(amountText, responseResult, referenceId, FontLoader.encodedString07, this);

                    } else {
                        FontLoader.showServerErrorDialog(this);
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * The request is built synchronously before the network check, so it is created even when no
     * request is sent. activity and callback must be set before execute, because the task reports
     * back through callback to accept. When the network is unusable, only an error is shown, and
     * al keeps any earlier instance.
     */
    public final void startRequest(String refNum) {
        try {
            cashOutRequest = confirmHelper.fetchSync(this, refNum);
            if (FontLoader.isNetworkUsable(this)) {
                al = new ProgressDialog2(1);
                al.activity = this;
                al.callback = this;
                al.execute(RequestParams.toJsonString(cashOutRequest));
            } else {
                FontLoader.showNetworkError(this);
            }

        } catch (Exception e) {
            // Any failure while building or sending ends here, and the user sees nothing.
            e.getStackTrace();
        }
    }

    /**
     * Although declared after the methods, it is set when the object is constructed, so it exists
     * before onCreate or any click runs.
     */
    public final RequestBuilder2 confirmHelper = new RequestBuilder2();

    @Override
    public void onClick(View v) {
        try {
            // A positive clock-tamper check blocks every button on this screen, not just the
            // confirm button.
            if (FontLoader.isClockTampered() || v.getId() == R.id.hdrBack) {
                return;
            }
            if (v.getId() == R.id.tvBack || v.getId() == R.id.btnCancel) {
                super.onBackPressed();
            } else if (v.getId() == R.id.btnConfirmSub) {
                String key = Defaults.primaryKey;
                if (pinRequired) {
                    String displayStr = this.amountText;
                    String payData = getResources().getString(R.string.enterTPinCnf);
                    String refNum = this.referenceId;
                    // The shared static Intent is reused rather than created here; only its class,
                    // flags and these three extras are set before startActivity.
                    Intent intent = Navigator.sharedIntent;
                    intent.setClass(this, CashOutPinConfirm.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constants.keyTitle, displayStr);
                    intent.putExtra(Constants.keyPinMessage, payData);
                    intent.putExtra(Constants.keyReference, refNum);
                    startActivity(intent);
                } else {
                    // Sends the request straight away with the reference read in onCreate.
                    startRequest(referenceId);
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }
}
