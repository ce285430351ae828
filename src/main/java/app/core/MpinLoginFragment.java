/*
 * Runs the MPIN and fingerprint login screen. onCreateView inflates and styles the layout, shows
 * or hides the fingerprint and personal QR rows from stored preferences, and routes clicks to
 * onClick. A login starts in submitMpin, where the typed MPIN is checked against length limits, or
 * in onFingerprintSuccess, where the stored id is hashed. Both paths go through startLogin, which
 * fills RequestParams according to currentAction and awaitingResult and runs a NetworkTask whose
 * reply returns to accept. updateFingerprintSupport has to run before startFingerprintAuth,
 * because it sets the system service fields that method uses.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.preDefault.PersonalQrDetails;
import com.samsung.android.sdk.SsdkVendorCheck;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Serves as its own click listener and as the StringCallback that receives the network reply in
 * accept. The public fields hold the views, fonts, fingerprint objects and login state that the
 * methods below share.
 */
public class MpinLoginFragment extends BaseFragment implements StringCallback, View.OnClickListener {

    /**
     * Static, so it is shared by every instance. startLogin sets it before executing a request,
     * and accept takes it and clears it when the reply arrives.
     */
    public static NetworkTask progressDialog;

    public TextView welcomeText;
    public LinearLayout personalQrLayout;
    public TextView mpinLabel;
    public TextView customerName;
    /**
     * A one-element array, so that helpers which take arrays of fields (font, copy-paste,
     * autofill, watchers) can work on the single MPIN input.
     */
    public TextInputEditText[] mpinFields;
    public TextView fingerprintLoginText;
    public TextView personalQrText;
    public LinearLayout fingerprintLayout;
    public TextView switchUserText;
    public Button loginButton;
    public LinearLayout servicesLayout;
    public LinearLayout registerLayout;
    public TextView headerTitle;
    public Typeface titleFont;
    public CircleImageView profilePic;
    public Typeface welcomeFont;
    public Typeface boldFont;
    public FingerprintManager.CryptoObject cryptoObject;
    public RequestParams requestParams;
    public FingerprintAuthCallback fingerprintHelper;
    public FingerprintManager fingerprintManager;
    public Dialog fingerprintDialog;
    public TextView forgotMpinText;
    public KeyguardManager keyguardManager;

    public String encryptedPassword;
    public String encryptedMpin;
    public String extraParamValue;
    public String encodedPaymentType;
    /**
     * Starts as 5 but is overwritten from ErrorMessages.lengthLimits on each submitMpin, as is
     * maxLength below.
     */
    public int minLength;
    public int maxLength;

    public final RequestBuilder2 requestBuilder;

    /**
     * The action last passed to startLogin. accept compares it with StringTables.secureActions[0]
     * to decide how to handle the reply.
     */
    public String currentAction;
    public int attemptCount;
    /**
     * Selects the parameter branch in startLogin. When false, the MPIN parameters are sent; when
     * true and fingerprintAvailable is set, the fingerprint parameters are sent. onClick and
     * resetState both set it back to false.
     */
    public boolean awaitingResult;

    /**
     * Mirrors the boolean preference stored under fingerprintPrefKey. It is false until
     * updateFingerprintVisibility reads that preference.
     */
    public boolean fingerprintAvailable;
    public boolean fingerprintEnabled;
    /**
     * Set only in onFingerprintSuccess. startLogin sends it as fingerprintParamKeys[1] in the
     * fingerprint branch.
     */
    public String hashedUserKey;
    public String fingerprintPrefKey;

    static {
        StringDecoder.decode(-258406492053185L);
    }

    /**
     * The initial state has both fingerprint flags off, no pending result, zero attempts, and a
     * default length range of 5 to 12.
     */
    public MpinLoginFragment() {
        StringDecoder.decode(-257994175192769L);
        encryptedPassword = StringDecoder.decode(-257998470160065L);
        encryptedMpin = StringDecoder.decode(-258002765127361L);
        extraParamValue = StringDecoder.decode(-258007060094657L);
        StringDecoder.decode(-258011355061953L);
        encodedPaymentType = StringDecoder.decode(-258015650029249L);
        minLength = 5;
        maxLength = 12;
        requestBuilder = new RequestBuilder2();
        currentAction = StringDecoder.decode(-258019944996545L);
        attemptCount = 0;
        awaitingResult = false;
        fingerprintAvailable = false;
        fingerprintEnabled = false;
        hashedUserKey = StringDecoder.decode(-258024239963841L);
        fingerprintPrefKey = StringDecoder.decode(-258028534931137L);
        StringDecoder.decode(-258032829898433L);
        StringDecoder.decode(-258037124865729L);
        StringDecoder.decode(-258041419833025L);
    }

    // Reloads the stored user id, derives its hash and starts the login request.
    public static void onFingerprintSuccess(MpinLoginFragment fragment) {
        try {
            String userKey = ButtonConfigBuilder.getSecondaryValue();
            fragment.encryptedPassword = FontLoader.getStringPref(fragment.getHostActivity(), userKey);
            // The hash input is the stored value with a decoded suffix appended. The same stored
            // value also stays in encryptedPassword, where startLogin uses it as the login id.
            fragment.hashedUserKey = HashUtils.hash(fragment.encryptedPassword + StringDecoder.decode(-258372132314817L));
            String tag = AppLog.TAG;
            // Which parameter set goes into the request depends on awaitingResult and
            // fingerprintAvailable at the moment this call is made.
            fragment.startLogin(StringTables.loginActions[0]);
        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontLoader.initializeApp(getHostActivity());
        // Arguments are read before any view is inflated, so the setup steps below can already
        // rely on them.
        initArguments(savedInstanceState);
        View rootView = inflater.inflate(R.layout.loginsubonelay, container, false);

        // View lookup and click wiring share one try. If a cast or lookup throws, the views after
        // it stay null and the styling block below fails at its first use of them; the inflated
        // root is still returned.
        try {
            welcomeText = (TextView) rootView.findViewById(R.id.tvWelcome);
            customerName = (TextView) rootView.findViewById(R.id.cusName);
            profilePic = (CircleImageView) rootView.findViewById(R.id.cusProfPic);
            headerTitle = (TextView) rootView.findViewById(R.id.frmHeaderTitle);
            mpinLabel = (TextView) rootView.findViewById(R.id.tvUserMpin);
            forgotMpinText = (TextView) rootView.findViewById(R.id.tvFrgMPin);

            personalQrLayout = (LinearLayout) rootView.findViewById(R.id.personalQRLay);
            personalQrText = (TextView) rootView.findViewById(R.id.tvPersonalQR);
            fingerprintLoginText = (TextView) rootView.findViewById(R.id.tvUseFpLogin);
            fingerprintLayout = (LinearLayout) rootView.findViewById(R.id.fpLayMain);
            ImageView fpIcon = (ImageView) rootView.findViewById(R.id.fpLoginIcon);
            switchUserText = (TextView) rootView.findViewById(R.id.tvSwitchUser);
            servicesLayout = (LinearLayout) rootView.findViewById(R.id.servicesLay);
            loginButton = (Button) rootView.findViewById(R.id.btnLogin);
            registerLayout = (LinearLayout) rootView.findViewById(R.id.regLay);

            TextInputLayout mpinInputLayout = (TextInputLayout) rootView.findViewById(R.id.etPasswordLayout);
            mpinFields = new TextInputEditText[1];
            mpinFields[0] = (TextInputEditText) rootView.findViewById(R.id.edtMPin);

            // The same five views are looked up again by id for their listeners, so onClick can
            // tell them apart by view.getId().
            rootView.findViewById(R.id.tvFrgMPin).setOnClickListener(this);
            rootView.findViewById(R.id.btnLogin).setOnClickListener(this);
            rootView.findViewById(R.id.fpLoginIcon).setOnClickListener(this);
            rootView.findViewById(R.id.tvSwitchUser).setOnClickListener(this);
            rootView.findViewById(R.id.personalQRLay).setOnClickListener(this);

        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }

        try {
            String[] labels = ResourceKeys.labels;
            FontLoader.loadTypeface(getHostActivity(), labels[1]);
            titleFont = FontLoader.loadTypeface(getHostActivity(), labels[2]);
            welcomeFont = FontLoader.loadTypeface(getHostActivity(), labels[5]);
            boldFont = FontLoader.loadTypeface(getHostActivity(), labels[7]);
            FontLoader.loadTypeface(getHostActivity(), labels[6]);

            Context context = getHostActivity();
            String[] configKeys = ButtonConfigBuilder.keys;
            try {
                ButtonConfigBuilder.loginDescription = StringDecoder.decode(-278279305731777L);
                // The resource string replaces the decoded default set on the previous line. If
                // the resource lookup throws, the decoded default stays in place.
                ButtonConfigBuilder.loginDescription = context.getResources().getString(R.string.secondLoginDesc);
            } catch (Exception e) {
                String[] messages = FontLoader.logMessages;
                try {
                    String tag = AppLog.TAG;
                } catch (Exception ignored) {}
            }
            ParseUtils.replaceToken(ButtonConfigBuilder.loginDescription, ResourceKeys.titleKey, FontLoader.getSameCountryMessage(getHostActivity()), ResourceKeys.flags[0]);

            welcomeText.setTypeface(welcomeFont);
            customerName.setTypeface(boldFont);
            headerTitle.setTypeface(titleFont);
            // The header title is styled but always hidden on this screen. The register row is
            // hidden the same way further down.
            headerTitle.setVisibility(View.GONE);
            mpinLabel.setTypeface(titleFont);
            forgotMpinText.setTypeface(titleFont);
            switchUserText.setTypeface(boldFont);
            personalQrText.setTypeface(boldFont);

            FontApplier.apply(mpinFields, titleFont);
            ButtonUtils.blockCopyPaste(mpinFields);
            ButtonUtils.disableAutofillTexts(mpinFields, getHostActivity());
            FontLoader.showNotification(customerName, profilePic, getHostActivity());
            loginButton.setTypeface(boldFont);
            registerLayout.setVisibility(View.GONE);

            try {
                // The token request is asynchronous. Its result goes to the TaskCallback built
                // with 4 and this fragment, after onCreateView has returned.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCallback(4, this));
            } catch (Exception e) {
                try {
                    String tag = AppLog.TAG;
                } catch (Exception ignored) {}
            }

            fingerprintLoginText.setTypeface(titleFont);
            // This runs before the personal QR check. Because it can call
            // updateFingerprintSupport, the keyguard and fingerprint manager fields get set here
            // for later use by startFingerprintAuth.
            updateFingerprintVisibility();
            ProgressTracker2.reset();

            String personalQrDetails = FontLoader.getStringPref(getHostActivity(), ButtonConfigBuilder.getOtherValue());
            // The personal QR row is shown only when a non-empty value is stored under
            // ButtonConfigBuilder.getOtherValue(). A null value counts as empty through
            // nullToEmpty.
            if (!ParseUtils.nullToEmpty(personalQrDetails).isEmpty()) {
                personalQrLayout.setVisibility(View.VISIBLE);
            } else {
                personalQrLayout.setVisibility(View.GONE);
            }

            TextInputEditText[] fields = new TextInputEditText[]{mpinFields[0]};
            // Links the login button to the MPIN field through ButtonUtils.watchFields. The null
            // second argument is passed as it stands.
            ButtonUtils.watchFields(fields, null, loginButton, getHostActivity());

            try {
                new ServicesLoader().load(servicesLayout, getHostActivity());
            } catch (Exception e) {
                String[] messages = FontLoader.logMessages;
                try {
                    String tag = AppLog.TAG;
                } catch (Exception ignored) {}
            }

            // Adds a second watcher on the MPIN field, built with 3 and this fragment, on top of
            // the one registered by watchFields.
            mpinFields[0].addTextChangedListener(new TextWatcherAdapter(3, this));

        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }

        return rootView;
    }

    /**
     * Reads the enrolment state first. With no enrolled fingerprint, the row is hidden and the
     * method returns before updateFingerprintSupport, so keyguardManager and fingerprintManager
     * stay unset. Otherwise the row follows the stored preference. When that preference is false,
     * the row is hidden and ResourceKeys.flags[1] is written back under the same key and kept in
     * fingerprintAvailable.
     */
    public final void updateFingerprintVisibility() {
        try {
            fingerprintEnabled = FontLoader.hasEnrolledFingerprint(getHostActivity());
            String fpKey = fingerprintPrefKey = ButtonConfigBuilder.getPrimaryValue();

            if (!fingerprintEnabled) {
                fingerprintLayout.setVisibility(View.GONE);
                return;
            }

            fingerprintAvailable = FontLoader.getBooleanPref(getHostActivity(), fpKey);
            if (fingerprintAvailable) {
                fingerprintLayout.setVisibility(View.VISIBLE);
            } else {
                fingerprintLayout.setVisibility(View.GONE);
                fingerprintAvailable = ResourceKeys.flags[1];
                ResourceKeys.setBooleanPref(getHostActivity(), fingerprintPrefKey, fingerprintAvailable);
            }
            updateFingerprintSupport();
        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Writes ResourceKeys.flags[1] under ResourceKeys.prefKey as the default, then overwrites it
     * with flags[0] only when support is found. Devices that pass
     * SsdkVendorCheck.isSamsungDevice() are checked through FontLoader.hasFingerprintSupport; all
     * others are checked through FingerprintManager.isHardwareDetected. A permission request is
     * made at the end whichever branch is taken.
     */
    public final void updateFingerprintSupport() {
        try {
            String key = ResourceKeys.prefKey;
            boolean[] flags = ResourceKeys.flags;
            ResourceKeys.setBooleanPref(getHostActivity(), key, flags[1]);

            // These two fields are assigned only here. startFingerprintAuth reads keyguardManager
            // and fingerprintManager, so this method must have run first.
            keyguardManager = (KeyguardManager) getHostActivity().getSystemService(StringDecoder.decode(-258131614146241L));
            fingerprintManager = (FingerprintManager) getHostActivity().getSystemService(StringDecoder.decode(-258170268851905L));

            if (SsdkVendorCheck.isSamsungDevice()) {
                if (FontLoader.hasFingerprintSupport(getHostActivity())) {
                    ResourceKeys.setBooleanPref(getHostActivity(), key, flags[0]);
                } else {
                    ResourceKeys.setBooleanPref(getHostActivity(), key, flags[1]);
                }
            } else {
                if (!fingerprintManager.isHardwareDetected()) {
                    ResourceKeys.setBooleanPref(getHostActivity(), key, flags[1]);
                } else {
                    ResourceKeys.setBooleanPref(getHostActivity(), key, flags[0]);
                }
            }

            PermissionChecker.requestPermission(getHostActivity(), StringDecoder.decode(-258221808459457L));
        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result, including the one requested in updateFingerprintSupport, is
        // handed to PermissionResults.dispatch with the host activity.
        PermissionResults.dispatch(getHostActivity(), requestCode, permissions, grantResults);
    }

    /**
     * Builds a dialog that cannot be dismissed by the back key or by an outside touch. It can be
     * left only through the two ClickDismissListener instances, index 0 on the switch-login text
     * and index 1 on the close image. The greeting shows the customer name stored under
     * ResourceKeys.customerNameKey.
     */
    public final void showFingerprintDialog() {
        try {
            fingerprintDialog = new Dialog(getHostActivity(), R.style.CustomAlertDialog);
            fingerprintDialog.setContentView(R.layout.fplogindilaoglay);
            ImageView fpIcon = (ImageView) fingerprintDialog.findViewById(R.id.fpIcon);
            fingerprintDialog.setCanceledOnTouchOutside(false);
            fingerprintDialog.setCancelable(false);
            fingerprintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fingerprintDialog.getWindow().setGravity(Gravity.CENTER);

            TextView dialogTitle = (TextView) fingerprintDialog.findViewById(R.id.comDialogTitle);
            dialogTitle.setTypeface(boldFont);

            TextView switchAccountText = (TextView) fingerprintDialog.findViewById(R.id.tvUseMPinOrPwdLogin);
            switchAccountText.setTypeface(titleFont);

            TextView customerGreeting = (TextView) fingerprintDialog.findViewById(R.id.tvCusName);
            customerGreeting.setTypeface(titleFont);
            customerGreeting.setText(FontLoader.getStringPref(getHostActivity(), ResourceKeys.customerNameKey));

            TextView fpMessage = (TextView) fingerprintDialog.findViewById(R.id.tvFpMsg);
            fpMessage.setTypeface(titleFont);

            ImageView closeDialogImage = (ImageView) fingerprintDialog.findViewById(R.id.closeImage);

            switchAccountText.setOnClickListener(new ClickDismissListener(this, 0));

            fingerprintDialog.show();

            // The close listener is attached after show(), once the dialog's view is displayed.
            // The switch-login listener was attached before it.
            closeDialogImage.setOnClickListener(new ClickDismissListener(this, 1));
        } catch (Exception e) { e.getStackTrace(); }
    }

    /**
     * A callback exists only when showDialog is true, so showDialog false does nothing; onClick
     * passes fingerprintAvailable here. Authentication starts only when the keyguard is secure and
     * initCipher returns true. The dialog is shown whenever showDialog is true, even if
     * authentication did not start. If updateFingerprintSupport never ran, keyguardManager is
     * null, the call throws, and the catch ends the method before any dialog appears.
     */
    public final void startFingerprintAuth(boolean showDialog) {
        try {
            DynamicRangesHolder callback = showDialog ? new DynamicRangesHolder(3, this) : null;
            if (showDialog && keyguardManager.isKeyguardSecure()) {
                try {
                    // A failure while initialising the key is caught on its own, so initCipher is
                    // still attempted afterwards.
                    FontLoader.initFingerprintKey();
                } catch (Exception e) {
                    try {
                        String tag = AppLog.TAG;
                    } catch (Exception ignored) {}
                }

                if (FontLoader.initCipher()) {
                    cryptoObject = new FingerprintManager.CryptoObject(FontLoader.fingerprintCipher);
                    fingerprintHelper = new FingerprintAuthCallback(getHostActivity());
                    fingerprintHelper.startAuthentication(fingerprintManager, cryptoObject);
                    // The callback is attached to the helper after startAuthentication has been
                    // called.
                    fingerprintHelper.callback = callback;
                }
            }
            if (callback != null && showDialog) {
                showFingerprintDialog();
            }
        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

    /**
     * The id is loaded from preferences rather than typed by the user, and the MPIN comes from the
     * field. When hasEmptyField reports an empty value, the method does nothing further. Otherwise
     * both values are validated with their own limits: the id uses ErrorMessages.lengthLimits and
     * the MPIN uses mpinLengthLimits. The paymentParams pair is stringTable[2] and
     * stringTable[10]. On success the login starts; on failure the MPIN field is cleared and the
     * keyboard shown.
     */
    public final void submitMpin() {
        try {
            TextInputEditText mpinField = mpinFields[0];
            encryptedPassword = FontLoader.getStringPref(getHostActivity(), ButtonConfigBuilder.getSecondaryValue());
            encryptedMpin = mpinField.getText().toString();

            String[] stringTable = ErrorMessages.stringTable;
            encodedPaymentType = stringTable[2];

            int[] limits = ErrorMessages.lengthLimits;
            minLength = limits[0];
            maxLength = limits[1];

            // The order of the values here matches the order of minLengths, maxLengths and both
            // flag arrays. Index 0 is the id and index 1 is the MPIN.
            String[] values = new String[]{encryptedPassword, encryptedMpin};
            if (!FieldValidator.hasEmptyField(values)) {
                String[] pairs = new String[]{encryptedPassword, encryptedMpin};
                String[] paymentParams = new String[]{encodedPaymentType, stringTable[10]};
                int[] mpinLimits = ErrorMessages.mpinLengthLimits;
                int[] minLengths = new int[]{minLength, mpinLimits[0]};
                int[] maxLengths = new int[]{maxLength, mpinLimits[1]};
                boolean[] flags1 = new boolean[]{ResourceKeys.flags[0], ResourceKeys.flags[0]};
                boolean[] flags2 = new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]};

                if (FieldValidator.validateFields(pairs, paymentParams, minLengths, maxLengths, flags1, flags2, getHostActivity())) {
                    String tag = AppLog.TAG;
                    startLogin(StringTables.loginActions[0]);
                } else {
                    InputFields.clearAndShowKeyboard(mpinField, getHostActivity());
                }
            }
        } catch (Exception e) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onClick(View view) {
        // Every click first stores a decoded value under clickStateKey and clears awaitingResult.
        // A later MPIN login therefore always takes the MPIN parameter branch in startLogin.
        String stringKey = StringTables2.clickStateKey;
        String stringValue = StringDecoder.decode(-258045714800321L);
        ResourceKeys.saveStringPref(getHostActivity(), stringKey, stringValue);
        awaitingResult = false;

        try {
            SessionGuard.recordActivity(getHostActivity());
            int viewId = view.getId();

            if (viewId == R.id.personalQRLay) {
                Activity activity = getHostActivity();
                // The intent object comes from PreLoginNavigator2 and is reused, with its class
                // and flags overwritten here. The current task is then finished, so the personal
                // QR screen starts fresh.
                Intent intent = PreLoginNavigator2.navigationIntent;
                intent.setClass(activity, PersonalQrDetails.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                activity.finishAffinity();
            } else if (viewId == R.id.btnLogin) {
                submitMpin();
            } else if (viewId == R.id.tvSwitchUser) {
                HostActivity hostActivity = getHostActivity();
                String[] messages = FontLoader.logMessages;
                try {
                    // Removes the stored user, customer name and profile values, then the session
                    // flag, before restarting the login flow. A failure in any of these steps
                    // skips the restart.
                    ResourceKeys.clearPrefs(new String[]{ResourceKeys.userKey, ResourceKeys.customerNameKey, ResourceKeys.profileKey}, hostActivity);
                    ResourceKeys.clearFlags(new String[]{ResourceKeys.sessionFlagKey}, hostActivity);
                    PreLoginNavigator2.restartLogin(hostActivity);
                } catch (Exception e) {
                    String tag = AppLog.TAG;
                }
            } else if (viewId == R.id.fpLoginIcon) {
                startFingerprintAuth(fingerprintAvailable);
            } else if (viewId == R.id.tvFrgMPin) {
                PreLoginNavigator2.startForgotPasswordForm(getHostActivity(), false);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void accept(String response) {
        try {
            // The shared task reference is taken and cleared before it is dismissed. If no task is
            // pending, task is null, and the catch resets the state and shows the server error.
            NetworkTask task = progressDialog;
            progressDialog = null;
            task.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty()){
                resetState();
                FontLoader.showServerErrorDialog(getHostActivity());
            } else if (response.equalsIgnoreCase(ResponseCodes.timeoutResponse)){
                resetState();
                FontLoader.showTimeoutError(getHostActivity());
            } else {
                // The reply to a secure action is parsed and can trigger a follow-up request. Any
                // other reply is handed to PostLoginNavigator with the id held in
                // encryptedPassword.
                if (StringTables.secureActions[0].equalsIgnoreCase(currentAction)){
                    handleServerResponse(response);
                } else {
                    String tag = AppLog.TAG;
                    new PostLoginNavigator().postLog(encryptedPassword, response, null, getHostActivity());
                }
            }
        } catch (Exception e){
            resetState();
            FontLoader.showServerErrorDialog(getHostActivity());
        }
    }

    /**
     * Three outcomes follow from the parsed flags. When caseSensitive is false, a server error is
     * shown. When caseSensitive is true and wholeWord is false, the login is retried with
     * loginActions[0]. When both are true, text is forwarded through ResponseParser.sendRequest
     * with a Mapper2 built with 4 and this fragment.
     */
    public final void handleServerResponse(String response) {
        ParsedOption responseData = ResponseParser.parse(response);

        if (responseData.caseSensitive){
            if (!responseData.wholeWord){
                StringDecoder.decode(-258393607151297L);
                startLogin(StringTables.loginActions[0]);
            } else {
                String innerResponse = responseData.text;
                // Text shorter than 16 characters is rejected before it is sent. For example, a
                // 10-character text resets the state and shows the server error dialog.
                if (innerResponse.length() < 16){
                    resetState();
                    FontLoader.showServerErrorDialog(getHostActivity());
                    return;
                }
                ResponseParser.sendRequest(getActivityContext(), innerResponse, new Mapper2(4, this));
            }
        } else {
            resetState();
            FontLoader.showServerErrorDialog(getHostActivity());
        }
    }

    /**
     * The failure paths in accept, handleServerResponse and startLogin all call this. It replaces
     * the held MPIN with a decoded constant, clears awaitingResult, then empties the MPIN field
     * and shows the keyboard.
     */
    public final void resetState() {
        StringDecoder.decode(-258397902118593L);
        encryptedMpin = StringDecoder.decode(-258402197085889L);
        awaitingResult = false;
        InputFields.clearAndShowKeyboard(mpinFields[0], getHostActivity());
    }

    public final void startLogin(String action) {
        try {
            currentAction = action;
            // requestBuilder supplies the base parameters for the action. The branches below add
            // only the fields specific to each login type.
            requestParams = requestBuilder.fetchSync(getHostActivity(), action);

            String[] secureActions = StringTables.secureActions;
            // A secure action sends only the id under loginParamKeys[7]. The other two branches
            // are skipped, and a request with awaitingResult true but fingerprintAvailable false
            // gets no extra fields.
            if (secureActions[0].equalsIgnoreCase(action)) {
                requestParams.put(StringTables2.loginParamKeys[7], encryptedPassword);
            } else if (!awaitingResult) {
                requestParams.put(StringTables2.loginParamKeys[0], encryptedPassword);
                // The MPIN is passed through InternalHostActivity.processAud before it is placed
                // in the request.
                requestParams.put(StringTables2.loginParamKeys[1], InternalHostActivity.processAud(encryptedMpin));
                requestParams.put(StringTables2.loginParamKeys[2], ResourceKeys.fieldKeys[0]);
                requestParams.put(StringTables2.loginParamKeys[5], extraParamValue);
                String tag = AppLog.TAG;
            } else if (fingerprintAvailable) {
                requestParams.put(StringTables2.loginParamKeys[0], encryptedPassword);
                // A missing stored token is sent as an empty string, because nullToEmpty turns
                // null into empty.
                requestParams.put(StringTables2.fingerprintParamKeys[0], ParseUtils.nullToEmpty(FontLoader.getStringPref(getHostActivity(), StringTables2.storedTokenKey)));
                requestParams.put(StringTables2.fingerprintParamKeys[1], hashedUserKey);
                requestParams.put(StringTables2.fingerprintParamKeys[2], ResourceKeys.fieldKeys[0]);
                requestParams.put(StringTables2.fingerprintParamKeys[3], getAppContext().getString(R.string.appName));
                requestParams.put(StringTables2.loginParamKeys[2], ResourceKeys.fieldKeys[0]);
                requestParams.put(StringTables2.loginParamKeys[5], extraParamValue);
                String tag = AppLog.TAG;
            }

            // For every non-secure action, the held MPIN is replaced once it is in the request.
            // Secure actions keep the value.
            if (!secureActions[0].equalsIgnoreCase(action)) {
                encryptedMpin = StringDecoder.decode(-258054304734913L);
                StringDecoder.decode(-258058599702209L);
            }

            // The input is reset before the network check, so it is reset even when the request
            // never goes out.
            mpinFields[0].setText(StringDecoder.decode(-258062894669505L));

            if (FontLoader.isNetworkAvailable(getHostActivity())) {
                // The new task is stored in the static field so that accept can dismiss its
                // progress dialog. Setting callback to this fragment routes the reply to accept.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = getHostActivity();
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                resetState();
                FontLoader.showNetworkError(getHostActivity());
            }
        } catch (Exception e){
            resetState();
            String[] messages = FontLoader.logMessages;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

}
