/*
 * Collects the airtime PIN, submits the request and routes the server reply to a result screen or
 * a dialog. onCreate binds the header, message texts, PinView and the delete and forgot-PIN
 * controls, reads heading, reference and message values, and derives cipherKey from the reference.
 * submitPin builds request parameters from its encrypted argument plus pinInput and runs a
 * ProgressDialog2 task with this activity as its callback. accept dismisses that task's dialog
 * before classifying the reply, so submitPin has to run first. onClick handles back, deleting the
 * last digit and the forgot-PIN flow.
 */
package com.jalretix.postlogin.mb.airtime.confirm;

import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.AppConstants;
import app.core.AuthFlowController;
import app.core.BillerRegistry;
import app.core.ClickListener3;
import app.core.Constants;
import app.core.FieldClearer;
import app.core.FlavorResolver;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TextWatcherAdapter;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

public class AirtimePinConfirm extends TimedActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView, messageText, messageOneText;
    public PinView pinView;
    public TextView forgotPinText;


    /**
     * Sent under AccountStrings.decodedTable16[1] by submitPin. Within this class it is reassigned
     * only by the delete handler, which copies the PinView text before trimming it.
     */
    public String pinInput = StringDecoder.decode(-195261882867393L);


    public String messageString;
    public String headingString;


    public Typeface titleTypeface, bodyTypeface, buttonTypeface;

    public ResponseParser serverResponse;
    public RequestParams requestParams;
    public final RequestBuilder2 requestFactory;

    public String reference;
    public ProgressDialog2 progressHolder;

    /**
     * Passed to the success dialogs in accept. onCreate replaces this decoded default with
     * FlavorResolver's result for the reference.
     */
    public String cipherKey;

    public AirtimePinConfirm() {
        StringDecoder.decode(-195266177834689L);
        messageString = StringDecoder.decode(-195270472801985L);
        headingString = StringDecoder.decode(-195274767769281L);
        requestParams = new RequestParams();
        // Fixed at construction and used by submitPin to build each request.
        requestFactory = BillerRegistry.getInstance();
        reference = StringDecoder.decode(-195279062736577L);
        StringDecoder.decode(-195283357703873L);
        cipherKey = StringDecoder.decode(-195287652671169L);
        new ClickListener3(2, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);


        // Lookup failures are only printed, and a null field then throws in the next block, whose
        // catch is silent, so the remaining setup is skipped.
        try {
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            TextView returnView = (TextView) findViewById(R.id.hdrSubTitle);
            messageText = (TextView) findViewById(R.id.cnfMsg);
            messageOneText = (TextView) findViewById(R.id.cnfMsgOne);
            pinView = (PinView) findViewById(R.id.edtPin);
            Button deleteButton = (Button) findViewById(R.id.btnDelete);
            forgotPinText = (TextView) findViewById(R.id.tvFrgPin);
            backButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            forgotPinText.setOnClickListener(this);
            Button zeroButton = (Button) findViewById(R.id.btnNumZero);
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        try {
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            bodyTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            buttonTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            headingString = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleStringKey));
            reference = FontLoader.getExtraString(this, Constants.referenceKey);

            // The body message comes from the value stored under AppConstants.EXTRA_ACCOUNT_TYPE,
            // with null turned into an empty string.
            messageString = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AppConstants.EXTRA_ACCOUNT_TYPE));

            StringUtils.nullToEmpty(headingString);
            StringUtils.nullToEmpty(messageString);

            String visibilityValue = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.visibilityKey));

            // A missing visibility value becomes an empty string first, so only a case-insensitive
            // match with decodedTable22[1] hides forgot PIN and any other value shows it.
            if (visibilityValue.equalsIgnoreCase(AccountStrings.decodedTable22[1])) {
                forgotPinText.setVisibility(View.GONE);
            } else forgotPinText.setVisibility(View.VISIBLE);


            titleView.setTypeface(titleTypeface);
            titleView.setText(headingString);
            messageText.setTypeface(bodyTypeface);
            messageOneText.setTypeface(bodyTypeface);
            pinView.setTypeface(buttonTypeface);
            messageText.setText(messageString);

            cipherKey = FlavorResolver.resolveFlavor(reference);

            forgotPinText.setTypeface(bodyTypeface);
            // The PIN watcher is attached only if every earlier step succeeded, because any
            // exception jumps to the empty catch.
            pinView.addTextChangedListener(new TextWatcherAdapter(2, this));


        } catch (Exception exception) {
        }

    }

    /**
     * Builds parameters with requestFactory.fetchSync from the encrypted argument and adds
     * pinInput. If FontLoader.isNetworkUsable reports true, it runs a ProgressDialog2 holding this
     * activity as both activity and callback. Otherwise it refocuses the PIN view and shows the
     * network error. Any exception is dropped, so a failed build neither sends nor shows anything.
     */
    public final void submitPin(String encrypted) {
        try {
            requestParams = requestFactory.fetchSync(this, encrypted);

            requestParams.put(AccountStrings.decodedTable16[1], pinInput);
            if (FontLoader.isNetworkUsable(this)) {
                progressHolder = new ProgressDialog2(1);
                progressHolder.activity = this;
                progressHolder.callback = this;
                progressHolder.execute(RequestParams.toJsonString(requestParams));
            } else {
                FieldClearer.focusPinView(pinView, this);
                FontLoader.showNetworkError(this);
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void accept(String responseString) {
        try {
            // If submitPin never created progressHolder, this line throws and the catch below
            // reports a server error.
            progressHolder.progressDialog.dismiss();
            FieldClearer.focusPinView(pinView, this);
            // Null and empty replies both become empty strings and are reported as server errors.
            // A reply equal to ResponseCodes.stringKey1 counts as a timeout before any parsing.
            if (StringUtils.nullToEmpty(responseString).isEmpty() || StringUtils.nullToEmpty(responseString).length() == 0)
                FontLoader.showServerErrorDialog(this);
            else if (responseString.equalsIgnoreCase(ResponseCodes.stringKey1))
                FontLoader.showTimeoutError(this);
            else {
                serverResponse = new ResponseParser(this, responseString);
                // A parsed reply is rejected only when both primary and tertiary values are empty.
                // A tertiary value of stringKey21 starts the update flow with the primary value
                // instead.
                if (StringUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0)
                    FontLoader.showServerErrorDialog(this);
                else if (serverResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                    FontLoader.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
                else if (serverResponse.getDefaultValue().length() == 0 || serverResponse.getSecondaryValue().length() != 0) {
                    // Reached when the default value is empty or the secondary value is non-empty.
                    // For example, with default and secondary both empty, neither comparison
                    // matches and the primary value is shown in a plain result dialog.
                    if (serverResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                        FontLoader.showLogoutDialog(this, serverResponse.getPrimaryValue());
                    else if (serverResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22))
                        FontLoader.showStatusDialog(this, serverResponse.getPrimaryValue(), FontLoader.encodedString07);
                    else FontLoader.showResultDialog(this, serverResponse.getPrimaryValue());
                } else if (serverResponse.getPreferredValue().length() == 0)
                    FontLoader.showServerErrorDialog(this);
                else if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                    // In this stringKey4 branch, a reply holding responseKeys[2] opens the result
                    // screen with flagKeys[0]. Otherwise the reply goes to the success dialog with
                    // cipherKey, using responseKeys[12] or the trxHistEmptyErr string.
                    if (serverResponse.hasValue(Constants.responseKeys[2]))
                        Navigator.startAirtimeResult(headingString, serverResponse.getPreferredValue(),
                                serverResponse.findValue(Constants.responseKeys[8]), reference,
                                Constants.flagKeys[0], this);
                    else if (serverResponse.hasValue(Constants.responseKeys[3]))
                        FontLoader.showSuccessDialog(this, serverResponse.findValue(Constants.responseKeys[12]), cipherKey);
                    else FontLoader.showSuccessDialog(this, getResources().getString(R.string.trxHistEmptyErr), cipherKey);
                } else if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey6)) {
                    // This mirrors the stringKey4 branch but passes flagKeys[1] and uses plain
                    // result dialogs, falling back to the trxUnSuccess string.
                    if (serverResponse.hasValue(Constants.responseKeys[2]))
                        Navigator.startAirtimeResult(headingString, serverResponse.getPreferredValue(),
                                serverResponse.findValue(Constants.responseKeys[8]), reference, Constants.flagKeys[1], this);
                    else if (serverResponse.hasValue(Constants.responseKeys[3]))
                        FontLoader.showResultDialog(this, serverResponse.findValue(Constants.responseKeys[12]));
                    else FontLoader.showResultDialog(this, getResources().getString(R.string.trxUnSuccess));
                } else
                    FontLoader.showResultDialog(this, serverResponse.getPreferredValue());
            }
        } catch (Exception exception) {
            // Any exception during classification ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click reaches ActivityTracker.track, even one the clock check then ignores.
            ActivityTracker.track(this);
            if (FontLoader.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) {
                try {
                    super.onBackPressed();
                } catch (Exception exception) {
                }
            } else if (view.getId() == R.id.btnDelete) {
                try {
                    // Drop the last entered digit
                    pinInput = pinView.getText().toString();
                    // For example, text 123 becomes 12, and a single digit is replaced by the
                    // decoded constant. On empty text, substring(0, -1) throws and the catch
                    // leaves the PinView unchanged.
                    if (pinInput.length() == 1)
                        pinInput = StringDecoder.decode(-195291947638465L);
                    else pinInput = pinInput.substring(0, pinInput.length() - 1);
                    pinView.setText(pinInput);
                } catch (Exception exception) {
                }
            } else if (view.getId() == R.id.tvFrgPin) {
                // Forgot PIN hands this activity to a new AuthFlowController through
                // attachActivity.
                AuthFlowController authFlowController = new AuthFlowController();
                authFlowController.attachActivity(this);
            }
        } catch (Exception exception) {
        }

    }

    @Override
    public final void onBackPressed() {
        // Exceptions from the default back handling are swallowed here.
        try {
            super.onBackPressed();
        } catch (Exception exception) {
        }
    }
}
