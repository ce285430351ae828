/*
 * Drives the forgotten-PIN step where the user types a new transaction PIN twice and sends it to
 * the host. onCreate binds the views, fonts and watchers. A tap on the submit button goes through
 * validateAndSubmit, which stores the trimmed entries in newTpin and confirmTpin, and then through
 * submitByPage, which records pageCode and starts a NetworkTask with this activity as its
 * callback. The task hands the host's reply string to accept, which reads the PIN fields,
 * customerName and pageCode set earlier and branches on the parsed codes to pick a dialog or
 * screen.
 */
package com.jalretix.prelogin.frgtpin.mbwall;

import app.core.RequestParams;
import app.core.TPinFocusListener;
import app.core.FormFieldHelper;
import app.core.ConfigTables;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.ParamKeys;
import app.core.NetworkTask;
import app.core.FieldValidator;
import app.core.StringKeys;
import app.core.ConfigLoader;
import app.core.AppLog;
import app.core.TextWatcherAdapter;
import app.core.PasswordToggleWatcher;
import app.core.ResourceKeys;
import app.core.PreLoginNavigator2;
import app.core.TimedActivity;
import app.core.InputFields;
import app.core.SessionGuard;
import app.core.FontApplier;
import app.core.ParseUtils;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

public class ForgotTPinSetTPin extends TimedActivity implements StringCallback, View.OnClickListener {
    public Typeface fontPoppinsRegular,fontPoppinsBold;
    public TextView inpTVs[], tvHdrs[];
    public TextInputLayout inpLays[];
    public TextInputEditText inputs[];

    public Button btns[];

    public String newTpin = StringDecoder.decode(-257066462256833L);
    public String confirmTpin = StringDecoder.decode(-257070757224129L);
    public RequestParams params;
    /**
     * Static, so accept dismisses the dialog of the task most recently started by any instance; it
     * stays null until submitByPage runs.
     */
    public static NetworkTask progressDialog;
    public ConfigLoader csr;

    public LinearLayout llPinMat;
    public TextView pinMatTV;
    public String pageCode = StringDecoder.decode(-257092232060609L);
    public final RemoteMessageData hostConnection = new RemoteMessageData();

    {
        StringDecoder.decode(-257075052191425L);
    }

    public String customerName = StringDecoder.decode(-257079347158721L), headerTitle = StringDecoder.decode(-257083642126017L), headerSubTitle = StringDecoder.decode(-257087937093313L);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resettpinfrmlay);
        try {
            ImageView ivBack = (ImageView) findViewById(R.id.hdrBack);
            llPinMat = (LinearLayout) findViewById(R.id.pinmatlay);
            pinMatTV = (TextView) findViewById(R.id.pinmatxt);
            tvHdrs = new TextView[2];
            tvHdrs[0] = (TextView) findViewById(R.id.hdrTitle);
            tvHdrs[1] = (TextView) findViewById(R.id.hdrSubTitle);
            inpTVs = new TextView[3];
            inpTVs[0] = (TextView) findViewById(R.id.frmHeaderTitle);
            inpTVs[1] = (TextView) findViewById(R.id.tvNewPin);
            inpTVs[2] = (TextView) findViewById(R.id.tvCNewTPin);
            inpLays = new TextInputLayout[2];
            inpLays[0] = (TextInputLayout) findViewById(R.id.tvNewTPinTextInpLay);
            inpLays[1] = (TextInputLayout) findViewById(R.id.tvCNewTPinTextInpLay);
            inputs = new TextInputEditText[2];
            inputs[0] = (TextInputEditText) findViewById(R.id.edtNewTPin);
            inputs[1] = (TextInputEditText) findViewById(R.id.edtCNewTPin);
            btns = new Button[1];
            btns[0] = (Button) findViewById(R.id.btnSub);
            ivBack.setOnClickListener(this);
            btns[0].setOnClickListener(this);
        } catch (Exception e) {
            String[] tags = DialogUtils.logTags;
            String tag = AppLog.TAG;
        }

        try {
            DialogUtils.loadTypeface(this, ResourceKeys.keyNames[1]);
            fontPoppinsRegular = DialogUtils.loadTypeface(this, ResourceKeys.keyNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.keyNames[5]);
            fontPoppinsBold = DialogUtils.loadTypeface(this, ResourceKeys.keyNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.keyNames[6]);
            // The title goes to the header, while the subtitle goes only to the form label, which
            // is hidden just below.
            headerTitle = getResources().getString(R.string.frgPinHdr);
            headerSubTitle = getResources().getString(R.string.frgPinDesc);
            tvHdrs[0].setText(headerTitle);
            FontApplier.applyHeaderFonts(tvHdrs, new Typeface[]{fontPoppinsRegular, fontPoppinsBold});


            inpTVs[0].setVisibility(View.GONE);
            inpTVs[0].setText(headerSubTitle);
            inpTVs[1].setText(getResources().getString(R.string.setNewPin));
            FontApplier.applyLabelFont(inpTVs, fontPoppinsRegular);

            FontApplier.applyLayoutFont(inpLays, fontPoppinsRegular);
            FontApplier.applyInputFont(inputs, fontPoppinsBold);
            FormFieldHelper.blockCopyPaste(inputs);
            // Both fields get a watcher built on both arrays, so each watcher can act on either
            // field.
            inputs[0].addTextChangedListener(new PasswordToggleWatcher(inpLays, inputs, this));
            inputs[1].addTextChangedListener(new PasswordToggleWatcher(inpLays, inputs, this));

            FontApplier.applyButtonFont(btns, fontPoppinsBold);
            btns[0].setText(getResources().getString(R.string.setPin));

            inputs[1].setOnFocusChangeListener(new TPinFocusListener(this));
            inputs[1].addTextChangedListener(new TextWatcherAdapter(23, this));
            FormFieldHelper.watchFields(inputs, null, btns[0], this);
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ParamKeys.sessionKeys[0]));
            // customerName is read once here and later sent with the request; a missing extra
            // becomes an empty string.
            customerName = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ParamKeys.sessionKeys[4]));
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            SessionGuard.track(this);
            // The click is ignored entirely when the clock check fails, before any view id is
            // tested.
            if (DialogUtils.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) {
                try {
                    // The header back arrow leads to the same screen as the system back key in
                    // onBackPressed.
                    PreLoginNavigator2.startSelfRegisterMain(this);

                } catch (Exception e) {

                }
            } else if (view.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception e) {
            String[] tags = DialogUtils.logTags;
            String tag = AppLog.TAG;
        }
    }

    /**
     * Trimming before storing means surrounding spaces are neither validated nor sent; the two
     * fields keep these values for submitByPage to read.
     */
    public final void validateAndSubmit() {
        try {
            newTpin = inputs[0].getText().toString().trim();
            confirmTpin = inputs[1].getText().toString().trim();


            String[] values = {newTpin, confirmTpin};

            if (!FieldValidator.areAllFieldsFilled(values)){
            // Validate PIN
            if (!FieldValidator.validateFields(
                    new String[]{newTpin, confirmTpin},
                    new String[]{ConfigTables.stringTable[16], ConfigTables.stringTable[17]},
                    new int[]{ConfigTables.newPinLengths[0], ConfigTables.confirmPinLengths[0]},
                    new int[]{ConfigTables.newPinLengths[1], ConfigTables.confirmPinLengths[1]},
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]},
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]},this
            )) {
                // validateFields reports its own errors through this activity, so returning here
                // just leaves the form as it is.
                return;
            }
            // Check PIN Match
            if (FieldValidator.checkPinMatch(newTpin, confirmTpin, this))
                return;
            submitByPage(StringTables.pageCodes[5]);
            }
        } catch (Exception ee) {

        }
    }

    /**
     * Each call replaces params with a fresh set from fetchSync for the given path, then adds the
     * two PIN entries and the customer name. pageCode is saved first because accept passes it on
     * to the result screen.
     */
    public final void submitByPage(String path) {
        try {
            pageCode = path;
            params = hostConnection.fetchSync(this, path);
            params.put(ParamKeys.pinParamKeys[4], newTpin);
            params.put(ParamKeys.pinParamKeys[5], confirmTpin);
            params.put(ParamKeys.sessionKeys[4], customerName);
            // With no usable network, no task is created and only the network error is shown.
            if (DialogUtils.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(params));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void accept(final String message) {
        try {
            // If no task has been started, progressDialog is null, this throws, and the catch
            // below shows the server error dialog.
            progressDialog.progressDialog.dismiss();
            getResources().getString(R.string.enterCuPin);
            getResources().getString(R.string.enterNewTPin);
            getResources().getString(R.string.enterCNewPin);
            // The entries are cleared and the field styling reset before any branch, so the form
            // comes back empty whatever the outcome.
            InputFields.clearTextInputs(inputs);
            llPinMat.setVisibility(View.GONE);
            inputs[0].setBackground(getDrawable(R.drawable.edtlinebg));
            inputs[1].setBackground(getDrawable(R.drawable.edtlinebg));
            // Null and empty replies are both treated as a server error.
            if (ParseUtils.nullToEmpty(message).isEmpty() || ParseUtils.nullToEmpty(message).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {
                if (message.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    csr = new ConfigLoader(this, message);
                    // A reply counts as unusable only when both the primary and tertiary values
                    // are empty; either one alone lets parsing go on.
                    if (ParseUtils.nullToEmpty(csr.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(csr.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (csr.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                        // The update code in the tertiary value wins over every other code, and
                        // the primary value is passed to the update step.
                        DialogUtils.launchApplicationUpdate(this, csr.getPrimaryValue());
                    } else {
                        // The default value is the result code only when no secondary value is
                        // present; for example default set to the success code with secondary
                        // empty opens the result screen with flags[0], while any non-empty
                        // secondary goes to the branch below.
                        if (csr.getDefaultValue().length() != 0 && csr.getSecondaryValue().length() == 0) {
                            if (csr.getPreferredValue().length() != 0) {
                                if (csr.getDefaultValue().equals(StringKeys.successCode)) {
                                    PreLoginNavigator2.startPreLoginResult(csr.getPreferredValue(), pageCode, ResourceKeys.flags[0], this);
                                } else if (csr.getDefaultValue().equals(StringKeys.failureCode)) {
                                    PreLoginNavigator2.startPreLoginResult(csr.getPreferredValue(), pageCode, ResourceKeys.flags[1], this);
                                } else if (csr.getDefaultValue().equals(StringKeys.infoCode)) {
                                    DialogUtils.showInfoDialog(csr.getPreferredValue(), DialogUtils.infoDialogTitle, getResources().getString(R.string.okStr), this);
                                } else {
                                    DialogUtils.showSuccessDialog(this, csr.getPreferredValue());
                                }
                            } else {
                                DialogUtils.showServerErrorDialog(this);
                            }
                        } else {
                            // Only the logout code gets its own dialog; any other secondary value
                            // shows the primary value as a plain success message.
                            if (csr.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutCode)) {
                                DialogUtils.showLogoutDialog(this, csr.getPrimaryValue());
                            } else {
                                DialogUtils.showSuccessDialog(this, csr.getPrimaryValue());
                            }
                        }

                    }
                }
            }

        } catch (Exception e) {
            // Any failure while parsing or branching ends in the generic server error dialog, not
            // a crash.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Back always goes to the self-register main screen instead of closing this screen.
     */
    @Override
    public final void onBackPressed() {
        try {
            PreLoginNavigator2.startSelfRegisterMain(this);

        } catch (Exception e) {

        }
    }
}
