/*
 * Collects a PIN to confirm a bill payment and sends it with the payment details. onCreate reads
 * the title, reference and message from the intent, hides the forgot-PIN link for one flow type,
 * and attaches a TextWatcherAdapter to the PIN view. Clicks handle back, deleting the last digit,
 * and starting AuthFlowController for a forgotten PIN. A result with request code 214 in
 * onActivityResult sets amountValue and isSaveDetails, then calls submitWithPin, which sends
 * pinValue with them. accept handles the reply the same way as the confirmation screen, with one
 * more dialog for the stringKey22 code.
 */
package com.jalretix.postlogin.mb.bpay.confim;

import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.AuthFlowController;
import app.core.BaseActivity2;
import app.core.BillerRegistry;
import app.core.ClickListener3;
import app.core.Constants;
import app.core.FieldClearer;
import app.core.FlavorResolver;
import app.core.FontLoader;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TextWatcherAdapter;
import app.core.TransactionDialogs;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

public class BillPayPinConfirm extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public TextView headerTitle;
    public PinView pinView;
    public TextView forgotPinText;
    /**
     * Kept in step with the PIN view by the delete button, and sent under the same key the
     * confirmation screen uses for its auth token.
     */
    public String pinValue = StringDecoder.decode(-196872495603393L);
    /**
     * Read from the intent in onCreate, and passed to submitWithPin from onActivityResult as the
     * action name for the request.
     */
    public String referenceNumber = StringDecoder.decode(-196893970439873L);
    public ProgressDialog2 progressDialog;
    public ResponseParser paymentResponse1;
    public TextView confirmMessage;
    public TextView confirmMessageOne;
    public String messageText = StringDecoder.decode(-196881085537985L);
    public String titleText = StringDecoder.decode(-196885380505281L);
    public Typeface regularTypeface;
    public Typeface pinTypeface;
    /**
     * Set only in onActivityResult, so each submit from there carries the amount from the latest
     * result.
     */
    public String amountValue = StringDecoder.decode(-196889675472577L);
    public boolean isSaveDetails = Constants.boolFlags[1];
    public RequestParams paymentParams = new RequestParams();
    /**
     * Unlike the confirmation screen, the builder comes from BillerRegistry.newRequestBuilder
     * instead of a direct constructor.
     */
    public final RequestBuilder2 paramBuilder = BillerRegistry.newRequestBuilder();

    public BillPayPinConfirm() {
        StringDecoder.decode(-196876790570689L);
        StringDecoder.decode(-196898265407169L);
        StringDecoder.decode(-196902560374465L);
        new ClickListener3(5, this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);
        try {
            ImageView back = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            TextView mobHeaderSubTitle = (TextView) findViewById(R.id.hdrSubTitle);
            confirmMessage = (TextView) findViewById(R.id.cnfMsg);
            confirmMessageOne = (TextView) findViewById(R.id.cnfMsgOne);
            pinView = (PinView) findViewById(R.id.edtPin);
            Button btnDelete = (Button) findViewById(R.id.btnDelete);
            forgotPinText = (TextView) findViewById(R.id.tvFrgPin);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.tvFrgPin).setOnClickListener(this);

            Button btnZero = (Button) findViewById(R.id.btnNumZero);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            regularTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            pinTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);

            titleText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.pageTitleKey));
            referenceNumber = FontLoader.getExtraString(this, Constants.referenceKey);
            messageText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.messageKey));

            // The link is hidden only when the flow-type extra equals
            // AccountStrings.decodedTable22[1], ignoring case; a missing or different value leaves
            // it visible.
            if (StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.flowTypeKey)).equalsIgnoreCase(AccountStrings.decodedTable22[1])) {
                forgotPinText.setVisibility(View.GONE);
            } else
                forgotPinText.setVisibility(View.VISIBLE);

            headerTitle.setTypeface(regularTypeface);
            headerTitle.setText(titleText);
            confirmMessage.setTypeface(regularTypeface);
            confirmMessageOne.setTypeface(regularTypeface);
            pinView.setTypeface(pinTypeface);
            // Only the first message view gets text; the second only gets the typeface.
            confirmMessage.setText(messageText);
            FlavorResolver.resolveFlavor(referenceNumber);
            forgotPinText.setTypeface(regularTypeface);
            // The watcher is attached after the typeface and texts are set.
            pinView.addTextChangedListener(new TextWatcherAdapter(4, this));

        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View clickInfo) {
        try {
            // Tracking runs before the tamper check, so a click is tracked even when it is then
            // ignored.
            ActivityTracker.trackActivity(this);
            if (FontLoader.isClockTampered())
                return;
            if(clickInfo.getId() == R.id.hdrBack)
                finish();
            else
            if(clickInfo.getId() == R.id.btnDelete) {
                pinValue = pinView.getText().toString();
                // A one-character PIN is replaced with a fixed string, and a longer one loses its
                // last character, for example "1234" becomes "123". With an empty PIN,
                // substring(0, -1) throws, the catch swallows it, pinValue stays empty and the
                // view is not updated.
                pinValue = pinValue.length() == 1 ? StringDecoder.decode(-196906855341761L) : pinValue.substring(0, pinValue.length() - 1);
                pinView.setText(pinValue);
            }
            else
            if(clickInfo.getId() == R.id.tvFrgPin) {
                // A new controller is created on each tap, and none is kept between taps.
                new AuthFlowController().startAuthFlow(this);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public final void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * The parameter hides the field with the same name; the value passed in is used as the action
     * name for fetchSync.
     */
    public final void submitWithPin(String referenceNumber) {
        try {
            paymentParams = paramBuilder.fetchSync(this, referenceNumber);
            paymentParams.put(AccountStrings.decodedTable16[1], pinValue);
            paymentParams.put(AccountStrings.decodedTable53[9], amountValue);
            // Stored as a boolean, not a string, under this key.
            paymentParams.put(AccountStrings.decodedTable46[2], isSaveDetails);
            if (FontLoader.isNetworkUsable(this)) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(paymentParams));
            } else {
                // On a network failure, focusPinView runs before the error is shown, and accept is
                // not called.
                FieldClearer.focusPinView(pinView, this);
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK && requestCode == 214) {
                amountValue = StringUtils.nullToEmpty(data.getStringExtra(AccountStrings.decodedTable53[9]));
                // A missing extra falls back to Constants.boolFlags[1], and the submit that
                // follows uses the field referenceNumber read in onCreate.
                isSaveDetails = data.getBooleanExtra(AccountStrings.decodedTable46[2], Constants.boolFlags[1]);
                submitWithPin(referenceNumber);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void accept(String response) {
        try {
            // Dismissal and focusPinView run before any check, so the PIN view is handled on every
            // reply, errors included.
            progressDialog.progressDialog.dismiss();
            FieldClearer.focusPinView(pinView, this);
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A timeout reply stops here without parsing, because the else branch holds all other
            // handling.
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
            } else {
                this.paymentResponse1 = new ResponseParser(this, response);
                // As on the confirmation screen, the reply is rejected only when both the primary
                // and tertiary values are empty.
                if (StringUtils.nullToEmpty(this.paymentResponse1.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.paymentResponse1.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
                if (this.paymentResponse1.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    FontLoader.launchApplicationUpdate(this, this.paymentResponse1.getPrimaryValue());
                } else if (this.paymentResponse1.getDefaultValue().length() == 0 || this.paymentResponse1.getSecondaryValue().length() != 0) {
                    if (this.paymentResponse1.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, this.paymentResponse1.getPrimaryValue());
                    } else if (this.paymentResponse1.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22)) {
                        FontLoader.showResultDialog(this, this.paymentResponse1.getPrimaryValue(), FontLoader.encodedString07);
                    } else {
                        FontLoader.showSuccessDialog(this, this.paymentResponse1.getPrimaryValue());
                    }
                } else if (this.paymentResponse1.getPreferredValue().length() != 0) {
                    // The result table uses the title and reference taken from the intent in
                    // onCreate.
                    TransactionDialogs.showActivityResult(titleText, paymentResponse1, referenceNumber, FontLoader.encodedString07, this);
                } else {
                    FontLoader.showServerErrorDialog(this);
                }
            }
        } catch (Exception e) {

            // Any exception while handling the reply shows the server error dialog, without
            // logging.
            FontLoader.showServerErrorDialog(this);
        }
    }
}
