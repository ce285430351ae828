/*
 * Screen for setting a new transaction PIN after the old one is forgotten. onCreate binds a shared
 * change-PIN layout, hides the current-PIN row, applies fonts and wires two visibility toggles.
 * The submit button runs validateAndSubmit, which checks the new and confirm entries and, if they
 * pass, calls submitTPinChange. That method builds a request and sends it on a NetworkTask whose
 * callback is this activity. accept receives the reply string, re-masks the fields and chooses a
 * dialog or navigation from values parsed by ConfigLoader, using the request code that
 * submitTPinChange stored in pendingValue.
 */
package com.jalretix.postlogin.mb.pdefault.frgtpin;

import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.PinLengthChecker;
import app.core.PinVisibilityListener2;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TaskRunner;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/**
 * Implements StringCallback so the NetworkTask can hand its raw reply to accept, and
 * OnClickListener so one onClick serves the back icon, the logout icon and the submit button.
 */
public class ForgotTPinSetTPin extends TimedActivity implements StringCallback, View.OnClickListener {
    public Typeface headerTypeface, bodyTypeface, buttonTypeface;
    public ImageView newPinToggleIcon, confirmPinToggleIcon;
    public JsonObject requestParams;
    public Button submitButton;
    public PinView newTPinView;
    public PinView currentTPinView;
    public TextView confirmNewTPinLabel;
    /**
     * Index 0 is the title and index 1 the subtitle; both are passed together to FontApplier.
     */
    public final TextView[] headerViews = new TextView[2];
    public ImageView headerBackIcon;
    public PinView confirmNewTPinView;
    public TextView newTPinLabel;
    public LinearLayout pinPolicyLayout;
    public TextView pinNoteText, policyOneText, policyTwoText, policyThreeText, policyFourText, policyFiveText;
    public String newTPin = StringDecoder.decode(-245495820361409L);
    public ConfigLoader tpinResponse;
    public String confirmTPin = StringDecoder.decode(-245500115328705L);
    /**
     * Supplies the base request parameters through fetchSync on each submission.
     */
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    public NetworkTask loadingDialog;
    /**
     * Set by submitTPinChange to the request code and read again in accept when it navigates with
     * a server message.
     */
    public String pendingValue = StringDecoder.decode(-245513000230593L);
    public String headerTitle = StringDecoder.decode(-245504410296001L);
    /**
     * Kept as one-element arrays so the flag can be changed in place; onCreate and accept both
     * reset it to false.
     */
    public final boolean[] newPinVisible = new boolean[]{false};
    public final boolean[] confirmPinVisible = new boolean[]{false};

    public ForgotTPinSetTPin() {
        StringDecoder.decode(-245508705263297L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so whatever it prepares exists before the base activity's
        // own setup.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonchangetpinlay);
        // All view lookups share one try block, so an exception here skips the remaining lookups
        // and setup carries on with the font block below.
        try {
            headerBackIcon = findViewById(R.id.hdrBack);
            RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            headerViews[0] = findViewById(R.id.hdrTitle);
            headerViews[1] = findViewById(R.id.hdrSubTitle);
            newTPinLabel = findViewById(R.id.tvNewTPin);
            newTPinView = findViewById(R.id.edtNewTPin);
            currentTPinView = findViewById(R.id.edtCuTPin);
            confirmNewTPinLabel = findViewById(R.id.tvCNewTPin);
            confirmNewTPinView = findViewById(R.id.edtCNewTPin);
            newPinToggleIcon = findViewById(R.id.npinviewHideBalIcon);
            confirmPinToggleIcon = findViewById(R.id.cnpinviewHideBalIcon);
            pinPolicyLayout = findViewById(R.id.pinpolicylay);
            pinNoteText = findViewById(R.id.pintextnote);
            policyOneText = findViewById(R.id.polone);
            policyTwoText = findViewById(R.id.tpinpoltwo);
            policyThreeText = findViewById(R.id.polthree);
            policyFourText = findViewById(R.id.polfour);
            policyFiveText = findViewById(R.id.polfive);
            // The shared layout's policy notes and both eye icons are made visible for this
            // screen.
            pinPolicyLayout.setVisibility(View.VISIBLE);
            newPinToggleIcon.setVisibility(View.VISIBLE);
            confirmPinToggleIcon.setVisibility(View.VISIBLE);
            submitButton = findViewById(R.id.btnSub);
            // The current PIN is not asked for when resetting a forgotten PIN
            findViewById(R.id.relcupinlay).setVisibility(View.GONE);
            findViewById(R.id.tvCuTPin).setVisibility(View.GONE);
            // All three clickable views report to this activity's onClick, which tells them apart
            // by id.
            headerBackIcon.setOnClickListener(this);
            findViewById(R.id.hdrLogOut).setOnClickListener(this);
            submitButton.setOnClickListener(this);
        } catch (Exception e) {
            String[] table = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        ActivityHelper.register(this, new TaskRunner(6, this));
        try {
            String[] resourceKeys = ResourceKeys.fontNames;
            // The header, body and button faces come from entries 1, 2 and 7 of the font-name
            // table.
            this.headerTypeface = DialogUtils.loadTypeface(this, resourceKeys[1]);
            this.bodyTypeface = DialogUtils.loadTypeface(this, resourceKeys[2]);
            DialogUtils.loadTypeface(this, resourceKeys[5]);
            this.buttonTypeface = DialogUtils.loadTypeface(this, resourceKeys[7]);
            DialogUtils.loadTypeface(this, resourceKeys[6]);
            String headerText = this.getResources().getString(R.string.frgPinHdr);
            // The header text is also kept in headerTitle.
            headerTitle = headerText;
            String descriptionText = this.getResources().getString(R.string.frgPinDesc);
            this.headerViews[0].setText(headerText);
            this.headerViews[0].setTypeface(this.headerTypeface);
            FontApplier.applyTypefaces(this.headerViews, new Typeface[]{this.bodyTypeface, this.buttonTypeface});
            newTPinLabel.setTypeface(bodyTypeface);
            confirmNewTPinLabel.setTypeface(bodyTypeface);
            // Only the new-PIN label gets new text; the confirm label keeps the text from the
            // layout.
            newTPinLabel.setText(this.getResources().getString(R.string.createnewtPin));
            this.currentTPinView.setTypeface(bodyTypeface);
            this.newTPinView.setTypeface(bodyTypeface);
            this.confirmNewTPinView.setTypeface(bodyTypeface);
            pinNoteText.setTypeface(bodyTypeface);
            policyOneText.setTypeface(bodyTypeface);
            policyTwoText.setTypeface(bodyTypeface);
            policyThreeText.setTypeface(bodyTypeface);
            policyFourText.setTypeface(bodyTypeface);
            policyFiveText.setTypeface(bodyTypeface);
            // The hidden current-PIN view is included here along with the two visible PIN fields.
            FormFieldHelper.attachPinFields(new PinView[]{currentTPinView, newTPinView, confirmNewTPinView}, this);
            submitButton.setTypeface(this.buttonTypeface);
            // Both PINs start masked with the closed-eye icon; the listener index selects the
            // field, 0 for the new PIN and 1 for the confirmation.
            this.newPinVisible[0] = false;
            this.newPinToggleIcon.setImageResource(R.drawable.redeyeclose);
            this.confirmPinVisible[0] = false;
            this.confirmPinToggleIcon.setImageResource(R.drawable.redeyeclose);
            this.newPinToggleIcon.setOnClickListener(new PinVisibilityListener2(this, 0));
            this.confirmPinToggleIcon.setOnClickListener(new PinVisibilityListener2(this, 1));
            // Ties the submit button to the new and confirm fields, using the second entry of
            // ConfigTables.limitsSix2.
            FormFieldHelper.bindSubmitButton(new PinView[]{this.newTPinView, this.confirmNewTPinView}, this.submitButton, ConfigTables.limitsSix2[1], this);
        } catch (Exception e) {
            String[] table = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads both entries and passes them through three checks in turn. A request is sent only if
     * every check passes; otherwise the validators or a toast report the problem.
     */
    public final void validateAndSubmit() {
        try {
            // Values are trimmed, so surrounding spaces are ignored, and are stored in fields that
            // submitTPinChange reads.
            this.newTPin = this.newTPinView.getText().toString().trim();
            confirmTPin =  this.confirmNewTPinView.getText().toString().trim();
            // Validation continues only when areAllFieldsFilled returns false for the two values.
            if (!FieldValidator.areAllFieldsFilled(new String[]{this.newTPin, confirmTPin})) {
                String[] data = new String[]{this.newTPin, this.confirmTPin};
                String[] message = new String[]{ConfigTables.stringTable[16], ConfigTables.stringTable[17]};
                int[] min = new int[]{ConfigTables.limitsSix3[0], ConfigTables.limitsSix4[0]};
                int[] max = new int[]{ConfigTables.limitsSix3[1], ConfigTables.limitsSix4[1]};
                // validateFields pairs each value with the message, minimum and maximum at the
                // same index. The request goes ahead only when that call returns true and
                // checkPinMatch returns false.
                if (FieldValidator.validateFields(data, message, min, max, new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]}, new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]}, this) && !FieldValidator.checkPinMatch(this.newTPin, this.confirmTPin, this)) {
                    // The request goes ahead if either value passes isValidPin with 6; otherwise
                    // the pin-condition toast is shown.
                    if (PinLengthChecker.isValidPin(this.newTPin, 6) || PinLengthChecker.isValidPin(this.confirmTPin, 6)) {
                        // This request code becomes pendingValue in submitTPinChange.
                        String value = StringTables.requestCodes[6];
                        submitTPinChange(value);
                    } else {
                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.pinconditiontoast));
                    }
                }
            }
        } catch (Exception e) {
            String[] table = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
                return;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds a fresh request, adds both transformed PINs and sends the request asynchronously. If
     * the network check fails, only an error is shown and nothing is sent.
     */
    public final void submitTPinChange(String value) {
        try {
            this.pendingValue = value;
            this.requestParams = this.requestFactory.fetchSync(this, value);
            // After this step newTPin and confirmTPin hold the processAud output, not the typed
            // digits, so a later read of these fields sees transformed values.
            this.newTPin = InternalHostActivity.processAud(this.newTPin);
            this.confirmTPin = InternalHostActivity.processAud(this.confirmTPin);
            // The transformed PINs go under entries 4 and 5 of decodedTable51.
            this.requestParams.put(StringTables2.decodedTable51[4], this.newTPin);
            this.requestParams.put(StringTables2.decodedTable51[5], this.confirmTPin);
            // When the network is not usable, showNetworkError runs and no task is created.
            if (DialogUtils.isNetworkUsable(this)) {
                this.loadingDialog = new NetworkTask(1);
                // activity and callback are set before execute, so the reply is delivered to
                // accept and accept can dismiss this task's progress dialog.
                this.loadingDialog.activity = this;
                this.loadingDialog.callback = this;
                final NetworkTask task = this.loadingDialog;
                // The whole parameter object is serialized to one JSON string and passed as the
                // task's single argument.
                final String payload = JsonObject.toJsonString(this.requestParams);
                task.execute(payload);
                return;
            }

            DialogUtils.showNetworkError(this);
        } catch (Exception e) {
            String[] table = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click restarts the session timer before it is dispatched.
            SessionGuard.resetTimer(this);
            if (view.getId() == R.id.hdrBack) {
                // The back icon navigates to a fixed target instead of finishing the activity.
                ActivityNavigator.navigateTo(this, StringDecoder.decode(-245517295197889L));
            } else if (view.getId() == R.id.hdrLogOut) {
                DialogUtils.promptLogout(this);
            } else if (view.getId() == R.id.btnSub) {
                this.validateAndSubmit();
            }
        } catch (Exception e) {
            String[] table = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    // Handles the server response to the PIN change request
    @Override
    public final void accept(String response) {
        // Aliases newPinVisible, so after the reset below, visible[0] reads false.
        boolean[] visible = this.newPinVisible;

        try {
            // Relies on loadingDialog having been set by submitTPinChange; any exception here
            // jumps to the catch, which shows the server error dialog.
            this.loadingDialog.progressDialog.dismiss();
            InputFields.setPinHints(
                    new PinView[]{
                            this.currentTPinView,
                            this.newTPinView,
                            this.confirmNewTPinView
                    },
                    new String[]{
                            this.getResources().getString(R.string.tpinDots),
                            this.getResources().getString(R.string.tpinDots),
                            this.getResources().getString(R.string.tpinDots)
                    }
            );
            // Both toggles go back to masked with closed-eye icons, and both PIN views are told to
            // hide their text.
            this.newPinVisible[0] = false;
            this.confirmPinVisible[0] = false;
            this.newPinToggleIcon.setImageResource(R.drawable.redeyeclose);
            this.confirmPinToggleIcon.setImageResource(R.drawable.redeyeclose);
            this.newTPinView.setShowActualText(visible[0]);
            this.confirmNewTPinView.setShowActualText(this.confirmPinVisible[0]);
            // A null reply counts as empty and leads to the server error dialog.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to stringKey1, ignoring case, is treated as a timeout and is not
                // parsed.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    // The reply is parsed once; the branches below read its primary, secondary,
                    // tertiary, default and preferred values.
                    this.tpinResponse = new ConfigLoader(this, response);
                    // At least one of the primary and tertiary values must be non-empty; otherwise
                    // the server error dialog is shown.
                    if (StringUtils.nullToEmpty(this.tpinResponse.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(this.tpinResponse.getTertiaryValue()).length() != 0) {
                        // A tertiary value of stringKey21 starts an app update, with the primary
                        // value passed along.
                        if (this.tpinResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(this, this.tpinResponse.getPrimaryValue());
                        } else {
                            // This branch runs when the default value is set and the secondary
                            // value is empty. An empty preferred value then counts as a server
                            // error.
                            if (this.tpinResponse.getDefaultValue().length() != 0 && this.tpinResponse.getSecondaryValue().length() == 0) {
                                if (this.tpinResponse.getPreferredValue().length() == 0) {
                                    DialogUtils.showServerErrorDialog(this);
                                } else if (this.tpinResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                                    boolean flag = ResourceKeys.flags[0];
                                    // For stringKey4, the preferred message and the stored request
                                    // code pendingValue are passed on to the next screen.
                                    ActivityNavigator.navigateWithMessage(this, this.tpinResponse.getPreferredValue(), this.pendingValue);
                                } else if (this.tpinResponse.getDefaultValue().equals(StringKeys.stringKey10)) {
                                    // For stringKey10, an info dialog shows the preferred message
                                    // with the logOut label.
                                    DialogUtils.showInfoDialog(this.tpinResponse.getPreferredValue(), DialogUtils.encodedString55, this.getResources().getString(R.string.logOut), this);
                                } else {
                                    DialogUtils.showSuccessDialog(this, this.tpinResponse.getPreferredValue());
                                }
                            } else if (this.tpinResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showLogoutDialog(this, this.tpinResponse.getPrimaryValue());
                            } else {
                                DialogUtils.showSuccessDialog(this, this.tpinResponse.getPrimaryValue());
                            }
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any exception while handling the reply ends in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }

    }
}
