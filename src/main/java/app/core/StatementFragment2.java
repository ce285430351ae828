/*
 * Android fragment for a statement form with an account dropdown, a duration dropdown and optional
 * start and end date fields, all driven by network requests. When the view is created it binds
 * widgets, applies typefaces and sends a first request. Its reply, handled in accept, can fill the
 * duration dropdown. Dropdown picks come back through onItemSelected, which shows or hides the
 * date fields and records the chosen account and duration. The submit button runs submitForm,
 * which validates the fields and sends a second request. The string fields are shared state: the
 * methods write them and startRequest reads them when building parameters, and accept reads
 * reportMode to choose how to handle a reply.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class StatementFragment2 extends BaseFragment implements StringCallback, ActionListener, View.OnClickListener {
    public MaterialAutoCompleteTextView accountSpinner, durationSpinner;
    public TextView accountLabel, durationLabel, startDateLabel, endDateLabel;
    public LinearLayout dateLayout;
    public Button submitButton;
    public TextInputEditText startDateInput,endDateInput;
    public TextInputLayout startDateLayout,endDateLayout;
    /**
     * startRequest reads statementUrl, startDate, endDate and durationType as request parameters,
     * so they must be set before a statement request is sent. accept reads reportMode to decide
     * how to handle the reply.
     */
    public String accountNo, startDate, durationType, durationKey,
            statementUrl, endDate, dateRange, reportMode, reportType, accountKey;
    /**
     * Supplies the base parameter map for each report type; startRequest replaces params with its
     * result on every call.
     */
    public final RemoteMessageData mapFactory;
    public RequestParams params;
    public ProgressDialog2 networkTask;
    public ConfigLoader statementRequest;
    public TextInputEditText[] dateInputs;
    public TextInputLayout[] dateLayouts;
    /**
     * durationKeys is filled from a string-array resource only inside accept. onItemSelected
     * compares against its entry at index 3, so a duration pick needs a reply to have arrived
     * first.
     */
    public String[] formValues, durationKeys;
    /**
     * dateFieldsVisible decides whether submitForm validates four values or two, and whether
     * onItemSelected attaches date touch listeners or fills the dates with the NA text.
     */
    public boolean dateRequired, dateFieldsVisible;
    public ArrayList<AccountItem> durations;
    public BracketedList accountDetails;
    public Typeface labelTypeface,buttonTypeface,valueTypeface;

    /**
     * Gives every string field a decoded default and every flag a value from Constants.flags, so
     * the methods never start with null fields.
     */
    public StatementFragment2() {
        accountNo = StringDecoder.decode(-237532950994625L);
        durationKey = StringDecoder.decode(-237537245961921L);
        durationType = StringDecoder.decode(-237541540929217L);
        StringDecoder.decode(-237545835896513L);
        statementUrl = StringDecoder.decode(-237550130863809L);
        startDate = StringDecoder.decode(-237554425831105L);
        endDate = StringDecoder.decode(-237558720798401L);
        dateRange = StringDecoder.decode(-237563015765697L);
        StringDecoder.decode(-237567310732993L);
        accountKey = StringDecoder.decode(-237571605700289L);
        StringDecoder.decode(-237575900667585L);
        boolean[] flags = Constants.flags;
        dateFieldsVisible = flags[1];
        StringDecoder.decode(-237580195634881L);
        durations = new ArrayList<>();
        durationKeys = null;
        new BracketedList();
        new BracketedList();
        new BracketedList();
        Object sharedValue = SharedState.value;
        params = new RequestParams();
        mapFactory = new RemoteMessageData();
        reportType = StringDecoder.decode(-237584490602177L);
        reportMode = StringDecoder.decode(-237588785569473L);
        formValues = null;
        dateRequired = flags[1];
        accountDetails = new BracketedList();
    }

    /**
     * Sets the same defaults as the no-argument constructor, then replaces accountNo with the
     * argument.
     */
    public StatementFragment2(String accountNo) {
        this.accountNo = StringDecoder.decode(-237593080536769L);
        durationKey = StringDecoder.decode(-237597375504065L);
        durationType = StringDecoder.decode(-237601670471361L);
        StringDecoder.decode(-237605965438657L);
        statementUrl = StringDecoder.decode(-237610260405953L);
        startDate = StringDecoder.decode(-237614555373249L);
        endDate = StringDecoder.decode(-237618850340545L);
        dateRange = StringDecoder.decode(-237623145307841L);
        StringDecoder.decode(-237627440275137L);
        accountKey = StringDecoder.decode(-237631735242433L);
        StringDecoder.decode(-237636030209729L);
        boolean[] flags = Constants.flags;
        dateFieldsVisible = flags[1];
        StringDecoder.decode(-237640325177025L);
        durations = new ArrayList<>();
        durationKeys = null;
        new BracketedList();
        new BracketedList();
        new BracketedList();
        Object sharedValue = SharedState.value;
        params = new RequestParams();
        mapFactory = new RemoteMessageData();
        reportType = StringDecoder.decode(-237644620144321L);
        reportMode = StringDecoder.decode(-237648915111617L);
        formValues = null;
        dateRequired = flags[1];
        accountDetails = new BracketedList();
        // Assigned last so the caller's account number replaces the decoded default set at the
        // top.
        this.accountNo=accountNo;
    }

    /**
     * Widget lookups and styling run in separate try blocks; an error in either one is caught and
     * the inflated view is still returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUtils.initializeApp(getHostActivity());
        View view=inflater.inflate(R.layout.commonministmtfrmlay, container, false);
        try {
            accountLabel=view.findViewById(R.id.tvSrcAcc);
            accountSpinner=view.findViewById(R.id.autoComSrcAccsSpin);
            durationLabel=view.findViewById(R.id.tvDuration);
            durationSpinner=view.findViewById(R.id.autoComDurationsSpin);
            dateLayout=view.findViewById(R.id.dateFrmLay);
            startDateLabel=view.findViewById(R.id.tvStartDate);
            startDateLayout=view.findViewById(R.id.startDateTextInpLay);
            startDateInput=view.findViewById(R.id.edtStartDate);
            endDateLabel=view.findViewById(R.id.tvEndDate);
            endDateLayout=view.findViewById(R.id.endDateTextInpLay);
            endDateInput=view.findViewById(R.id.edtEndDate);
            RelativeLayout buttonLayout=view.findViewById(R.id.ftrLay);
            submitButton=view.findViewById(R.id.btnSub);
            // Only this button is wired to onClick, which checks for this id before calling
            // submitForm.
            view.findViewById(R.id.btnSub).setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            String fontPath = Constants.fontPaths[1];
            DialogUtils.loadTypeface(getHostActivity(), fontPath);

            String fontPath1 = Constants.fontPaths[2];
            valueTypeface = DialogUtils.loadTypeface(getHostActivity(), fontPath1);

            String mediumFont = Constants.fontPaths[5];
            labelTypeface = DialogUtils.loadTypeface(getHostActivity(), mediumFont);

            String strongFont = Constants.fontPaths[7];
            buttonTypeface = DialogUtils.loadTypeface(getHostActivity(), strongFont);

            String italicFont =Constants.fontPaths[6];
            DialogUtils.loadTypeface(getHostActivity(), italicFont);

            String type = DialogUtils.getExtraString(getHostActivity(),Constants.typeExtraKey);
            type = StringUtils.nullToEmpty(type);
            accountLabel.setTypeface(labelTypeface);
            accountLabel.setText(requireResources().getString(R.string.accNo));
            accountSpinner.setTypeface(valueTypeface);
            durationLabel.setTypeface(labelTypeface);
            durationSpinner.setTypeface(valueTypeface);
            startDateLabel.setTypeface(labelTypeface);
            startDateInput.setTypeface(valueTypeface);
            endDateLabel.setTypeface(labelTypeface);
            endDateInput.setTypeface(valueTypeface);
            submitButton.setTypeface(buttonTypeface);
            // Sends the first request as soon as the view exists. Its reply reaches accept, which
            // uses reportMode to decide whether to fill the duration dropdown.
            startRequest(ActionNames.encodedTable004[0], StringDecoder.decode(-237653210078913L));
            String typeSpinner =Constants.itemsKey, subType;
            subType = DialogUtils.getStringPref(getHostActivity(), typeSpinner);
            // accountKey holds the stored account list. onItemSelected reads it to show the chosen
            // account code, and submitForm reads it to look up statementUrl.
            accountKey =DialogUtils.getStringPref(getHostActivity(),Constants.accountsPrefKey);
            // Account picks come back to onItemSelected tagged with dropdownTypes[0].
            DropdownHelper.setupTypedClick(accountSpinner,accountKey , Constants.dropdownTypes[0],this, Constants.flags[1],getHostActivity());
            FormFieldHelper.watchFields(new TextInputEditText[]{startDateInput,endDateInput},new MaterialAutoCompleteTextView[]{accountSpinner,durationSpinner},submitButton,getHostActivity());
        } catch (Exception exception) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
        return view;
    }

    /**
     * Reads the current text of all four inputs, trimmed, into the shared fields before building
     * the values to check.
     */
    public final void submitForm() {
        try {

            accountNo = accountSpinner.getText().toString().trim();
            durationKey = durationSpinner.getText().toString().trim();
            startDate = startDateInput.getText().toString().trim();
            endDate= endDateInput.getText().toString().trim();
            // With the date fields on, four values are checked and the date-required flag is
            // flags[1]; otherwise only the account and duration are checked, with flags[0].
            if (dateFieldsVisible) {
                formValues = new String[]{accountNo, durationKey, startDate, endDate};
                dateRequired = Constants.flags[1];
            }
            else{
                formValues = new String[]{accountNo,durationKey};
                dateRequired = Constants.flags[0];
            }

            // Validation and the request run only when FieldValidator.areAllFieldsFilled returns
            // false for formValues.
            if(!(FieldValidator.areAllFieldsFilled(formValues))) {
                if( dateFieldsVisible){
                    // The two dates are joined with Defaults.tagC between them, so a start of
                    // 01/01 and an end of 31/01 give one string with that separator in the middle.
                    dateRange  = startDate+ Defaults.tagC+endDate;
                }else{
                    dateRange=  StringDecoder.decode(-237747699359425L);
                }
                String[] ValuesToValidate = {dateRange, durationKey, accountNo};
                String[] labels = {ErrorMessages.stringTable[63], ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[60]};
                // The arrays line up by position. Index 0 is the date range, with stringTable[63]
                // and the limitsOneTwelve2 bounds, and its required flag is dateRequired. The
                // later positions use stringTable[60] and the limitsTwenty bounds.
                int[] minLengths = { ErrorMessages.limitsOneTwelve2[0],ErrorMessages.limitsTwenty[0],ErrorMessages.limitsTwenty[0],ErrorMessages.limitsTwenty[0]};
                int[] maxLengths = { ErrorMessages.limitsOneTwelve2[1],ErrorMessages.limitsTwenty[1],ErrorMessages.limitsTwenty[1],ErrorMessages.limitsTwenty[1]};
                boolean[] notNull = { Constants.flags[1],Constants.flags[1],Constants.flags[1],Constants.flags[1]};
                    if (FieldValidator.validateFields(ValuesToValidate, labels, minLengths, maxLengths, notNull,new boolean[]{dateRequired, Constants.flags[1],Constants.flags[1],Constants.flags[1]}, getHostActivity())) {
                    // Finds the value matching the chosen account number in the stored account
                    // list; startRequest sends it as the statement parameter.
                    statementUrl=AccountDataHelper.findValueByKey(accountKey ,accountNo, Constants.lookupKeyField, Constants.lookupValueField);
                    // Second request with a different report type; its reply also goes to accept.
                    startRequest(ActionNames.encodedTable058[1], StringDecoder.decode(-237751994326721L));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the type and mode in fields because accept reads reportMode later. The parameters are
     * rebuilt from mapFactory each time, so entries from an earlier call are not kept.
     */
    public final void startRequest(String reportType, String reportMode) {
        try {

            this.reportType = reportType;
            this.reportMode = reportMode;
            this.params= mapFactory.fetchSync(getHostActivity(), reportType);
                // In one mode only the mode itself is added. In every other mode the statement
                // URL, both dates, the duration type and a fixed table value are added.
                if (this.reportMode.equalsIgnoreCase(StringDecoder.decode(-237764879228609L))){
                    params.put(StringTables2.decodedTable53[4], this.reportMode);
                }else{
                    params.put(StringTables2.decodedTable40[1], statementUrl);
                    params.put(StringTables2.decodedTable40[33], startDate);
                    params.put(StringTables2.decodedTable40[34], endDate);
                    params.put(StringTables2.decodedTable40[48], durationType);
                    params.put(StringTables2.decodedTable42[15], StringTables2.decodedTable78[2]);
                }
            // Without a usable network an error is shown and no task starts, so accept is not
            // called.
            if (DialogUtils.isNetworkUsable(getHostActivity())) {
                // The context and callback are set before execute so the reply reaches accept on
                // this fragment.
                this.networkTask = new ProgressDialog2(1);
                this.networkTask.context = getHostActivity();
                this.networkTask.callback = this;
                this.networkTask.execute(RequestParams.serialize(this.params));
            } else {
                DialogUtils.showNetworkError(getHostActivity());
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog first, which needs networkTask to have been set by
     * startRequest. The reply then goes through these checks in order: empty, timeout marker, no
     * status, update required, and finally the success, logout or message branches.
     */
    @Override
    public final void accept(String response) {
        try {
            networkTask.progressDialog.dismiss();
            // A null response becomes empty through nullToEmpty, so it gets the server error
            // dialog too.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(getHostActivity());
            } else {
                // A reply equal to stringKey1 is treated as a timeout instead of being parsed.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(getHostActivity());
                } else {
                    ConfigLoader loader = new ConfigLoader(getHostActivity(), response);
                    this.statementRequest = loader;
                    String status1 = StringUtils.nullToEmpty(loader.getPrimaryValue());
                    String status2 = StringUtils.nullToEmpty(this.statementRequest.getTertiaryValue());
                    // Both status values empty means the reply had nothing usable.
                    if (status1.length() == 0 && status2.length() == 0) {
                        DialogUtils.showServerErrorDialog(getHostActivity());
                    } else if (this.statementRequest.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(getHostActivity(), this.statementRequest.getPrimaryValue());
                    } else {
                        // The branch is taken when the default value is non-empty and the
                        // secondary value is empty. With default "A" and secondary "" it enters;
                        // with a non-empty secondary value it goes on to the logout check.
                        if (!(this.statementRequest.getDefaultValue().length() == 0 || this.statementRequest.getSecondaryValue().length() != 0)) {
                            if (this.statementRequest.getPreferredValue().length() == 0) {
                                DialogUtils.showServerErrorDialog(getHostActivity());
                            } else if (this.statementRequest.getDefaultValue().equals(StringKeys.stringKey4)) {
                                // In the matching mode the reply's items fill the duration
                                // dropdown and the method returns without any dialog. An empty
                                // item list also just returns.
                                if (reportMode.equalsIgnoreCase(StringDecoder.decode(-237859368509121L))) {
                                    this.accountDetails = statementRequest.getItems(Constants.itemsKey);
                                    if (DialogUtils.isNonEmpty(this.accountDetails)) {

                                        durationLabel.setVisibility(View.VISIBLE);
                                        durationSpinner.setVisibility(View.VISIBLE);
                                        String string = BracketedList.formatList(this.accountDetails);
                                        String[] key = {Constants.itemFieldKeys[1],Constants.itemFieldKeys[7],StringDecoder.decode(-237953857789633L), Constants.itemExtraFieldKey};
                                        this.durations =  AccountDataHelper.buildAccountItems(string, key, Constants.flags[1], Constants.flags[1],Constants.flags[1]);
                                        // Loaded here so onItemSelected can compare the chosen
                                        // duration key against index 3.
                                        durationKeys=requireResources().getStringArray(R.array.durationKeysArray);
                                        // Duration picks come back to onItemSelected tagged with
                                        // dropdownTypes[12].
                                        DropdownHelper.setupListDropdown(durationSpinner,durations,new boolean[]{ Constants.flags[1], Constants.flags[1]},Constants.flags[0], Constants.dropdownTypes[12],this,getHostActivity());
                                    } else {
                                        return;
                                    }
                                    return;
                                } else {
                                    // In other modes a default value equal to stringKey4 opens the
                                    // accounts success screen with the preferred value and the
                                    // stored reportType.
                                    String successMessage = statementRequest.getPreferredValue();
                                    Navigator.startMyAccountsSuccess(getHostActivity(), successMessage, reportType);
                                }
                            } else {
                                String successMessage = statementRequest.getPreferredValue();
                                DialogUtils.showSuccessDialog(getHostActivity(), successMessage);
                            }
                        } else if (this.statementRequest.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                            String logoutMessage = this.statementRequest.getPrimaryValue();
                            DialogUtils.showLogoutDialog(getHostActivity(), logoutMessage);
                        } else {
                            // Any other secondary value shows the primary value in the same dialog
                            // used for success.
                            String errormsg = this.statementRequest.getPrimaryValue();
                            DialogUtils.showSuccessDialog(getHostActivity(), errormsg);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing the reply ends in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(getHostActivity());
        }

    }

    /**
     * Clears both date inputs and the date arrays on every pick, so values from an earlier choice
     * do not carry over.
     */
    @Override
    public final void onItemSelected(String type, int position) {
        try {
            endDateInput.setText(StringDecoder.decode(-237958152756929L));
            startDateInput.setText(StringDecoder.decode(-237962447724225L));
            dateInputs = null;
            dateLayouts = null;
            String[] dropdownTypes = Constants.dropdownTypes;
            // An account pick hides the date layout and shows the code of the account at that
            // position in the stored list.
            if (type.equalsIgnoreCase(dropdownTypes[0])) {
                dateLayout.setVisibility(View.GONE);
                dateFieldsVisible = Constants.flags[1];
                String chosenAccountCode = ((TransactionReceipt) DropdownHelper.loadAccountList(accountKey).get(position)).code;
                accountSpinner.setText(chosenAccountCode);
            } else if (type.equalsIgnoreCase(dropdownTypes[12])) {
                // The duration key at this position is kept in durationType, which startRequest
                // sends later.
                durationType = durations.get(position).key;
                // Only the key equal to durationKeys[3] shows the date layout and fills the arrays
                // passed to the touch listeners.
                if (durationType.equalsIgnoreCase(durationKeys[3])) {
                    dateLayout.setVisibility(View.VISIBLE);
                    dateFieldsVisible = Constants.flags[0];
                    dateInputs = new TextInputEditText[]{startDateInput, endDateInput};
                    dateLayouts = new TextInputLayout[]{startDateLayout, endDateLayout};
                } else {
                    dateFieldsVisible = Constants.flags[1];
                    dateLayout.setVisibility(View.GONE);
                }
                String chosenDurationLabel = durations.get(position).label;
                durationSpinner.setText(chosenDurationLabel);
            }
            // Attaches date-picking touch listeners to the two date fields, labelled with the
            // from-date and to-date strings.
            if (dateFieldsVisible) {
                TextInputLayout[] validationLayouts = dateLayouts;
                TextInputEditText[] validationFields = dateInputs;
                String[] fieldNames = new String[]{requireResources().getString(R.string.fDate), requireResources().getString(R.string.tDate)};
                String[] dateTypes = new String[]{Constants.dateTypes[1], Constants.dateTypes[1]};
                Context ctx = getHostActivity();
                DialogUtils.setupTouchListeners(validationLayouts, validationFields, fieldNames, dateTypes, ctx);
            } else {
                // Both date inputs are filled with the NA string when the date fields are not
                // used.
                endDateInput.setText(requireResources().getString(R.string.NA));
                startDateInput.setText(requireResources().getString(R.string.NA));
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
                // ignore
            }
        }
    }


    /**
     * Only clicks from the submit button id start submitForm; any exception is printed and
     * ignored.
     */
    @Override
    public final void onClick(View view) {
        try {
            if (view.getId() == R.id.btnSub) {
                submitForm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
