/*
 * Screen that collects a card number, the current email and a new email, checks them, posts an
 * update request and shows the outcome. onCreateView binds the views, fonts and field helpers. A
 * click on submit goes through validateAndSubmit into sendUpdateRequest, which runs a
 * ProgressDialog2 task with this fragment as callback. The task's reply arrives in accept, which
 * picks a dialog or screen from the parsed fields. The three string fields carry the values
 * between these steps, and apiTask must be set before accept runs because accept dismisses its
 * dialog.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class UpdateMailFragment extends BaseFragment implements ResponseListener, View.OnClickListener {
    /**
     * Supplies the base request object for each submission through fetchSync.
     */
    public final RemoteMessageData paramsBuilder;
    public Typeface boldFont;
    public TextView cardNumberLabel;
    public TextInputEditText cardNumberInput;
    public Button cancelButton, submitButton;
    public Typeface regularFont;
    /**
     * Holds the trimmed and cleaned card number from the last validation; it is sent in the
     * request unchanged.
     */
    public String cardNumber;
    public String oldEmail;
    public String newEmail;

    /**
     * Set only when a request is actually sent; if accept runs while it is null, the dismiss call
     * throws and the reply ends in the server error dialog.
     */
    public ProgressDialog2 apiTask;
    public ResponseParser result;
    /**
     * Replaced by the cardReq resource string in onCreateView before it is shown.
     */
    public String title = (StringDecoder.decode(-205874747055809L));
    public TextView titleView;
    public TextInputEditText oldEmailInput;
    public TextInputEditText newEmailInput;
    public TextView oldEmailLabel;
    public TextView newEmailLabel;
    public JsonObject requestParams;

    /**
     * Gives the three form fields their initial decoded values and creates the request builder.
     */
    public UpdateMailFragment() {
        StringDecoder.decode(-205879042023105L);
        StringDecoder.decode(-205883336990401L);
        StringDecoder.decode(-205887631957697L);
        cardNumber = StringDecoder.decode(-205891926924993L);
        oldEmail = StringDecoder.decode(-205896221892289L);
        newEmail = StringDecoder.decode(-205900516859585L);
        StringDecoder.decode(-205904811826881L);
        paramsBuilder = new RemoteMessageData();
        StringDecoder.decode(-205909106794177L);
        StringDecoder.decode(-205913401761473L);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        {
            FontLoader.initializeApp(getHostActivity());
            // If a lookup below returns null, the first call on it throws, the stack trace is
            // printed, and the view is still returned with later fields unbound.
            final View view = inflater.inflate(R.layout.updatemailfrmlay, container, false);

            try {
                final ImageView hdrBackImage = view.findViewById(R.id.hdrBack);
                titleView = view.findViewById(R.id.hdrTitle);
                {
                    submitButton = (view.findViewById(R.id.btnSub));
                    cancelButton = (view.findViewById(R.id.btnCancel));
                    cardNumberLabel = view.findViewById(R.id.tvCardNumber);
                    cardNumberInput = view.findViewById(R.id.edtCardNumber);
                    oldEmailLabel = view.findViewById(R.id.tvOldEmailId);
                    oldEmailInput = view.findViewById(R.id.edtOldEmailId);
                    newEmailLabel = view.findViewById(R.id.tvNewEmailId);
                    newEmailInput = view.findViewById(R.id.edtNewEmailId);
                    final View backButton = view.findViewById(R.id.hdrBack);
                    // The back header and the submit button both send clicks to onClick, which
                    // tells them apart by id.
                    backButton.setOnClickListener(this);
                    final View submitButtonView = view.findViewById(R.id.btnSub);
                    submitButtonView.setOnClickListener(this);

                }
            } catch (final Exception exception) {
                exception.printStackTrace();
            }

            try {

                {
                    final String titleFont = ResourceKeys.fontPaths[1];
                    FontLoader.loadTypeface(this.getHostActivity(), titleFont);
                    // regularFont styles the title, labels and inputs, while boldFont, loaded from
                    // index 7, styles the two buttons.
                    final String regularFontPath = ResourceKeys.fontPaths[2];
                    regularFont = FontLoader.loadTypeface(this.getHostActivity(), regularFontPath);
                    final String boldFontPath = ResourceKeys.fontPaths[5];
                    FontLoader.loadTypeface(this.getHostActivity(), boldFontPath);
                    final String mediumFontPath = ResourceKeys.fontPaths[7];
                    boldFont = FontLoader.loadTypeface(this.getHostActivity(), mediumFontPath);
                    final String semiBoldFontPath = ResourceKeys.fontPaths[6];
                    FontLoader.loadTypeface(this.getHostActivity(), semiBoldFontPath);

                    {
                        final String varBenName = ResourceKeys.varBenNameKey;
                        FontLoader.getStringPref(getHostActivity(), varBenName);
                        final String benName = ResourceKeys.benNameKey;
                        FontLoader.getStringPref(getHostActivity(), benName);
                    }

                    {
                        // The header text comes from the cardReq resource, overwriting the initial
                        // title.
                        title = (this.getHostResources().getString(R.string.cardReq));
                        this.getHostResources().getString(R.string.beneficiaryDetails);
                    }
                    {
                        titleView.setTypeface(regularFont);
                        titleView.setText(title);
                        cardNumberLabel.setTypeface(regularFont);
                        cardNumberInput.setTypeface(regularFont);
                        oldEmailLabel.setTypeface(regularFont);
                        oldEmailInput.setTypeface(regularFont);
                        newEmailLabel.setTypeface(regularFont);
                        newEmailInput.setTypeface(regularFont);
                        submitButton.setTypeface(boldFont);
                        cancelButton.setTypeface(boldFont);
                    }
                    // Copy and paste are blocked on all three inputs.
                    final TextInputEditText[] inputs = {cardNumberInput, oldEmailInput, newEmailInput};
                    FormFieldHelper.blockCopyPaste(inputs);
                    final TextInputEditText[] validatedInputs = {cardNumberInput, newEmailInput, oldEmailInput};
                    FormFieldHelper.watchFields(validatedInputs, null, submitButton, getHostActivity());
                    // After the shared watcher, the card number field gets one more watcher from
                    // FontLoader.
                    FontLoader.addTextWatcher(cardNumberInput);
                }
            } catch (final Exception exception) {
                // Any failure while styling or wiring the fields is swallowed, and the view is
                // still returned, possibly only partly styled.
                final String[] tags = FontLoader.errorTags;
                try {
                    final String key = AppConstants2.primaryKey;
                } catch (final Exception ignored) {
                }
            }
            {
                return view;
            }
        }
    }

    /**
     * Builds the request from the fetchSync base for the given action, adds the card number, old
     * email, new email and one fixed key-value pair taken from the decoded tables, then sends it.
     * With no usable network it shows an error and sends nothing. Any exception is swallowed.
     */
    public final void sendUpdateRequest(final String intent) {
        try {
            {
                requestParams = paramsBuilder.fetchSync(getHostActivity(), intent);
                requestParams.put(StringTables2.decodedTable42[1], cardNumber);
                requestParams.put(StringTables2.decodedTable71[19], oldEmail);
                requestParams.put(StringTables2.decodedTable44[12], newEmail);
                requestParams.put(StringTables2.decodedTable53[4], StringTables2.decodedTable71[20]);
                if (FontLoader.isNetworkUsable(getHostActivity())) {
                    // A new task is made per request and given the activity and this fragment as
                    // its callback before execute, because the reply is delivered to accept.
                    apiTask = new ProgressDialog2(1);
                    apiTask.activity = getHostActivity();
                    apiTask.callback = this;
                    // The request goes out as the JSON string form of the built object.
                    apiTask.execute(JsonObject.toJsonString(requestParams));
                } else {
                    FontLoader.showNetworkError(this.getHostActivity());
                }
            }
        } catch (final Exception exception) {
            final String[] tags = FontLoader.errorTags;
            try {
                final String key = AppConstants2.primaryKey;
            } catch (final Exception ignored) {
            }
        }
    }

    @Override
    public final void onClick(final View view) {
        try {
            {
                // Tracking runs on every click, before the clock check.
                ActivityTracker.track(this.getHostActivity());
                // When FontLoader.isClockTampered returns true, clicks on both buttons are
                // ignored.
                if (!FontLoader.isClockTampered()) {
                    // Ids other than hdrBack and btnSub do nothing.
                    if (view.getId() == R.id.hdrBack) {
                        this.getHostActivity().onBackPressed();
                    } else if (view.getId() == R.id.btnSub) {
                        validateAndSubmit();
                    }
                }
            }
        } catch (final Exception exception) {
            final String[] tags = FontLoader.errorTags;
            try {
                final String key = AppConstants2.primaryKey;
            } catch (final Exception ignored) {
            }
        }
    }

    /**
     * Reads the three inputs into the fields and runs the per-field rules, sending only if they
     * pass. Validation and sending go ahead only when FieldValidator.areAllFieldsFilled returns
     * false; any exception is swallowed.
     */
    public final void validateAndSubmit() {
        try {
            cardNumber = cardNumberInput.getText().toString().trim();
            oldEmail = oldEmailInput.getText().toString().trim();
            newEmail = newEmailInput.getText().toString().trim();
            // The card number is trimmed first and then cleaned by FontLoader.cleanNumber; the
            // cleaned value is the one validated and sent.
            cardNumber = FontLoader.cleanNumber(cardNumber);
            if (!FieldValidator.areAllFieldsFilled(new String[]{cardNumber, oldEmail, newEmail})) {

                // The arrays below are parallel: index 0 is the card number, 1 the old email and 2
                // the new email, and both emails share one name and one length range.
                final String[] values = {cardNumber, oldEmail, newEmail};

                final String[] names = {ConfigTables.stringTable[40], ConfigTables.stringTable[70], ConfigTables.stringTable[70]};

                final int[] mins = {
                        ConfigTables.cardLengthLimits[0], ConfigTables.emailLengthLimits[0], ConfigTables.emailLengthLimits[0]
                };

                final int[] maxs = {
                        ConfigTables.cardLengthLimits[1], ConfigTables.emailLengthLimits[1], ConfigTables.emailLengthLimits[1]
                };

                // The card number uses flags[1] and both emails use flags[0]; the next array uses
                // flags[1] for all three fields.
                final boolean[] nums = {
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[0],
                        ResourceKeys.flags[0]
                };

                final boolean[] cards = {
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1]
                };

                // The request is sent only when validateFields returns true, using the action name
                // at index 6 of the encoded table.
                if (FieldValidator.validateFields(values, names, mins, maxs, nums, cards, this.getHostActivity())) {
                    final String intent = ActionNames.encodedTable131[6];
                    sendUpdateRequest(intent);
                }
            }
        } catch (final Exception exception) {
            final String[] tags = FontLoader.errorTags;
            try {
                final String key = AppConstants2.primaryKey;
            } catch (final Exception ignored) {
            }
        }
    }

    /**
     * Handles the server reply. It first dismisses the progress dialog, then shows a server error,
     * timeout, app update, success, logout or settings-success screen based on the raw text and
     * the parsed fields. Any exception, including one from a null task, ends in the server error
     * dialog.
     */
    @Override
    public final void accept(final String responseData) {
        try {
            {
                apiTask.progressDialog.dismiss();
                // nullToEmpty makes a null reply count as empty, so it also gets the server error
                // dialog.
                if (StringUtils.nullToEmpty(responseData).isEmpty() || StringUtils.nullToEmpty(responseData).length() == 0) {
                    FontLoader.showServerErrorDialog(this.getHostActivity());
                } else {
                    // A reply equal to ResponseCodes.stringKey1, ignoring case, is treated as a
                    // timeout before any parsing.
                    if (responseData.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                        FontLoader.showTimeoutError(this.getHostActivity());
                    } else {
                        result = new ResponseParser(this.getHostActivity(), responseData);
                        {
                            // A reply whose primary and tertiary values are both empty is treated
                            // as unusable.
                            if (StringUtils.nullToEmpty(result.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(result.getTertiaryValue()).length() == 0) {
                                FontLoader.showServerErrorDialog(this.getHostActivity());
                            } else if (result.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                                final String positiveButtonDisplayMessageString = result.getPrimaryValue();
                                FontLoader.launchApplicationUpdate(getHostActivity(), positiveButtonDisplayMessageString);
                            } else if (result.getDefaultValue().length() != 0 && result.getSecondaryValue().length() == 0) {
                                if (result.getPreferredValue().length() != 0) {
                                    if (result.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                        final String allData = result.getPreferredValue();
                                        Navigator.startSettingsSuccess(getHostActivity(), allData, (ResourceKeys.settingsScreenKeys[0]));
                                    } else {
                                        final String positiveButtonDisplayMessageString = result.getPreferredValue();
                                        FontLoader.showSuccessDialog(getHostActivity(), positiveButtonDisplayMessageString);
                                    }

                                } else {
                                    FontLoader.showServerErrorDialog(getHostActivity());
                                }
                            } else {
                                // Otherwise, a secondary value matching stringKey19 shows a logout
                                // dialog with the primary message, and every other case shows the
                                // primary message in a success dialog.
                                if (result.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                    final String positiveButtonDisplayMessageString = result.getPrimaryValue();
                                    FontLoader.showLogoutDialog(getHostActivity(), positiveButtonDisplayMessageString);

                                } else {
                                    final String positiveButtonDisplayMessageString = result.getPrimaryValue();
                                    FontLoader.showSuccessDialog(getHostActivity(), positiveButtonDisplayMessageString);
                                }
                            }
                        }
                    }
                }
            }
        } catch (final Exception exception) {
            final String[] tags = FontLoader.errorTags;
            try {
                final String key = AppConstants2.primaryKey;
            } catch (final Exception ignored) {
            }
            // Unlike the other handlers in this class, this one still shows the server error
            // dialog after swallowing the exception.
            FontLoader.showServerErrorDialog(this.getHostActivity());
        }
    }
}
