/*
 * Password-recovery screen that collects an account number, a card number and an ATM PIN, sends
 * them as one request, and routes the user according to the parsed reply. onCreate looks up the
 * views, styles them and registers this activity as the click handler. A submit click runs
 * submitForm, which reads, cleans and validates the three values and then calls sendRequest.
 * sendRequest starts a ProgressDialog2 task whose listener is this activity, so the server reply
 * comes back through accept. The entered values are stored in fields that are shared by these
 * steps, and accept passes the stored account number on to the OTP verification screen.
 */
package com.jalretix.prelogin.frgmpinpwd.mb.pwd;

import app.core.RequestParams;
import app.core.ButtonUtils;
import app.core.ErrorMessages;
import app.core.CountryCodePicker2;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ProgressDialog2;
import app.core.FormValidator;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Defaults;
import app.core.Constants;
import app.core.IntentHolder;
import app.core.BaseActivity;
import app.core.ActivityTracker;
import app.core.FontApplier;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

/**
 * Handles its own network replies (accept) and the clicks of the back icon, submit button, login
 * button and prefix layout (onClick).
 */
public class ForgotPwdViaCardForm extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * The three input fields are overwritten by submitForm before any request is built, and the
     * title and description are replaced with string resources in onCreate.
     */
    public String forgotPwdTitle = StringDecoder.decode(-256782994415297L), forgotPwdDesc = StringDecoder.decode(-256787289382593L),
            cardNumber = StringDecoder.decode(-256770109513409L), accountNumber = StringDecoder.decode(-256774404480705L),
            atmPin = StringDecoder.decode(-256778699448001L);
    /**
     * Assigned in sendRequest just before the task runs; accept dismisses its dialog, so a reply
     * is only expected after sendRequest has set it.
     */
    public ProgressDialog2 progressHelper;
    public RequestParams requestParams;
    /**
     * Created once in the constructor and reused by every submit to build fresh request
     * parameters.
     */
    public final RequestBuilder2 requestFactory;
    public TextView[] headerTitles;
    public ResponseParser response;
    public Typeface primaryTypeface, secondaryTypeface;
    public Button[] submitButtons;
    public TextView serviceDescView, formHeaderTitle, remarkDetails;
    public Button loginButton;
    public LinearLayout subFormLayout;
    /**
     * Index order is account number, card number, ATM PIN; submitForm and the validation arrays
     * depend on this order.
     */
    public TextInputEditText[] inputFields;
    public ImageView serviceInfoIcon;
    public TextView[] detailLabels;

    public ForgotPwdViaCardForm() {
        new AccountList();
        requestFactory = new RequestBuilder2();
        StringDecoder.decode(-256791584349889L);
    }

    /**
     * Receives the raw reply from the ProgressDialog2 task and picks exactly one outcome: an error
     * dialog, an app update, an info or success dialog, or the OTP screen.
     */
    @Override
    public final void accept(String encryptedResponse) {
        try {
            // Dismissed first so the spinner is cleared on every branch, including the error
            // returns below.
            progressHelper.progressDialog.dismiss();

            if (StringUtils.nullToEmpty(encryptedResponse).isEmpty() || StringUtils.nullToEmpty(encryptedResponse).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A reply equal to this code is reported as a network failure and is never parsed.
            if (encryptedResponse.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showNetworkError(this);
                return;
            }

            response = new ResponseParser(this, encryptedResponse);

            //CHECK FOR NULL RESPONSE
            if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else {

                //CHECK FOR FORCE STOP
                if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                } else {
                    // An empty default value counts as a finished request, and the primary value
                    // is shown as the message.
                    if (response.getDefaultValue().length() == 0) {
                        FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                    } else if (response.getPreferredValue().length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                    } else {
                        //CHECK FOR APPROVAL
                        if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                            IntentHolder.startForgotPinOtpVerify(
                                    accountNumber,
                                    response.findValue(AccountStrings.decodedTable40[0]),
                                    response.findValue(AccountStrings.decodedTable40[4]),
                                    response.findValue(Constants.otpResponseKey1),
                                    response.findValue(Constants.otpResponseKey2),
                                    response.findValue(Constants.otpResponseKey3),
                                    response.findAlternative(Constants.otpAltResponseKey1),
                                    response.findValue(Constants.otpResponseKey4),
                                    response.findAlternative(Constants.otpAltResponseKey2),
                                    AccountStrings.decodedTable29[1],
                                    this);
                        } else {
                            // This code shows the preferred message in an info dialog with an OK
                            // button; any other code shows the same message in a success dialog.
                            if (response.getDefaultValue().equals(ResponseCodes.stringKey13))
                                FontLoader.showInfoDialog(response.getPreferredValue(), FontLoader.encodedString37, getResources().getString(R.string.okStr), this);
                            else
                                FontLoader.showSuccessDialog(this, response.getPreferredValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or routing, such as a missing key, ends in the generic
            // server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Runs only from the submit button, and only sends a request once the empty check and the
     * field validation both pass.
     */
    public final void submitForm() {
        try {
            accountNumber = inputFields[0].getText().toString().trim();
            cardNumber = inputFields[1].getText().toString().trim();
            atmPin = inputFields[2].getText().toString().trim();

            // cardNumber is replaced by its cleaned form inside this array, so the empty check,
            // the validation and the request all use the cleaned value; if any value is empty, the
            // method returns without sending.
            if (!FormValidator.hasEmptyField(new String[]{accountNumber, cardNumber = FontLoader.cleanNumber(cardNumber), atmPin})) {
                // Parallel arrays with one entry per field in the order account, card, PIN: the
                // value, its error message, the first and second limits entries, and two flag
                // sets; the request is sent only when this returns true.
                if (FormValidator.validateFields(
                        new String[]{accountNumber, cardNumber, atmPin},
                        new String[]{ErrorMessages.stringTable[0], ErrorMessages.stringTable[111], ErrorMessages.stringTable[112]},
                        new int[]{ErrorMessages.limitsMonth[0], ErrorMessages.limitsSix6[0], ErrorMessages.limitsFour7[0]},
                        new int[]{ErrorMessages.limitsMonth[1], ErrorMessages.limitsSix6[1], ErrorMessages.limitsFour7[1]},
                        new boolean[]{Constants.validationFlags[0], Constants.validationFlags[1], Constants.validationFlags[1]},
                        new boolean[]{Constants.validationFlags[1], Constants.validationFlags[1], Constants.validationFlags[1]},
                        this)) {
                    sendRequest(ActionNames.encodedStringArray[0]);
                }
            }
        } catch (Exception e) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e1) {
            }
        }
    }

    public final void sendRequest(String action) {
        try {
            // Starts from the parameters the builder returns for the given action, then adds the
            // three entered values under keys from the string tables.
            requestParams = requestFactory.fetchSync(this, action);
            requestParams.put(AccountStrings.decodedTable47[7], accountNumber);
            requestParams.put(AccountStrings.decodedTable41[19], cardNumber);
            requestParams.put(AccountStrings.decodedTable16[4], atmPin);

            // Without a usable network, no task or dialog is created, so accept is never called
            // for this attempt.
            if (FontLoader.isNetworkUsable(this)) {
                ProgressDialog2 progress = new ProgressDialog2(1);
                // Stored before execute so that accept can dismiss this dialog when the reply
                // arrives.
                progressHelper = progress;
                progress.activity = this;
                // Setting this activity as the listener makes the task deliver its result to
                // accept.
                progress.listener = this;
                // The parameters are sent as a single JSON string.
                progress.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Back leads to the forgot-password menu screen instead of the default back behaviour.
     */
    @Override
    public final void onBackPressed() {
        try {
            IntentHolder.startForgotPwdMenus(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click is recorded first, even clicks that are then ignored by the clock check.
            ActivityTracker.recordInteraction(this);
            // While the clock check reports tampering, every click on this screen does nothing.
            if (!FontLoader.isClockTampered()) {
                int id = view.getId();
                if (id == R.id.hdrBack) {
                    IntentHolder.startForgotPwdMenus(this);
                } else if (id == R.id.btnSub) {
                    submitForm();
                } else if (id == R.id.btnLogin) {
                    // The login button and the back icon both open the forgot-password menu
                    // screen.
                    IntentHolder.startForgotPwdMenus(this);
                } else if (id == R.id.mbNoPrefixLay) {
                    (new CountryCodePicker2()).setupViews(view, Constants.prefixPickerOptions[0], this);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Initialises the app before super.onCreate, then builds the form; each of the two blocks
     * below catches its own failures, so a lookup failure does not stop the styling block from
     * running.
     */
    @Override
    public final void onCreate(Bundle savedInstanceBundle) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.frgpwdfrmlay);

        try {
            ImageView backIcon = (ImageView) findViewById(R.id.hdrBack);
            serviceDescView = (TextView) findViewById(R.id.tvServiceDesc);
            serviceInfoIcon = (ImageView) findViewById(R.id.servInfoIcon);
            formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            subFormLayout = (LinearLayout) findViewById(R.id.subFrmLay);
            remarkDetails = (TextView) findViewById(R.id.tvRemDetails);
            loginButton = (Button) findViewById(R.id.btnLogin);
            headerTitles = new TextView[2];
            headerTitles[0] = (TextView) findViewById(R.id.hdrTitle);
            headerTitles[1] = (TextView) findViewById(R.id.hdrSubTitle);
            detailLabels = new TextView[3];
            detailLabels[0] = (TextView) findViewById(R.id.tvAccNo);
            detailLabels[1] = (TextView) findViewById(R.id.tvCrdNo);
            detailLabels[2] = (TextView) findViewById(R.id.tvATMPin);
            inputFields = new TextInputEditText[3];
            inputFields[0] = (TextInputEditText) findViewById(R.id.edtAccNo);
            inputFields[1] = (TextInputEditText) findViewById(R.id.edtCrdNo);
            inputFields[2] = (TextInputEditText) findViewById(R.id.edtATMPin);
            submitButtons = new Button[1];
            submitButtons[0] = (Button) findViewById(R.id.btnSub);

            // The four clickable views all route to onClick, which tells them apart by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.mbNoPrefixLay).setOnClickListener(this);
            findViewById(R.id.btnLogin).setOnClickListener(this);
        } catch (Exception e) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e1) {
            }
        }

        try {
            // Five fonts are loaded, but only the ones at index 2 and index 7 are kept, as the
            // primary and secondary typefaces.
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            primaryTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            secondaryTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);

            forgotPwdTitle = getResources().getString(R.string.frgPwd);
            forgotPwdDesc = getResources().getString(R.string.frgPwdDesc);

            // Only the main header title gets text here; both header views still receive typefaces
            // on the next line.
            headerTitles[0].setText(forgotPwdTitle);
            FontApplier.apply(headerTitles, new Typeface[]{primaryTypeface, secondaryTypeface});

            subFormLayout.setVisibility(View.VISIBLE);
            serviceDescView.setTypeface(secondaryTypeface);
            serviceDescView.setText(forgotPwdDesc);
            serviceInfoIcon.setImageResource(R.drawable.frgpwdinfoicon);

            formHeaderTitle.setTypeface(primaryTypeface);
            formHeaderTitle.setText(getResources().getString(R.string.accDetails));
            detailLabels[0].setTypeface(primaryTypeface);
            detailLabels[1].setTypeface(primaryTypeface);
            FontApplier.apply(detailLabels, primaryTypeface);
            FontApplier.apply(inputFields, primaryTypeface);
            FontApplier.apply(new TextView[]{remarkDetails}, primaryTypeface);
            // Links the three input fields to the submit button through ButtonUtils.
            ButtonUtils.watchFields(inputFields, null, submitButtons[0], this);
            ButtonUtils.blockCopyPaste(inputFields);
            FontApplier.apply(submitButtons, secondaryTypeface);
            loginButton.setTypeface(secondaryTypeface);
            ButtonUtils.watchFields(inputFields, null, submitButtons[0], this);
            // An extra text watcher is added only to the card number field, which is also the only
            // value passed through cleanNumber before validation.
            FontLoader.addTextWatcher(inputFields[1]);
        } catch (Exception e) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e1) {
            }
        }
    }
}
