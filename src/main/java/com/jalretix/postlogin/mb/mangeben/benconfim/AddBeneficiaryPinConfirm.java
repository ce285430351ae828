/*
 * Runs the PIN step that confirms adding a beneficiary. onCreate binds the views, applies fonts
 * and fills the title and message from the launching intent's extras, falling back to string
 * resources when they are empty. The delete control trims one character from the PIN field, and
 * the forgot-PIN link hands the activity to an AuthFlowController. submitPin builds a request for
 * a name, adds enteredPin under a credential key and runs a NetworkTask whose reply comes back
 * through accept, which shows a dialog or opens the success screen depending on the parsed
 * response fields.
 */
package com.jalretix.postlogin.mb.mangeben.benconfim;

import app.core.ActivityNavigator;
import app.core.AppConstants;
import app.core.AuthFlowController;
import app.core.ClickRouter;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.FieldClearer;
import app.core.FlavorResolver;
import app.core.JsonObject;
import app.core.TextWatcherAdapter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestKeys;
import app.core.ResourceKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

public class AddBeneficiaryPinConfirm extends TimedActivity implements StringCallback, View.OnClickListener {
    public Typeface titleFont;
    public Typeface regularFont;
    public Typeface pinFont;
    public TextView titleView;
    public TextView confirmMessage;
    public TextView confirmMessageOne;
    public TextView forgotPinView;

    public PinView pinView;
    /**
     * PIN text that submitPin sends as the credential; in this class it is written only by the
     * delete handler.
     */
    public String enteredPin = StringDecoder.decode(-229509952085697L);
    /**
     * Task from the latest submitPin; accept dismisses its dialog, so a reply before any submit
     * throws and is caught, and the server error dialog is shown.
     */
    public NetworkTask progressDialog;
    public ConfigLoader response;
    public String confirmText = StringDecoder.decode(-229518542020289L);
    public String titleText = StringDecoder.decode(-229522836987585L);
    public JsonObject params = new JsonObject();
    public final RemoteMessageData requestFactory = SessionFactory.getInstance();
    /**
     * Overwritten in onCreate from the reference extra and possibly null; it feeds errorTitle and
     * is forwarded to the success screen.
     */
    public String beneficiaryRef = StringDecoder.decode(-229527131954881L);
    /**
     * Title used for the success dialogs in accept, derived from beneficiaryRef in onCreate.
     */
    public String errorTitle = StringDecoder.decode(-229535721889473L);

    public AddBeneficiaryPinConfirm() {
        StringDecoder.decode(-229514247052993L);
        StringDecoder.decode(-229531426922177L);
        new ClickRouter(1, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // App setup runs before super.onCreate, so it is in place before the base activity
        // initializes.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);

        // View lookup has its own try so a failure is logged and the second block still runs; a
        // missing view then makes a later setTypeface throw, silently skipping the rest of that
        // block.
        try{
            ImageView backIcon  = findViewById(R.id.hdrBack);
            titleView           = findViewById(R.id.hdrTitle);
            TextView subTitleView = findViewById(R.id.hdrSubTitle);
            confirmMessage      = findViewById(R.id.cnfMsg);
            confirmMessageOne   = findViewById(R.id.cnfMsgOne);
            pinView             = findViewById(R.id.edtPin);
            forgotPinView       = findViewById(R.id.tvFrgPin);
            Button deleteButton = findViewById(R.id.btnDelete);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.tvFrgPin).setOnClickListener(this);
            Button zeroButton   = findViewById(R.id.btnNumZero);

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // Indices 1, 2 and 7 of the shared font list give the title, regular and PIN
            // typefaces.
            String[] fontIdentifiers = ResourceKeys.fontNames;
            titleFont       = DialogUtils.loadTypeface(this, fontIdentifiers[1]);
            regularFont     = DialogUtils.loadTypeface(this, fontIdentifiers[2]);
            DialogUtils.loadTypeface(this, fontIdentifiers[5]);
            pinFont         = DialogUtils.loadTypeface(this, fontIdentifiers[7]);
            DialogUtils.loadTypeface(this, fontIdentifiers[6]);

            // Title and message extras are null-normalised while the reference is kept as it
            // comes.
            titleText   = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            beneficiaryRef = DialogUtils.getExtraString(this, ResourceKeys.referenceKey);
            confirmText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.EXTRA_ACCOUNT_TYPE));

            // An absent title extra becomes "" above, so its length is 0 and the reqAuth resource
            // is shown instead; the message falls back to nonTrxPinConfirmMsg the same way.
            if ( ParseUtils.nullToEmpty(titleText).length() == 0 ){
                titleText = getResources().getString(R.string.reqAuth);
            }

            if ( ParseUtils.nullToEmpty(confirmText).length() == 0 ) {
                confirmText = getResources().getString(R.string.nonTrxPinConfirmMsg);
            }

            ParseUtils.nullToEmpty(DialogUtils.getStringPref(this, ResourceKeys.modeKey));

            titleView.setTypeface(titleFont);
            titleView.setText(titleText);
            confirmMessage.setTypeface(regularFont);
            confirmMessageOne.setTypeface(regularFont);
            pinView.setTypeface(pinFont);
            confirmMessage.setText(confirmText);

            errorTitle = FlavorResolver.resolveFlavor(beneficiaryRef);

            forgotPinView.setTypeface(regularFont);
            // PIN input changes are routed to a TextWatcherAdapter built with code 0 and this
            // activity.
            pinView.addTextChangedListener(new TextWatcherAdapter(0, this));
        }catch (Exception e){
        }
    }

    @Override
    public void onClick(View v) {
        try{
            // Every click is first passed to SessionGuard.track, then dispatched by view id; other
            // ids do nothing.
            SessionGuard.track(this);
            if (v.getId() == R.id.hdrBack){
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                }
            } else if (v.getId() == R.id.btnDelete) {
                try {
                    // Remove the last entered digit
                    enteredPin = pinView.getText().toString();
                    // A one-character PIN is replaced by a decoded constant, while longer ones
                    // drop the last character, e.g. "1234" becomes "123"; an empty field makes
                    // substring(0, -1) throw, which is caught and leaves the field unchanged.
                    if ( enteredPin.length() == 1 ) enteredPin = StringDecoder.decode(-229540016856769L);
                    else enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                    pinView.setText(enteredPin);
                } catch (Exception e) {
                }
            }else if (v.getId() == R.id.tvFrgPin) {
                AuthFlowController accessLauncher = new AuthFlowController();
                accessLauncher.attachActivity(this);
            }
        }catch (Exception ex){
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Exceptions from the base back handling are caught so they do not propagate out of
            // the activity.
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    /**
     * The request is rebuilt for each submit from fetchSync and the given name, with the PIN added
     * under credentialKeys[1]; any exception, including a null params, ends silently without a
     * request.
     */
    public final void submitPin(String beneficiryName){
        try {
            params               = requestFactory.fetchSync(this, beneficiryName);
            params.put(RequestKeys.credentialKeys[1], enteredPin);

            if (DialogUtils.isNetworkUsable(this)) {
                // Activity and callback are set before execute so the task can show its dialog and
                // deliver its reply to accept.
                progressDialog  = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(params.toJsonString());
            } else {
                // Without a usable network the PIN view goes to FieldClearer and a network error
                // is shown; no task is created.
                FieldClearer.focusPinView(pinView, this);
                DialogUtils.showNetworkError(this);
            }
        }catch (Exception e){
        }
    }

    @Override
    public final void accept(String payload) {
        try {
            progressDialog.progressDialog.dismiss();
            FieldClearer.focusPinView(pinView, this);
            // nullToEmpty turns a null payload into "", so null and empty replies both take the
            // server error branch.
            if (!ParseUtils.nullToEmpty(payload).isEmpty() && ParseUtils.nullToEmpty(payload).length() != 0) {
                if (payload.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                    DialogUtils.showTimeoutError(this);
                }else {
                    response = new ConfigLoader(this, payload);

                    // Checks run in order: both primary and tertiary empty means server error,
                    // then the update status, then the success path, then the secondary codes;
                    // tertiary is not null-normalised in the second check, so a null there throws
                    // and ends in the catch's server error.
                    if ((ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0) && (ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)) {
                        /*Common Exception Model*/
                        DialogUtils.showServerErrorDialog(this);
                    } else if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.updateStatus)) {
                        /*Application Version Upgrade Model*/
                        DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                    } else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                        // The success path needs a preferred value; if the default value is not
                        // the success code, the preferred value is shown as an alert.
                        if (response.getPreferredValue().length() != 0) {
                            if (response.getDefaultValue().equals(StringKeys.successCode)) {
                                // responseKeys[2] opens the success screen with the preferred
                                // value as name and the key 10 value as status; key 3 shows the
                                // key 12 message; neither shows dataEmptyErr.
                                if (response.hasValue(ResourceKeys.responseKeys[2])) {
                                    String benifName = response.getPreferredValue();
                                    String benStatus = response.findValue(ResourceKeys.responseKeys[10]);
                                    ActivityNavigator.startAddBeneficiarySuccess(benifName, benStatus, beneficiaryRef, this);
                                } else if (response.hasValue(ResourceKeys.responseKeys[3])) {
                                    DialogUtils.showSuccessDialog(this, response.findValue(ResourceKeys.responseKeys[12]), errorTitle);
                                } else {
                                    DialogUtils.showSuccessDialog(this, getResources().getString(R.string.dataEmptyErr), errorTitle);
                                }
                            } else {
                                DialogUtils.showAlertDialog(this, response.getPreferredValue());
                            }
                        } else {
                            /*Common Exception Model*/
                            DialogUtils.showServerErrorDialog(this);
                        }
                    } else {
                        // With a secondary code set, session expiry shows the logout dialog, the
                        // alert code shows a result dialog tagged resultTag, and any other code
                        // shows the primary value as an alert.
                        if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredCode)) {
                            DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                        } else if ((response.getSecondaryValue().equalsIgnoreCase(StringKeys.alertCode))) {
                            DialogUtils.showResultDialog(this, response.getPrimaryValue(), DialogUtils.resultTag);
                        } else {
                            DialogUtils.showAlertDialog(this, response.getPrimaryValue());
                        }
                    }
                }
            } else {
                /*Common Exception Model*/
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            /*Common Exception Model*/
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
