/*
 * Lets a logged-in user change their mPIN. onCreate binds three PinViews (current, new, confirm)
 * with eye toggles and policy text, secures them, and passes them with the submit button and a
 * length limit to bindPinWatchers. Submit runs validateAndSubmit, which reads and trims the three
 * PINs and checks them. submitPinChange then builds a JSON request, transforms each PIN with
 * processAud, and sends it through a NetworkTask kept in the static activeTask with this activity
 * as callback. The reply reaches accept(String), which dismisses the task's progress dialog,
 * re-masks all three fields and picks a dialog or screen from the response values.
 */
package com.jalretix.postlogin.mb.pdefault.chMpin;

import app.core.JsonObject;
import app.core.FormFieldHelper;
import app.core.ClickHandler2;
import app.core.ExtensionRegistry;
import app.core.ConfigTables;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.ActivityHelper;
import app.core.NetworkTask;
import app.core.FieldValidator;
import app.core.StringKeys;
import app.core.PinLengthChecker;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.InputFields;
import app.core.SessionGuard;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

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

public class ChangeMPinNew extends TimedActivity implements StringCallback, View.OnClickListener {

    public PinView currentPinView, newPinView, confirmPinView;

    public TextView titleView, subtitleView, currentPinLabel, newPinLabel, confirmPinLabel, policyOneView, policyTwoView, policyThreeView,
            policyFourView, policyFiveView;

    public ImageView currentToggleIcon, confirmToggleIcon, newToggleIcon;

    public Button submitButton;
    public Typeface titleTypeface, regularTypeface, buttonTypeface;

    public TextView pinNoteView;

    public String currentPinText = StringDecoder.decode(-242162925739713L),
            newPinText = StringDecoder.decode(-242167220707009L);
    public String confirmPinText = StringDecoder.decode(-242171515674305L);

    /**
     * Supplies the base request object, via fetchSync, that submitPinChange fills with PIN fields.
     */
    public final RemoteMessageData pinHelper = new RemoteMessageData();

    /**
     * Final one-element arrays let each show/hide flag change in place while the field reference
     * stays fixed.
     */
    public final boolean[] showActualCurrent = {false};
    public final boolean[] showActualNew = {false};
    public final boolean[] showActualConfirm = {false};

    public LinearLayout pinPolicyLayout;
    public ConfigLoader pinResult;
    public JsonObject pinRequest;


    /**
     * Static, so it is shared by every instance of this screen. accept reads its progressDialog
     * and therefore expects a task to have been started; if it is null, the catch shows the
     * server-error dialog.
     */
    public static NetworkTask activeTask;

    @Override
    public final void accept(String reqSource) {
        try {
            // Dismissing first clears the spinner before any result dialog appears on top.
            activeTask.progressDialog.dismiss();
            PinView[] pinViews = {currentPinView, newPinView, confirmPinView};
            String[] hintTexts = {
                    getResources().getString(R.string.pinDots),
                    getResources().getString(R.string.pinDots),
                    getResources().getString(R.string.pinDots)
            };
            InputFields.setPinHints(pinViews, hintTexts);

            currentToggleIcon.setImageResource(R.drawable.redeyeclose);
            newToggleIcon.setImageResource(R.drawable.redeyeclose);
            confirmToggleIcon.setImageResource(R.drawable.redeyeclose);
            // After every response, each field is reset to masked text with the closed-eye icon,
            // the same state onCreate starts with.
            showActualCurrent[0] = false;
            showActualNew[0] = false;
            showActualConfirm[0] = false;
            currentPinView.setShowActualText(showActualCurrent[0]);
            newPinView.setShowActualText(showActualNew[0]);
            confirmPinView.setShowActualText(showActualConfirm[0]);

            // A null or empty response is treated as a server error before any parsing.
            if (StringUtils.nullToEmpty(reqSource).isEmpty()
                    || StringUtils.nullToEmpty(reqSource).length() == 0) {
                DialogUtils.showServerErrorDialog(this);

            } else if (reqSource.equalsIgnoreCase(StringKeys.stringKey1)) {
                  DialogUtils.showTimeoutError(this);
            }
            else {
                pinResult = new ConfigLoader(this,  reqSource);
                // An error is shown only when the primary and tertiary values are both empty; if
                // either one is present, the branches below decide.
                if (StringUtils.nullToEmpty(pinResult.getPrimaryValue()).length() == 0
                        && StringUtils.nullToEmpty(pinResult.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (pinResult.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, pinResult.getPrimaryValue());
                } else if (pinResult.getDefaultValue().length() != 0 && pinResult.getSecondaryValue().length() == 0) {
                    if (pinResult.getPreferredValue().length() != 0) {
                        if (pinResult.getDefaultValue().equals(StringKeys.stringKey4)) {
                            // encodedTable042[2] is the same request type that validateAndSubmit
                            // sends, and it is passed on to the success screen.
                            ActivityNavigator.startSettingsSuccess(this, pinResult.getPreferredValue(), StringTables.encodedTable042[2]);

                        } else if (pinResult.getDefaultValue().equals(StringKeys.stringKey10)) {
                            // A default value of stringKey10 shows an info dialog labeled with the
                            // log-out string.
                            DialogUtils.showInfoDialog(pinResult.getPreferredValue(),  DialogUtils.encodedString55, getResources().getString(R.string.logOut), this);
                        } else {
                            DialogUtils.showSuccessDialog(this, pinResult.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                } else if (pinResult.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, pinResult.getPrimaryValue());
                } else {
                    // Any other parsed response falls through to a success dialog with the primary
                    // value.
                    DialogUtils.showSuccessDialog(this, pinResult.getPrimaryValue());
                }
            }
        } catch (Exception e) {
            // Any exception during handling, including a missing view or task, ends in the
            // server-error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    public final void validateAndSubmit() {
        try {
            // The trimmed values are stored in fields, so submitPinChange works on exactly what
            // was checked here.
            currentPinText = currentPinView.getText().toString().trim();
            newPinText = newPinView.getText().toString().trim();
            confirmPinText = confirmPinView.getText().toString().trim();

            // The remaining checks run only when areAllFieldsFilled returns false for the three
            // trimmed values.
            if (!FieldValidator.areAllFieldsFilled(new String[]{currentPinText, newPinText, confirmPinText})) {
                String[] fieldValues = {currentPinText, newPinText, confirmPinText};
                // Labels, lengths and flags are each listed as current, new, confirm, in the same
                // order as fieldValues.
                String[] fieldLabels = {
                        ConfigTables.stringTable[11],
                        ConfigTables.stringTable[12],
                        ConfigTables.stringTable[13]
                };
                // Minimum and maximum lengths come from index 0 and index 1 of a separate
                // ConfigTables row for each field.
                int[] minLengths = {
                        ConfigTables.limitsFour3[0],
                        ConfigTables.limitsFour4[0],
                        ConfigTables.limitsFour5[0]
                };
                int[] maxLengths = {
                        ConfigTables.limitsFour3[1],
                        ConfigTables.limitsFour4[1],
                        ConfigTables.limitsFour5[1]
                };

                boolean[] flags1 = {
                        ResourceKeys.booleanFlags[1],
                        ResourceKeys.booleanFlags[1],
                        ResourceKeys.booleanFlags[1]
                };
                boolean[] flags2 = {
                        ResourceKeys.booleanFlags[1],
                        ResourceKeys.booleanFlags[1],
                        ResourceKeys.booleanFlags[1]
                };

                if (FieldValidator.validateFields(fieldValues,fieldLabels,minLengths,maxLengths,flags1,flags2,this)) {
                    // Submission continues only when checkMPinMatch returns false for the three
                    // values.
                    if (!FieldValidator.checkMPinMatch(currentPinText, newPinText, confirmPinText, this)) {
                        // The toast appears only when none of the three PINs passes
                        // isValidLength(…, 4). For example, if only newPinText passes, the OR is
                        // true, the negation is false, and the request is submitted.
                        if (!(PinLengthChecker.isValidLength(currentPinText, 4)
                                || PinLengthChecker.isValidLength(newPinText, 4)
                                || PinLengthChecker.isValidLength(confirmPinText, 4))) {
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.pinconditiontoast));

                        } else {
                            // Passing encodedTable042[2] makes submitPinChange add all three PIN
                            // fields to the request.
                            submitPinChange(StringTables.encodedTable042[2]);
                        }
                    }
                }
            }
        } catch (Exception e) { }
    }

    /**
     * val picks the request type. The three PIN fields are added only when val equals
     * encodedTable042[2], ignoring case.
     */
    public final void submitPinChange(String val) {

        try {
            pinRequest = pinHelper.fetchSync(this, val);
            // processAud overwrites the fields, so after this point they hold transformed values,
            // not the typed text. validateAndSubmit re-reads the views before each submit.
            currentPinText = InternalHostActivity.processAud(currentPinText);
            newPinText = InternalHostActivity.processAud(newPinText);
            confirmPinText = InternalHostActivity.processAud(confirmPinText);
            if (val.equalsIgnoreCase(StringTables.encodedTable042[2])) {
                pinRequest.put(StringTables2.decodedTable51[0],currentPinText);
                pinRequest.put(StringTables2.decodedTable51[1],newPinText);
                pinRequest.put(StringTables2.decodedTable51[2],confirmPinText);
            }
            // When the network is unusable, the error dialog is shown and no new task replaces
            // activeTask.
            if (DialogUtils.isNetworkUsable(this)) {
                activeTask = new NetworkTask( 1 );
                // The task is given this activity and this callback before execute(), matching the
                // StringCallback accept above.
                activeTask. activity = this;
                activeTask. callback = this;
                activeTask.execute(JsonObject.toJsonString(pinRequest));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {}

    }

    @Override
    public void onClick(View v) {
        try {
            // The session check runs before any click is handled; if it throws, the tap is
            // dropped.
            SessionGuard.checkSession(this);
            if (v.getId() == R.id.hdrBack) {
                this.finish();
            } else if (v.getId() == R.id.btnSub) {
                validateAndSubmit();
            }

        } catch (Exception e) {
            String[] messageKeys = DialogUtils.messageKeys;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonchangempinonelay);

        try {
            // Header views
            ImageView hdrBack = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            subtitleView = findViewById(R.id.hdrSubTitle);
            ImageView logout = findViewById(R.id.hdrLogOut);

            currentPinLabel = findViewById(R.id.tvCuMPin);
            currentPinView = findViewById(R.id.edtCuMPin);
            newPinLabel = findViewById(R.id.tvNewMPin);
            newPinView = findViewById(R.id.edtNewMPin);
            confirmPinLabel = findViewById(R.id.tvCNewMPin);
            confirmPinView = findViewById(R.id.edtCNewMPin);

            currentToggleIcon = findViewById(R.id.cupinviewHideBalIcon);
            newToggleIcon = findViewById(R.id.npinviewHideBalIcon);
            confirmToggleIcon = findViewById(R.id.cnpinviewHideBalIcon);
            pinPolicyLayout = findViewById(R.id.pinpolicylay);
            pinNoteView = findViewById(R.id.pintextnote);
            policyOneView = findViewById(R.id.polone);
            policyTwoView = findViewById(R.id.poltwo);
            policyThreeView = findViewById(R.id.polthree);
            policyFourView = findViewById(R.id.polfour);
            policyFiveView = findViewById(R.id.polfive);

            RelativeLayout footerView = findViewById(R.id.ftrLay);
            // The policy block and all three eye toggles are forced visible whatever the layout
            // declares.
            pinPolicyLayout.setVisibility(View.VISIBLE);
            currentToggleIcon.setVisibility(View.VISIBLE);
            newToggleIcon.setVisibility(View.VISIBLE);
            confirmToggleIcon.setVisibility(View.VISIBLE);

            submitButton = findViewById(R.id.btnSub);
            // add a click listener to the button
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Placed between the two try blocks so the handler registers even if view binding failed.
        ActivityHelper.registerCallback(this, new ClickHandler2(1, this));
        try {
          regularTypeface=DialogUtils.loadTypeface(this,  ResourceKeys.resourceKeys[1]);
          titleTypeface= DialogUtils.loadTypeface(this,  ResourceKeys.resourceKeys[2]);
            Typeface hintTypeface = DialogUtils.loadTypeface(this, ResourceKeys.resourceKeys[5]);
            buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.resourceKeys[ 7]);
         Typeface   dialogButtonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.resourceKeys[6]);

            titleView.setText(getResources().getString(R.string.chLoginPin));
            titleView.setTypeface(regularTypeface);

            subtitleView.setText(getResources().getString(R.string.defChMPinDesc));
            subtitleView.setTypeface(titleTypeface);
            currentPinLabel.setTypeface(titleTypeface);
            newPinLabel.setTypeface(titleTypeface);
            confirmPinLabel.setTypeface(titleTypeface);
            currentPinView.setTypeface(titleTypeface);
            newPinView.setTypeface(titleTypeface);
            confirmPinView.setTypeface(titleTypeface);
            pinNoteView.setTypeface(titleTypeface);
            policyOneView.setTypeface(titleTypeface);
            policyTwoView.setTypeface(titleTypeface);
            policyThreeView.setTypeface(titleTypeface);
            policyFourView.setTypeface(titleTypeface);
            policyFiveView.setTypeface(titleTypeface);


            // All three PIN views get the same securing treatment together.
            FormFieldHelper.securePinViews(  new PinView[]{currentPinView, newPinView, confirmPinView}, this);

            submitButton.setTypeface(buttonTypeface);


            showActualCurrent[0] = false;
            currentToggleIcon.setImageResource(R.drawable.redeyeclose);
            showActualNew[0] = false;
            newToggleIcon.setImageResource(R.drawable.redeyeclose);
            showActualConfirm[0] = false;
            confirmToggleIcon.setImageResource(R.drawable.redeyeclose);

            // Indices 0, 1 and 2 are given to the current, new and confirm toggles, in that order.
            currentToggleIcon.setOnClickListener(new ExtensionRegistry(this, 0));
            newToggleIcon.setOnClickListener(new ExtensionRegistry(this, 1));
            confirmToggleIcon.setOnClickListener(new ExtensionRegistry(this, 2));

            // The watchers receive the limit at index 1 of limitsFour2, together with the three
            // views and the submit button.
            FormFieldHelper.bindPinWatchers(  new PinView[]{currentPinView, newPinView, confirmPinView},submitButton,
                    ConfigTables.limitsFour2[1], this);

        } catch (Exception e) {}

    }
}
