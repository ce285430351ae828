/*
 * Runs a screen where the user enters a card number, the current mobile number and a new one, and
 * sends a request to change the number. onCreateView binds and styles the views and wires up the
 * listeners. A tap on submit reaches submitUpdate, which trims and validates the inputs and then
 * calls sendUpdateRequest; that method builds RequestParams and runs a ProgressDialog2 with this
 * fragment as its callback. The reply arrives in accept, which dismisses the dialog and shows one
 * outcome. Separately, requestContactPick starts a contact picker or requests permissions with
 * code 205, and onActivityResult writes a picked contact into a mobile field.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class UpdateMobileFragment extends BaseFragment implements ResponseListener, View.OnClickListener {

    public TextView cardNumberLabel;
    public TextView oldMobileLabel;
    public TextView newMobileLabel;
    public TextView headerTitle;

    public RequestParams requestParams;
    public TextInputEditText cardNumberEdit;
    public TextInputEditText oldMobileEdit;
    public TextInputEditText newMobileEdit;
    public Button submitButton;
    public Button cancelButton;
    /**
     * Created fresh for each request in sendUpdateRequest and dismissed at the start of accept. It
     * is null before the first request, so an early accept lands in its catch block and shows the
     * server error dialog.
     */
    public ProgressDialog2 progressDialog;
    /**
     * Holds the last parsed server reply; accept replaces it for each reply that is non-empty and
     * not the timeout marker.
     */
    public ResponseParser response;
    public String title = StringDecoder.decode(-205917696728769L);
    /**
     * cardNumber, oldMobile and newMobile receive the trimmed inputs in submitUpdate, and
     * sendUpdateRequest reads them, so a send made before submitUpdate would carry the constructor
     * defaults.
     */
    public String cardNumber;
    public String oldMobile;
    public String newMobile;

    public boolean isRequestPending;
    /**
     * The request code the contact picker is started with; its default of 7 matches the
     * onActivityResult case that fills oldMobileEdit.
     */
    public int contactRequestCode;

    public Typeface boldFont, regularFont;
    public final RequestBuilder2 requestFactory;

    public UpdateMobileFragment() {
        StringDecoder.decode(-205921991696065L);
        StringDecoder.decode(-205926286663361L);
        StringDecoder.decode(-205930581630657L);
        cardNumber = StringDecoder.decode(-205934876597953L);
        oldMobile = StringDecoder.decode(-205939171565249L);
        newMobile = StringDecoder.decode(-205943466532545L);
        StringDecoder.decode(-205947761499841L);
        isRequestPending = false;
        contactRequestCode = 7;
        requestFactory = new RequestBuilder2();
        StringDecoder.decode(-205952056467137L);
        StringDecoder.decode(-205956351434433L);
    }

    /**
     * Checks the raw reply in a fixed order: empty, timeout marker, both primary and tertiary
     * values empty, forced update, logout or plain message, and then the preferred-value outcomes.
     * Any exception on the way ends in the server error dialog, including a null dialog or a null
     * value from the parser.
     */
    @Override
    public void accept(String responseString) {

        try {
            progressDialog.progressDialog.dismiss();
            // nullToEmpty turns a null reply into an empty one, so both show the server error
            // dialog.
            if (StringUtils.nullToEmpty(
                    responseString).isEmpty() || StringUtils.nullToEmpty(
                    responseString).length() == 0) {
                FontLoader.showServerErrorDialog(getHostActivity());
                return;
            }
            // A reply equal to stringKey1, ignoring case, counts as a timeout and is never parsed.
            if (responseString.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(getHostActivity());
                return;
            }
            response = new ResponseParser(getHostActivity(), responseString);
            // The reply is rejected only when both values are empty; either one alone lets
            // processing continue.
            if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 &&
                    StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(getHostActivity());
                return;
            }

            // A tertiary value matching stringKey21 wins over every other field and starts the
            // update flow, using the primary value as its message.
            if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                String bodyMessage = response.getPrimaryValue();
                FontLoader.launchApplicationUpdate(getHostActivity(),
                        bodyMessage);
                return;
            }

            // This branch is entered when the default value is empty or the secondary value is
            // non-empty. For example, default "" with any secondary enters it, and so does default
            // "X" with secondary "Y"; default "X" with an empty secondary falls through to the
            // preferred-value checks.
            if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    String bodyMessage = response.getPrimaryValue();
                    FontLoader.showLogoutDialog(getHostActivity(), bodyMessage);
                    return;
                }

                String bodyMessage = response.getPrimaryValue();
                FontLoader.showSuccessDialog(getHostActivity(), bodyMessage);
                return;
            }

            // From here the default value is non-empty and the secondary value is empty, so the
            // preferred value must carry the message.
            if (response.getPreferredValue().length() == 0) {
                FontLoader.showServerErrorDialog(getHostActivity());
                return;
            }

            // This comparison is case-sensitive, unlike the earlier ones. A match opens the
            // settings success screen with sourceCodes[0]; any other default value shows the
            // preferred value in a success dialog.
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                String bodyMessage = response.getPreferredValue();
                String sourceCodeB = Constants.sourceCodes[0];
                boolean flagB = Constants.requiredFlags[0];
                Navigator.startSettingsSuccess(getHostActivity(), bodyMessage, sourceCodeB);
            } else {
                String bodyMessage = response.getPreferredValue();
                FontLoader.showSuccessDialog(getHostActivity(), bodyMessage);
            }

        } catch (Exception e) {
            String[] encodedTable = FontLoader.encodedStringArray;
            try {
                String primaryKey = Defaults.primaryKey;
            } catch (Exception activityErr) {
            }
            // Whatever failed above, the user still sees the generic server error dialog.
            FontLoader.showServerErrorDialog(getHostActivity());
        }
    }

    /**
     * Binds the views in one guarded block, then applies fonts, the header title, input guards and
     * touch listeners in a second. An exception in the second block skips the rest of the styling,
     * but the root view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontLoader.initializeApp(getHostActivity());
        View rootView = inflater.inflate(R.layout.updatemobilefrmlay, container, false);

        // If a lookup throws, the stack trace is printed and the fields not yet bound stay null.
        // The styling block below then fails at its first use of one of them and skips everything
        // after it.
        try {
            ImageView backBtn = rootView.findViewById(R.id.hdrBack);
            headerTitle = rootView.findViewById(R.id.hdrTitle);


            submitButton = rootView.findViewById(R.id.btnSub);
            cancelButton = rootView.findViewById(R.id.btnCancel);


            cardNumberLabel = rootView.findViewById(R.id.tvCardNumber);
            cardNumberEdit = rootView.findViewById(R.id.edtCardNumber);
            oldMobileLabel = rootView.findViewById(R.id.tvOldMbNo);
            oldMobileEdit = rootView.findViewById(R.id.edtOldMbNo);
            newMobileLabel = rootView.findViewById(R.id.tvNewMbNo);
            newMobileEdit = rootView.findViewById(R.id.edtNewMbNo);
            // Only the back arrow and the submit button get this fragment as their click listener;
            // onClick tells them apart by view id.
            rootView.findViewById(R.id.hdrBack).setOnClickListener(this);

            rootView.findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();

        }
        try {

            FontLoader.loadTypeface(getHostActivity(), Constants.formLabels[1]);
            // Of the typefaces loaded here, only two are kept: formLabels[2] as the regular font
            // for the header, labels and inputs, and formLabels[7] as the bold font for both
            // buttons.
            regularFont = FontLoader.loadTypeface(getHostActivity(), Constants.formLabels[2]);

            FontLoader.loadTypeface(getHostActivity(), Constants.formLabels[5]);
            boldFont = FontLoader.loadTypeface(getHostActivity(), Constants.formLabels[7]);
            FontLoader.loadTypeface(getHostActivity(), Constants.formLabels[6]);
            FontLoader.getStringPref(getHostActivity(), Constants.prefKeyOne);
            FontLoader.getStringPref(getHostActivity(), Constants.prefKeyTwo);
            // The header text comes from the cardReq string resource and overwrites the value set
            // at construction.
            title = getResources().getString(R.string.cardReq);


            getResources().getString(R.string.beneficiaryDetails);


            headerTitle.setTypeface(regularFont);
            headerTitle.setText(title);
            cardNumberLabel.setTypeface(regularFont);
            cardNumberEdit.setTypeface(regularFont);
            oldMobileLabel.setTypeface(regularFont);
            oldMobileEdit.setTypeface(regularFont);
            newMobileLabel.setTypeface(regularFont);
            newMobileEdit.setTypeface(regularFont);
            submitButton.setTypeface(boldFont);
            cancelButton.setTypeface(boldFont);

            // Both helpers receive the three inputs in the same order: card, old mobile, new
            // mobile.
            TextInputEditText[] fields5 = {cardNumberEdit, oldMobileEdit, newMobileEdit};
            ButtonUtils.blockCopyPaste(fields5);
            TextInputEditText[] fields3 = {cardNumberEdit, oldMobileEdit, newMobileEdit};
            ButtonUtils.watchFields(fields3, null, submitButton, getHostActivity());
            try {
                // Each touch listener is tagged with an index, 0 for the new mobile field and 1
                // for the old. Each is installed in its own try, so a failure on one does not stop
                // the other.
                newMobileEdit.setOnTouchListener(new FieldTouchListener(this, 0));
            } catch (Exception ex2) {

            }
            try {
                oldMobileEdit.setOnTouchListener(new FieldTouchListener(this, 1));
            } catch (Exception ex2e) {

            }
            FontLoader.addTextWatcher(cardNumberEdit);

        } catch (Exception e) {
            String[] encodedTable = FontLoader.encodedStringArray;
            try {
                String primaryKey = Defaults.primaryKey;
            } catch (Exception activityErr) {
            }

        }
        return rootView;
    }


    /**
     * Routes an OK picker result by request code. Code 7 writes the contact into oldMobileEdit and
     * 8 into newMobileEdit, both with stringTable[6] as the label; any other code changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result clears the pending flag for every request code.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 7:
                    FontLoader.onContactPicked(
                            resultCode,
                            data,
                            oldMobileEdit,
                            ErrorMessages.stringTable[6],
                            getHostActivity()
                    );
                    isRequestPending = false;
                    break;

                case 8:
                    FontLoader.onContactPicked(
                            resultCode,
                            data,
                            newMobileEdit,
                            ErrorMessages.stringTable[6],
                            getHostActivity()
                    );
                    isRequestPending = false;
                    break;

                default:

                    break;
            }

        } else {
            isRequestPending = false;
        }
    }


    /**
     * Handles the answer to the permission request made in requestContactPick. If every entry is
     * granted and the code is 205, the pick is retried. Otherwise the permission dialog appears
     * when any requested permission still warrants a rationale or is not granted. Exceptions are
     * swallowed, so a failure leaves the screen unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,

                                           int[] grantResults) {
        try {
            // An empty grant array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            boolean isGranted = true;
            if (grantResults.length > 0) {
                // The loop stops at the first entry that is not granted; for example, {GRANTED,
                // DENIED, GRANTED} gives isGranted false.
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break; // some are not granted
                    }
                }
            }

            if (isGranted) {
                if (requestCode == 205) {
                    requestContactPick();
                }

            } else {
                boolean allDenied = false;
                // A permission that needs a rationale ends the scan at once; a denied one without
                // a rationale sets the flag, and the scan continues.
                for (String permission : permissions) {
                    if (ContactPermissions2.shouldShowRationale(
                            getHostActivity(), permission)) {

                        // Permission denied but not permanently: the dialog explains it.
                        allDenied = true;
                        break;

                    } else if (ContactPermissions2.checkPermission(getHostActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                        allDenied = true;
                    }
                }

                if (allDenied) {
                    // Permissions denied permanently, show pop-up
                    String message = getResources().getString(R.string.readContactPermissions);
                    FontLoader.showPermissionDialog(getHostActivity(), message);
                }

            }

        } catch (Exception ex) {

        }
    }

    public final void submitUpdate() {
        try {

            // Only the card number also passes through cleanNumber; the mobile numbers are sent as
            // typed, minus outer whitespace.
            cardNumber = cardNumberEdit.getText().toString().trim();
            oldMobile = oldMobileEdit.getText().toString().trim();
            newMobile = newMobileEdit.getText().toString().trim();


            cardNumber = FontLoader.cleanNumber(cardNumber);

            String[] inputs = new String[]{
                    cardNumber,
                    oldMobile,
                    newMobile
            };

            // Validation and sending run only when areAllFieldsFilled returns false for these
            // three values; when it returns true, the method ends without sending.
            if (!FormValidator.areAllFieldsFilled(inputs)) {

                String[] validationTexts = new String[]{
                        cardNumber,
                        oldMobile,
                        newMobile
                };

                // The arrays below are parallel by index: 0 is the card, 1 the old mobile, 2 the
                // new mobile. Both mobile fields share the label stringTable[6] and the limitsTen2
                // bounds, while the card uses limitsTwelve2.
                String cardLabel = ErrorMessages.stringTable[40];
                String oldLabel = ErrorMessages.stringTable[6];
                String newLabel = ErrorMessages.stringTable[6];
                String[] fieldNames = new String[]{cardLabel,
                        oldLabel, newLabel};

                int mobileLenMin = ErrorMessages.limitsTen2[0];
                int mobileLenMax = ErrorMessages.limitsTen2[1];
                int cardMin = ErrorMessages.limitsTwelve2[0];
                int cardMax = ErrorMessages.limitsTwelve2[1];

                int[] minLengths = new int[]{cardMin, mobileLenMin, mobileLenMin};

                int[] maxLengths = new int[]{cardMax, mobileLenMax, mobileLenMax};

                // One flag, requiredFlags[1], fills both the required array and the
                // letters-allowed array for all three fields.
                boolean required = Constants.requiredFlags[1];

                boolean[] requiredArr = new boolean[]{required, required, required};

                boolean[] lettersAllowed = new boolean[]{required, required, required};

                boolean isValid = FormValidator.validateFields(
                        validationTexts,
                        fieldNames,
                        minLengths,
                        maxLengths,
                        requiredArr,
                        lettersAllowed,
                        getHostActivity()
                );

                boolean noChange = false;
                if (isValid) {
                    // Compare old and new mobile number
                    String stringNw = ErrorMessages.stringTable[6];

                    String[] oldCheck = new String[]{oldMobile};
                    String[] newCheck = new String[]{newMobile};
                    String[] messages = new String[]{stringNw};

                    // Runs only on valid input, and a true result blocks the send.
                    noChange = FormValidator.checkFieldsUnchanged(
                            oldCheck,
                            newCheck,
                            messages,
                            getHostActivity()
                    );
                }

                if (isValid && !noChange) {
                    // This is the only caller of sendUpdateRequest in the class, and it always
                    // passes the action code at encodedTable131[6].
                    sendUpdateRequest(ActionNames.encodedTable131[6]);
                }
            }

        } catch (Exception mainExc) {
            String[] encodedTable = FontLoader.encodedStringArray;
            try {
                String primaryKey = Defaults.primaryKey;
            } catch (Exception activityErr) {
            }

        }
    }

    /**
     * Starts the contact picker when hasCameraPermission reports true. Otherwise it requests the
     * permissions from getManageStoragePermissions with code 205, and onRequestPermissionsResult
     * calls back here once all of them are granted. Exceptions are swallowed.
     */
    public final void requestContactPick() {
        try {
            if (
                    ContactPermissions.hasCameraPermission(
                            getHostActivity())) {

                Intent intent = new Intent(
                        StringDecoder.decode(-206076610518721L),
                        ContactsContract.Contacts.CONTENT_URI);

                // The result comes back with contactRequestCode, which onActivityResult routes
                // into oldMobileEdit when it is 7.
                startActivityForResult(
                        intent,
                        contactRequestCode,
                        null);

            } else {
                requestPermissions(
                        ContactPermissions.getManageStoragePermissions(),
                        205);
            }
        } catch (Exception ne) {
        }
    }

    public final void sendUpdateRequest(String actionCode) {

        try {
            requestParams = requestFactory.fetchSync(getHostActivity(), actionCode);

            // Three keys carry the card, old and new numbers; the fourth carries a fixed value
            // taken from decodedTable71[21].
            requestParams.put(AccountStrings.decodedTable42[1], cardNumber);
            requestParams.put(AccountStrings.decodedTable71[22], oldMobile);
            requestParams.put(AccountStrings.decodedTable40[4], newMobile);
            requestParams.put(AccountStrings.decodedTable53[4], AccountStrings.decodedTable71[21]);

            // Without a usable network, no dialog is created and only the network error is shown,
            // so progressDialog keeps its previous value.
            if (FontLoader.isNetworkUsable(getHostActivity())) {
                // The activity and callback are assigned before execute, so the running request
                // has both when the reply comes back to accept.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = getHostActivity();
                progressDialog.callback = (ResponseListener) this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(getHostActivity());
            }
        } catch (Exception e) {
            String[] encodedTable = FontLoader.encodedStringArray;
            try {
                String primaryKey = Defaults.primaryKey;
            } catch (Exception activityErr) {
            }

        }
    }


    /**
     * Records user activity first, then ignores the click if isClockTampered reports true. The
     * back arrow triggers the host's back navigation, the submit button runs submitUpdate, and
     * other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        try {

            ActivityTracker.recordActivity(getHostActivity());
            if (FontLoader.isClockTampered()) {
                return;
            }
            int id = v.getId();

            if (id == R.id.hdrBack) getHostActivity().onBackPressed();
            if (id != R.id.hdrBack && id == R.id.btnSub) {
                submitUpdate();
            }
        } catch (Exception e) {
            String[] encodedTable = FontLoader.encodedStringArray;
            try {
                String primaryKey = Defaults.primaryKey;
            } catch (Exception activityErr) {
            }

        }
    }
}
