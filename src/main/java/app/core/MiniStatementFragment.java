package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

/**
 * Shows a "mini statement" screen where the user selects a source account and a date range,
 * then submits a statement request. A successful reply opens the statement.
 */
public class MiniStatementFragment extends BaseFragment implements StringCallback, ActionListener, View.OnClickListener {

    // Source accounts shown in the account dropdown.
    public String sourceAccounts;

    // Request parameter object sent with the statement request.
    public RequestParams statementParams;

    // Builds the request parameter objects for transactions.
    public final RequestBuilder2 paramFactory;

    // Parsed reply from the server.
    public ConfigLoader response;

    // Holds the "items" list from the reply (mini statement data).
    public BracketedList statementResponse;

    // Statement list passed on to the statement screen.
    public BracketedList statementData;

    // Labels for form fields.
    public TextView accountLabel, startDateLabel, endDateLabel, durationLabel;

    // Auto-complete dropdowns (Material) for selecting account and duration.
    public MaterialAutoCompleteTextView sourceAccountSpinner, durationSpinner;

    // Date fields (TextInputLayout + TextInputEditText).
    public TextInputLayout startDateLayout, endDateLayout;
    public TextInputEditText startDateInput, endDateInput;

    // Typeface for field labels.
    public Typeface labelTypeface;

    // Typeface for fields.
    public Typeface fieldTypeface;

    // Typeface for buttons.
    public Typeface buttonTypeface;

    // The main submit button.
    public Button submitButton;

    // Task that sends the request and reports back through accept().
    public ProgressDialog2 requestTask;

    // Account number selected by the user.
    public String accountNumber;

    // Code passed on to the statement screen.
    public final String institutionCode;

    // Value looked up for the selected account and sent with the request.
    public String requestToken;

    // Transaction type of the current request.
    public String transactionType;

    // Flag passed on to the statement screen.
    public boolean isEnabled;

    // Accounts given to the dropdown.
    public String selectedSource;

    // Constructor used when the fragment is created without parameters.
    public MiniStatementFragment() {
        accountNumber = StringDecoder.decode(-237988217528001L);
        institutionCode = StringDecoder.decode(-237992512495297L);
        requestToken = StringDecoder.decode(-237996807462593L);
        // Decoded values that are not kept.
        StringDecoder.decode(-238001102429889L);
        StringDecoder.decode(-238005397397185L);
        StringDecoder.decode(-238009692364481L);
        sourceAccounts = StringDecoder.decode(-238013987331777L);
        selectedSource = StringDecoder.decode(-238018282299073L);
        boolean[] flags = ResourceKeys.flags;
        isEnabled = flags[0];
        statementResponse = EncodedLists.decode(-238022577266369L);
        statementData = new BracketedList();
        statementParams = new RequestParams();
        // Creates helper for building request params.
        paramFactory = new RequestBuilder2();
        transactionType = StringDecoder.decode(-238026872233665L);
        StringDecoder.decode(-238031167200961L);
        boolean unusedFlag = flags[1];
    }

    // Creates the fragment with the given source accounts.
    public MiniStatementFragment(String sourceAccounts) {
        accountNumber = StringDecoder.decode(-238035462168257L);
        institutionCode = StringDecoder.decode(-238039757135553L);
        requestToken = StringDecoder.decode(-238044052102849L);
        // Decoded values that are not kept.
        StringDecoder.decode(-238048347070145L);
        StringDecoder.decode(-238052642037441L);
        StringDecoder.decode(-238056937004737L);
        // Default only; the constructor argument replaces it at the end, and onCreateView copies
        // sourceAccounts into selectedSource.
        this.sourceAccounts = StringDecoder.decode(-238061231972033L);
        selectedSource = StringDecoder.decode(-238065526939329L);
        boolean[] flags = ResourceKeys.flags;
        isEnabled = flags[0];
        statementResponse = EncodedLists.decode(-238069821906625L);
        statementData = new BracketedList();
        statementParams = new RequestParams();
        // Creates helper for building request params.
        paramFactory = new RequestBuilder2();
        transactionType = StringDecoder.decode(-238074116873921L);
        StringDecoder.decode(-238078411841217L);
        boolean unusedFlag = flags[1];

        // Saves the account string passed in.
        this.sourceAccounts = sourceAccounts;
    }

    /**
     * Creates the UI and wires up controls and typography.
     * This is called by the Android framework when the fragment needs to render.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        DialogUtils.initializeApp(getHostActivity());
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.commonministmtfrmlay, container, false);

        // A failure here is swallowed. A view left null makes the styling block below stop at its
        // first use, and rootView is still returned.
        try {
            // Labels
            accountLabel = rootView.findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = rootView.findViewById(R.id.autoComSrcAccsSpin);
            TextView tvAvailBal = rootView.findViewById(R.id.tvAvailBal);
            TextView tvAccBal = rootView.findViewById(R.id.tvAccBalance);
            durationLabel = rootView.findViewById(R.id.tvDuration);

            durationSpinner = rootView.findViewById(R.id.autoComDurationsSpin);

            LinearLayout llDateFrm = rootView.findViewById(R.id.dateFrmLay);
            startDateLabel = rootView.findViewById(R.id.tvStartDate);
            startDateLayout = rootView.findViewById(R.id.startDateTextInpLay);
            startDateInput = rootView.findViewById(R.id.edtStartDate);

            endDateLabel = rootView.findViewById(R.id.tvEndDate);
            endDateLayout = rootView.findViewById(R.id.endDateTextInpLay);
            endDateInput = rootView.findViewById(R.id.edtEndDate);

            RelativeLayout rlFooter = rootView.findViewById(R.id.ftrLay);
            submitButton = rootView.findViewById(R.id.btnSub);
            // Clicks go to onClick, which reacts only to the btnSub id.
            rootView.findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }

        // The typefaces must be loaded before the setTypeface calls below. A load failure skips
        // the rest of this block, including the dropdown and date setup.
        try {
            // Fonts; the ones at index 1 and 6 are loaded without being kept.
            String myFonts = ResourceKeys.labelKeys[1];
            DialogUtils.loadTypeface(getHostActivity(), myFonts);

            // Typeface for fields
            String fontsField = ResourceKeys.labelKeys[2];
            fieldTypeface = DialogUtils.loadTypeface(getHostActivity(), fontsField);

            // Typeface for labels
            String fontsLabel = ResourceKeys.labelKeys[5];
            labelTypeface = DialogUtils.loadTypeface(getHostActivity(), fontsLabel);

            String fontsButton = ResourceKeys.labelKeys[7];
            buttonTypeface = DialogUtils.loadTypeface(getHostActivity(), fontsButton);

            String myFonts2 = ResourceKeys.labelKeys[6];
            DialogUtils.loadTypeface(getHostActivity(), myFonts2);

            String spConstants = ResourceKeys.extraKey;
            StringUtils.nullToEmpty(DialogUtils.getExtraString(getHostActivity(), spConstants));

            accountLabel.setTypeface(labelTypeface);
            accountLabel.setText(getResourcesSafe().getString(R.string.accNo));
            sourceAccountSpinner.setTypeface(fieldTypeface);


            durationLabel.setTypeface(fieldTypeface);
            durationSpinner.setTypeface(fieldTypeface);


            startDateLabel.setTypeface(labelTypeface);
            startDateInput.setTypeface(fieldTypeface);

            endDateLabel.setTypeface(labelTypeface);
            endDateInput.setTypeface(fieldTypeface);
            submitButton.setTypeface(buttonTypeface);

            // validateAndSubmit looks the token up in selectedSource, so this copy must happen
            // before the first submit.
            selectedSource = sourceAccounts;
            DropdownHelper.setupSuggestionClick(sourceAccountSpinner, selectedSource, ResourceKeys.flags[0], getHostActivity());



            // These four arrays are matched by index: 0 is the start date and 1 is the end date.
            // Keep them the same length and order.
            TextInputLayout[] dateLayouts = {startDateLayout, endDateLayout};
            TextInputEditText[] dateFields = {startDateInput, endDateInput};
            String[] hints = {getResourcesSafe().getString(R.string.startDate), getResourcesSafe().getString(R.string.endDate)};
            String currentdate = ResourceKeys.fallbackKeys[1];
            // Both date fields get the same initial value.
            String[] dates = {currentdate, currentdate};
            DialogUtils.setupTouchListeners(dateLayouts, dateFields, hints, dates, getHostActivity());

            // Set after the touch listeners are installed, so this preset start date is what the
            // field shows first.
            startDateInput.setText(StringDecoder.decode(-238082706808513L));

            // Only the start date and the account dropdown are watched together with the submit
            // button. The end date is not among them.
            FormFieldHelper.watchFields(
                    new TextInputEditText[]{startDateInput},
                    new MaterialAutoCompleteTextView[]{sourceAccountSpinner},
                    submitButton,
                    getHostActivity()
            );

        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        // Returned even when either setup block threw, so the screen can appear partly unstyled.
        return rootView;
    }


    /**
     * Reads form values, validates them, gets the account token, then starts the request.
     */
    public final void validateAndSubmit() {
        try {
            // This trimmed text is validated, used as the lookup key for the token, and later
            // passed to the statement screen.
            accountNumber = sourceAccountSpinner.getText().toString().trim();
            startDateInput.getText().toString();
            endDateInput.getText().toString();

            String[] formFields = {accountNumber};
            boolean requiredField = ResourceKeys.flags[1];
            boolean allowEmpty = ResourceKeys.flags[1];


            if (FieldValidator.areAllFieldsFilled(formFields)) {
                return;
            }

            // Each of these one-element arrays describes the field at the same index in
            // formFields. Adding a field means extending every array in step.
            String[] validationRegex = {ErrorMessages.stringTable[60]};
            int[] minLengths = {ErrorMessages.limitsTwenty[0]};
            int[] maxLengths = {ErrorMessages.limitsTwenty[1]};

            if (!FieldValidator.validateFields(formFields, validationRegex, minLengths, maxLengths, new boolean[]{requiredField}, new boolean[]{allowEmpty}, getHostActivity())) {
                return;
            }

            // requestToken must be set here, before startStatementRequest, because that method
            // copies it into the request parameters.
            requestToken = AccountDataHelper.findValueByKey(selectedSource, accountNumber, ResourceKeys.keyA, ResourceKeys.keyB);


            // accept() compares transactionType with this same table entry to decide whether the
            // reply items become statementData. Both places must use the same entry.
            startStatementRequest(StringTables.encodedTable057[0]);
            // accept() reads isEnabled when it opens the statement screen.
            isEnabled = ResourceKeys.flags[0];

        } catch (Exception e) {
            // Any failure ends the attempt without showing a message.
            e.getStackTrace();
        }
    }

    /**
     * Builds the request parameters and sends them when the network is usable.
     */
    public final void startStatementRequest(String mGetPosition) {
        try {
            // Records which request is in flight; accept() checks it against the reply.
            transactionType = mGetPosition;

            // Fresh parameters replace the previous ones on every call. accept() forwards these
            // same parameters, as JSON, to the statement screen.
            statementParams = paramFactory.fetchSync(getHostActivity(), mGetPosition);
            statementParams.put(RequestKeys.paramKeys[1], requestToken);

            // Without a usable network only an error is shown, and requestTask keeps its previous
            // value.
            if (DialogUtils.isNetworkUsable(getHostActivity())) {
                requestTask = new ProgressDialog2(1);
                requestTask.activity = getHostActivity();
                // The callback must be set before execute so that the reply reaches accept().
                requestTask.callback = MiniStatementFragment.this;

                RequestParams requestParams = statementParams;
                // Serialized at send time, so later changes to statementParams do not affect this
                // request.
                String jsonRequest = RequestParams.toJsonString(requestParams);
                requestTask.execute(jsonRequest);
            } else {
                DialogUtils.showNetworkError(getHostActivity());
            }

        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    /**
     * Called with the server's reply to the statement request.
     */

    @Override
    public final void accept(String result) {
        try {
            // Dismissed before the reply is inspected. If requestTask is null, the catch below
            // shows the server error.
            requestTask.progressDialog.dismiss();

            // A null reply is treated as empty and produces the server error dialog.
            result = StringUtils.nullToEmpty(result);

            String timeoutCode = ResponseCodes.stringKey1;

            if (result.isEmpty() || result.length() == 0) {
                DialogUtils.showServerErrorDialog(getHostActivity());
            } else if (result.equalsIgnoreCase(timeoutCode)) {
                DialogUtils.showTimeoutError(getHostActivity());
            } else {

                // Parse the reply.
                response = new ConfigLoader(getHostActivity(), result);
                String primaryField = StringUtils.nullToEmpty(response.getPrimaryValue());
                String tertiaryField = StringUtils.nullToEmpty(response.getTertiaryValue());

                // A reply with both primary and tertiary values empty counts as a server error.
                if (primaryField.length() == 0 && tertiaryField.length() == 0) {
                    DialogUtils.showServerErrorDialog(getHostActivity());
                } else if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    String tertiary = response.getPrimaryValue();
                    DialogUtils.launchApplicationUpdate(getHostActivity(), tertiary);
                } else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                    // An empty preferred value still counts as a server error, even when the
                    // default value is set.
                    if (response.getPreferredValue().length() != 0) {
                        String tertiary = response.getDefaultValue();
                        String tertiaryA = ResponseCodes.stringKey4;

                        // Only this default value opens the statement. Any other default value
                        // shows the preferred value as a message.
                        if (tertiary.equals(tertiaryA)) {

                            statementResponse = response.getItems(ResourceKeys.itemsKey);

                            String encodeData = StringTables.encodedTable057[0];
                            // Items are copied only when the request in flight matches. Otherwise
                            // statementData keeps its earlier content, which starts as an empty
                            // list.
                            if (transactionType.equalsIgnoreCase(encodeData)) {
                                statementData = statementResponse;
                            }

                            // An empty list shows miniStmtErr instead of opening the statement
                            // screen.
                            if (!statementData.isEmpty()) {
                                ActivityNavigator.startMiniStatement(getHostActivity(), requestToken, accountNumber, institutionCode, BracketedList.formatList(statementData), RequestParams.toJsonString(statementParams), isEnabled, true);
                            } else {
                                String miniErrMsg = getResourcesSafe().getString(R.string.miniStmtErr);
                                DialogUtils.showTypefaceText(getHostActivity(), miniErrMsg);
                            }
                        } else {
                            String preffered = response.getPreferredValue();
                            DialogUtils.showSuccessDialog(getHostActivity(), preffered);
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(getHostActivity());
                    }
                } else {
                    String secondaryKey = ResponseCodes.stringKey19;
                    String secondary = response.getSecondaryValue();
                    // A secondary value equal to this code triggers the logout dialog. Any other
                    // value is shown as a plain message.
                    if (secondary.equalsIgnoreCase(secondaryKey)) {
                        String primary = response.getPrimaryValue();
                        DialogUtils.showLogoutDialog(getHostActivity(), primary);
                    } else {
                        String primary = response.getPrimaryValue();
                        DialogUtils.showSuccessDialog(getHostActivity(), primary);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, including a parse failure, ends in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    /**
     * Handles click events; calls submit when the Submit button is clicked.
     */

    @Override
    public final void onClick(View v) {
        try {
            // Other views using this listener are ignored.
            if (v.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception e) {
            // Click errors are ignored.
        }
    }

    /**
     * Nothing to do for this callback.
     */

    @Override
    public final void onAction(String value, int position) {
    }
}
