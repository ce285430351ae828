/*
 * Collects a PIN to authorise an account action and handles the server reply. onCreate reads a
 * title, a confirmation message and a session token from intent extras, falls back to resource
 * strings for an empty title or message, styles the views, and attaches a TextWatcherAdapter (code
 * 25) to the PinView. startPinRequest builds parameters with the BillerRegistry builder, adds
 * enteredPin, and runs a ProgressDialog2 with this activity as its callback. accept dismisses that
 * dialog, resets the PIN view and picks among error, timeout, update, logout, result, success
 * dialogs or navigation to the success screen. enteredPin and progressDialog are the state shared
 * between these paths.
 */
package com.jalretix.postlogin.mb.myacc;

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

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

public class MyAccountsPinConfirm extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public TextView titleView;
    public TextView confirmMsgView;
    public TextView confirmMsgOneView;
    public PinView pinView;
    /**
     * Holds the PIN text. The delete button rewrites it and startPinRequest sends it.
     */
    public String enteredPin = StringDecoder.decode(-238202965892801L);
    public String authMsg;
    /**
     * Replaced in onCreate by the extraData extra, which is not null-guarded. It is passed to
     * FlavorResolver and to the success screen.
     */
    public String sessionToken;
    public String confirmMsg;
    public Typeface labelTypeface;
    public Typeface pinTypeface;
    /**
     * Assigned only in startPinRequest. If accept runs before a request starts, the dismiss call
     * throws and the catch shows the server error dialog.
     */
    public ProgressDialog2 progressDialog;
    public TextView forgotPinView;
    public ResponseParser responseParser;
    public RequestParams requestParams;
    /**
     * Fixed at construction from BillerRegistry.getInstance(); each request's parameters are built
     * from it.
     */
    public final RequestBuilder2 requestBuilder;

    public MyAccountsPinConfirm() {
        new ClickListener3(26, this);
        StringDecoder.decode(-238207260860097L);
        confirmMsg = StringDecoder.decode(-238211555827393L);
        authMsg = StringDecoder.decode(-238215850794689L);
        requestParams = new RequestParams();
        requestBuilder = BillerRegistry.getInstance();
        sessionToken = StringDecoder.decode(-238220145761985L);
        StringDecoder.decode(-238224440729281L);
        StringDecoder.decode(-238228735696577L);
    }

    @Override
    public final void accept(String response) {
        try {

            // Dismissal and PIN reset come before any branch, so every reply that gets past this
            // line leaves the spinner closed and the PIN field reset.
            progressDialog.progressDialog.dismiss();
            FieldClearer.focusPinView(pinView, this);

            // A null or empty reply is treated as a server error.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else {

                // A reply equal to stringKey1, ignoring case, is treated as a timeout before any
                // parsing.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);

                } else {
                    responseParser = new ResponseParser(this, response);

                    // A reply that parses with neither a primary nor a tertiary value is treated
                    // as a server error.
                    if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                    } else {
                        // A tertiary value of stringKey21 forces an application update, using the
                        // primary value as its argument.
                        if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                            FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());

                        } else {
                            // The secondary value decides whenever the default value is empty or
                            // the secondary is present. For example, an empty default with
                            // secondary stringKey19 shows the logout dialog with the primary
                            // message. Otherwise the default is non-empty, the secondary is empty,
                            // and the preferred value decides below.
                            if (responseParser.getDefaultValue().length() == 0 || responseParser.getSecondaryValue().length() != 0) {
                                if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                    FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());

                                } else if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22)) {
                                    FontLoader.showResultDialog(this, responseParser.getPrimaryValue(), FontLoader.encodedString07);
                                } else {
                                    FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
                                }

                            } else if (responseParser.getPreferredValue().length() != 0) {
                                // This comparison is case-sensitive, unlike the others. A default
                                // of exactly stringKey4 opens the success screen with the
                                // preferred value and the session token; any other default shows
                                // the preferred text in a success dialog.
                                if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                                    boolean z = Constants.flagValues[0];
                                    Navigator.startMyAccountsSuccess(this, responseParser.getPreferredValue(), sessionToken);

                                } else {
                                    FontLoader.showSuccessDialog(this, responseParser.getPreferredValue());
                                }
                            } else {
                                // A non-empty default with empty secondary and empty preferred
                                // values is a server error.
                                FontLoader.showServerErrorDialog(this);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

            // Any exception while reading or parsing the reply, or while showing a dialog, falls
            // back to the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }

    }

    public final void startPinRequest(String appIdValue) {
        try {
            // The parameters built for appIdValue replace the instance created in the constructor,
            // and the PIN is added under decodedTable16[1].
            requestParams = requestBuilder.fetchSync(this, appIdValue);
            requestParams.put(AccountStrings.decodedTable16[1], enteredPin);

            // Without a usable network no request is sent: the PIN view is reset and a network
            // error is shown.
            if (FontLoader.isNetworkUsable(this)) {
                // The dialog is built with mode 1, and its activity and callback are both set to
                // this activity before execute starts the task.
                ProgressDialog2 progressDialog2 = new ProgressDialog2(1);
                progressDialog = progressDialog2;
                progressDialog2.activity = this;
                progressDialog.callback = this;

                // The parameters are serialised to one JSON string, which is the single argument
                // to execute.
                String jsonString = RequestParams.toJsonString(this.requestParams);
                progressDialog.execute(jsonString);
            } else {
                FieldClearer.focusPinView(pinView, this);
                FontLoader.showNetworkError(this);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {

        try {
            super.onBackPressed();
        } catch (Exception e) {

        }

    }


    @Override
    public void onClick(View view) {

        try {
            // Tracking runs before the clock check, so even clicks that are then ignored are
            // recorded.
            ActivityTracker.track(this);
            if (FontLoader.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) {
                try {
                    super.onBackPressed();
                } catch (Exception e) {

                }

            } else if (view.getId() == R.id.btnDelete) {

                try {

                    // The view's text is re-read first, so deletion works on what is shown. For
                    // example, "1234" becomes "123". A one-character PIN is replaced by a fixed
                    // decoded value. For empty text, substring(0, -1) throws, the exception is
                    // caught and the PIN stays unchanged.
                    enteredPin = pinView.getText().toString();

                    if (enteredPin.length() == 1) {
                        enteredPin = StringDecoder.decode(-238233030663873L);
                    } else {
                        enteredPin = enteredPin.substring(0, enteredPin.length() - 1);

                    }

                    // Writing the text back fires the text watcher attached in onCreate.
                    pinView.setText(enteredPin);


                } catch (Exception e) {

                }


            } else if (view.getId() == R.id.tvFrgPin) {

                // Forgot-PIN hands this activity to a new AuthFlowController.
                new AuthFlowController().attachActivity(this);


            }


        } catch (Exception e) {

        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, as on the other account screens.
        FontLoader.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);
        ImageView hdrBack;
        Button btnDelete;
        Button btnNumZero;
        // A failed lookup is only logged. The styling block that follows would then throw inside
        // its own try and stop early.
        try {
            hdrBack = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            confirmMsgView = (TextView) findViewById(R.id.cnfMsg);
            confirmMsgOneView = (TextView) findViewById(R.id.cnfMsgOne);
            pinView = (PinView) findViewById(R.id.edtPin);
            btnDelete = (Button) findViewById(R.id.btnDelete);
            forgotPinView = (TextView) findViewById(R.id.tvFrgPin);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.tvFrgPin).setOnClickListener(this);

            btnNumZero = (Button) findViewById(R.id.btnNumZero);

        } catch (Exception e) {
            e.printStackTrace();

        }


        try {
            Typeface typefaceBold = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            labelTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            Typeface typefaceRegular = FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            pinTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            Typeface typefaceThin = FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            // A missing title becomes an empty string, then falls back to the reqAuth resource
            // below.
            authMsg = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraTitle));
            sessionToken = FontLoader.getExtraString(this, Constants.extraData);

            confirmMsg = FontLoader.getExtraString(this, Constants.confirmMsgKey);

            confirmMsg = StringUtils.nullToEmpty(confirmMsg);


            // An empty title or confirmation message is replaced by the reqAuth or
            // nonTrxPinConfirmMsg resource string.
            if (StringUtils.nullToEmpty(authMsg).length() == 0) {
                authMsg = getResources().getString(R.string.reqAuth);
            }
            if (StringUtils.nullToEmpty(confirmMsg).length() == 0) {
                confirmMsg = getResources().getString(R.string.nonTrxPinConfirmMsg);
            }

            String pinString = StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.authPinKey));

            titleView.setTypeface(labelTypeface);
            titleView.setText(authMsg);
            confirmMsgView.setTypeface(labelTypeface);
            confirmMsgOneView.setTypeface(labelTypeface);
            pinView.setTypeface(pinTypeface);
            confirmMsgView.setText(confirmMsg);

            // The session token read above is passed as is, possibly null.
            FlavorResolver.resolveFlavor(sessionToken);

            forgotPinView.setTypeface(labelTypeface);

            // The watcher is attached last. Any exception earlier in this block skips it, and
            // typing in the PIN view then triggers nothing.
            pinView.addTextChangedListener(new TextWatcherAdapter(25, this));

        } catch (Exception e) {

        }

    }
}
