/*
 * Shows a statement summary screen for one account and lets the user ask for that statement as a
 * download or by email. onCreate binds the header, list and footer buttons, fills the labels from
 * intent extras and hands the list to FontLoader.setupAdapterForType. Downloading first checks a
 * permission and requests it when it is missing, and onRequestPermissionsResult calls
 * downloadStatement again once everything is granted. Both actions end in sendStatement, which
 * records the chosen type in requestType and runs a ProgressDialog2 task with this activity as its
 * callback. The reply arrives in accept, which reads requestType to choose what follows a success.
 */
package com.jalretix.postlogin.mb.myacc.mini;

import app.core.ActivityTracker;
import app.core.AccountList;
import app.core.AppConstants;
import app.core.AppLog;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.CallHolder;
import app.core.AccountStrings;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.DefaultValues;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.JsonObject;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class MiniStatement extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    /**
     * The value set here is replaced in onCreate by the R.string.stmt resource before the title is
     * shown.
     */
    public String statementTitle = StringDecoder.getString(-238095591710401L);
    public RecyclerView statementList;
    public TextView titleView, sourceAccountLabel, accountNumberLabel;
    public Button homeButton, transferButton;
    public Typeface regularFont, buttonFont;
    public ProgressDialog2 loader;
    public ResponseParser response;
    public JsonObject requestParams;
    /**
     * Written by sendStatement before each request and read by accept when the reply comes back,
     * so it always names the action that was last sent.
     */
    public String requestType;

    public MiniStatement() {
        StringDecoder.getString(-238099886677697L);
        StringDecoder.getString(-238104181644993L);
        StringDecoder.getString(-238108476612289L);
        new AccountList();
        Object defaultValue = DefaultValues.defaultValue;
        StringDecoder.getString(-182909556924097L);
        // Holds this initial value until the first call to sendStatement overwrites it.
        requestType = StringDecoder.getString(-238112771579585L);
    }

    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.recordActivity(this);
            // When FontLoader.isClockTampered returns true, every click is ignored, including the
            // back arrow.
            if (FontLoader.isClockTampered()) return;
            if (v.getId() == R.id.hdrBack) {
                finish();
            } else if (v.getId() == R.id.btnSub) {
                Navigator.startDashboard(this);
            } else if (v.getId() == R.id.btnExtra) {
                Navigator.startFundsTransferMenus(this);
            } else if (v.getId() == R.id.downloadIcon) {
                downloadStatement();
            } else if (v.getId() == R.id.emailIcon) {
                // The email action sends entry 2 of decodedTable78 and the download path sends
                // entry 1; accept compares requestType with the same two entries.
                sendStatement(AccountStrings.decodedTable78[2]);
            }
        } catch (Exception e) {
            // Exceptions raised by any click handler are caught here and are not rethrown, so the
            // screen stays as it was.
            String[] messages = FontLoader.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FontLoader.initializeApp runs before super.onCreate, so it runs ahead of the base
        // activity's own setup.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonaccstmtsummerylay);
        // View lookup has its own try block, so a failure here does not stop the second block from
        // running. The labels it could not find stay null, and the second block's catch then
        // absorbs the resulting exception.
        try {
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            sourceAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            accountNumberLabel = (TextView) findViewById(R.id.tvAccNo);
            statementList = (RecyclerView) findViewById(R.id.commStmtLay);
            homeButton = (Button) findViewById(R.id.btnSub);
            transferButton = (Button) findViewById(R.id.btnExtra);
            LinearLayout footerLayout = (LinearLayout) findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.btnExtra).setOnClickListener(this);
            findViewById(R.id.downloadIcon).setOnClickListener(this);
            findViewById(R.id.emailIcon).setOnClickListener(this);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            regularFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            buttonFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            statementTitle = getResources().getString(R.string.stmt);
            titleView.setTypeface(regularFont);
            titleView.setText(statementTitle);
            sourceAccountLabel.setTypeface(regularFont);
            accountNumberLabel.setTypeface(regularFont);
            // The account number label shows the intent extra stored under Constants.accountNoKey.
            accountNumberLabel.setText(FontLoader.getExtraString(this, Constants.accountNoKey));
            homeButton.setTypeface(buttonFont);
            transferButton.setTypeface(buttonFont);
            homeButton.setText(getResources().getString(R.string.backhome));
            transferButton.setText(getResources().getString(R.string.trfMoney));
            // Whether the home button is enabled comes from Constants.flags[0] rather than from
            // any state on this screen.
            ButtonUtils.setButtonEnabled(homeButton, Constants.flags[0]);
            FontLoader.getStringPref(this, Constants.accountPrefKey);
            StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[0]));
            String listKey = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.listTypeKey));
            try {
                // The list type comes from an intent extra. A failure while building the adapter
                // is ignored so that the rest of onCreate still runs.
                FontLoader.setupAdapterForType(statementList, listKey, Constants.listKeys[6], Constants.listKeys[6], this);
            } catch (Exception ignored) {
            }
            if (!FontLoader.getBooleanExtraValue(this, Constants.extraFlagA)) {
                if (FontLoader.getBooleanExtraValue(this, Constants.extraFlagB)) {
                    throw null;
                }
            }
        } catch (Exception e) {
            String[] messages = FontLoader.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    public final void downloadStatement() {
        try {
            // Without the permission, a request is made with code 209. The answer arrives in
            // onRequestPermissionsResult, which retries downloadStatement only when every
            // permission was granted.
            if (!ContactPermissions.hasNotificationPermission(this)) {
                requestPermissions(ContactPermissions.getLegacyStoragePermissions(), 209);
            } else {
                sendStatement(AccountStrings.decodedTable78[1]);
            }
        } catch (Exception ignore) {
        }
    }

    public final void sendStatement(String type) {
        try {
            requestType = type;
            // The request body starts from the record stored in the source-screen extra, and the
            // chosen type is then added under decodedTable42[15].
            requestParams = StringUtils.parseRecord(FontLoader.getExtraString(this, AppConstants.EXTRA_SOURCE_SCREEN));
            requestParams.put(AccountStrings.decodedTable42[15], requestType);
            // When the network is unusable, only an error is shown and no request is sent.
            // requestType has already been updated at this point.
            if (FontLoader.isNetworkUsable(this)) {
                // The task is kept in a field because accept dismisses its progressDialog when the
                // reply comes in.
                loader = new ProgressDialog2(1);
                loader.activity = this;
                loader.callback = this;
                loader.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void accept(String result) {
        try {
            // The spinner is dismissed before any branch runs. If loader is null, the exception
            // lands in the catch block, which shows the server error dialog.
            loader.progressDialog.dismiss();
            // A null result becomes empty through nullToEmpty. Empty replies skip parsing and show
            // the server error dialog.
            if (!StringUtils.nullToEmpty(result).isEmpty() && StringUtils.nullToEmpty(result).length() != 0) {
                // A reply equal to ResponseCodes.stringKey1 is treated as a timeout and is checked
                // before the text is parsed.
                if (result.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                    return;
                }
                response = new ResponseParser(this, result);
                // A reply whose primary and tertiary values are both empty counts as a server
                // error.
                if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                    return;
                } else if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                    return;
                } else if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                    if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                    } else {
                        FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                    }
                } else if (response.getPreferredValue().length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                } else if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                    if (requestType.equalsIgnoreCase(AccountStrings.decodedTable78[1])) {
                        new CallHolder(response.findValue(Constants.responseKeys[13]), this);
                    }
                    if (requestType.equalsIgnoreCase(AccountStrings.decodedTable78[2])) {
                        boolean flag = Constants.flags[0];
                        Navigator.startMyAccountsSuccess(this, response.getPreferredValue(), requestType);
                    }
                } else {
                    // Any other default code shows the preferred value in a success dialog.
                    FontLoader.showSuccessDialog(this, response.getPreferredValue());
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e3) {
            // Any exception while handling the reply, parse errors included, ends in the server
            // error dialog.
            e3.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array, as when the request is cancelled, leaves granted
            // false.
            boolean granted = grantResults.length > 0;
            if (grantResults.length > 0) {
                // A single entry that is not granted clears the flag. For example, [GRANTED,
                // DENIED] leaves granted false.
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) granted = false;
                }
            }
            if (granted) {
                // Request codes other than 209 and 210 are ignored even when everything was
                // granted.
                switch (requestCode) {
                    case 210:
                        downloadStatement();
                        // falls through to 209
                    case 209:
                        downloadStatement();
                        break;
                }
            } else {
                // The dialog appears when any permission still warrants a rationale or some
                // permission is still not granted.
                boolean permissionDenied = false;
                // The loop stops early only on a rationale. A permission that is merely not
                // granted sets the same flag and the scan goes on.
                for (String permission : permissions) {
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        permissionDenied = true;
                        break;
                    }
                    if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionDenied = true;
                    }
                }
                // The dialog text comes from the camAndStoragePermission string resource.
                if (permissionDenied) FontLoader.showPermissionDialog(this, getResources().getString(R.string.camAndStoragePermission));
            }
        } catch (Exception e) {
            String[] messages = FontLoader.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }
}
