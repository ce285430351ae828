/*
 * Shows a read-only summary of a self-registration for the user to confirm, then submits it and
 * routes the server reply. onCreate fills the header and a details list from intent extras and
 * stores the reference and paramKey values that a later submit will send. The confirm button calls
 * submitRegistration, which builds a JsonObject from paramBuilder plus extra values and runs a
 * NetworkTask with this activity as its callback. The reply arrives in accept, which dismisses the
 * task's progress dialog and then shows an error, update or message dialog. When the default value
 * equals StringKeys.stringKey4, accept instead passes the returned account fields to the OTP
 * verification screen. accept relies on progressDialog having been set by submitRegistration
 * first.
 */
package com.jalretix.prelogin.reg;

import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.FontApplier;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PermissionUtils;
import app.core.PreLoginNavigator2;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;

import app.core.ContactPermissions2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * Serves both as the click listener for its three views and as the StringCallback that NetworkTask
 * calls with the raw reply text.
 */
public class SelfRegisterConfirmation extends BaseActivity implements StringCallback, View.OnClickListener {

    /**
     * Created once per instance; submitRegistration asks it for the base request map of a
     * reference.
     */
    public final RemoteMessageData paramBuilder;
    public String titleText, descText;
    /**
     * Reference to submit, replaced in onCreate by the referenceKey extra and again on each
     * submitRegistration call.
     */
    public String pendingInput;
    public ImageView headerBackIcon;
    public TextView[] headerTexts;
    public TextView infoTitle;
    public RecyclerView detailsList;
    public TextView backText;
    public Button[] buttons;
    public Typeface regularFont, boldFont;
    /**
     * Task of the request in flight; accept dismisses its progress dialog, so it must be set
     * before a reply can be handled.
     */
    public NetworkTask progressDialog;
    /**
     * Parsed form of the latest reply, kept in a field so every nested check in accept reads the
     * same parsed values.
     */
    public ConfigLoader connectionRequest;
    /**
     * Request map of the latest submission; rebuilt on every call to submitRegistration.
     */
    public JsonObject requestParams;
    /**
     * Sent under the key StringTables2.decodedTable40[4]; onCreate overwrites the constructor
     * default with the intent extra of that same key.
     */
    public String paramKey;

    /**
     * Sets defaults for fields that onCreate later overwrites from extras and resources; the other
     * decode results are not stored.
     */
    public SelfRegisterConfirmation() {
        StringDecoder.decode(-265763771031233L);
        paramKey = StringDecoder.decode(-265768065998529L);
        StringDecoder.decode(-265772360965825L);
        StringDecoder.decode(-265776655933121L);
        titleText = StringDecoder.decode(-265780950900417L);
        descText = StringDecoder.decode(-265785245867713L);
        paramBuilder = new RemoteMessageData();
        pendingInput = StringDecoder.decode(-265789540835009L);
    }

    @Override
    public final void accept(String jsonResponse) {
        try {
            progressDialog.progressDialog.dismiss();
            // A null or empty reply counts as a server error; nullToEmpty lets the test run
            // without a separate null check.
            if (ParseUtils.nullToEmpty(jsonResponse).isEmpty() || ParseUtils.nullToEmpty(jsonResponse).length() == 0) {
                try {
                    DialogUtils.showServerErrorDialog(this);
                    return;
                } catch (Exception e) {
                    e.getStackTrace();
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }
            }
            // A reply equal to StringKeys.stringKey1 is treated as a timeout and is not parsed.
            if (jsonResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                try {
                    DialogUtils.showTimeoutError(this);
                    return;
                } catch (Exception e2) {
                    e2.getStackTrace();
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }
            }
            // From here the reply is parsed, and every later decision reads connectionRequest.
            ConfigLoader connectionReq = new ConfigLoader(this, jsonResponse);
            this.connectionRequest = connectionReq;
            // the tertiary value is only required when the primary value is missing
            if (ParseUtils.nullToEmpty(connectionReq.getPrimaryValue()).length() == 0) {
                try {
                    if (ParseUtils.nullToEmpty(this.connectionRequest.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                        return;
                    }
                } catch (Exception e4) {
                    e4.getStackTrace();
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }
            }
            try {
                // A tertiary value matching stringKey21 means an update: the primary value goes to
                // launchApplicationUpdate and nothing else is checked. If the tertiary value is
                // null, equalsIgnoreCase throws and the enclosing catch shows the server error
                // dialog.
                if (this.connectionRequest.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    try {
                        DialogUtils.launchApplicationUpdate(this, this.connectionRequest.getPrimaryValue());
                        return;
                    } catch (Exception e5) {
                        e5.getStackTrace();
                        DialogUtils.showServerErrorDialog(this);
                        return;
                    }
                }
                // An empty default value marks a plain message. For example, a primary value of
                // "Done" with an empty default value opens the success dialog showing "Done" and
                // ends the flow.
                if (this.connectionRequest.getDefaultValue().length() == 0) {
                    try {
                        DialogUtils.showSuccessDialog(this, this.connectionRequest.getPrimaryValue());
                        return;
                    } catch (Exception e6) {
                        e6.getStackTrace();
                        DialogUtils.showServerErrorDialog(this);
                        return;
                    }
                }
                try {
                    // Past this point a preferred value is required, and a reply without one
                    // counts as a server error.
                    if (this.connectionRequest.getPreferredValue().length() == 0) {
                        try {
                            DialogUtils.showServerErrorDialog(this);
                            return;
                        } catch (Exception e7) {
                            e7.getStackTrace();
                            DialogUtils.showServerErrorDialog(this);
                            return;
                        }
                    }
                    try {
                        // Any default value other than stringKey4 is shown as a message using the
                        // preferred value; only stringKey4 continues to OTP verification.
                        if (!this.connectionRequest.getDefaultValue().equals(StringKeys.stringKey4)) {
                            try {
                                DialogUtils.showSuccessDialog(this, this.connectionRequest.getPreferredValue());
                                return;
                            } catch (Exception e8) {
                                e8.getStackTrace();
                                DialogUtils.showServerErrorDialog(this);
                                return;
                            }
                        }
                        // Reads the account details from the reply. The currency code and uti use
                        // findAlternative and the others findValue. The country code comes from a
                        // fixed table entry, and the filename is the same extra that
                        // submitRegistration sent.
                        String bookRef = this.connectionRequest.findValue(StringTables2.decodedTable44[7]);
                        String accRef = this.connectionRequest.findValue(StringTables2.decodedTable40[4]);
                        String customerName = this.connectionRequest.findValue(ResourceKeys.customerNameKey);
                        String accNo = this.connectionRequest.findValue(ResourceKeys.accountNumberKey);
                        String ibanNo = this.connectionRequest.findValue(ResourceKeys.ibanNumberKey);
                        String currencyCode = this.connectionRequest.findAlternative(ResourceKeys.currencyCodeKey);
                        String utiNo = this.connectionRequest.findValue(ResourceKeys.utiNumberKey);
                        String uti = this.connectionRequest.findAlternative(ResourceKeys.utiKey);
                        String countryCode = StringTables.encodedTable009[6];
                        String filename = DialogUtils.getExtraString(this, StringTables2.decodedTable24[1]);
                        // The values are passed by position, so their order must match the
                        // parameters of startRegisterOtpVerify; the filename is turned from null
                        // into an empty string first.
                        PreLoginNavigator2.startRegisterOtpVerify(bookRef, accRef, customerName, accNo, ibanNo, currencyCode, utiNo, uti, countryCode, ParseUtils.nullToEmpty(filename), this);
                        return;
                    } catch (Exception e9) {
                        e9.getStackTrace();
                        DialogUtils.showServerErrorDialog(this);
                        return;
                    }
                } catch (Exception e10) {
                    e10.getStackTrace();
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }
            } catch (Exception e11) {
                e11.getStackTrace();
                DialogUtils.showServerErrorDialog(this);
                return;
            }
        } catch (Exception e12) {
            e12.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Opens a contact picker on ContactsContract.Contacts.CONTENT_URI with request code 7 when
     * PermissionUtils.hasCameraPermission returns true. Otherwise it requests the permission with
     * code 205, and onRequestPermissionsResult calls this method again once that request is
     * granted. Failures are swallowed.
     */
    public final void requestContactsPermission() {
        try {
            if (PermissionUtils.hasCameraPermission(this)) {
                startActivityForResult(new Intent(StringDecoder.decode(-265914094886593L), ContactsContract.Contacts.CONTENT_URI), 7);
            } else {
                requestPermissions(new String[]{StringDecoder.decode(-266030059003585L)}, 205);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores ref in pendingInput and builds requestParams from paramBuilder.fetchSync, adding
     * paramKey and two intent extras turned from null into empty strings. The request starts only
     * when the network is usable; otherwise the network error dialog is shown and progressDialog
     * keeps its previous value. Any exception stops the submission without a dialog.
     */
    public final void submitRegistration(String ref) {
        try {
            pendingInput = ref;
            requestParams = paramBuilder.fetchSync(this, ref);
            requestParams.put(StringTables2.decodedTable40[4], paramKey);
            requestParams.put(StringTables2.decodedTable24[1], ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable24[1])));
            requestParams.put(StringTables2.decodedTable43[20], ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable43[20])));
            if (DialogUtils.isNetworkUsable(this)) {
                // The task is given this activity and this callback before execute, so its reply
                // comes back through accept.
                NetworkTask networkTask = new NetworkTask(1);
                this.progressDialog = networkTask;
                networkTask.activity = this;
                networkTask.callback = this;
                // The whole map is sent as one serialised JSON string.
                networkTask.execute(JsonObject.toJsonString(this.requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Uses the default back handling; an exception from it is caught and has no further effect.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click first refreshes the session guard and is dropped when
            // DialogUtils.isClockTampered returns true.
            SessionGuard.refresh(this);
            if (DialogUtils.isClockTampered()) {
                return;
            }
            int viewId = view.getId();
            // hdrBack, which onCreate hides, does nothing here. tvBack goes back through the
            // superclass handler, and btnConfirmSub submits the current reference.
            if (viewId != R.id.hdrBack) {
                if (viewId == R.id.tvBack) {
                    try {
                        super.onBackPressed();
                        return;
                    } catch (Exception e) {
                        String[] strArr = DialogUtils.encodedStringArray;
                        String primaryKey = AppConstants2.primaryKey;
                        return;
                    }
                }
                if (viewId == R.id.btnConfirmSub) {
                    // Sends the reference read from the referenceKey extra in onCreate, or the one
                    // from the previous submission.
                    submitRegistration(this.pendingInput);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // initializeApp runs before super.onCreate, and the layout is set before any view lookup.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.selfregconfirm);
        try {
            this.headerBackIcon = (ImageView) findViewById(R.id.hdrBack);
            this.infoTitle = (TextView) findViewById(R.id.infoTitle);
            this.detailsList = (RecyclerView) findViewById(R.id.comRecyDetailsLay);
            this.backText = (TextView) findViewById(R.id.tvBack);
            // The two header texts and the single button are held in arrays so FontApplier can
            // style each group in one call.
            this.headerTexts = new TextView[2];
            this.headerTexts[0] = (TextView) findViewById(R.id.hdrTitle);
            this.headerTexts[1] = (TextView) findViewById(R.id.hdrSubTitle);
            Button[] buttonArr = new Button[1];
            this.buttons = buttonArr;
            buttonArr[0] = (Button) findViewById(R.id.btnConfirmSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            this.regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            this.boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            this.titleText = DialogUtils.getExtraString(this, ResourceKeys.titleKey);
            this.descText = getResources().getString(R.string.cusInfoVerifyDesc);
            // The back icon and the subtitle are hidden, so tvBack is the only visible way back.
            this.headerBackIcon.setVisibility(View.GONE);
            this.headerTexts[0].setText(this.titleText);
            this.headerTexts[1].setText(this.descText);
            this.headerTexts[1].setVisibility(View.GONE);
            FontApplier.applyFonts(this.headerTexts, new Typeface[]{this.regularFont, this.boldFont});
            FontApplier.applyFont(new TextView[]{this.infoTitle}, this.regularFont);
            this.infoTitle.setText(getResources().getString(R.string.cusInfo));
            this.backText.setTypeface(this.boldFont);
            this.backText.setText(getResources().getString(R.string.backToEdit));
            FontApplier.applyButtonFont(this.buttons, this.boldFont);
            // These extras overwrite the constructor defaults and are the values that
            // submitRegistration later sends.
            this.pendingInput = DialogUtils.getExtraString(this, ResourceKeys.referenceKey);
            this.paramKey = DialogUtils.getExtraString(this, StringTables2.decodedTable40[4]);
            DialogUtils.getExtraString(this, StringTables2.decodedTable44[12]);
            DialogUtils.getExtraString(this, StringTables2.decodedTable40[0]);
            // The details extra is rendered into the RecyclerView by setupGridOrList using the
            // first list layout type.
            String detailsData = DialogUtils.getExtraString(this, ResourceKeys.detailsKey);
            RecyclerView recyclerView = this.detailsList;
            StringDecoder.decode(-265793835802305L);
            DialogUtils.setupGridOrList(recyclerView, detailsData, ResourceKeys.listLayoutTypes[0], ResourceKeys.flags[0], ResourceKeys.flags[1], this);
        } catch (Exception e2) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * PERMISSION_GRANTED for every entry counts as granted, an empty result array
     * not. On denial, the contact permission dialog is shown as soon as
     * ContactPermissions2.shouldShowRationale returns true for any permission, or if
     * ContactPermissions2.checkPermission returned other than PERMISSION_GRANTED for one of them.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty result array starts as not granted, and any entry other than
            // PERMISSION_GRANTED clears the flag. For example, results {0, -1} give false.
            boolean granted = grantResults.length > 0;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }
            if (!granted) {
                boolean showPermissionDialog = false;
                for (String permission : permissions) {
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        showPermissionDialog = true;
                        break;
                    } else if (ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDialog = true;
                    }
                }
                if (showPermissionDialog) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                requestContactsPermission();
            }
        } catch (Exception ignored) {
        }
    }
}
