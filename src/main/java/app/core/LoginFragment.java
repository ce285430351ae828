/*
 * Runs a login screen that takes a mobile number and PIN, checks them, sends a login request over
 * the network and acts on the reply. onCreateView inflates the layout, binds the views, applies
 * fonts and input guards, then requests a Firebase Messaging token and loads a services panel. A
 * login click runs submitLogin, which validates and calls loginWithType. That method builds
 * requestParams and starts a NetworkTask whose callback is this fragment, so the reply comes back
 * through accept. accept reports errors, passes one login type's reply to handleLoginResponse, or
 * opens the dashboard; clearInputs resets state after failures.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;
import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;

/**
 * Implements StringCallback so NetworkTask can return the server reply through accept, and acts as
 * the click listener for the four views registered in onCreateView.
 */
public class LoginFragment extends BaseFragment implements StringCallback, View.OnClickListener {

    public TextView loginLabel, registerButton, forgotMpinLabel, userIdLabel, userMpinLabel, notRegisteredLabel, forgotUserIdLabel, headerTitle, mobileNoLabel;
    /**
     * Index 0 is the mobile number field and index 1 the PIN field. They are only filled in
     * onCreateView, and later methods index them directly, so those methods rely on the view
     * having been created.
     */
    public TextInputEditText[] inputFields;
    public TextInputLayout[] inputLayouts;
    public Typeface headerFont, secondaryFont, bodyFont;
    public CountryCodePicker countryCodePicker;


    /**
     * Static, so it is shared by every instance. accept dismisses this task's progress dialog,
     * which assumes loginWithType created the task for the current request.
     */
    public static NetworkTask progressTask;

    /**
     * Starts as a decoded default. submitLogin replaces it with the trimmed, country-formatted
     * number, which is later sent in the request and passed to dashboard navigation.
     */
    public String mobileNo;
    public String mpin;
    public String deviceId;
    public String lookupCode;

    /**
     * The defaults 6 and 12 are only placeholders. submitLogin overwrites both from
     * ConfigTables.limitsTwelve2 before validating.
     */
    public int minLength;
    public String welcomeText;

    public String countryCode;
    public int maxLength;

    public Button loginButton;
    public LinearLayout servicesLayout;
    public boolean rememberFlag;
    public JsonObject requestParams;
    /**
     * Supplies the base request object for each login type through fetchSync. It is final, so one
     * factory serves every request from this fragment.
     */
    public final RemoteMessageData requestFactory = new RemoteMessageData();

    /**
     * Records which request type was sent last, so accept can tell which handling path the reply
     * needs.
     */
    public String loginType;

    static {
        StringDecoder.decode(-258647010221761L);
    }

    /**
     * Sets default field values only. Views and fonts are not available until onCreateView.
     */
    public LoginFragment() {
        StringDecoder.decode(-258470916562625L);
        mobileNo = StringDecoder.decode(-258475211529921L);
        mpin = StringDecoder.decode(-258479506497217L);
        deviceId = StringDecoder.decode(-258483801464513L);
        lookupCode = StringDecoder.decode(-258488096431809L);
        countryCode = StringDecoder.decode(-258492391399105L);
        minLength = 6;
        maxLength = 12;
        StringDecoder.decode(-258496686366401L);
        welcomeText = StringDecoder.decode(-258500981333697L);
        rememberFlag = ResourceKeys.flags[1];
        loginType = StringDecoder.decode(-258505276300993L);
        StringDecoder.decode(-258509571268289L);
        StringDecoder.decode(-258513866235585L);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUtils.initializeApp(getFragmentHost());
        // Restores saved state before the layout is inflated, so restored values are in place
        // before any view is bound.
        restoreState(savedInstanceState);
        View rootView = inflater.inflate(R.layout.loginsublay, container, false);
        // Only binds views here. If one lookup throws, the lookups after it are skipped and those
        // fields stay null.
        try {
            headerTitle = rootView.findViewById(R.id.frmHeaderTitle);
            loginLabel = rootView.findViewById(R.id.tvLogin);
            TextView countryCodeLabel = rootView.findViewById(R.id.tvMbNoCountryCd);
            userIdLabel = rootView.findViewById(R.id.tvUserId);
            userMpinLabel = rootView.findViewById(R.id.tvUserMpin);
            forgotUserIdLabel = rootView.findViewById(R.id.tvFrgUserId);
            forgotMpinLabel = rootView.findViewById(R.id.tvFrgMPin);
            servicesLayout = rootView.findViewById(R.id.servicesLay);
            notRegisteredLabel = rootView.findViewById(R.id.tvNotRegis);
            registerButton = rootView.findViewById(R.id.btnRegis);
            loginButton = rootView.findViewById(R.id.btnLogin);
            mobileNoLabel = rootView.findViewById(R.id.tvMbNo);

            countryCodePicker = rootView.findViewById(R.id.country_code);
            inputFields = new TextInputEditText[2];
            inputFields[0] = rootView.findViewById(R.id.edtMbNo);
            inputFields[1] = rootView.findViewById(R.id.edtMPin);

            inputLayouts = new TextInputLayout[2];
            inputLayouts[0] = rootView.findViewById(R.id.tvMbNoTextInpLay);
            inputLayouts[1] = rootView.findViewById(R.id.etPasswordLayout);

            rootView.findViewById(R.id.btnLogin).setOnClickListener(this);
            rootView.findViewById(R.id.tvFrgUserId).setOnClickListener(this);
            rootView.findViewById(R.id.tvFrgMPin).setOnClickListener(this);
            rootView.findViewById(R.id.btnRegis).setOnClickListener(this);
        } catch (Exception ignored) {
        }
        // Styling and setup. An exception here returns the view at once, so the token request and
        // services loading below do not run.
        try {
            ResourceKeys.savePreference(getFragmentHost(), ResourceKeys.prefKey, ResourceKeys.flags[1]);
            headerFont = DialogUtils.loadTypeface(getFragmentHost(), ResourceKeys.fontKeys[1]);
            DialogUtils.loadTypeface(getFragmentHost(), ResourceKeys.fontKeys[2]);
            secondaryFont = DialogUtils.loadTypeface(getFragmentHost(), ResourceKeys.fontKeys[5]);
            bodyFont = DialogUtils.loadTypeface(getFragmentHost(), ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(getFragmentHost(), ResourceKeys.fontKeys[6]);
            getAppContext().getString(R.string.appWelcomeMsg);

            Context context = getFragmentHost();
            // loginDescription first gets a decoded default and is then overwritten by the
            // resource string. If the resource lookup throws, the default stays.
            try {
                MenuLoader.loginDescription = StringDecoder.decode(-278283600699073L);
                MenuLoader.loginDescription = context.getResources().getString(R.string.loginDesc);
            } catch (Exception ignored) {
            }
            welcomeText = MenuLoader.loginDescription;
            // Substitutes the country message for ResourceKeys.tokenKey in the description before
            // it becomes the header text.
            welcomeText = ParseUtils.replaceToken(welcomeText, ResourceKeys.tokenKey, DialogUtils.getSameCountryMessage(getFragmentHost()), ResourceKeys.flags[0]);

            headerTitle.setTypeface(headerFont);
            headerTitle.setText(welcomeText);
            DialogUtils.setCenteredLayout(headerTitle);
            loginLabel.setTypeface(bodyFont);
            notRegisteredLabel.setTypeface(bodyFont);
            userIdLabel.setTypeface(bodyFont);
            userMpinLabel.setTypeface(bodyFont);
            forgotUserIdLabel.setTypeface(bodyFont);
            forgotMpinLabel.setTypeface(secondaryFont);
            mobileNoLabel.setTypeface(bodyFont);

            countryCodePicker.setTypeFace(headerFont);
            inputFields[0].setTypeface(bodyFont);
            inputFields[1].setTypeface(bodyFont);
            registerButton.setTypeface(headerFont);
            loginButton.setTypeface(bodyFont);

            FontApplier.apply(inputFields, bodyFont);
            // Both fields get the copy-paste block and the autofill guard before their watchers
            // are attached.
            FormFieldHelper.blockCopyPaste(inputFields);
            FormFieldHelper.disableAutofillTexts(inputFields, getFragmentHost());
            // Each field gets its own FieldValidationWatcher. Each watcher receives the same
            // layouts, fields, picker and login button, but a different watched field.
            inputFields[0].addTextChangedListener(new FieldValidationWatcher(inputLayouts, inputFields, inputFields[0], countryCodePicker, loginButton, getFragmentHost()));
            inputFields[1].addTextChangedListener(new FieldValidationWatcher(inputLayouts, inputFields, inputFields[1], countryCodePicker, loginButton, getFragmentHost()));
        } catch (Exception ignored) {
            return rootView;
        }
        try {
            // The token request runs asynchronously. Its result goes to a TaskCallback built with
            // code 19 and this fragment.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCallback(19, this));
        } catch (Exception ignored) {
        }
        try {
            new ServicesLoader().load(servicesLayout, getFragmentHost());
        } catch (Exception ignored) {
        }
        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.handlePermissionResult(getFragmentHost(), requestCode, permissions, grantResults);
    }

    @Override
    public final void onClick(View view) {
        try {
            // Activity is tracked before the clock check, so every click counts even when it is
            // then ignored. A tampered clock drops the click.
            SessionGuard.trackActivity(getFragmentHost());
            if (DialogUtils.isClockTampered()) return;
            int viewId = view.getId();
            if (viewId == R.id.btnLogin) {
                submitLogin();
            } else if (viewId == R.id.tvFrgUserId) {
                // no action
            } else if (viewId == R.id.tvFrgMPin) {
                PreLoginNavigator2.startForgotPasswordForm(getFragmentHost(), false);
            } else if (viewId == R.id.btnRegis) {
                PreLoginNavigator2.startSelfRegisterMain(getFragmentHost());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads and trims both fields, formats the number with the selected country code, loads the
     * limits and checks the inputs. On success it sends a login request of type
     * encodedTable002[0]; on a failed validation it resets the PIN field.
     */
    public final void submitLogin() {
        try {
            mobileNo = inputFields[0].getText().toString().trim();
            mpin = inputFields[1].getText().toString().trim();
            countryCode = countryCodePicker.getSelectedCountryCode();
            // Preferences are saved before formatting, while mobileNo still holds the trimmed raw
            // input.
            MenuLoader.savePreferences(getFragmentHost());
            mobileNo = DialogUtils.formatMobileNumber(countryCode, mobileNo, getFragmentHost());
            lookupCode = ConfigTables.stringTable[6];
            minLength = ConfigTables.limitsTwelve2[0];
            maxLength = ConfigTables.limitsTwelve2[1];
            rememberFlag = ResourceKeys.flags[1];

            if (!FieldValidator.areAllFieldsFilled(new String[]{mobileNo, mpin})) {

                // The arrays are parallel, one position per field. Position 0 checks the mobile
                // number against lookupCode and the limitsTwelve2 bounds; position 1 checks the
                // PIN against stringTable[10] and the limitsFour6 bounds.
                if (FieldValidator.validateFields(new String[]{mobileNo, mpin},
                        new String[]{lookupCode, ConfigTables.stringTable[10]},
                        new int[]{minLength, ConfigTables.limitsFour6[0]},
                        new int[]{maxLength, ConfigTables.limitsFour6[1]},
                        new boolean[]{rememberFlag, ResourceKeys.flags[0]},
                        new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]}, getFragmentHost())) {

                                loginWithType(StringTables.encodedTable002[0]);
                                return;
                }
                // Reached only when validation fails. The PIN text is replaced, so the user must
                // enter it again.
                inputFields[1].setText(StringDecoder.decode(-258518161202881L));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The type equal to encodedTable003[0], ignoring case, sends only the mobile number. Any other
     * type also adds the processed PIN, a fixed request value and deviceId, then resets mpin and
     * the PIN field and refocuses it before sending.
     */
    public final void loginWithType(String loginType2) {
        try {
            loginType = loginType2;
            requestParams = requestFactory.fetchSync(getFragmentHost(), loginType);
            if (StringTables.encodedTable003[0].equalsIgnoreCase(loginType)) {
                requestParams.put(StringTables2.decodedTable56[7], mobileNo);
            } else {
                requestParams.put(StringTables2.decodedTable56[0], mobileNo);
                requestParams.put(StringTables2.decodedTable56[1], InternalHostActivity.processAud(mpin));
                requestParams.put(StringTables2.decodedTable56[2], ResourceKeys.requestValues[0]);
                requestParams.put(StringTables2.decodedTable56[5], deviceId);
                // mpin and the PIN field are overwritten as soon as the processed PIN is stored in
                // requestParams.
                mpin = StringDecoder.decode(-258591175646913L);
                StringDecoder.decode(-258595470614209L);
                inputFields[1].setText(StringDecoder.decode(-258599765581505L));
                inputFields[1].requestFocus();
            }

            // When the network is unusable, no task is created, so progressTask still holds any
            // earlier task.
            if (DialogUtils.isNetworkUsable(getFragmentHost())) {
                // activity and callback are set before execute, so the reply is routed to accept.
                progressTask = new NetworkTask(1);
                progressTask.activity = getFragmentHost();
                progressTask.callback = this;
                progressTask.execute(JsonObject.toJsonString(requestParams));
            } else {
                clearInputs();
                DialogUtils.showNetworkError(getFragmentHost());
            }
        } catch (Exception ignored) {
            clearInputs();
        }
    }

    /**
     * The checks run in order: an empty or null reply is a server error, a reply equal to
     * StringKeys.stringKey1 is a timeout, a reply to the encodedTable003[0] type goes to
     * handleLoginResponse, and any other reply opens the dashboard with the formatted mobileNo.
     */
    @Override
    public final void accept(String response) {
        try {
            // The dialog is dismissed first so it closes on every path. If this throws, the catch
            // below clears inputs and shows a server error.
            progressTask.progressDialog.dismiss();
            // nullToEmpty lets a null reply take the same path as an empty one.
            if ((ParseUtils.nullToEmpty(response).isEmpty())) {
                clearInputs();
                DialogUtils.showServerErrorDialog(getFragmentHost());
                return;
            }

            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                clearInputs();
                DialogUtils.showTimeoutError(getFragmentHost());
                return;
            }

            if (StringTables.encodedTable003[0].equalsIgnoreCase(loginType)) {
                handleLoginResponse(response);
                return;
            }
            String encl = AppConstants2.primaryKey;
            new PostLoginNavigator().navigateToDashboard(mobileNo, response, null, getFragmentHost());

        } catch (Exception ignored) {
            clearInputs();
            DialogUtils.showServerErrorDialog(getFragmentHost());
        }
    }

    /**
     * Not wrapped in a try block, so its exceptions propagate to accept, which clears inputs and
     * shows a server error.
     */
    public final void handleLoginResponse(String response) {
        ParsedOption option = ResponseParser.parse(response);
        if (!option.caseSensitive) {
            clearInputs();
            DialogUtils.showServerErrorDialog(getFragmentHost());
            return;
        }

        // When wholeWord is false, the login is sent again with type encodedTable002[0] instead of
        // continuing.
        if (!option.wholeWord) {
            StringDecoder.decode(-258604060548801L);
            loginWithType(StringTables.encodedTable002[0]);
            return;
        }

        // The parsed text must have at least 16 characters. A 15-character text is rejected as a
        // server error, while a 16-character text goes on to sendRequest with callback code 18.
        if (option.text.length() < 16) {
            clearInputs();
            DialogUtils.showServerErrorDialog(getFragmentHost());
            return;
        }

        ResponseParser.sendRequest(getActivityContext(), option.text, new TaskCallback(18, this));
    }


    /**
     * Resets mpin, then clears inputFields[0], the mobile number field, and shows the keyboard for
     * it. The PIN field text itself is not changed here.
     */
    public final void clearInputs() {
        StringDecoder.decode(-258638420287169L);
        mpin = StringDecoder.decode(-258642715254465L);
        InputFields.clearAndShowKeyboard(inputFields[0], getFragmentHost());
    }

}
