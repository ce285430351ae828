/*
 * Lets a signed-in user choose a new user name on a screen with two input fields and a submit
 * button. On submit, both fields are read and trimmed, then checked with FieldValidator. Only if
 * they pass and match does the screen build a request and send it on a NetworkTask. The task
 * passes the server's reply back to accept, which parses it with ConfigLoader and picks one dialog
 * to show. Back, from the header or the system key, goes to the dashboard or the security settings
 * menu, depending on a boolean extra.
 */
package com.jalretix.postlogin.mb.pdefault.chuname;

import app.core.ActivityNavigator;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestKeys;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.SharedKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.TermsDialogs;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

/**
 * The same instance listens for view clicks and is the StringCallback handed to NetworkTask, so
 * the reply to its own request comes back to accept.
 */
public class ChangeUserName extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Holds the parsed form of the latest server reply and is replaced on every call to accept.
     */
    public ConfigLoader userNameValidator;

    /**
     * These values are used only until onCreate replaces both with string resources.
     */
    public String titleText = StringDecoder.decode(-242961789656769L);
    public String descriptionText = StringDecoder.decode(-242966084624065L);

    public Typeface labelTypeface;
    public Typeface inputTypeface;

    public TextView[] newUserNameLabels;

    public TextInputLayout[] newUserNameLayouts;

    /**
     * Index 0 is the new user name field and index 1 is its confirmation, and validateAndSubmit
     * reads them in that order.
     */
    public TextInputEditText[] newUserNameInputs;
    public Button[] submitButtons;
    public TextView[] headerTitleViews;
    public TextView[] titleViews;

    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    /**
     * Both are overwritten with trimmed field text in validateAndSubmit before sendChangeRequest
     * copies them into the request.
     */
    public String userName = StringDecoder.decode(-242953199722177L);
    public String confirmUserName = StringDecoder.decode(-242957494689473L);
    /**
     * Set each time a request is sent, and accept dismisses its dialog before reading the reply.
     */
    public NetworkTask progressDialog;
    public JsonObject requestParams;

    public ChangeUserName() {
        // decoded values are not used
        StringDecoder.decode(-242948904754881L);
        StringDecoder.decode(-242970379591361L);
    }

    @Override
    public final void onBackPressed() {
        try {
            // When the boolean extra is true, back leads to the dashboard, and when it is false,
            // to the security settings menu. Any exception is swallowed, which leaves the user on
            // this screen.
            if (DialogUtils.getBooleanExtraValue(this, ResourceKeys.dashboardFlagKey)) {
                ActivityNavigator.startDashboard(this);
            } else {
                ActivityNavigator.startSecuritySettingMenus(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The session is refreshed on every click, before the clicked view is checked.
            SessionGuard.refresh(this);
            // The header back button follows the same routing as onBackPressed.
            if (v.getId() == R.id.hdrBack) {
                try {
                    if (DialogUtils.getBooleanExtraValue(this, ResourceKeys.dashboardFlagKey)) {
                        ActivityNavigator.startDashboard(this);
                    } else {
                        ActivityNavigator.startSecuritySettingMenus(this);
                    }
                } catch (Exception ignored) {
                }

            } else if (v.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception ignored) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String injectedValue = SharedKeys.primaryKey;
            } catch (Exception ignored1) {
            }
        }
    }

    @Override
    public final void accept(String result) {
        try {
            // The progress dialog is dismissed first so it closes whatever the outcome. If no
            // request was ever sent, the null task throws here and the catch shows the server
            // error dialog.
            progressDialog.dialog.dismiss();
            // A null reply counts as empty here because of nullToEmpty.
            if ((ParseUtils.nullToEmpty(result).isEmpty())
                    || (ParseUtils.nullToEmpty(result).length() == 0)) {
                DialogUtils.showServerErrorDialog(this);
            } else if (result.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                DialogUtils.showTimeoutError(this);
            } else {
                userNameValidator = new ConfigLoader(this, result);
                // A reply with neither a primary nor a tertiary value cannot be used and is
                // treated as a server error.
                if (ParseUtils.nullToEmpty(userNameValidator.getPrimaryValue()).length() == 0
                        && ParseUtils.nullToEmpty(userNameValidator.getTertiaryValue()).length()
                        == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else {
                    // An update marker in the tertiary value takes priority over every other case,
                    // and the primary value is passed to the update launcher.
                    if (userNameValidator.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequired)) {
                        DialogUtils.launchApplicationUpdate(this, userNameValidator.getPrimaryValue());
                    } else {
                        // A default code with an empty secondary value means the message text is
                        // in the preferred value. Otherwise the secondary value decides between
                        // the logout dialog and the success dialog, and the primary value carries
                        // the text.
                        if ((userNameValidator.getDefaultValue().length() != 0)
                                && (userNameValidator.getSecondaryValue().length() == 0)) {
                            if (userNameValidator.getPreferredValue().length() == 0) {
                                DialogUtils.showServerErrorDialog(this);
                            } else {
                                if (userNameValidator.getDefaultValue().equals(StringKeys.alertCode)) {
                                    String[] stringTable = ResourceKeys.alertResponseKeys;
                                    // The title and message come from the reply entries named by
                                    // the third and fifth alert response keys.
                                    TermsDialogs.showAlertDialog(
                                            userNameValidator.findValue(stringTable[2]),
                                            userNameValidator.findValue(stringTable[4]),
                                            StringDecoder.decode(-242974674558657L),
                                            StringTables.messageCodes[1],
                                            StringDecoder.decode(-242978969525953L),
                                            this);
                                } else {
                                    if (userNameValidator.getDefaultValue().equals(StringKeys.infoCode)) {
                                        DialogUtils.showInfoDialog(
                                                userNameValidator.getPreferredValue(),
                                                DialogUtils.infoTitle,
                                                getResources().getString(R.string.okStr),
                                                this);
                                    } else {
                                        DialogUtils.showSuccessDialog(
                                                this, userNameValidator.getPreferredValue());
                                    }
                                }
                            }
                        } else {
                            if (userNameValidator.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutCode)) {
                                DialogUtils.showLogoutDialog(this, userNameValidator.getPrimaryValue());
                            } else {
                                DialogUtils.showSuccessDialog(this, userNameValidator.getPrimaryValue());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the reply, for example from a value that is absent, ends
            // in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    public final void sendChangeRequest(String msgCode) {
        try {
            // fetchSync supplies the base request for the given message code. The new name and its
            // confirmation go under the second and third user name parameter keys.
            requestParams = requestBuilder.fetchSync(this, msgCode);
            String[] paramKeys = RequestKeys.userNameParams;
            requestParams.put(paramKeys[1], userName);
            requestParams.put(paramKeys[2], confirmUserName);
            // With no usable network, nothing is sent and only the network error is shown.
            if (DialogUtils.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                // The request is sent as a JSON string, and the reply arrives in accept because
                // callback is this activity.
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ignored) {
        }
    }

    public final void validateAndSubmit() {
        try {
            // Trimming means leading and trailing spaces never reach the server or affect the
            // match check. For example, " alice " becomes "alice".
            userName = newUserNameInputs[0].getText().toString().trim();
            confirmUserName = newUserNameInputs[1].getText().toString().trim();

            // Check empty fields
            if (FieldValidator.areAllFieldsFilled(new String[]{userName, confirmUserName})) {
                // A true result from areAllFieldsFilled stops submission here, and this method
                // shows no dialog of its own.
                return;
            }

            // Validate username format
            if (!FieldValidator.validateFields(
                    new String[]{userName},
                    new String[]{ConfigTables.fieldTypes[1]},
                    new int[]{ConfigTables.limitsDayRange[0]},
                    new int[]{ConfigTables.limitsDayRange[1]},
                    new boolean[]{ResourceKeys.validationFlags[0]},
                    new boolean[]{ResourceKeys.validationFlags[1]},
                    this
            )) {
                // Only the new name is checked for format, using field type index 1, a minimum and
                // maximum from limitsDayRange, and the two validation flags. The confirmation only
                // has to equal it.
                return;
            }

            // Validate match
            try {
                // flagOk is a shared static. True marks a mismatch, which is shown to the user and
                // blocks sending, while false lets the request go. The check is case-sensitive, so
                // "alice" against "Alice" counts as a mismatch.
                if (!userName.equals(confirmUserName)) {
                    FieldValidator.flagOk = true;
                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.newConfUnameMismatchErr));
                } else {
                    FieldValidator.flagOk = false;
                }
            } catch (Exception e) {
                e.getStackTrace();
            }

            // Final step
            if (!FieldValidator.flagOk) {
                // Reached only when the fields were filled as required, the name passed the format
                // check, and both entries matched.
                sendChangeRequest(StringTables.messageCodes[0]);
            }
        } catch (Exception ignored) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String injectedValue = SharedKeys.primaryKey;
            } catch (Exception ignored1) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changeusernamefrmlay);

        // If any lookup throws, the arrays assigned after it stay null. The styling block below
        // then fails on them, and its catch leaves the screen unstyled.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            titleViews = new TextView[]{findViewById(R.id.hdrTitle)};
            headerTitleViews = new TextView[]{findViewById(R.id.frmHeaderTitle)};
            newUserNameLabels = new TextView[]{
                    findViewById(R.id.tvNewUserName),
                    findViewById(R.id.tvCNewUserName)
            };
            newUserNameLayouts = new TextInputLayout[]{
                    findViewById(R.id.tvNewUserNameTextInpLay),
                    findViewById(R.id.tvCNewUserNameTextInpLay)
            };
            newUserNameInputs = new TextInputEditText[]{
                    findViewById(R.id.edtNewUserName),
                    findViewById(R.id.edtCNewUserName)
            };

            submitButtons = new Button[]{findViewById(R.id.btnSub)};
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            String[] fontNames = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(this, fontNames[1]);
            // Only the typefaces at font indices 2 and 7 are kept. The first styles labels and
            // layouts, and the second styles inputs, headers and the button.
            labelTypeface = DialogUtils.loadTypeface(this, fontNames[2]);
            DialogUtils.loadTypeface(this, fontNames[5]);
            inputTypeface = DialogUtils.loadTypeface(this, fontNames[7]);
            DialogUtils.loadTypeface(this, fontNames[6]);
            titleText = getResources().getString(R.string.chUserName);
            descriptionText = getResources().getString(R.string.chPwdDesc);
            titleViews[0].setText(titleText);
            FontApplier.applyToTitles(titleViews, new Typeface[]{labelTypeface, inputTypeface});
            // The description header is hidden but still gets its text and font.
            headerTitleViews[0].setVisibility(View.GONE);
            headerTitleViews[0].setText(descriptionText);
            FontApplier.applyToHeaders(headerTitleViews, inputTypeface);
            FontApplier.applyToLabels(newUserNameLabels, labelTypeface);
            FontApplier.applyToLayouts(newUserNameLayouts, labelTypeface);
            FontApplier.applyToInputs(newUserNameInputs, inputTypeface);
            // Copy and paste are blocked on both fields, so the confirmation has to be typed by
            // hand.
            FormFieldHelper.blockCopyPaste(newUserNameInputs);
            FontApplier.applyToButtons(submitButtons, inputTypeface);
            // Links the two inputs and the submit button through FormFieldHelper, passing null as
            // its second argument.
            FormFieldHelper.watchFields(newUserNameInputs, null, submitButtons[0], this);
        } catch (Exception ignored) {
            String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                String injectedValue = SharedKeys.primaryKey;
            } catch (Exception ignored1) {
            }
        }
    }
}
