/*
 * Takes a PIN on a confirm screen, sends it to the server and turns the reply into a message or a
 * success screen. onCreate fills the header and message from intent extras, falling back to
 * resource strings when they are empty, and watches the PIN view for typing. onClick handles the
 * header back icon, deleting the last digit and the forgot-PIN link. submitRequest sends pinText
 * and stores progressDialog, which accept later dismisses, so accept has to follow a submitRequest
 * call. The sessionKey read in onCreate is later passed to the success screen.
 */
package com.jalretix.postlogin.mb.settings.confirm;

import app.core.RequestParams;
import app.core.SessionFactory;
import app.core.FlavorResolver;
import app.core.StringCallback;
import app.core.AppUtils;
import app.core.RequestKeys;
import app.core.ProgressDialog2;
import app.core.ResponseCodes;
import app.core.ActionRunnable;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.AppConstants;
import app.core.BaseActivity;
import app.core.FieldClearer;
import app.core.SessionGuard;
import app.core.ViewTextWatcher;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.AuthFlowController;
import app.core.RequestBuilder2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/**
 * PIN confirmation screen. The title, message and session key come from intent extras. The typed
 * PIN is sent through ProgressDialog2, and the reply comes back to accept() because this class is the
 * StringCallback.
 */
public class SettingsPinConfirm extends BaseActivity implements StringCallback, View.OnClickListener {

    public ImageView backImage;
    public TextView titleText;
    public TextView confirmMsgText;
    public TextView confirmMsgOneText;
    public PinView pinView;
    public TextView forgotPinText;

    /**
     * The PIN as last read from the PIN view by the delete button; submitRequest sends whatever
     * this holds when it is called.
     */
    public String pinText = StringDecoder.decodeString(-254287618416321L);
    public String confirmMessage = StringDecoder.decodeString(-254296208350913L);
    public String titleMessage = StringDecoder.decodeString(-254300503318209L);
    /**
     * Replaced in onCreate by the raw intent extra, with no empty-string fallback, so it can
     * become null; it is handed to FlavorResolver and to Navigator.showSuccess.
     */
    public String sessionKey = StringDecoder.decodeString(-254304798285505L);

    public ResponseParser parsedResponse;
    public Typeface titleTypeface;
    public Typeface pinTypeface;
    public Typeface messageTypeface;

    /**
     * Created anew for each send; accept reaches through it to dismiss the inner progress dialog.
     */
    public ProgressDialog2 progressDialog;

    public RequestParams requestParams = new RequestParams();
    public final RequestBuilder2 requestSender = SessionFactory.createSession();

    public SettingsPinConfirm() {
        StringDecoder.decodeString(-254291913383617L);
        StringDecoder.decodeString(-254309093252801L);
        StringDecoder.decodeString(-254313388220097L);
        new ActionRunnable(11, this);
    }

    /**
     * Builds the request from the params returned by fetchSync for appr, then adds the current
     * pinText under the second PIN key. Any exception shows the generic error, with no progress
     * shown.
     */
    public final void submitRequest(String appr) {
        try {
            // fetchSync returns a fresh params object that replaces the field, so the PIN has to
            // be put after this call or it would be lost.
            requestParams = requestSender.fetchSync(this, appr);
            requestParams.put(RequestKeys.pinRequestKeys[1], pinText);
            // When offline no request is built into a dialog; the PIN view goes through
            // FieldClearer.focusPinView and then the no-network message shows.
            if (AppUtils.isNetworkAvailable(this)) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                // The params travel as one JSON string.
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FieldClearer.focusPinView(pinView, this);
                AppUtils.showNoNetwork(this);
            }
        } catch (Exception e) {
            AppUtils.showGenericError(this);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            SessionGuard.track(this);
            // These three ids are the ones onCreate registers with this listener.
            if (v.getId() == R.id.hdrBack) {
                finish();
            } else if (v.getId() == R.id.btnDelete) {
                // The text is read back from the view rather than from pinText, so digits typed
                // since the last delete are kept. For example "1234" becomes "123". With an empty
                // view, substring(0, -1) throws and the catch below swallows it, so nothing
                // changes.
                pinText = pinView.getText().toString();
                if (pinText.length() == 1) {
                    pinText = StringDecoder.decodeString(-254317683187393L);
                } else {
                    pinText = pinText.substring(0, pinText.length() - 1);
                }
                pinView.setText(pinText);
            } else if (v.getId() == R.id.tvFrgPin) {
                // Forgot PIN hands this activity to a new AuthFlowController.
                new AuthFlowController().attachActivity(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);
        // A failed lookup is only printed and setup goes on; a null view then fails inside the
        // next try, which drops the rest of the styling silently.
        try {
            backImage = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            TextView subTitleText = findViewById(R.id.hdrSubTitle);
            confirmMsgText = findViewById(R.id.cnfMsg);
            confirmMsgOneText = findViewById(R.id.cnfMsgOne);
            pinView = findViewById(R.id.edtPin);
            Button deleteButton = findViewById(R.id.btnDelete);
            forgotPinText = findViewById(R.id.tvFrgPin);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.tvFrgPin).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            titleTypeface = AppUtils.loadTypeface(this, AppConstants.fontNames[1]);
            messageTypeface = AppUtils.loadTypeface(this, AppConstants.fontNames[2]);
            AppUtils.loadTypeface(this, AppConstants.fontNames[5]);
            pinTypeface = AppUtils.loadTypeface(this, AppConstants.fontNames[7]);
            AppUtils.loadTypeface(this, AppConstants.fontNames[6]);

            // The header back icon is hidden even though its click is wired, so the system back
            // key (onBackPressed) is the visible way out.
            backImage.setVisibility(View.GONE);

            // Title and message pass through nullToEmpty, so a missing extra becomes "" and falls
            // through to the resource defaults below.
            titleMessage = StringUtils.nullToEmpty(AppUtils.getIntentExtra(this, AppConstants.pinTitleKey));
            sessionKey = AppUtils.getIntentExtra(this, AppConstants.pinSubtitleKey);
            confirmMessage = StringUtils.nullToEmpty(AppUtils.getIntentExtra(this, AppConstants.pinMessageKey));
            // For example, with no title extra titleMessage is "", its length is 0, and
            // R.string.reqAuth is shown instead.
            if (StringUtils.nullToEmpty(titleMessage).length() == 0) {
                titleMessage = getResources().getString(R.string.reqAuth);
            }
            if (StringUtils.nullToEmpty(confirmMessage).length() == 0) {
                confirmMessage = getResources().getString(R.string.nonTrxPinConfirmMsg);
            }
            StringUtils.nullToEmpty(AppUtils.getPreference(this, AppConstants.pinAttemptKey));
            titleText.setTypeface(titleTypeface);
            titleText.setText(titleMessage);

            confirmMsgText.setTypeface(messageTypeface);
            confirmMsgOneText.setTypeface(messageTypeface);

            pinView.setTypeface(pinTypeface);

            confirmMsgText.setText(confirmMessage);

            FlavorResolver.resolveFlavor(sessionKey);

            forgotPinText.setTypeface(messageTypeface);

            // The watcher is added after the fonts and texts are set.
            pinView.addTextChangedListener(new ViewTextWatcher(3, this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void accept(String resp) {
        try {
            // This throws if submitRequest never ran, and the catch at the end then shows the
            // generic error.
            progressDialog.progressDialog.dismiss();
            FieldClearer.focusPinView(pinView, this);
            boolean boolFlag = AppConstants.boolFlags[0];
            // A null or empty reply shows the generic error before any parsing.
            if (StringUtils.nullToEmpty(resp).isEmpty() || StringUtils.nullToEmpty(resp).length() == 0) {
                AppUtils.showGenericError(this);
            } else if (resp.equalsIgnoreCase(ResponseCodes.sessionTimeoutResponse)) {
                AppUtils.showSessionTimeout(this);
            } else {
                parsedResponse = new ResponseParser(this, resp);
                // A reply with neither a message nor a status counts as unreadable.
                if (StringUtils.nullToEmpty(parsedResponse.getMessage()).length() == 0 && StringUtils.nullToEmpty(parsedResponse.getStatus()).length() == 0) {
                    AppUtils.showGenericError(this);
                } else {
                    // An alert status is checked before any response or error code.
                    if (parsedResponse.getStatus().equalsIgnoreCase(ResponseCodes.alertStatus)) {
                        AppUtils.showStatusAlert(this, parsedResponse.getMessage());
                    } else if (parsedResponse.getResponseCode().length() == 0 || parsedResponse.getErrorCode().length() != 0) {
                        if (parsedResponse.getErrorCode().equalsIgnoreCase(ResponseCodes.blockedCode)) {
                            AppUtils.showBlockedAlert(this, parsedResponse.getMessage());
                        } else if (parsedResponse.getErrorCode().equalsIgnoreCase(ResponseCodes.actionCode)) {
                            AppUtils.showActionAlert(this, parsedResponse.getMessage(), AppUtils.defaultActionTag);
                        } else {
                            AppUtils.showErrorMessage(this, parsedResponse.getMessage());
                        }
                    } else if (parsedResponse.getResponseMessage().length() != 0) {
                        // The success code is matched with equals, which is case-sensitive, unlike
                        // the equalsIgnoreCase checks above.
                        if (parsedResponse.getResponseCode().equals(ResponseCodes.successCode)) {
                            Navigator.showSuccess(this, parsedResponse.getResponseMessage(), sessionKey);
                        } else {
                            AppUtils.showErrorMessage(this, parsedResponse.getResponseMessage());
                        }
                    } else {
                        AppUtils.showGenericError(this);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.showGenericError(this);
        }
    }
}
