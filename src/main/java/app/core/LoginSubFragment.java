/*
 * Login screen that reads a user ID and an MPIN, validates them and sends a login request over the
 * network. Clicking the login button refreshes the session and stops if clock tampering is
 * detected. Otherwise validateAndLogin checks the two fields and calls startLoginRequest, which
 * builds a JsonObject of credentials and starts a NetworkTask with this fragment as its callback.
 * The reply comes back through accept, which dismisses the shared progress dialog and opens an
 * error dialog or hands off to PostLoginNavigator. onCreateView must run first, because it binds
 * the views and typefaces that the other methods use.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

/**
 * LoginFragment collects user credentials and takes actions to Login into application.
 */

public class LoginSubFragment extends BaseFragment implements StringCallback, View.OnClickListener {

    public TextView userIdLabel;
    public NoMenuEditText userIdInput;
    public TextView mpinLabel;
    public NoMenuEditText mpinInput;
    public TextView mpinForgotLabel;
    public Button loginButton;
    public JsonObject loginParams;
    /**
     * userId and mpin start from decoded defaults and are overwritten with the field contents in
     * validateAndLogin before every request.
     */
    public String userId = StringDecoder.decode(-257964110421697L);
    public String mpin = StringDecoder.decode(-257968405388993L);
    /**
     * Static, so one task and its progress dialog are shared across instances; accept dismisses
     * the one that startLoginRequest stored last.
     */
    public static NetworkTask progressDialog;
    public final String keyName;
    public String selectedOption;
    /**
     * These bounds apply to the user ID. The constructor sets 7 and 12, and validateAndLogin
     * replaces them from ConfigTables on every attempt.
     */
    public int minLength;
    public int maxLength;
    public Typeface inputTypeface;
    public Typeface labelTypeface;
    public final RemoteMessageData requestData;

    public LoginSubFragment() {
        String label = ResourceKeys.paramValues[1];
        keyName = StringDecoder.decode(-257972700356289L);
        selectedOption = StringDecoder.decode(-257976995323585L);
        minLength = 7;
        maxLength = 12;
        requestData = new RemoteMessageData();
        StringDecoder.decode(-257981290290881L);
    }

    public void startLoginRequest(String jsonObject) {
        try {
            // Starts from the request data fetched for the given action name, then adds the user
            // ID, the MPIN, a parameter value and keyName under keys taken from a decoded table.
            loginParams =  requestData.fetchSync(getActivity(), jsonObject);
            loginParams.put(StringTables2.decodedTable56[0], userId);
            loginParams.put(StringTables2.decodedTable56[1], mpin);
            loginParams.put(StringTables2.decodedTable56[2], ResourceKeys.paramValues[0]);
            loginParams.put(StringTables2.decodedTable56[5], keyName);

            // Replaces the MPIN field text and refocuses it before sending; the entered MPIN is
            // already held in mpin and loginParams.
            mpinInput.setText(StringDecoder.decode(-257989880225473L));
            mpinInput.requestFocus();
            // The task starts only when the network is usable. Otherwise a network error dialog is
            // shown and nothing is sent.
            if (DialogUtils.isNetworkUsable(getActivity())) {
                progressDialog =  new NetworkTask(1);
                progressDialog.activity = getActivity();
                progressDialog.callback = this;
                // Sends the serialized JSON. Because callback is this fragment, the reply arrives
                // in accept.
                progressDialog.start(JsonObject.serialize(loginParams));
            } else {
                DialogUtils.showNetworkError(getActivity());
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    @Override
    public void accept(String response) {
        try {
                // Dismisses first, so the progress dialog closes whatever the outcome. This relies
                // on progressDialog having been set by startLoginRequest.
                progressDialog.progress.dismiss();
            // nullToEmpty turns null into an empty string, so both a null and an empty reply lead
            // to the server error dialog.
            if (!ParseUtils.nullToEmpty(response).isEmpty() && !(ParseUtils.nullToEmpty(response).length() == 0)) {
                // A reply equal to stringKey1 is handled as a timeout. Any other non-empty reply
                // is passed, together with userId, to PostLoginNavigator.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(getActivity());
                } else {
                    new PostLoginNavigator().postLog(userId, response, null, getHostActivity());
                }
            } else {
                DialogUtils.showServerErrorDialog(getActivity());
            }
        } catch (Exception ex) {
            ex.getStackTrace();
            // Any failure, including one from the dismiss above, also ends in the server error
            // dialog.
            DialogUtils.showServerErrorDialog(getActivity());
        }
    }

    public void validateAndLogin() {
        try{
            // The user ID is trimmed, but the MPIN is taken exactly as typed, so spaces count
            // toward its length.
            userId = userIdInput.getText().toString().trim();
            mpin = mpinInput.getText().toString();
            // The label and the user ID length bounds are reloaded from config on each attempt,
            // replacing the constructor defaults.
            selectedOption = ConfigTables.stringTable[2];
            minLength = ConfigTables.limitsTenTen[0];
            maxLength = ConfigTables.limitsTenTen[1];
            /*checking if any field is blank*/
            String []checkBlanks = new String[]{userId,mpin};
            if (FieldValidator.areAllFieldsFilled(checkBlanks)) {
                return;
            }

            /*validating fields for their length and characters */
            String[] editTextValues = new String[]{userId,mpin};
            // Parallel arrays: index 0 is the user ID and index 1 is the MPIN, so every array must
            // keep the same order and length.
            String[] displayNames = new String[]{ConfigTables.stringTable[2], ConfigTables.stringTable[10]};
            int[] minLengths = new int[]{minLength, ConfigTables.limitsFour2[0]};
            int[] maxLengths = new int[]{maxLength, ConfigTables.limitsFour2[1]};
            // One flag drives both the required check and the length check for both fields.
            boolean flag = ResourceKeys.flags[1];
            boolean[] isRequired = new boolean[]{flag, flag};
            boolean[] checkLength = new boolean[]{flag, flag};
            boolean validationResult = FieldValidator.validateFields(
                    editTextValues,
                    displayNames,
                    minLengths,
                    maxLengths,
                    isRequired,
                    checkLength,
                    getActivity()
            );
            // If validation fails, return early
            if (!validationResult) {
                // On failure only the MPIN field is reset; the typed user ID stays.
                mpinInput.setText(StringDecoder.decode(-257985585258177L));
                return;
            }

            // Proceed to login request if validation is successful
            startLoginRequest(ActionNames.encodedTable002[0]);
        }catch (Exception ex){
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The session is refreshed on every click, including the two forgot links, which
            // onClick otherwise ignores.
            SessionGuard.refreshSession(getActivity());
            // A detected clock tamper stops the click before any validation or request.
            if(DialogUtils.isClockTampered()){ return;}
            if (v.getId() == R.id.btnLogin) {
                validateAndLogin();
            }
        } catch(Exception e){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // App initialization and state restore happen before the layout is inflated.
        DialogUtils.initializeApp(getActivity());
        restoreInstanceState(savedInstanceState);
        View view = inflater.inflate(R.layout.loginsublay, container, false);
        try {
            userIdLabel = view.findViewById(R.id.tvUserId);
            userIdInput = view.findViewById(R.id.edtUserId);
            mpinLabel = view.findViewById(R.id.tvUserMpin);
            mpinInput = view.findViewById(R.id.edtMPin);
            mpinForgotLabel = view.findViewById(R.id.tvFrgMPin);
            loginButton = view.findViewById(R.id.btnLogin);
            // Both forgot links share this listener, but onClick acts only on the login button id.
            view.findViewById(R.id.btnLogin).setOnClickListener(this);
            view.findViewById(R.id.tvFrgUserId).setOnClickListener(this);
            view.findViewById(R.id.tvFrgMPin).setOnClickListener(this);

        } catch (Exception e) {
        }
        try {
            //Loading Typefaces
            String[] fontNames = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(getActivity(),fontNames[1]);
            // Only the typefaces at indexes 2 and 7 are kept: index 2 for the inputs, the forgot
            // label and the button, and index 7 for the labels.
            inputTypeface = DialogUtils.loadTypeface(getActivity(),fontNames[2]);
            labelTypeface = DialogUtils.loadTypeface(getActivity(), fontNames[7]);
            DialogUtils.loadTypeface(getActivity(),     fontNames[6]);
            String label = ResourceKeys.paramValues[1];

            //Setting Typefaces on labels
            userIdLabel.setTypeface(labelTypeface);
            mpinLabel.setTypeface(labelTypeface);
            mpinForgotLabel.setTypeface(inputTypeface);
            userIdInput.setTypeface(inputTypeface);

            // Caps typing at the same maximum that validateAndLogin later enforces for the user
            // ID.
            userIdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ConfigTables.limitsTenTen[1])});
            mpinInput.setTypeface(inputTypeface);

            // Toggles the MPIN field between hidden and shown text
            try {
                // This runs once, at view creation. If the field currently uses password masking
                // it becomes visible text; any other transformation becomes masked.
                if (mpinInput.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    mpinInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mpinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            } catch (Exception e) {
            }
            //Disabling Autofill for input fields
            FormFieldHelper.disableAutofillForTexts(new NoMenuEditText[]{userIdInput, mpinInput}, getActivity());
            //Setting Background of Button
            loginButton.setBackground(getResources().getDrawable(R.drawable.bluebtnturquoisebg));

            //Setting Typeface on Button
            loginButton.setTypeface(inputTypeface);
            //Setting Keyboard and input lengths on fields
            InputFields.setPhoneFields(userIdInput, mpinInput, ResourceKeys.inputMode, getActivity());
            // Each watcher receives this fragment and a field index, 0 for the user ID and 1 for
            // the MPIN, so one class serves both inputs.
            userIdInput.addTextChangedListener(new InputWatcher2(LoginSubFragment.this, 0));
            mpinInput.addTextChangedListener(new InputWatcher2(LoginSubFragment.this,1));
        } catch (Exception e) {
        }
        return view;
    }
}
