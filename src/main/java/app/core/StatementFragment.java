/*
 * Screen that collects a source account, a date range and an email address, sends a statement
 * request, and shows the server's reply in a dialog. createView binds the views, fonts, date icons
 * and saved preferences. A click on submit runs submitForm, which validates the inputs, resolves
 * reportKey from the stored accounts string and calls requestStatement. requestStatement builds a
 * JsonObject and starts a NetworkTask whose callback is this fragment, so the reply comes back in
 * accept. The fields are mutable state shared across these steps, so createView must run before
 * any click.
 */
package app.core;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

public final class StatementFragment extends BaseFragment
        implements ResponseListener,
                View.OnClickListener {

    /**
     * Supplies the base request object in requestStatement; it is created once, in the
     * constructor.
     */
    public final RequestBuilder2 cache;
    /**
     * Assigned only in requestStatement. If accept runs while it is still null, the resulting
     * exception is caught there and a server-error dialog is shown.
     */
    public NetworkTask loader;
    /**
     * Sent with each request. submitForm replaces it with the value found for the chosen account;
     * until then it holds the constructor's decoded default.
     */
    public String reportKey;
    /**
     * startDate, endDate and email are copied from the inputs in submitForm. accountLabel holds
     * the stored accounts string read in createView and is the source for the reportKey lookup.
     */
    public String startDate,
            endDate,
            email,
            accountLabel;
    public Button submitButton;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TextInputEditText emailEdit,
            startDateEdit,
            endDateEdit;
    public TextView sourceAccountText,
            startDateLabel,
            endDateLabel,
            emailLabel;
    public TextInputLayout endDateLayout,
            startDateLayout;
    /**
     * Reply parsed by the latest accept call; each new reply replaces it.
     */
    public ConfigLoader parsedResponse;
    public Typeface labelFont,
            editFont;
    public JsonObject requestParams;
    /**
     * Starts as the constructor argument and is overwritten with the spinner text on each submit.
     */
    public String accountId;

    /**
     * Assigns decoded defaults to the string fields, then replaces accountId with str, so the
     * decoded value first given to accountId never survives. The decode calls whose results are
     * discarded still run.
     */
    public StatementFragment(String str) {
        StringDecoder.decode(-237481411387073L);
        this.accountId = StringDecoder.decode(-237485706354369L);
        StringDecoder.decode(-237490001321665L);
        this.reportKey = StringDecoder.decode(-237494296288961L);
        this.startDate = StringDecoder.decode(-237498591256257L);
        this.endDate = StringDecoder.decode(-237502886223553L);
        this.email = StringDecoder.decode(-237507181190849L);
        this.accountLabel = StringDecoder.decode(-237511476158145L);
        this.cache = new RequestBuilder2();
        StringDecoder.decode(-237515771125441L);
        StringDecoder.decode(-237520066092737L);
        this.accountId = str;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The account is then
     * not given; the host screen places its first form again.
     */
    public StatementFragment() {
        this(null);
    }

    /**
     * Handles a reply by testing conditions in the order below. Each branch shows one dialog and
     * returns. An exception at any step ends in the server-error dialog.
     */
    @Override // app.core.ResponseListener
    public final void accept(String response) {
        try {
            // Dismissed first so the progress dialog closes whichever branch follows.
            this.loader.progressDialog.dismiss();
            // A null or empty reply is treated as a server error.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(hostActivity());
                return;
            }
            // A reply equal to stringKey1, ignoring case, means a timeout.
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(hostActivity());
                return;
            }
            this.parsedResponse = new ConfigLoader(hostActivity(), response);
            // When both the primary and the tertiary values are empty, the parsed reply carries
            // nothing usable.
            if (StringUtils.nullToEmpty(this.parsedResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.parsedResponse.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(hostActivity());
                return;
            }
            // A tertiary value matching stringKey21 launches the update flow with the primary
            // value.
            if (this.parsedResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(hostActivity(), this.parsedResponse.getPrimaryValue());
                return;
            }
            // This branch applies when a default value is present and the secondary value is
            // empty, and the preferred value decides the result. An empty preferred value gives a
            // server error. Otherwise, a default equal to stringKey4 shows the alert built from
            // response keys 2 and 4, and any other default shows success with the preferred value.
            if (this.parsedResponse.getDefaultValue().length() != 0 && this.parsedResponse.getSecondaryValue().length() == 0) {
                if (this.parsedResponse.getPreferredValue().length() == 0) {
                    DialogUtils.showServerErrorDialog(hostActivity());
                    return;
                }
                if (this.parsedResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                    TermsDialogs.showAlertDialog(this.parsedResponse.findValue(ResourceKeys.responseKeys[2]), this.parsedResponse.findValue(ResourceKeys.responseKeys[4]), StringDecoder.decode(-237524361060033L), StringTables.encodedTable058[1], StringDecoder.decode(-237528656027329L), hostActivity());
                    return;
                } else {
                    DialogUtils.showSuccessDialog(hostActivity(), this.parsedResponse.getPreferredValue());
                    return;
                }
            }
            // Any other reply: a secondary value matching stringKey19 shows the logout dialog.
            // Otherwise, for example an empty default with secondary X, success shows the primary
            // value.
            if (this.parsedResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                DialogUtils.showLogoutDialog(hostActivity(), this.parsedResponse.getPrimaryValue());
            } else {
                DialogUtils.showSuccessDialog(hostActivity(), this.parsedResponse.getPrimaryValue());
            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(hostActivity());
        }
    }

    /**
     * Works in two guarded phases. The first phase looks up views and only logs a failure, which
     * leaves some fields null. The second phase then throws at the first null use and stops there,
     * so the remaining styling and data setup is skipped. The inflated view is returned in every
     * case.
     */
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogUtils.initializeApp(hostActivity());
        View view = layoutInflater.inflate(R.layout.fullstmtfrmlay, viewGroup, false);
        try {
            this.sourceAccountText = (TextView) view.findViewById(R.id.tvSrcAcc);
            this.sourceAccountSpinner = (MaterialAutoCompleteTextView) view.findViewById(R.id.autoComSrcAccsSpin);
            this.startDateLabel = (TextView) view.findViewById(R.id.tvStartDate);
            this.startDateLayout = (TextInputLayout) view.findViewById(R.id.startDateTextInpLay);
            this.startDateEdit = (TextInputEditText) view.findViewById(R.id.edtStartDate);
            this.endDateLabel = (TextView) view.findViewById(R.id.tvEndDate);
            this.endDateLayout = (TextInputLayout) view.findViewById(R.id.endDateTextInpLay);
            this.endDateEdit = (TextInputEditText) view.findViewById(R.id.edtEndDate);
            this.emailLabel = (TextView) view.findViewById(R.id.tvEmailId);
            this.emailEdit = (TextInputEditText) view.findViewById(R.id.edtEmailId);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ftrLay);
            this.submitButton = (Button) view.findViewById(R.id.btnSub);
            // The back header and the submit button both route to onClick, which tells them apart
            // by id.
            view.findViewById(R.id.hdrBack).setOnClickListener(this);
            view.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DialogUtils.loadTypeface(hostActivity(), ResourceKeys.fontNames[1]);
            this.labelFont = DialogUtils.loadTypeface(hostActivity(), ResourceKeys.fontNames[2]);
            this.editFont = DialogUtils.loadTypeface(hostActivity(), ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(hostActivity(), ResourceKeys.fontNames[6]);
            hostResources().getString(R.string.stmt);
            this.sourceAccountText.setTypeface(this.labelFont);
            this.sourceAccountSpinner.setTypeface(this.labelFont);
            this.startDateLabel.setTypeface(this.labelFont);
            this.endDateLabel.setTypeface(this.labelFont);
            this.startDateEdit.setTypeface(this.editFont);
            this.endDateEdit.setTypeface(this.editFont);
            this.emailLabel.setTypeface(this.labelFont);
            this.emailEdit.setTypeface(this.editFont);
            this.submitButton.setTypeface(this.editFont);
            this.submitButton.setText(hostResources().getString(R.string.submit));
            // The tinted date-picker icon is added only to a date field that has no text yet.
            if (this.startDateEdit.getText().length() == 0) {
                Drawable drawable = hostResources().getDrawable(R.drawable.datepicker);
                drawable.setTint(ColorResolver.resolveFieldIconColor(hostActivity()));
                this.startDateEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
            if (this.endDateEdit.getText().length() == 0) {
                Drawable drawable2 = hostResources().getDrawable(R.drawable.datepicker);
                drawable2.setTint(ColorResolver.resolveFieldIconColor(hostActivity()));
                this.endDateEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
            }
            // The three text inputs, the account spinner and the submit button are handed to
            // FormFieldHelper.watchFields together.
            FormFieldHelper.watchFields(new TextInputEditText[]{this.startDateEdit, this.endDateEdit, this.emailEdit}, new MaterialAutoCompleteTextView[]{this.sourceAccountSpinner}, this.submitButton, hostActivity());
            // A missing preference becomes an empty string here, because this value is later
            // passed to setupSuggestionClick and findValueByKey.
            this.accountLabel = StringUtils.nullToEmpty(DialogUtils.getStringPref(hostActivity(), ResourceKeys.accountsPrefKey));
            this.email = DialogUtils.getStringPref(hostActivity(), ResourceKeys.emailPrefKey);
            this.emailEdit.setText(this.email);
            DropdownHelper.setupSuggestionClick(this.sourceAccountSpinner, this.accountLabel, ResourceKeys.booleanFlags[0], hostActivity());
            // Layouts, edits, labels and patterns are matched by array position; both date fields
            // use the same pattern, datePatterns[0].
            DialogUtils.setupTouchListeners(new TextInputLayout[]{this.startDateLayout, this.endDateLayout}, new TextInputEditText[]{this.startDateEdit, this.endDateEdit}, new String[]{hostResources().getString(R.string.startDate), hostResources().getString(R.string.endDate)}, new String[]{ResourceKeys.datePatterns[0], ResourceKeys.datePatterns[0]}, hostActivity());
        } catch (Exception unused) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = Defaults.baseTag;
            } catch (Exception ignored) {
            }
            return view;
        }
        return view;
    }

    /**
     * str selects the base request from cache.fetchSync, and the form values are added on top.
     * With no usable network, only an error dialog is shown and loader keeps its previous task.
     */
    public final void requestStatement(String str) {
        try {
            this.requestParams = this.cache.fetchSync(hostActivity(), str);
            this.requestParams.put(StringTables2.decodedTable40[1], this.reportKey);
            this.requestParams.put(StringTables2.decodedTable40[33], this.startDate);
            this.requestParams.put(StringTables2.decodedTable40[34], this.endDate);
            this.requestParams.put(StringTables2.decodedTable42[15], ResourceKeys.requestTypeValue);
            this.requestParams.put(StringTables2.decodedTable44[12], this.email);
            if (DialogUtils.isNetworkUsable(hostActivity())) {
                // Each request gets a fresh task. Its activity and callback are set before
                // execute, and the request body is requestParams serialised to a JSON string.
                this.loader = new NetworkTask(1);
                this.loader.activity = hostActivity();
                this.loader.callback = this;
                NetworkTask networkTask = this.loader;
                JsonObject jsonObject = this.requestParams;
                networkTask.execute(JsonObject.toJsonString(jsonObject));
                return;
            }
            DialogUtils.showNetworkError(hostActivity());
        } catch (Exception unused) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = Defaults.baseTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads and trims the four inputs, then runs the two checks below. Only after both pass does
     * it resolve reportKey and send the request.
     */
    public final void submitForm() {
        try {
            this.accountId = this.sourceAccountSpinner.getText().toString().trim();
            this.startDate = this.startDateEdit.getText().toString().trim();
            this.endDate = this.endDateEdit.getText().toString().trim();
            this.email = this.emailEdit.getText().toString().trim();
            // A true result ends the submission here; only a false result goes on to the full
            // validation.
            if (FieldValidator.areAllFieldsFilled(new String[]{this.startDate, this.endDate, this.accountId})) {
                return;
            }
            // The parallel arrays describe three values by position: the start and end dates
            // joined with Defaults.tagC, the account, and the email. Each value gets its label
            // from ConfigTables.stringTable, two limits and two flags.
            if (FieldValidator.validateFields(new String[]{this.startDate + Defaults.tagC + this.endDate, this.accountId, this.email}, new String[]{ConfigTables.stringTable[63], ConfigTables.stringTable[60], ConfigTables.stringTable[70]}, new int[]{ConfigTables.limitsTen5[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsSevenHundred[0]}, new int[]{ConfigTables.limitsTen5[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsSevenHundred[0]}, new boolean[]{ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[0]}, new boolean[]{ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]}, hostActivity())) {
                // reportKey is looked up in the stored accounts string by the typed account text,
                // using the configured key and value names.
                this.reportKey = AccountDataHelper.findValueByKey(this.accountLabel, this.accountId, ResourceKeys.accountKeyName, ResourceKeys.accountValueName);
                requestStatement(StringTables.encodedTable058[0]);
            }
        } catch (Exception unused) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = Defaults.baseTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Every click first records interaction through SessionGuard and is dropped when
     * isClockTampered returns true. The back header opens the default more-menus screen, submit
     * runs submitForm, and other ids do nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            SessionGuard.recordInteraction(hostActivity());
            if (DialogUtils.isClockTampered()) {
                return;
            }
            if (view.getId() == R.id.hdrBack) {
                // A navigation failure is swallowed, so the screen stays as it is.
                try {
                    ActivityNavigator.startDefaultMoreMenus(hostActivity());
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            if (view.getId() == R.id.btnSub) {
                submitForm();
            }
        } catch (Exception unused2) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = Defaults.baseTag;
            } catch (Exception ignored) {
            }
        }
    }
}
