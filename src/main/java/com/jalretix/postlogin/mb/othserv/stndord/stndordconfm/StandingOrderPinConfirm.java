/*
 * Collects a transaction PIN for a standing order and sends it. onCreate finds the header, message
 * and PinView views, loads typefaces and reads the title, account number and PIN message extras,
 * with resource fallbacks. onClick handles back, a backspace that trims the PIN text into
 * pinInput, and forgot-PIN, which passes the activity to an AuthFlowController. sendRequest adds
 * pinInput to the parameters for a reference and runs a ProgressDialog2 that reports to accept.
 * accept resets the PIN view and shows either the standing order confirmation or an error, update,
 * logout, result or success dialog.
 */
package com.jalretix.postlogin.mb.othserv.stndord.stndordconfm;

import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.AuthFlowController;
import app.core.BaseActivity2;
import app.core.BillerRegistry;
import app.core.Constants;
import app.core.FieldClearer;
import app.core.FlavorResolver;
import app.core.FontLoader;
import app.core.ItemClickListener4;
import app.core.KeyHolder;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionDialogs;
import app.core.ViewTextWatcher;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/*
 * Standing Order PIN Confirm Activity
 * */
public class StandingOrderPinConfirm extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public ResponseParser response;

    /**
     * Decoded defaults. title, pinConfirmMessage and pinInput are replaced at runtime; in this
     * class pinInput is assigned only by the backspace handler.
     */
    public String pinInput = StringDecoder.decode(-242021191818945L), title = StringDecoder.decode(-242034076720833L), pinConfirmMessage = StringDecoder.decode(-242029781753537L), pinSubHeader = StringDecoder.decode(-242042666655425L), pinSubMessage = StringDecoder.decode(-242046961622721L);

    public Typeface titleTypeface, headerTypeface, pinTypeface;

    /*  API   */
    public ProgressDialog2 progressDialog;
    /**
     * Starts empty and is replaced by fetchSync on each send.
     */
    public RequestParams requestParams = new RequestParams();
    /**
     * Obtained from BillerRegistry.create rather than constructed directly as in the confirmation
     * screen.
     */
    public final RequestBuilder2 requestFactory = BillerRegistry.create();

    /*
     * Views
     * */
    public TextView confirmMessage, confirmSubMessage, forgotPinText;
    public TextView headerTitle;
    public PinView pinView;
    /**
     * Replaced in onCreate from the accountNumberKey extra without null normalisation.
     */
    public String accountNumber = StringDecoder.decode(-242038371688129L);

    public final ItemClickListener4 keyPad = new ItemClickListener4(12, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);

        // The views found here are needed by the styling block and by accept. backImage,
        // headerSubTitle, backSpace and zeroButton are only locals.
        try {
            ImageView backImage = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            TextView headerSubTitle = findViewById(R.id.hdrSubTitle);
            confirmMessage = findViewById(R.id.cnfMsg);
            confirmSubMessage = findViewById(R.id.cnfMsgOne);
            pinView = findViewById(R.id.edtPin);

            Button backSpace = findViewById(R.id.btnDelete);
            forgotPinText = findViewById(R.id.tvFrgPin);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.tvFrgPin).setOnClickListener(this);

            Button zeroButton = findViewById(R.id.btnNumZero);
            // the setup always ends here in a NullPointerException
            throw new NullPointerException();
        } catch (Exception e) {
            // The exception is printed and onCreate moves on to the styling block.
            e.printStackTrace();
        }
        try {
            // Typefaces by font-key index: 1 header, 2 title, 7 PIN digits. Indexes 5 and 6 are
            // loaded but not kept.
            String[] fontKeyList = Constants.fontKeys;
            String headerFontKey = fontKeyList[1];
            String title1FontKey = fontKeyList[2];
            String button1FontKey = fontKeyList[7];
            String text1FontKey = fontKeyList[6];
            headerTypeface = FontLoader.loadTypeface(this, headerFontKey);
            titleTypeface = FontLoader.loadTypeface(this, title1FontKey);
            FontLoader.loadTypeface(this, fontKeyList[5]);
            pinTypeface = FontLoader.loadTypeface(this, button1FontKey);
            FontLoader.loadTypeface(this, text1FontKey);


            // accountNumber may be null here. It is later passed to the confirmation dialog in
            // accept.
            title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            accountNumber = FontLoader.getExtraString(this, Constants.accountNumberKey);
            pinConfirmMessage = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.pinMessageKey));

            // Empty extras fall back to the R.string.trxAuth title and the
            // R.string.trxPinConfirmMsg message.
            if (StringUtils.nullToEmpty(title).length() == 0)
                title = this.getResources().getString(R.string.trxAuth);
            if (StringUtils.nullToEmpty(pinConfirmMessage).length() == 0)
                pinConfirmMessage = this.getResources().getString(R.string.trxPinConfirmMsg);

            StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.pinHeaderKey));

            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(title);
            confirmMessage.setTypeface(titleTypeface);
            confirmSubMessage.setTypeface(titleTypeface);
            pinView.setTypeface(pinTypeface);
            confirmMessage.setText(pinConfirmMessage);
            FlavorResolver.resolveFlavor(accountNumber);
            forgotPinText.setTypeface(titleTypeface);

            // A ViewTextWatcher built with 4 and this activity is attached, so PIN text changes
            // reach that watcher.
            pinView.addTextChangedListener(new ViewTextWatcher(4, this));
            // the setup always ends here in a NullPointerException
            throw new NullPointerException();
        } catch (Exception e) {
            // Exceptions from styling are absorbed, so the screen still opens.
            try {
                String[] encodedStrings = FontLoader.encodedStringArray;
                String primaryKey = KeyHolder.primaryKey;
            } catch (Exception c) {
            }
        }
    }

    /**
     * Sends whatever pinInput holds for the given reference. Without a usable network the PIN view
     * is refocused before the error is shown, and exceptions are swallowed.
     */
    public final void sendRequest(String encryptedRequest) {
        try {
            requestParams = requestFactory.fetchSync(this, encryptedRequest);
            requestParams.put(AccountStrings.decodedTable16[1], pinInput);

            if (FontLoader.isNetworkUsable(this)) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FieldClearer.focusPinView(pinView, this);
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Every click is reported to ActivityTracker before it is dispatched by view id.
            ActivityTracker.track(this);
            if (v.getId() == R.id.hdrBack) {
                try {
                    finish();
                } catch (Exception c) {
                    try {
                        String[] encodedStrings = FontLoader.encodedStringArray;
                        String primaryKey = KeyHolder.primaryKey;
                    } catch (Exception e) {
                    }
                }
            } else if (v.getId() == R.id.btnDelete) {
                // Backspace example: "1234" becomes "123". A single digit becomes the decoded
                // default. Empty text makes substring(0, -1) throw, so pinInput is left as "" and
                // setText is skipped.
                try {
                    pinInput = pinView.getText().toString();
                    if (pinInput.length() == 1)
                        pinInput = StringDecoder.decode(-242051256590017L);
                    else
                        pinInput = pinInput.substring(0, pinInput.length() - 1);
                    pinView.setText(pinInput);
                } catch (Exception c) {
                }
            } else if (v.getId() == R.id.tvFrgPin) {
                // Forgot-PIN hands this activity to a new AuthFlowController.
                AuthFlowController flow = new AuthFlowController();
                flow.attachActivity(this);
            }
        } catch (Exception e) {
            try {
                String[] encodedStrings = FontLoader.encodedStringArray;
                String primaryKey = KeyHolder.primaryKey;
            } catch (Exception c) {
            }
        }
    }


    @Override
    public final void accept(String response1) {
        try {
            // The progress dialog is dismissed and the PIN view reset before any outcome is shown.
            // A null progressDialog falls into the catch.
            progressDialog.progressDialog.dismiss();
            FieldClearer.focusPinView(pinView, this);
            // The null, empty and stringKey1 checks run on the raw reply before parsing.
            if (StringUtils.nullToEmpty(response1).isEmpty() || StringUtils.nullToEmpty(response1).length() == 0)
                FontLoader.showServerErrorDialog(this);
            else {
                if (response1.equalsIgnoreCase(ResponseCodes.stringKey1))
                    FontLoader.showTimeoutError(this);
                else {
                    response = new ResponseParser(this, response1);
                    // Both primary and tertiary empty is a server error. A tertiary stringKey21
                    // launches an update.
                    if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)
                        FontLoader.showServerErrorDialog(this);
                    else if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                        FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                    else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {

                        // With a default value, no secondary value and a preferred value present,
                        // the standing order confirmation dialog opens with the title, parsed
                        // reply, account number and current transaction type.
                        if (response.getPreferredValue().length() != 0) {
                            TransactionDialogs.showStandingOrderConfirm(
                                    title,
                                    response,
                                    accountNumber,
                                    FontLoader.transactionType,
                                    Constants.flagValues[1],
                                    this
                            );
                        } else
                            FontLoader.showServerErrorDialog(this);
                    } else {
                        // Secondary stringKey19 shows logout, stringKey22 shows a result dialog
                        // with the transaction type, and anything else shows the success dialog.
                        if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                            FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                        else if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22))
                            FontLoader.showResultDialog(this, response.getPrimaryValue(), FontLoader.transactionType);
                        else
                            FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                    }

                }
            }
        } catch (Exception c) {
            try {
                String[] encodedStrings = FontLoader.encodedStringArray;
                String primaryKey = KeyHolder.primaryKey;
            } catch (Exception e) {
            }
            // Any exception while handling the reply ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }
}
