/*
 * Shows the confirmation step of a bill payment and sends the payment request once any required
 * verification is done. onCreate reads the page title, reference and the OTP, PIN and save-details
 * flags from the launching intent, and the transaction type from a stored preference. The Submit
 * button calls doTransfer, which either hands off to the PIN step through Navigator, shows a
 * PinVerifyDialog, or sends at once. Results with request code 214 arrive in onActivityResult and
 * tokens in onAuthTokenReceived, and both end in sendPaymentRequest. The fields amount, remarks,
 * authToken and isDetailsSave carry values between these steps, and accept turns the server reply
 * into an update, logout, success, result-table or error dialog.
 */
package com.jalretix.postlogin.mb.bpay.confim;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActionRunnable;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.FontLoader;
import app.core.ItemActionListener;
import app.core.Navigator;
import app.core.PinVerifyDialog;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.ResultTableHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionDialogs;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class BillPayConfirmation extends BaseActivity2 implements ResponseListener, ItemActionListener, View.OnClickListener {

    public LinearLayout saveDetailsLay;
    public TextView headerTitle;
    public TextView confrmTitle;
    public String pageTitle = StringDecoder.decode(-196829545930433L);
    public Button btnCancel;
    public Button btnSubmit;
    public TextView tvBack;
    public ImageView back;
    public RecyclerView confirmRecyclerViewDb;
    public RecyclerView confirmRecyclerView;
    /**
     * Replaced in onCreate by the intent extra; doTransfer and onActivityResult read it together
     * with transactionType to decide whether the verification dialog is shown.
     */
    public boolean otpRequired = Constants.boolFlags[1];
    public PinVerifyDialog authFragment;
    public boolean pinRequired = Constants.boolFlags[1];
    /**
     * Starting state of the save-details switch, read from the intent in onCreate.
     */
    public boolean saveDetails = Constants.boolFlags[1];
    public String transactionType = StringDecoder.decode(-196833840897729L);
    public SwitchCompat isDetailsSaveSwitch;
    public final RequestBuilder2 paramBuilder = new RequestBuilder2();
    public String referenceNumber = StringDecoder.decode(-196838135865025L);
    /**
     * Holds the switch state captured in doTransfer, so every later send, including one that
     * follows verification, uses the state at the moment Submit was pressed.
     */
    public String isDetailsSave = StringDecoder.decode(-196855315734209L);
    /**
     * Rebuilt from paramBuilder on every send, so no values carry over from an earlier attempt.
     */
    public RequestParams requestParams;
    /**
     * Set only by onAuthTokenReceived; a send that skips the dialog still includes this field with
     * its initial value.
     */
    public String authToken = StringDecoder.decode(-196859610701505L);
    /**
     * Set only in onActivityResult; when doTransfer sends directly, the request carries the
     * initial value.
     */
    public String amount = StringDecoder.decode(-196863905668801L);
    public String remarks = Constants.defaultStrings[1];
    public Typeface titlefont;
    public Typeface buttonfont;
    public ProgressDialog2 progressDialog;
    public ResponseParser paymentResponse;

    public BillPayConfirmation() {
        StringDecoder.decode(-196842430832321L);
        StringDecoder.decode(-196846725799617L);
        StringDecoder.decode(-196851020766913L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonconfrmlay);
        // Exceptions in this block are swallowed, so a view that is not found leaves its field
        // null, and the next block stops at the first place that field is used.
        try {
            back = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            LinearLayout footerLay = (LinearLayout) findViewById(R.id.ftrLay);
            confrmTitle = (TextView) findViewById(R.id.confrmTitle);
            confirmRecyclerViewDb = (RecyclerView) findViewById(R.id.confirmDbRecyLay);
            confirmRecyclerView = (RecyclerView) findViewById(R.id.confirmRecyLay);
            btnSubmit = (Button) findViewById(R.id.btnConfirmSub);
            btnCancel = (Button) findViewById(R.id.btnCancel);
            tvBack = (TextView) findViewById(R.id.tvBack);
            saveDetailsLay = (LinearLayout) findViewById(R.id.saveDetailsLay);
            isDetailsSaveSwitch = (SwitchCompat) findViewById(R.id.isDetailsSavSw);


            // Each listener is this activity, and onClick tells the views apart by id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);

        } catch (Exception e) {

        }
        AnimationCallback.runWhenReady(this, new ActionRunnable(12, this));
        try {
            FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            titlefont = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            buttonfont = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            // The header arrow is hidden, so Cancel and tvBack are the visible ways to leave the
            // screen.
            back.setVisibility(View.GONE);
            pageTitle = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.pageTitleKey));
            referenceNumber = FontLoader.getExtraString(this, Constants.referenceKey);

            // The three flags come from intent extras, but transactionType on the next line comes
            // from a stored preference, so it can persist between launches.
            otpRequired = FontLoader.getBooleanExtraValue(this, Constants.otpRequiredKey);
            transactionType = StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.transactionTypeKey));
            pinRequired = FontLoader.getBooleanExtraValue(this, Constants.pinRequiredKey);
            saveDetails = FontLoader.getBooleanExtraValue(this, Constants.saveDetailsKey);


            // An empty or missing title extra falls back to the R.string.confirm text; for
            // example, if no title was passed, the header shows that resource string.
            if (StringUtils.nullToEmpty(pageTitle).length() == 0)
                pageTitle = getResources().getString(R.string.confirm);

            headerTitle.setTypeface(titlefont);
            headerTitle.setText(pageTitle);
            confrmTitle.setTypeface(titlefont);
            tvBack.setTypeface(buttonfont);
            tvBack.setText(getResources().getString(R.string.backToEdit));
            btnSubmit.setTypeface(buttonfont);
            btnCancel.setTypeface(buttonfont);
            ResultTableHelper.setupRecyclerPair(confirmRecyclerViewDb, confirmRecyclerView, Constants.boolFlags[1], this);
            // The toggle row starts in the state given by saveDetails; doTransfer reads its value
            // later.
            ButtonUtils.setupToggle(saveDetailsLay, isDetailsSaveSwitch, saveDetails, getResources().getString(R.string.savBentext), titlefont);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View clickInfo) {
        try {
            // When FontLoader.isClockTampered returns true, every click on this screen is ignored,
            // including Cancel.
            if (FontLoader.isClockTampered())
                return;
            // Three ids only close the screen; the confirm button is the only one that starts a
            // payment.
            if(clickInfo.getId() == R.id.hdrBack)
                finish();
            else
            if(clickInfo.getId() == R.id.btnCancel)
                finish();
            else if (clickInfo.getId()== R.id.tvBack)
                finish();
            else if (clickInfo.getId() == R.id.btnConfirmSub)
                doTransfer();
        } catch (Exception e) {

        }
    }

    public final void doTransfer() {
        try {
            // The switch is read before branching, so all three paths send the same save choice.
            isDetailsSave = FontLoader.getSwitchValue(isDetailsSaveSwitch);
            // The PIN check comes first: when both pinRequired and otpRequired are true, only the
            // Navigator route runs.
            if (pinRequired) {
                Navigator.startCommonTransactionCategory(this);
            } else if (otpRequired && !transactionType.equalsIgnoreCase(AccountStrings.decodedTable17[0])) {
                // Title and message come from intent extras, and this activity is passed as both
                // listeners, so the token returns through onAuthTokenReceived.
                authFragment = new PinVerifyDialog(FontLoader.getExtraString(this, Constants.pinTitleKey), FontLoader.getExtraString(this, Constants.pinMessageKey), this, this);
                authFragment.show(getSupportFragmentManager(), authFragment.tag);

            } else {
                sendPaymentRequest();
            }
        } catch (Exception e) {

        }
    }

    public final void sendPaymentRequest() {
        try {
            String vlnId = ActionNames.encodedTable137[7];
            // fetchSync builds the base parameters for the action name; the puts below add to or
            // overwrite keys in that set.
            requestParams = paramBuilder.fetchSync(this, vlnId);
            requestParams.put(AccountStrings.decodedTable46[1], isDetailsSave);
            // The same amount is written under two different keys.
            requestParams.put(AccountStrings.decodedTable53[9], amount);
            requestParams.put(AccountStrings.decodedTable53[10], amount);
            requestParams.put(AccountStrings.decodedTable46[2], remarks);
            requestParams.put(AccountStrings.decodedTable16[1], authToken);
            // When the network is unusable, no progress dialog is created and accept is not
            // called; only the network error is shown.
            if (FontLoader.isNetworkUsable(this)) {
                // activity and callback are set before execute, and callback = this is how the
                // reply reaches accept.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else
                FontLoader.showNetworkError(this);
        } catch (Exception e) {
            // Any failure while building or sending is swallowed with no message to the user.
            e.getStackTrace();
        }
    }

    @Override
    public final void onAuthTokenReceived(String otptype) {
        try {
            // The parameter holds the token from the dialog. It is stored first because
            // sendPaymentRequest reads it from the field.
            authToken = otptype;
            String vlnId = ActionNames.encodedTable137[7];
            StringDecoder.decode(-196868200636097L);
            sendPaymentRequest();
        } catch (Exception e) {

        }
    }

    @Override
    public final void accept(String response) {
        try {
            // The progress dialog is dismissed before any check, so it closes on every outcome. If
            // it is null, the catch below shows the server error instead.
            progressDialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A reply equal to ResponseCodes.stringKey1, ignoring case, is reported as a timeout
            // rather than parsed.
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            paymentResponse = new ResponseParser(this, response);
            // A reply is rejected only when both the primary and tertiary values are empty; one of
            // them being present is enough to go on.
            if (StringUtils.nullToEmpty(paymentResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(paymentResponse.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A tertiary value equal to ResponseCodes.stringKey21 takes priority over all other
            // outcomes and starts an app update with the primary value as its message.
            if (paymentResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, paymentResponse.getPrimaryValue());
            } else if (paymentResponse.getDefaultValue().length() == 0 || paymentResponse.getSecondaryValue().length() != 0) {
                if (paymentResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    FontLoader.showLogoutDialog(this, paymentResponse.getPrimaryValue());
                } else {
                    FontLoader.showSuccessDialog(this, paymentResponse.getPrimaryValue());
                }
            } else if (paymentResponse.getPreferredValue().length() != 0) {
                // The result table is used only when the preferred value is present, and it shows
                // the page title and reference from the intent.
                TransactionDialogs.showActivityResult(pageTitle, paymentResponse, referenceNumber, FontLoader.encodedString07, this);
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any exception while handling the reply ends in the server error dialog, so the user
            // always gets feedback.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only results with RESULT_OK and request code 214 are handled; others are ignored
            // after super has seen them.
            if (resultCode == RESULT_OK && requestCode == 214) {
                // Amount uses the same key that sendPaymentRequest writes it under. Remarks on the
                // next line is not null-checked, so a missing extra becomes null in the request.
                amount = StringUtils.nullToEmpty(data.getStringExtra(AccountStrings.decodedTable53[9]));
                remarks = data.getStringExtra(AccountStrings.decodedTable46[2]);
                // The PIN step is not repeated here, but the same OTP rule as in doTransfer still
                // applies before sending.
                if (otpRequired && !transactionType.equalsIgnoreCase(AccountStrings.decodedTable17[0])) {

                    authFragment = new PinVerifyDialog(FontLoader.getExtraString(this, Constants.pinTitleKey), FontLoader.getExtraString(this, Constants.pinMessageKey), this, this);
                    authFragment.show(getSupportFragmentManager(), authFragment.tag);
                } else {
                    sendPaymentRequest();
                }

            }
        } catch (Exception e) {

        }


    }
}
