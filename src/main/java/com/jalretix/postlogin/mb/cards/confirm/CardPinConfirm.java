/*
 * Collects a PIN for a card action, sends a request for it and routes the server reply to a result
 * screen or a dialog. onCreate binds the PIN view and buttons, then reads the title, transaction
 * type and confirm text extras; when title or text is missing, a resource string is picked by
 * whether the type matches either of the two transaction action names. onActivityResult for
 * request code 214 stores the returned code and flag and calls buildAndSendRequest. That method
 * adds the PIN (and, for those two types, the code and flag), then runs ProgressDialog2 with this
 * activity as listener when the network is usable. accept dismisses that loader, refocuses the PIN
 * view and walks the parsed reply through a fixed decision order.
 */
package com.jalretix.postlogin.mb.cards.confirm;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.AuthFlowController;
import app.core.BaseActivity2;
import app.core.BillerRegistry;
import app.core.ClickListener3;
import app.core.Constants;
import app.core.Defaults;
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

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/**
 * Pin confirmation screen class will confirms the pin before process
 */
public class CardPinConfirm extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    //Controls
    public Typeface pinTypeface;
    public TextView confirmMessage,confirmMessageOne;
    /**
     * Holds the typed digits; the delete button trims its text, and it is refocused after each
     * reply and after any send that fails or finds no network.
     */
    public PinView pinView;
    public TextView forgotPinLabel;
    public Typeface typeface ;
      public TextView toolbarTitle;
    //ProgressBar
    public ProgressDialog2 loader;
    //Variables
    public String authTitle = StringDecoder.decode(-203989256412865L);
    public String confirmText = StringDecoder.decode(-203984961445569L);
    /**
     * Filled from the request-code-214 result, as "" when the extra is absent, and sent only for
     * the two transaction action types.
     */
    public String transactionCode = StringDecoder.decode(-203993551380161L);
    /**
     * Whatever this holds when buildAndSendRequest runs is sent as the PIN parameter; the delete
     * handler keeps it in step with the PIN view.
     */
    public String enteredPin=StringDecoder.decode(-203976371510977L);
    /**
     * Starts from flag index 1 and is replaced by the boolean returned to onActivityResult, which
     * falls back to the same flag.
     */
    public boolean requiresAuth = Constants.flags[1];
    public ResponseParser transactionResult;
    public RequestParams requestParams = new RequestParams();
    /**
     * Assigned in the instance initializer, which runs before the constructor body, so the builder
     * exists for the whole life of the activity.
     */
    public final RequestBuilder2 requestFactory;
    {
        requestFactory = BillerRegistry.createRequestBuilder();
    }
    /**
     * Replaced in onCreate by the reference extra; it selects the fallback texts, the extra
     * request parameters and the result routing in accept.
     */
    public String transactionType = StringDecoder.decode(-203997846347457L);
    /**
     * Set in onCreate from FlavorResolver for the transaction type and used as the title of the
     * titled dialogs in accept.
     */
    public String  dialogTitle = StringDecoder.decode(-204006436282049L);

    public CardPinConfirm() {
        StringDecoder.decode(-203980666478273L);
        StringDecoder.decode(-204002141314753L);
        new ClickListener3(8, this);
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
        }

    }

    @Override
    public final void accept(String responseString) {
        try {
            // Assumes buildAndSendRequest created the loader; if it is still null, this throws and
            // the catch below shows the server error dialog.
            loader.progressDialog.dismiss();
            FieldClearer.focusPinView(pinView, this);
            //null or 0 length or sessionTimeOut or Json
            if (responseString == null || responseString.isEmpty() || responseString.length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else {
                // The timeout marker is checked on the raw string before any parsing is attempted.
                if (responseString.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                } else {
                    transactionResult = new ResponseParser(this, responseString);
                    // A reply with both primary and tertiary values empty is treated as a server
                    // error.
                    if (StringUtils.nullToEmpty(transactionResult.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(transactionResult.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                    } else {
                        // A tertiary value equal to the update code launches the application
                        // update, passing the primary value.
                        if (transactionResult.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                            FontLoader.launchApplicationUpdate(this, transactionResult.getPrimaryValue());
                        } else {
                            // The success path needs a non-empty default value and an empty
                            // secondary value; otherwise the secondary value chooses logout, a
                            // titled result dialog or a plain dialog, each showing the primary
                            // value.
                            if (transactionResult.getDefaultValue().length() != 0 && transactionResult.getSecondaryValue().length() == 0) {
                                if (transactionResult.getPreferredValue().length() != 0) {
                                    // For this code and either transaction action type, the result
                                    // screen opens only when responseKeys[2] is present;
                                    // responseKeys[3] shows its message in a titled dialog, and
                                    // otherwise the empty-history text is shown. Other types
                                    // always open the result screen with flags 0 and 0.
                                    if (transactionResult.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                        if (transactionType.equalsIgnoreCase(ActionNames.encodedTable128[1])  || transactionType.equalsIgnoreCase(ActionNames.encodedTable161[1])) {
                                            if(transactionResult.hasValue(Constants.responseKeys[2])){
                                                Navigator.startCardsResult(this, transactionResult.getPreferredValue(), transactionResult.findValue(Constants.responseKeys[8]), transactionType,Constants.flags[1], Constants.flags[0]);
                                            } else if(transactionResult.hasValue(Constants.responseKeys[3])){
                                                FontLoader.showTitledDialog(this,transactionResult.findValue(Constants.responseKeys[12]), dialogTitle);
                                            } else {
                                                FontLoader.showTitledDialog(this,getResources().getString(R.string.trxHistEmptyErr), dialogTitle);
                                            }
                                        } else {
                                            Navigator.startCardsResult(this, transactionResult.getPreferredValue(), StringDecoder.decode(-204015026216641L), transactionType, Constants.flags[0], Constants.flags[0]);
                                        }
                                    } else if (transactionResult.getDefaultValue().equals(ResponseCodes.stringKey6) ) {
                                        if(transactionResult.hasValue(Constants.responseKeys[2])){
                                            Navigator.startCardsResult(this, transactionResult.getPreferredValue(), transactionResult.findValue(Constants.responseKeys[8]), transactionType,Constants.flags[1], Constants.flags[1]);
                                        } else if(transactionResult.hasValue(Constants.responseKeys[3])){
                                            FontLoader.showSuccessDialog(this,transactionResult.findValue(Constants.responseKeys[12]));
                                        } else {
                                            FontLoader.showSuccessDialog(this,getResources().getString(R.string.trxUnSuccess));
                                        }
                                    } else {
                                        // Any other default value shows the preferred value in a
                                        // success dialog.
                                        FontLoader.showSuccessDialog(this, transactionResult.getPreferredValue());
                                    }
                                } else {
                                    FontLoader.showServerErrorDialog(this);
                                }
                            } else {
                                if (transactionResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                    FontLoader.showLogoutDialog(this,transactionResult.getPrimaryValue());
                                } else if (transactionResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22)) {
                                    FontLoader.showResultDialog(this, transactionResult.getPrimaryValue(), FontLoader.defaultTitle);
                                } else {
                                    FontLoader.showSuccessDialog(this, transactionResult.getPrimaryValue());
                                }
                            }
                        }
                    }
                }
            }
        } catch (final Exception e) {
            // Nulls from the parser end here: for example, a non-empty primary with a null
            // tertiary makes the update check throw, and the user sees the server error dialog.
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * The parameter picks the request template from requestFactory, while the check for extra
     * parameters reads the field; onActivityResult passes the field, so both agree on that path.
     */
    public final void buildAndSendRequest(String transactionType) {
        try {
            requestParams = requestFactory.fetchSync(this, transactionType);
            requestParams.put(AccountStrings.decodedTable16[1], enteredPin);
            if (this.transactionType.equalsIgnoreCase(ActionNames.encodedTable128[1]) || this.transactionType.equalsIgnoreCase(ActionNames.encodedTable161[1])) {
                requestParams.put(AccountStrings.decodedTable53[9], transactionCode);
                requestParams.put(AccountStrings.decodedTable46[2], requiresAuth);
            }
            // Without a usable network no loader is created; the PIN view is refocused and a
            // network error is shown.
            if (FontLoader.isNetworkUsable(this)) {
                // The loader gets this activity as both host and listener before execute receives
                // the parameters as a JSON string.
                loader = new ProgressDialog2(1);
                loader.activity = this;
                loader.listener = this;
                loader.execute(RequestParams.toJsonString(requestParams));
            } else {
                FieldClearer.focusPinView(pinView, this);
                FontLoader.showNetworkError(this);
            }
        } catch (final Exception e) {
            // Any failure while building or sending refocuses the PIN view and shows the server
            // error dialog.
            FieldClearer.focusPinView(pinView, this);
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);
        // View binding has its own try so a failure is only logged and styling still runs.
        try {
            final ImageView backImage = (ImageView) findViewById(R.id.hdrBack);
            toolbarTitle = (TextView) findViewById(R.id.hdrTitle);
            final TextView subTitle = (TextView) findViewById(R.id.hdrSubTitle);
            confirmMessage = (TextView) findViewById(R.id.cnfMsg);
            confirmMessageOne = (TextView) findViewById(R.id.cnfMsgOne);
            pinView = (PinView) findViewById(R.id.edtPin);
            final Button btnDelete = (Button)findViewById(R.id.btnDelete);
            forgotPinLabel = (TextView) findViewById(R.id.tvFrgPin);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.tvFrgPin).setOnClickListener(this);
            final Button buttonOne = (Button)findViewById(R.id.btnNumZero);
            throw null;


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final Typeface type = FontLoader.loadTypeface(this, Constants.configKeys[1]);
            typeface = FontLoader.loadTypeface(this, Constants.configKeys[2]);
            final Typeface pin = FontLoader.loadTypeface(this, Constants.configKeys[5]);
            pinTypeface= FontLoader.loadTypeface(this, Constants.configKeys[7]);
            final Typeface hdr = FontLoader.loadTypeface(this, Constants.configKeys[6]);

            // Worked example: with no title extra, nullToEmpty gives "", its length is 0, and the
            // check below picks trxAuth for either transaction action type and reqAuth for any
            // other type.
            authTitle = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            transactionType =  FontLoader.getExtraString(this,Constants.referenceKey);
            confirmText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.confirmTextKey));

            if(StringUtils.nullToEmpty(authTitle).length() == 0) {
                // transactionType is not converted from null; if the reference extra is missing,
                // this call throws and the rest of the setup is skipped through the catch.
                if (transactionType.equalsIgnoreCase(ActionNames.encodedTable128[1]) || transactionType.equalsIgnoreCase(ActionNames.encodedTable161[1])) {
                    authTitle = getResources().getString(R.string.trxAuth);
                } else {
                    authTitle = getResources().getString(R.string.reqAuth);
                }}
            if (StringUtils.nullToEmpty(confirmText).length() == 0) {
                if (transactionType.equalsIgnoreCase(ActionNames.encodedTable128[1]) || transactionType.equalsIgnoreCase(ActionNames.encodedTable161[1])) {
                    confirmText = getResources().getString(R.string.trxPinConfirmMsg);
                } else {
                    confirmText = getResources().getString(R.string.nonTrxPinConfirmMsg);
                }
            }

            // The forgot-PIN link is hidden only when the flag extra matches the table value,
            // ignoring case; a missing flag becomes "" and the link stays visible.
            if(StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.forgotPinFlagKey)).equalsIgnoreCase(AccountStrings.decodedTable22[1])){
                forgotPinLabel.setVisibility(View.GONE);
            }else{
                forgotPinLabel.setVisibility(View.VISIBLE);
            }

            toolbarTitle.setTypeface(typeface);

            toolbarTitle.setText(authTitle);


           confirmMessage.setTypeface(typeface);
           confirmMessageOne.setTypeface(typeface);
            pinView.setTypeface(pinTypeface);

           confirmMessage.setText(confirmText);

            dialogTitle  = FlavorResolver.resolveFlavor(transactionType);
            forgotPinLabel.setTypeface(typeface);


                // Typed input on the PIN view is passed to TextWatcherAdapter, which receives this
                // activity.
                pinView.addTextChangedListener(new TextWatcherAdapter(10, this));
            throw null;


        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 214 sends the request; a null data intent
        // throws inside the try and nothing is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == 214) {
            try {
                transactionCode = StringUtils.nullToEmpty(data.getStringExtra(AccountStrings.decodedTable53[9]));
                requiresAuth = data.getBooleanExtra(AccountStrings.decodedTable46[2], Constants.flags[1]);
                buildAndSendRequest(transactionType);
            } catch (Exception e) {
                String[] errorMessages = FontLoader.errorMessages;
                String primaryKey = Defaults.primaryKey;
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.register(this);
            if(FontLoader.isClockTampered()) {
                return;
            }
            if(v.getId() == R.id.hdrBack){
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    String[] errorMessages = FontLoader.errorMessages;
                    String primaryKey = Defaults.primaryKey;
                }
            }else if(v.getId() == R.id.btnDelete){
                    // remove the last entered digit from the pin
                    try {
                        // Worked example: "1234" becomes "123", and a single digit is replaced by
                        // a decoded constant; on empty text, substring(0, -1) throws, the catch
                        // drops it and the PIN is left as it was.
                        enteredPin = pinView.getText().toString();
                        if (enteredPin.length() == 1) {
                            enteredPin =  StringDecoder.decode(-204010731249345L);
                        } else {
                            enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                        }
                        pinView.setText(enteredPin);
                    } catch (Exception e) {
                    }
                }else if(v.getId() == R.id.tvFrgPin){
                    // Forgot PIN attaches a new AuthFlowController to this activity.
                    new AuthFlowController().attachActivity(this);

            }
        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
        }
    }

}
