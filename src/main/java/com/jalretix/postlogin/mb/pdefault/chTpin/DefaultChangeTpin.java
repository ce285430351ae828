/*
 * Implements a screen where a logged-in user changes their transaction PIN, using three PinView
 * fields for the current, new and confirmation PINs, each with an eye icon that toggles
 * visibility. On submit, validateAndSubmit checks the inputs and performTpinChange passes each PIN
 * through InternalHostActivity.processAud, builds request parameters and hands them as JSON to a
 * ProgressDialog2 task. The reply comes back through accept, which resets the fields and then
 * routes the parsed response to an error, update, logout or success dialog, or to retryChange.
 * retryChange passes changeResult, pendingAction, transactionType and Defaults.featureFlag20 to
 * Navigator.
 */
package com.jalretix.postlogin.mb.pdefault.chTpin;

import app.core.PinVisibilityListener;
import app.core.RequestParams;
import app.core.ButtonUtils;
import app.core.ActionRunnable;
import app.core.ErrorMessages;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ProgressDialog2;
import app.core.FormValidator;
import app.core.Hasher;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.Defaults;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.FieldClearer;
import app.core.ActivityTracker;
import app.core.FontApplier;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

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
 * Acts both as the click handler for the header and submit views and as the ResponseListener for
 * the PIN-change request it sends.
 */
public class DefaultChangeTpin extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * Static, so every instance shares it. accept dereferences it, so performTpinChange must have
     * assigned it before a reply arrives. onDestroy clears it only when its activity is this
     * instance.
     */
    public static ProgressDialog2 loadingDialog;
    public final RequestBuilder2 requestBuilder;
    public ResponseParser changeResult;
    public RequestParams requestParams;
    public ImageView backIcon,logOutIcon;
    /**
     * Held in a one-element array so the title view can be passed to FontApplier.applyTypefaces,
     * which takes arrays of views.
     */
    public final TextView[] titleViews = new TextView[1];
    public String currentTpin = StringDecoder.decode(-242373379137217L), newTpin = StringDecoder.decode(-242377674104513L), confirmTpin = StringDecoder.decode(-242381969071809L), pendingAction = StringDecoder.decode(-242386264039105L), pageTitle = StringDecoder.decode(-242390559006401L);
    public PinView currentTpinView, newTpinView, confirmTpinView;
    public Button submitButton;
    public LinearLayout pinPolicyLayout;
    public String transactionType;
    public ImageView currentTpinToggle, newTpinToggle, confirmTpinToggle;
    public TextView currentTpinLabel, newTpinLabel, confirmTpinLabel, pinNoteText, policyOneText, policyTwoText, policyThreeText, policyFourText, policyFiveText;
    public Typeface titleFont, regularFont, submitFont;
    /**
     * The visibility flags are one-element arrays so their contents can change while the field
     * reference stays final. Both onCreate and accept set all three back to false.
     */
    public final boolean[] currentTpinVisible = {false};
    public final boolean[] newTpinVisible = {false};
    public final boolean[] confirmTpinVisible = {false};

    /**
     * transactionType gets a starting value here and is overwritten with the action name each time
     * performTpinChange runs.
     */
    public DefaultChangeTpin() {
        StringDecoder.decode(-242394853973697L);
        requestBuilder = new RequestBuilder2();
        transactionType = StringDecoder.decode(-242399148940993L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resettpinfrmlay);
        // All view lookups share one try block. If any lookup or cast throws, the remaining
        // assignments are skipped and the exception is only printed, leaving later fields null.
        try{
            backIcon = (ImageView) findViewById(R.id.hdrBack);
            logOutIcon = (ImageView) findViewById(R.id.hdrLogOut);
            titleViews[0] = (TextView) findViewById(R.id.hdrTitle);
            currentTpinLabel = (TextView) findViewById(R.id.tvCuTPin);
            currentTpinView = (PinView) findViewById(R.id.edtCuTPin);
            newTpinLabel = (TextView) findViewById(R.id.tvNewTPin);
            newTpinView = (PinView) findViewById(R.id.edtNewTPin);
            confirmTpinLabel = (TextView) findViewById(R.id.tvCNewTPin);
            confirmTpinView = (PinView) findViewById(R.id.edtCNewTPin);
            currentTpinToggle = (ImageView) findViewById(R.id.cupinviewHideBalIcon);
            newTpinToggle = (ImageView) findViewById(R.id.npinviewHideBalIcon);
            confirmTpinToggle = (ImageView) findViewById(R.id.cnpinviewHideBalIcon);
            pinPolicyLayout = (LinearLayout) findViewById(R.id.pinpolicylay);
            pinNoteText = (TextView) findViewById(R.id.pintextnote);
            policyOneText = (TextView) findViewById(R.id.polone);
            policyTwoText = (TextView) findViewById(R.id.tpinpoltwo);
            policyThreeText = (TextView) findViewById(R.id.polthree);
            policyFourText = (TextView) findViewById(R.id.polfour);
            policyFiveText = (TextView) findViewById(R.id.polfive);
            pinPolicyLayout.setVisibility(View.VISIBLE);
            currentTpinToggle.setVisibility(View.VISIBLE);
            newTpinToggle.setVisibility(View.VISIBLE);
            confirmTpinToggle.setVisibility(View.VISIBLE);
            submitButton = (Button) findViewById(R.id.btnSub);
            RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            backIcon.setOnClickListener(this);
            logOutIcon.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e){
            e.printStackTrace();
        }
        // This sits between the two try blocks, so it is scheduled even if a view lookup above
        // failed.
        AnimationCallback.runWhenReady(this, new ActionRunnable(31, this));
        try {
            // fontKeys
            titleFont = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            regularFont = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            submitFont = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);

            pageTitle = getResources().getString(R.string.defChTPin);
            getResources().getString(R.string.chPinDesc);
            titleViews[0].setText(pageTitle);
            FontApplier.applyTypefaces(titleViews, new Typeface[]{regularFont, submitFont});
            logOutIcon.setVisibility(View.VISIBLE);
            // INVISIBLE hides the back icon but keeps its layout space, so the header shows only
            // the logout icon.
            backIcon.setVisibility(View.INVISIBLE);
            titleViews[0].setTypeface(titleFont);
            currentTpinLabel.setTypeface(regularFont);
            newTpinLabel.setTypeface(regularFont);
            confirmTpinLabel.setTypeface(regularFont);
            currentTpinView.setTypeface(regularFont);
            newTpinView.setTypeface(regularFont);
            confirmTpinView.setTypeface(regularFont);
            pinNoteText.setTypeface(regularFont);
            policyOneText.setTypeface(regularFont);
            policyTwoText.setTypeface(regularFont);
            policyThreeText.setTypeface(regularFont);
            policyFourText.setTypeface(regularFont);
            policyFiveText.setTypeface(regularFont);
            ButtonUtils.securePinViews(new PinView[]{currentTpinView, newTpinView, confirmTpinView}, this);
            submitButton.setTypeface(submitFont);
            // The screen starts with all three PINs masked and closed-eye icons, the same state
            // accept restores after every reply.
            currentTpinVisible[0] = false;
            currentTpinToggle.setImageResource(R.drawable.redeyeclose);
            newTpinVisible[0] = false;
            newTpinToggle.setImageResource(R.drawable.redeyeclose);
            confirmTpinVisible[0] = false;
            confirmTpinToggle.setImageResource(R.drawable.redeyeclose);
            // Indices 0, 1 and 2 follow the current, new, confirm order that the PinView arrays in
            // this class also use.
            currentTpinToggle.setOnClickListener(new PinVisibilityListener(this, 0));
            newTpinToggle.setOnClickListener(new PinVisibilityListener(this, 1));
            confirmTpinToggle.setOnClickListener(new PinVisibilityListener(this, 2));
            // ErrorMessages.limitsSix2[1] is the same value validateAndSubmit uses as the maximum
            // length of the current PIN.
            ButtonUtils.bindPinWatchers(new PinView[]{currentTpinView, newTpinView, confirmTpinView},
                    submitButton,
                    ErrorMessages.limitsSix2[1],
                    this);
            // pendingAction and featureFlag20 are set here and later forwarded to Navigator by
            // retryChange.
            pendingAction = FontLoader.encodedString46;
            Defaults.featureFlag20 = true;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads and trims the three views, then runs the validators. The change is sent only if
     * validateFields passes, checkTPinMatch returns false and both the new and confirm PINs pass
     * matchesPinRule with 6. Otherwise the PIN condition toast may appear.
     */
    public final void validateAndSubmit() {
        try {
            // Trimming keeps leading or trailing spaces from counting toward the length and
            // content checks.
            currentTpin = currentTpinView.getText().toString().trim();
            newTpin = newTpinView.getText().toString().trim();
            confirmTpin = confirmTpinView.getText().toString().trim();
            if (!FormValidator.areAllFieldsFilled(currentTpin, newTpin, confirmTpin)) {
                String[] inputs = {currentTpin, newTpin, confirmTpin};
                String[] errorMsgs = {ErrorMessages.stringTable[15], ErrorMessages.stringTable[16], ErrorMessages.stringTable[17]};
                // Each field's minimum and maximum come from index 0 and 1 of its own limits
                // array, in the same order as inputs and errorMsgs.
                int[] minLens = {ErrorMessages.limitsSix2[0], ErrorMessages.limitsSix3[0], ErrorMessages.limitsSix4[0]};
                int[] maxLens = {ErrorMessages.limitsSix2[1], ErrorMessages.limitsSix3[1], ErrorMessages.limitsSix4[1]};
                // All six check flags come from the single entry Constants.validationFlags[1].
                boolean[] numCheck = {Constants.validationFlags[1], Constants.validationFlags[1], Constants.validationFlags[1]};
                boolean[] typeCheck = {Constants.validationFlags[1], Constants.validationFlags[1], Constants.validationFlags[1]};
                if (FormValidator.validateFields(
                        inputs,
                        errorMsgs,
                        minLens,
                        maxLens,
                        numCheck,
                        typeCheck,
                        this
                )) {
                    // When checkTPinMatch returns true, this method does nothing further and no
                    // request is sent.
                    if (FormValidator.checkTPinMatch(currentTpin, newTpin, confirmTpin, this)) {
                    } else {
                        // Both PINs must pass with 6. For example, if the new PIN passes but the
                        // confirmation fails, the condition toast is shown and nothing is sent.
                        if (Hasher.isStrongPin(newTpin, 6) && Hasher.isStrongPin(confirmTpin, 6)) {
                            // This action name is the one performTpinChange compares against
                            // before it adds the three PIN parameters.
                            performTpinChange(ActionNames.encodedTable021[0]);
                        } else {
                            FontLoader.showTypefaceText(this, getResources().getString(R.string.tpinconditiontoast));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the action as transactionType for later use by retryChange. It then overwrites the
     * three PIN fields with their processAud results, so after this call they hold the transformed
     * values rather than the typed ones. Next it builds requestParams through
     * requestBuilder.fetchSync, and sends them only when FontLoader reports the network as usable.
     */
    public final void performTpinChange(String actionName) {
        try {
            transactionType = actionName;
            currentTpin = InternalHostActivity.processAud(currentTpin);
            newTpin = InternalHostActivity.processAud(newTpin);
            confirmTpin = InternalHostActivity.processAud(confirmTpin);
            requestParams = this.requestBuilder.fetchSync(this, actionName);
            // The comparison ignores case. For any other action, the request carries only what
            // fetchSync supplied.
            if (actionName.equalsIgnoreCase(ActionNames.encodedTable021[0])) {
                requestParams.put(AccountStrings.decodedTable51[3], currentTpin);
                requestParams.put(AccountStrings.decodedTable51[4], newTpin);
                requestParams.put(AccountStrings.decodedTable51[5], confirmTpin);
            }
            // When offline, only the network error is shown. No new task is created and
            // loadingDialog keeps whatever value it had.
            if (FontLoader.isNetworkUsable(this)) {
                // A new task is made for every send. Listener and activity are set before execute
                // so the task can call back this instance, and onDestroy can tell whether the
                // dialog belongs to it.
                loadingDialog = new ProgressDialog2(1);
                loadingDialog.listener = this;
                loadingDialog.activity = this;
                loadingDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from accept only when the response's default value equals ResponseCodes.stringKey4,
     * so changeResult is already set. It logs the values it forwards, then hands them to
     * Navigator.startNewLoginSuccess. Any exception is discarded without output.
     */
    public final void retryChange() {
        try {
            System.out.println(StringDecoder.decode(-242588127502017L)+changeResult.getPreferredValue());
            System.out.println(StringDecoder.decode(-242721271488193L)+pendingAction);
            System.out.println(StringDecoder.decode(-242768516128449L)+Defaults.featureFlag20);
            System.out.println(StringDecoder.decode(-242850120507073L)+transactionType);
            Navigator.startNewLoginSuccess(changeResult, this, pendingAction, transactionType, Defaults.featureFlag20);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        // Clearing the static reference only when this instance owns it leaves a dialog started by
        // another instance untouched. It also stops the shared field from keeping this destroyed
        // activity reachable.
        if (loadingDialog != null && loadingDialog.activity == this) {
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click is recorded first, including clicks on the back icon, which has no
            // branch of its own below.
            ActivityTracker.recordInteraction(this);
            if(view.getId() == R.id.hdrLogOut) {
                FontLoader.showLogoutDialog(this);
            }
            else if (view.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception e){
        }
    }


    /**
     * Handles the reply in a fixed order, where each matching case shows its dialog and returns.
     * An empty reply or ResponseCodes.stringKey1 comes first, then missing primary and tertiary
     * values, then an update request. Next come the secondary or default-value cases, then an
     * empty preferred value. Finally the reply goes either to retryChange or to a success dialog.
     */
    @Override
    public final void accept(String responseText) {
        try {
            // Relies on loadingDialog having been set by performTpinChange. If it is null, the
            // exception lands in the catch and shows the server error dialog.
            loadingDialog.progressDialog.dismiss();
            // Before the reply is examined, all three fields get the dotted hint and are masked
            // again. Icons, flags and setShowActualText are reset together so the UI matches the
            // flags.
            FieldClearer.setPinHints(new PinView[]{currentTpinView, newTpinView, confirmTpinView},
                    new String[]{getResources().getString(R.string.tpinDots), getResources().getString(R.string.tpinDots), getResources().getString(R.string.tpinDots)});
            currentTpinToggle.setImageResource(R.drawable.redeyeclose);
            newTpinToggle.setImageResource(R.drawable.redeyeclose);
            confirmTpinToggle.setImageResource(R.drawable.redeyeclose);
            currentTpinVisible[0] = false;
            newTpinVisible[0] = false;
            confirmTpinVisible[0] = false;
            currentTpinView.setShowActualText(currentTpinVisible[0]);
            newTpinView.setShowActualText(newTpinVisible[0]);
            confirmTpinView.setShowActualText(confirmTpinVisible[0]);
            System.out.println(StringDecoder.decode(-242403443908289L)+responseText);
            // nullToEmpty makes a null reply and an empty one take the same server-error path.
            if (StringUtils.nullToEmpty(responseText).isEmpty()) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            if (responseText.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            changeResult = new ResponseParser(this, responseText);
            // The parsed reply counts as empty only when both values are blank. For example, an
            // empty primary with a non-empty tertiary continues to the update check.
            if (StringUtils.nullToEmpty(changeResult.getPrimaryValue()).isEmpty() &&
                    StringUtils.nullToEmpty(changeResult.getTertiaryValue()).isEmpty()) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A tertiary value equal to stringKey21 (ignoring case) sends the primary value to
            // launchApplicationUpdate instead of showing a result.
            if (changeResult.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, changeResult.getPrimaryValue());
                return;
            }
            // An empty default value always takes this branch, whatever the secondary value holds.
            // A non-empty default value with an empty secondary value falls through to the
            // preferred-value checks.
            if (changeResult.getDefaultValue().isEmpty() || !changeResult.getSecondaryValue().isEmpty()) {
                // A secondary value of stringKey19 shows the primary message in a logout dialog.
                // Any other non-empty secondary value shows it as a success dialog.
                if (changeResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    FontLoader.showLogoutMessageDialog(this, changeResult.getPrimaryValue());
                } else {
                    FontLoader.showSuccessDialog(this, changeResult.getPrimaryValue());
                }
                return;
            }
            if (changeResult.getPreferredValue().isEmpty()) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            System.out.println(StringDecoder.decode(-242454983515841L)+changeResult.getPreferredValue());
            // Unlike the earlier comparisons, this one is case-sensitive.
            if(changeResult.getDefaultValue().equals(ResponseCodes.stringKey4)){
                retryChange();
            }
            else{
                FontLoader.showSuccessDialog(this, changeResult.getPreferredValue());
            }
        } catch (Exception e) {
            // Any exception thrown in the steps above ends in the server error dialog instead of
            // being printed.
            FontLoader.showServerErrorDialog(this);
        }
    }
}
