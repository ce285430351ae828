/*
 * Shows a funds transfer confirmation screen and sends the transfer request once the user
 * confirms. onCreate reads the title, account number, currency code and two flags from the
 * launching intent, and a transaction type from preferences, then picks nextStep, the value handed
 * to the request builder. The confirm button runs submitTransfer, which hands off to the
 * Navigator, opens a PinVerifyDialog, or sends the request at once. onSubmitResult and
 * onActivityResult feed responseBody, otpValue and mobileNumber back in before a request is sent.
 * accept routes the server reply to the next screen or a dialog.
 */
package com.jalretix.postlogin.mb.ft.trfconfim;

import app.core.ActivityHelper;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.AppConstants;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.ItemActionListener;
import app.core.LocaleResolver;
import app.core.Navigator;
import app.core.NetworkTask;
import app.core.PinVerifyDialog;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.ResultTableHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TaskRunner;
import app.core.TransactionDialogs;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class FundsTransferConfirmation extends BaseActivity2 implements ResponseListener, ItemActionListener, View.OnClickListener {

    public ImageView headerBackIcon;
    public TextView headerTitle;
    public Typeface headerTypeface, buttonTypeface;
    public NetworkTask apiTask;
    public RequestParams requestParams;
    public final RequestBuilder2 requestFactory = new RequestBuilder2();
    public ResponseParser serverResponse;
    public TextView confirmTitle, backToEditText;
    public RecyclerView confirmRecycler, debitRecycler;
    public Button confirmButton, cancelButton;
    /**
     * Mutable state shared across the steps: responseBody is filled by onSubmitResult, otpValue
     * and mobileNumber by onActivityResult, and nextStep by onCreate and again by each request
     * method. All of them are read later when building requests.
     */
    public String screenTitle = StringDecoder.decode(-228294476340929L), responseBody = StringDecoder.decode(-228290181373633L), transactionType = StringDecoder.decode(-228298771308225L), otpValue = StringDecoder.decode(-228303066275521L), nextStep = StringDecoder.decode(-228315951177409L), accountNumber = StringDecoder.decode(-228307361242817L), currencyCode = StringDecoder.decode(-228311656210113L), mobileNumber = Constants.mobileNumberDefaults[1];
    /**
     * Both flags are read from intent extras in onCreate. skipConfirm takes precedence over
     * showConfirmDialog in submitTransfer and selects the request variant in onSubmitResult.
     */
    public boolean showConfirmDialog = Constants.flagValues[1], skipConfirm = Constants.flagValues[1];
    public PinVerifyDialog confirmDialog;

    public FundsTransferConfirmation() {
        StringDecoder.decode(-228320246144705L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonconfrmlay);
        // View lookups and click wiring are wrapped so a missing view skips the rest of the
        // lookups instead of crashing. The styling block below would then fail on a null view and
        // be skipped as well.
        try {
            headerBackIcon = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            LinearLayout footerContainer = findViewById(R.id.ftrLay);
            confirmTitle = findViewById(R.id.confrmTitle);
            debitRecycler = findViewById(R.id.confirmDbRecyLay);
            confirmRecycler = findViewById(R.id.confirmRecyLay);
            confirmButton = findViewById(R.id.btnConfirmSub);
            cancelButton = findViewById(R.id.btnCancel);
            backToEditText = findViewById(R.id.tvBack);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);
        } catch (Exception ignored) {
        }
        // Registers a TaskRunner built with 8 and this activity through ActivityHelper before the
        // extras are read, so it runs even if the view lookups failed.
        ActivityHelper.registerCallback(this, new TaskRunner(8, this));
        try {
            String[] styles = Constants.fontNames;
            FontLoader.loadTypeface(this, styles[1]);
            headerTypeface = FontLoader.loadTypeface(this, styles[2]);
            buttonTypeface = FontLoader.loadTypeface(this, styles[7]);
            FontLoader.loadTypeface(this, styles[6]);
            screenTitle = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.screenTitleKey));
            accountNumber = FontLoader.getExtraString(this, AppConstants.EXTRA_MESSAGE);
            currencyCode = FontLoader.getExtraString(this, Constants.currencyCodeKey);
            showConfirmDialog = FontLoader.getBooleanExtraValue(this, Constants.showConfirmKey);
            transactionType = StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.transactionTypeKey));
            skipConfirm = FontLoader.getBooleanExtraValue(this, Constants.skipConfirmKey);
            // Falls back to the localized confirm string when the intent carried no title.
            // nullToEmpty turns a null into an empty string first, so null also hits this branch.
            if (StringUtils.nullToEmpty(screenTitle).length() == 0)
                screenTitle = getResources().getString(R.string.confirm);
            LocaleResolver.resolve(accountNumber);
            // Picks the value passed to requestFactory. Example: showConfirmDialog true with a
            // type equal to decodedTable17[0] (case ignored) gives nextStep = currencyCode. Any
            // other combination gives nextStep = accountNumber.
            if (showConfirmDialog && transactionType.equalsIgnoreCase(AccountStrings.decodedTable17[0]))
                nextStep = currencyCode;
            else
                nextStep = accountNumber;
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(screenTitle);
            confirmTitle.setTypeface(headerTypeface);
            headerBackIcon.setVisibility(View.GONE);
            backToEditText.setTypeface(buttonTypeface);
            backToEditText.setText(getResources().getString(R.string.backToEdit));
            confirmButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);
            // Binds the two recyclers as a pair, with this activity as the item listener.
            ResultTableHelper.setupRecyclerPair(debitRecycler, confirmRecycler, Constants.flagValues[1], this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs when the confirm button is clicked. The PIN-dialog condition here is the exact
     * complement of the currencyCode case in onCreate, so a PinVerifyDialog is never shown when
     * nextStep was set to currencyCode.
     */
    public final void submitTransfer() {
        try {
            // skipConfirm is checked first, so when it is set no dialog is shown and no request is
            // sent from here.
            if (skipConfirm)
                Navigator.startCommonTransactionCategory(this);
            else if (showConfirmDialog && !transactionType.equalsIgnoreCase(AccountStrings.decodedTable17[0])) {
                confirmDialog = new PinVerifyDialog(FontLoader.getExtraString(this, Constants.pinTitleKey), FontLoader.getExtraString(this, Constants.pinMessageKey), this, this);
                confirmDialog.show(getSupportFragmentManager(), confirmDialog.dialogTag);
            } else
                showConfirmation(nextStep);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the incoming string as responseBody before sending, because both request methods
     * attach responseBody under decodedTable16[1].
     */
    @Override
    public final void onSubmitResult(String response) {
        try {
            responseBody = response;
            // With skipConfirm set, the request goes out with the otpValue and mobileNumber fields
            // attached. Otherwise only responseBody is attached.
            if (skipConfirm) {
                StringDecoder.decode(-228324541112001L);
                showConfirmationWithOtp(nextStep);
            } else {
                StringDecoder.decode(-228328836079297L);
                showConfirmation(nextStep);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends nextStep's request with responseBody attached. The reply arrives asynchronously in
     * accept, because the task's listener is this activity.
     */
    public final void showConfirmation(String responseString) {
        try {
            nextStep = responseString;
            // fetchSync builds a fresh RequestParams for the given step, replacing any earlier
            // requestParams.
            requestParams = requestFactory.fetchSync(this, nextStep);
            requestParams.put(AccountStrings.decodedTable16[1], responseBody);
            // Without a usable network, an error is shown and nothing is sent. The user can press
            // confirm again to retry.
            if (FontLoader.isNetworkUsable(this)) {
                apiTask = new NetworkTask(1);
                apiTask.context = this;
                apiTask.listener = this;
                apiTask.execute(RequestParams.toJsonString(requestParams));
            } else
                FontLoader.showNetworkError(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Like showConfirmation, but also attaches otpValue and mobileNumber. Before onActivityResult
     * has run, these still hold their initial field values.
     */
    public final void showConfirmationWithOtp(String responseString) {
        try {
            nextStep = responseString;
            requestParams = requestFactory.fetchSync(this, nextStep);
            // The same otpValue is sent under two separate keys.
            requestParams.put(AccountStrings.decodedTable53[9], otpValue);
            requestParams.put(AccountStrings.decodedTable53[10], otpValue);
            requestParams.put(AccountStrings.decodedTable46[2], mobileNumber);
            requestParams.put(AccountStrings.decodedTable16[1], responseBody);
            if (FontLoader.isNetworkUsable(this)) {
                apiTask = new NetworkTask(1);
                apiTask.context = this;
                apiTask.listener = this;
                apiTask.execute(RequestParams.toJsonString(requestParams));
            } else
                FontLoader.showNetworkError(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Handles the NetworkTask reply. The checks run in order: empty reply, timeout marker, no
     * primary or tertiary value, update-required code, a default value with no secondary value,
     * and then the logout code, the result code, or a success dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            // The progress dialog is dismissed first, so it closes whichever branch follows. Any
            // exception in this method falls through to the server error dialog at the end.
            apiTask.progressDialog.dismiss();
            // A null or empty reply is treated as a server error.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1))
                    FontLoader.showTimeoutError(this);
                else {
                    serverResponse = new ResponseParser(this, response);
                    // A reply with neither a primary nor a tertiary value counts as a server
                    // error. Only after that check are getTertiaryValue and the others called.
                    if (StringUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0)
                        FontLoader.showServerErrorDialog(this);
                    else if (serverResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                        FontLoader.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
                    else if (serverResponse.getDefaultValue().length() != 0 && serverResponse.getSecondaryValue().length() == 0) {
                        // A default value without a preferred value is treated as a server error.
                        if (serverResponse.getPreferredValue().length() != 0) {
                            // When the default value equals stringKey4 and nextStep matches
                            // encodedTable066[0], the reply's fields open the funds transfer OTP
                            // verification screen. Any other step goes to the history result view.
                            if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                    if (nextStep.equalsIgnoreCase(ActionNames.encodedTable066[0]))
                                        Navigator.startFundsTransferOtpVerify(screenTitle, serverResponse.findValue(Constants.responseKeyA), serverResponse.findValue(Constants.responseKeyB), serverResponse.findValue(Constants.responseKeyC), serverResponse.findAlternative(Constants.responseKeyD), serverResponse.findValue(Constants.responseKeyE), serverResponse.findAlternative(Constants.responseKeyF), accountNumber, this);
                                    else
                                        TransactionDialogs.showHistoryActivityResult(screenTitle, serverResponse, nextStep, FontLoader.encodedString19, this);
                            } else if (nextStep.equalsIgnoreCase(ActionNames.encodedTable066[0]))
                                    FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue());
                            else
                                TransactionDialogs.showHistoryActivityResult(screenTitle, serverResponse, nextStep, FontLoader.encodedString19, this);
                        } else
                            FontLoader.showServerErrorDialog(this);
                    } else if (serverResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                        FontLoader.showLogoutDialog(this, serverResponse.getPrimaryValue());
                    else if (serverResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22))
                        FontLoader.showResultDialog(this, serverResponse.getPrimaryValue(), FontLoader.encodedString05);
                    else
                        FontLoader.showSuccessDialog(this, serverResponse.getPrimaryValue());
                }
            } else
                FontLoader.showServerErrorDialog(this);
        } catch (Exception igonored) {
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Only RESULT_OK with request code 214 is acted on. The intent data supplies otpValue and
     * mobileNumber before the transfer continues.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 214) {
                try {
                    // otpValue is null-guarded here, but mobileNumber is stored as returned and
                    // may be null when sent.
                    otpValue = StringUtils.nullToEmpty(data.getStringExtra(AccountStrings.decodedTable53[9]));
                    mobileNumber = data.getStringExtra(AccountStrings.decodedTable46[2]);
                    // This reopens the PIN dialog under the same condition as submitTransfer().
                    // When the condition is false, the transfer is sent with the returned values.
                    if (showConfirmDialog && !transactionType.equalsIgnoreCase(AccountStrings.decodedTable17[0])) {
                        confirmDialog = new PinVerifyDialog(FontLoader.getExtraString(this, Constants.pinTitleKey), FontLoader.getExtraString(this, Constants.pinMessageKey), this, this);
                        confirmDialog.show(getSupportFragmentManager(), confirmDialog.dialogTag);
                    } else
                        showConfirmationWithOtp(nextStep);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Every button except confirm closes the screen. Confirm starts submitTransfer.
     */
    @Override
    public void onClick(View view) {
        try {
            // When isClockTampered reports true, every click is ignored, including back and
            // cancel.
            if (FontLoader.isClockTampered())
                return;
            if (view.getId() == R.id.hdrBack)
                finish();
            else if (view.getId() == R.id.tvBack)
                finish();
            else if (view.getId() == R.id.btnCancel)
                finish();
            else if (view.getId() == R.id.btnConfirmSub)
                submitTransfer();
        } catch (Exception ignored) {
        }
    }
}
