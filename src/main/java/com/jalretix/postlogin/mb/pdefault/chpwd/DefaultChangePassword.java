/*
 * Runs a change-password screen. onCreate binds the three password fields, five condition rows,
 * the submit button and the header icons, then applies fonts and reads two intent extras that
 * later select the result dialog. Tapping submit reads and trims the fields and runs the form
 * checks; when they allow it, launchRequest adds the three passwords to a request and sends it
 * through a progress dialog, which hands the raw reply to accept. accept clears the fields, parses
 * the reply and shows an error, update, session, success or follow-on dialog, or navigates onward.
 */
package com.jalretix.postlogin.mb.pdefault.chpwd;

import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.Navigator;
import app.core.PasswordValidator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.FontApplier;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

/**
 * The activity is the click listener for submit and log-out and also the ResponseListener given to
 * ProgressDialog2, so the network reply returns to accept on this same instance.
 */
public class DefaultChangePassword extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * These three fields hold the trimmed editor values captured in submitPasswordChange, and
     * launchRequest reads them when it builds the change request, so they must be set before that
     * request is built.
     */
    public String currentPwd = StringDecoder.decode(-242291774758593L);
    public String newPwd = StringDecoder.decode(-242296069725889L);
    public String confirmPwd = StringDecoder.decode(-242300364693185L);
    public String flowType;
    /**
     * The chained assignment starts both flowType and entryType at the second default value.
     * onCreate then overwrites them from intent extras and falls back to that same value when an
     * extra is missing or empty.
     */
    public String entryType = flowType = Constants.defaultValues[1];
    public String titleText = StringDecoder.decode(-242304659660481L);
    public TextView[] titleViews;
    public TextView[] frameTitleViews;
    public TextView[] pwdLabels;
    public TextInputLayout[] pwdLayouts;
    public TextInputEditText[] pwdEditors;
    public TextView[] pwdRequiredLabels;
    public TextView[] conditionLabels;
    public CardView[] conditionCards;
    public ImageView[] conditionIcons;
    public ImageView backIcon, logOutIcon;
    public Button[] submitButtons;
    public LinearLayout conditionsLayout;
    public Typeface typefaceRegular;
    public Typeface typefaceBold;
    /**
     * The dialog is static, so it is shared by all instances of this screen. accept dismisses its
     * progressDialog, which relies on launchRequest having created it first.
     */
    public static ProgressDialog2 loadingDialog;
    public RequestParams requestData;
    /**
     * A single builder is created in the constructor and reused for every request this screen
     * sends.
     */
    public final RequestBuilder2 requestFactory;
    public ResponseParser changeResult;

    public DefaultChangePassword() {
        StringDecoder.decode(-242308954627777L);
        requestFactory = new RequestBuilder2();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so whatever it sets up is in place before the base
        // activity's own setup.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonchangepwdlay);
        // View binding has its own try block. If it fails, the error is printed and the styling
        // block below still runs, but it then fails on the missing arrays and its catch swallows
        // the error.
        try {
            backIcon = findViewById(R.id.hdrBack);
            logOutIcon = findViewById(R.id.hdrLogOut);
            conditionsLayout = findViewById(R.id.pwdConditionsLay);
            // Only log-out and submit get click listeners, and onClick dispatches on exactly these
            // two ids.
            findViewById(R.id.hdrLogOut).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            titleViews = new TextView[]{findViewById(R.id.hdrTitle)};
            frameTitleViews = new TextView[]{findViewById(R.id.frmHeaderTitle)};
            // Each array is ordered current, new, confirm. attachFocusListeners and
            // submitPasswordChange depend on those index positions.
            pwdLabels = new TextView[]{findViewById(R.id.tvCuPwd), findViewById(R.id.tvNewPwd), findViewById(R.id.tvCNewPwd)};
            pwdLayouts = new TextInputLayout[]{findViewById(R.id.tvCuPwdTextInpLay), findViewById(R.id.tvNewPwdTextInpLay), findViewById(R.id.tvCNewPwdTextInpLay)};
            pwdEditors = new TextInputEditText[]{findViewById(R.id.edtCuPwd), findViewById(R.id.edtNewPwd), findViewById(R.id.edtCNewPwd)};
            pwdRequiredLabels = new TextView[]{findViewById(R.id.tvPwdReq)};
            conditionLabels = new TextView[]{findViewById(R.id.tvPwdConditionOne), findViewById(R.id.tvPwdConditionTwo), findViewById(R.id.tvPwdConditionThree), findViewById(R.id.tvPwdConditionFour), findViewById(R.id.tvPwdConditionFive)};
            conditionCards = new CardView[]{findViewById(R.id.card1), findViewById(R.id.card2), findViewById(R.id.card3), findViewById(R.id.card4), findViewById(R.id.card5)};
            conditionIcons = new ImageView[]{findViewById(R.id.img1), findViewById(R.id.img2), findViewById(R.id.img3), findViewById(R.id.img4), findViewById(R.id.img5)};
            submitButtons = new Button[]{findViewById(R.id.btnSub)};
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FontLoader.loadTypeface(this, Constants.typefaceKeys[1]);
            // Only the regular and bold faces are kept in fields. They are applied to every label,
            // input and button array below.
            typefaceRegular = FontLoader.loadTypeface(this, Constants.typefaceKeys[2]);
            FontLoader.loadTypeface(this, Constants.typefaceKeys[5]);
            typefaceBold = FontLoader.loadTypeface(this, Constants.typefaceKeys[7]);
            FontLoader.loadTypeface(this, Constants.typefaceKeys[6]);
            titleText = getResources().getString(R.string.defChPwd);
            getResources().getString(R.string.chPwdDesc);
            titleViews[0].setText(titleText);
            FontApplier.applyTypefaces(titleViews, new Typeface[]{typefaceRegular, typefaceBold});
            // The screen offers no back navigation. The back icon is hidden but keeps its space,
            // and onBackPressed also opens the log-out dialog.
            logOutIcon.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.INVISIBLE);
            frameTitleViews[0].setVisibility(View.GONE);
            FontApplier.applyTextFont(frameTitleViews, typefaceRegular);
            FontApplier.applyLabelFont(pwdLabels, typefaceRegular);
            FontApplier.applyLayoutTypeface(pwdLayouts, typefaceRegular);
            FontApplier.applyEditTexts(pwdEditors, typefaceRegular);
            // Copy and paste are blocked on all three password editors.
            ButtonUtils.blockCopyPaste(pwdEditors);
            FontApplier.applyTextFont(pwdRequiredLabels, typefaceBold);
            FontApplier.applyLabelFont(conditionLabels, typefaceRegular);
            FontApplier.applyButtonTypeface(submitButtons, typefaceBold);
            // Example: if the extra is absent, nullToEmpty yields "", its length is 0, and the
            // check below replaces it with defaultValues[1].
            flowType = StringUtils.nullToEmpty(getIntent().getStringExtra(Constants.flowTypeExtra));
            entryType = StringUtils.nullToEmpty(getIntent().getStringExtra(Constants.entryTypeExtra));
            if (StringUtils.nullToEmpty(flowType).length() == 0) {
                flowType = Constants.defaultValues[1];
            }
            if (StringUtils.nullToEmpty(entryType).length() == 0) {
                entryType = Constants.defaultValues[1];
            }
            // Field watching is attached to all three editors and the submit button, with null
            // passed for the second argument.
            ButtonUtils.watchFields(pwdEditors, null, submitButtons[0], this);
            attachFocusListeners();
        } catch (Exception ignored) {
        }
    }

    /**
     * Each editor gets its own PasswordValidator focus listener, and all of them share the same
     * condition labels, cards, icons and layout. The new and confirm validators receive each
     * other's editor as their paired field, while the current-password validator receives null.
     */
    public final void attachFocusListeners() {
        try {
            pwdEditors[0].setOnFocusChangeListener(new PasswordValidator(pwdLayouts, pwdEditors, pwdLayouts[0], pwdEditors[0], null, submitButtons[0], conditionLabels, conditionsLayout, conditionCards, conditionIcons, this));
            pwdEditors[1].setOnFocusChangeListener(new PasswordValidator(pwdLayouts, pwdEditors, pwdLayouts[1], pwdEditors[1], pwdEditors[2], submitButtons[0], conditionLabels, conditionsLayout, conditionCards, conditionIcons, this));
            pwdEditors[2].setOnFocusChangeListener(new PasswordValidator(pwdLayouts, pwdEditors, pwdLayouts[2], pwdEditors[2], pwdEditors[1], submitButtons[0], conditionLabels, conditionsLayout, conditionCards, conditionIcons, this));
        } catch (Exception e) {
            String[] unused = FontLoader.errorMessages;
            try {
                String unusedText = Defaults.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the fields from the editors each time, so values from an earlier attempt never carry
     * over into the request.
     */
    public final void submitPasswordChange() {
        try {
            currentPwd = pwdEditors[0].getText().toString().trim();
            newPwd = pwdEditors[1].getText().toString().trim();
            confirmPwd = pwdEditors[2].getText().toString().trim();

            // The request starts only if areAllFieldsFilled returns false, validateFields returns
            // true and checkPasswordMatch returns false. validateFields gets messages 11 to 13
            // from the error table, the same minimum and maximum from limitsTwelveTwelve for every
            // field, and two flag arrays. Because && short-circuits, checkPasswordMatch runs only
            // after validateFields has returned true.
            if (!FormValidator.areAllFieldsFilled(new String[]{currentPwd, newPwd, confirmPwd})) {
                if (FormValidator.validateFields(new String[]{currentPwd, newPwd, confirmPwd}, new String[]{ErrorMessages.stringTable[11], ErrorMessages.stringTable[12], ErrorMessages.stringTable[13]}, new int[]{ErrorMessages.limitsTwelveTwelve[0], ErrorMessages.limitsTwelveTwelve[0], ErrorMessages.limitsTwelveTwelve[0]}, new int[]{ErrorMessages.limitsTwelveTwelve[1], ErrorMessages.limitsTwelveTwelve[1], ErrorMessages.limitsTwelveTwelve[1]}, new boolean[]{Constants.flagDefaults[0], Constants.flagDefaults[0], Constants.flagDefaults[0]}, new boolean[]{Constants.flagDefaults[1], Constants.flagDefaults[1], Constants.flagDefaults[1]}, this) && !FormValidator.checkPasswordMatch(currentPwd, newPwd, confirmPwd, this)) {
                    launchRequest(ActionNames.encodedTable019[0]);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The parameters come from the factory for the given action. The three password entries are
     * added only when the action matches the change action, compared without case.
     */
    public final void launchRequest(String actionName) {
        try {
            requestData = requestFactory.fetchSync(this, actionName);
            if (actionName.equalsIgnoreCase(ActionNames.encodedTable019[0])) {
                requestData.put(AccountStrings.decodedTable51[6], currentPwd);
                requestData.put(AccountStrings.decodedTable51[7], newPwd);
                requestData.put(AccountStrings.decodedTable51[8], confirmPwd);
            }
            // Without a usable network, only the network error is shown and no dialog is created.
            // The return inside the branch keeps that error from appearing after a request has
            // started.
            if (FontLoader.isNetworkUsable(this)) {
                // A new ProgressDialog2 replaces the static one for each request. Context and
                // listener are set before execute so that the reply reaches accept.
                loadingDialog = new ProgressDialog2(1);
                loadingDialog.context = this;
                loadingDialog.responseListener = this;
                loadingDialog.execute(RequestParams.encode(requestData));
                return;
            }
            FontLoader.showNetworkError(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // Any exception in this method, including one raised here, ends in the server error
            // dialog.
            loadingDialog.progressDialog.dismiss();
            getResources().getString(R.string.enterCuPwd);
            getResources().getString(R.string.enterNewPwd);
            getResources().getString(R.string.enterCNewPwd);
            // The fields are cleared on every reply before the outcome is examined, so the user
            // always re-enters all three passwords.
            FieldClearer.clearTextInputs(pwdEditors);
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                // This reply code is compared before any parsing and shows the timeout error.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                } else {
                    changeResult = new ResponseParser(this, response);
                    // The checks run in order. If the primary and tertiary values are both empty,
                    // the server error is shown. If tertiary matches stringKey21, an update is
                    // launched with the primary value. If default is empty or secondary is
                    // non-empty, the session dialog or the success dialog follows. If preferred is
                    // non-empty, the default value decides the branch. Anything else shows the
                    // server error.
                    if (StringUtils.nullToEmpty(changeResult.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(changeResult.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                    } else if (changeResult.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        FontLoader.launchApplicationUpdate(this, changeResult.getPrimaryValue());
                    } else if (changeResult.getDefaultValue().length() == 0 || changeResult.getSecondaryValue().length() != 0) {
                        // A secondary value matching stringKey19 shows the session-expired dialog.
                        // Any other non-empty secondary value shows the success dialog with the
                        // primary value.
                        if (changeResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                            FontLoader.showSessionExpiredDialog(this, changeResult.getPrimaryValue());
                        } else {
                            FontLoader.showSuccessDialog(this, changeResult.getPrimaryValue());
                        }
                    } else if (changeResult.getPreferredValue().length() != 0) {
                        if (changeResult.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                            // The dialog shown depends on which of the two intent flags were set
                            if (flowType.equalsIgnoreCase(Constants.defaultValues[0]) && entryType.equalsIgnoreCase(Constants.defaultValues[0])) {
                                if (!Defaults.featureFlag20) {
                                    showRetryDialog();
                                } else {
                                    FontLoader.showResultDialog(this, changeResult.getPreferredValue(), FontLoader.dialogYesKey);
                                }
                            } else if (flowType.equalsIgnoreCase(Constants.defaultValues[0])) {
                                if (!Defaults.featureFlag20) {
                                    showRetryDialog();
                                } else {
                                    FontLoader.showResultDialog(this, changeResult.getPreferredValue(), FontLoader.dialogMessageKey);
                                }
                            } else if (entryType.equalsIgnoreCase(Constants.defaultValues[0])) {
                                if (!Defaults.featureFlag20) {
                                    showRetryDialog();
                                } else {
                                    FontLoader.showResultDialog(this, changeResult.getPreferredValue(), FontLoader.encodedString53);
                                }
                            } else {
                                showRetryDialog();
                            }
                        } else if (changeResult.getDefaultValue().equals(ResponseCodes.stringKey10)) {
                            FontLoader.showInfoDialog(changeResult.getPreferredValue(), FontLoader.encodedString55, getResources().getString(R.string.okStr), this);
                        } else {
                            FontLoader.showSuccessDialog(this, changeResult.getPreferredValue());
                        }
                    } else {
                        FontLoader.showServerErrorDialog(this);
                    }
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Passes the parsed changeResult to Navigator.startNewLoginSuccess, so this must run only
     * after accept has parsed a reply. The last argument is false.
     */
    public final void showRetryDialog() {
        try {
            Navigator.startNewLoginSuccess(changeResult, this, FontLoader.encodedString46, StringDecoder.decode(-242313249595073L), false);
        } catch (Exception e) {
            String[] unused = FontLoader.errorMessages;
            try {
                String unusedText = Defaults.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Back opens the same log-out dialog as the header icon and does not finish the activity here.
     */
    @Override
    public final void onBackPressed() {
        FontLoader.showLogoutDialog(this);
    }

    /**
     * The activity is tracked on every click before the view id is dispatched. Ids other than
     * log-out and submit do nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.trackActivity(this);
            if (view.getId() == R.id.hdrLogOut) {
                FontLoader.showLogoutDialog(this);
            } else if (view.getId() == R.id.btnSub) {
                submitPasswordChange();
            }
        } catch (Exception e) {
            String[] unused = FontLoader.errorMessages;
            try {
                String unusedText = Defaults.tag;
            } catch (Exception ignored) {
            }
        }
    }

}
