/*
 * A screen where the user applies for a debit card: they pick a source account, choose one of two
 * application types and accept the terms before submitting. onCreate binds the views and fonts and
 * fills the account dropdown from stored account text, and the rest of the class reacts to clicks
 * and server replies. On submit, onClick calls submitForm, which resolves the typed account
 * through accountList. It then calls sendRequest with encodedTable175[0], which runs a
 * ProgressDialog2 that reports back to accept. A second request type, encodedTable175[1], starts
 * from onAction. The requestType field, set by sendRequest, decides how accept treats the reply,
 * so a new sendRequest before a reply arrives changes how that reply is handled.
 */
package com.jalretix.postlogin.mb.discover;

import app.core.AccountList;
import app.core.ActionListener;
import app.core.ActionNames;
import app.core.ActionRunnable;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ApplicationTypeClickListener;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.ClickHandler4;
import app.core.ConfirmBottomSheet3;
import app.core.Constants;
import app.core.FontLoader;
import app.core.ItemActionListener;
import app.core.ListUtil;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SessionGuard;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.Navigator;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * accept receives server replies as the ResponseListener, and onClick handles the back and submit
 * views. onAction starts the second request type, and onItemAction has an empty body.
 */
public class DebitCardApplicationActivity extends BaseActivity2 implements ResponseListener, View.OnClickListener, ActionListener, ItemActionListener {

    public Typeface titleTypeface, bodyTypeface;
    /**
     * Static, so every instance of this activity shares it. sendRequest assigns it just before
     * execute, and accept dismisses its progressDialog first thing.
     */
    public static ProgressDialog2 loadingDialog;
    public TextView titleView;

    public TextView sourceAccountLabel;


    public MaterialAutoCompleteTextView sourceAccountDropdown;

    public Button submitButton;
    public String screenTitle = StringDecoder.decode(-209168986971841L);


    public TextView applicationTypeLabel, newTypeDescription, replacementDescription;
    public RadioButton newRadio, replacementRadio;
    public CardView newCard, replacementCard;
    /**
     * Holds a single checkbox, the terms box bound in onCreate; index 0 is the only slot.
     */
    public MaterialCheckBox[] trcCheckBoxes;

    public RequestParams requestParams;
    public ResponseParser serverResponse;
    public ConfirmBottomSheet3 confirmationDialog;


    /**
     * True exactly when newRadio is checked, as set in onCreate and selectApplicationType.
     * sendRequest sends decodedTable86[0] when true and decodedTable86[1] otherwise.
     */
    public boolean isReplacement;
    public String sourceAccountNumber = StringDecoder.decode(-209190461808321L);
    /**
     * Filled by submitForm from an accountList lookup and sent under decodedTable40[1] in the
     * submit request.
     */
    public String encryptedAccountNumber = StringDecoder.decode(-209194756775617L);

    /**
     * accountList holds the stored accounts text loaded in onCreate, with null turned into an
     * empty string. selectedAccount is set by onAction.
     */
    public String termsText = StringDecoder.decode(-209211936644801L), accountList = StringDecoder.decode(-209250591350465L),
            selectedAccount = StringDecoder.decode(-209254886317761L);

    /**
     * The last type passed to sendRequest; accept reads it to pick the success branch.
     */
    public String requestType = StringDecoder.decode(-209267771219649L);
    public final RequestBuilder2 requestHelper = new RequestBuilder2();

    public DebitCardApplicationActivity() {
        // Decoded values and objects created here are not used further
        StringDecoder.decode(-209173281939137L);
        StringDecoder.decode(-209177576906433L);
        StringDecoder.decode(-209181871873729L);
        StringDecoder.decode(-209186166841025L);
        StringDecoder.decode(-209199051742913L);
        StringDecoder.decode(-209203346710209L);
        StringDecoder.decode(-209207641677505L);
        StringDecoder.decode(-209216231612097L);
        StringDecoder.decode(-209220526579393L);
        StringDecoder.decode(-209224821546689L);
        StringDecoder.decode(-209229116513985L);
        StringDecoder.decode(-209233411481281L);
        StringDecoder.decode(-209237706448577L);
        StringDecoder.decode(-209242001415873L);
        StringDecoder.decode(-209246296383169L);
        StringDecoder.decode(-209259181285057L);
        new ArrayList<>();
        StringDecoder.decode(-209263476252353L);
        new AccountList();
        new AccountList();
        StringDecoder.decode(-209272066186945L);
        StringDecoder.decode(-209276361154241L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debitcardapplyfrmlay);
        // Exceptions here are swallowed, so a failed lookup leaves later fields null. The second
        // try block then throws at the first use and silently skips the rest of the setup.
        try {
            ImageView backIcon = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);

            sourceAccountLabel = findViewById(R.id.tvSrcAcc);


            RecyclerView recyclerView = findViewById(R.id.commRecySrcAccLay);
            sourceAccountDropdown = findViewById(R.id.autoComSrcAccsSpin);
            LinearLayout selectLayout = findViewById(R.id.selSrcAccLay);

            applicationTypeLabel = findViewById(R.id.tvApplicationType);
            newTypeDescription = findViewById(R.id.rdtextone);
            replacementDescription = findViewById(R.id.rdtexttwo);
            RadioGroup radioGroup = findViewById(R.id.rgApplicationType);
            newRadio = findViewById(R.id.rbNew);
            replacementRadio = findViewById(R.id.rbReplacement);
            newCard = findViewById(R.id.cardNew);
            replacementCard = findViewById(R.id.cardReplacement);
            // Only one click listener is kept per view, so the ApplicationTypeClickListener set on
            // both cards later in onCreate replaces this one; onClick therefore only sees hdrBack
            // and btnSub.
            findViewById(R.id.cardReplacement).setOnClickListener(this);
            findViewById(R.id.cardNew).setOnClickListener(this);

            trcCheckBoxes = new MaterialCheckBox[1];
            trcCheckBoxes[0] = findViewById(R.id.trcCheckBox);

            submitButton = findViewById(R.id.btnSub);
            RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            LinearLayout detailsLayout = findViewById(R.id.srcDetailsLay);


            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception ignored) {
        }
        AnimationCallback.attach(this, new ActionRunnable(31, this));

        try {

            FontLoader.loadTypeface(this, Constants.fontPaths[1]);
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[2]);
            bodyTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[7]);
            Typeface boldTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[6]);

            // Replaces the decoded default title with the resource string.
            screenTitle = getResources().getString(R.string.applydebittitle);


            FontLoader.getExtraString(this, Constants.screenExtraKey);

            titleView.setTypeface(titleTypeface);
            titleView.setText(screenTitle);
            applicationTypeLabel.setTypeface(bodyTypeface);
            newTypeDescription.setTypeface(bodyTypeface);
            replacementDescription.setTypeface(bodyTypeface);
            trcCheckBoxes[0].setTypeface(bodyTypeface);
            sourceAccountLabel.setTypeface(bodyTypeface);
            sourceAccountDropdown.setTypeface(bodyTypeface);
            submitButton.setTypeface(bodyTypeface);

            termsText = StringDecoder.decode(-209280656121537L);
            replacementRadio.setTag(StringDecoder.decode(-209589893766849L));
            newRadio.setTag(StringDecoder.decode(-209641433374401L));

            // The screen starts with newRadio checked and isReplacement true, so an untouched form
            // submits decodedTable86[0].
            newRadio.setChecked(true);
            isReplacement = true;

            // Each card and each radio gets its own ApplicationTypeClickListener, with the
            // distinct indexes 0 to 3.
            newCard.setOnClickListener(new ApplicationTypeClickListener(this, 0));
            replacementCard.setOnClickListener(new ApplicationTypeClickListener(this, 1));

            newRadio.setOnClickListener(new ApplicationTypeClickListener(this, 2));
            replacementRadio.setOnClickListener(new ApplicationTypeClickListener(this, 3));

            setTermsText(termsText, trcCheckBoxes[0], this);

            String accountsJson = FontLoader.loadStoredValue(this, Constants.storedAccountsKey);

            // A missing stored value becomes an empty string here, and both the local variable and
            // the accountList field take that value.
            String accountsJson2 = accountList = StringUtils.nullToEmpty(accountsJson);


            // The dropdown's suggestions come from the same account text that submitForm later
            // searches, with this activity passed as the listener.
            SpinnerHelper.setupSuggestionClick(sourceAccountDropdown, accountsJson2,
                    Constants.listFlags[0], this);


            // ButtonUtils.bindValidation ties the dropdown and the terms checkbox to the submit
            // button; the first argument is passed as null.
            ButtonUtils.bindValidation(null,
                    new MaterialAutoCompleteTextView[]{sourceAccountDropdown},
                    new MaterialCheckBox[]{trcCheckBoxes[0]},
                    submitButton);


        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onItemAction(String accountNumber, int position) {
    }

    @Override
    public final void onAction(String selectedAccount) {
        try {
            this.selectedAccount = selectedAccount;
            // Stores the chosen account for sendRequest, which puts it under decodedTable16[1] for
            // this second request type.
            sendRequest(ActionNames.encodedTable175[1]);
        } catch (Exception ignored) {
        }
    }


    /**
     * Builds the checkbox label in two parts: the acceptTrc resource string in the normal text
     * colour, then a decoded prefix joined to linkText in redClr. categoryTitle itself is not
     * shown; it is handed to ClickHandler4 along with the checkbox and index 2.
     */
    public final void setTermsText(String categoryTitle, MaterialCheckBox checkBox, Activity activityContext) {
        try {
            int linkColor = activityContext.getColor(R.color.redClr);

            int normalColor = activityContext.getColor(R.color.defBlackTextClr);


            SpannableStringBuilder spannable = new SpannableStringBuilder();

            String linkText = StringDecoder.decode(-209783167295169L);
            String plainText = activityContext.getResources().getString(R.string.acceptTrc);
            SpannableString normalText = new SpannableString(plainText);
            normalText.setSpan(new ForegroundColorSpan(normalColor), 0, plainText.length(), 0);
            spannable.append(normalText);
            SpannableString linkSpan = new SpannableString(StringDecoder.decode(-209864771673793L).concat(linkText));
            // The link colour covers the first linkText.length() + 1 characters of the second
            // part, counted from the start of the prefix.
            linkSpan.setSpan(new ForegroundColorSpan(linkColor), 0, linkText.length() + 1, 0);
            spannable.append(linkSpan);

            // LinkMovementMethod lets spans inside the checkbox text receive touch events.
            checkBox.setMovementMethod(LinkMovementMethod.getInstance());
            checkBox.setText(spannable, TextView.BufferType.SPANNABLE);
            checkBox.setOnClickListener(new ClickHandler4(this, checkBox, categoryTitle, 2));
        } catch (Exception ignored) {
        }
    }


    /**
     * Trims the dropdown text and looks it up in accountList: rows whose accountMatchField equals
     * it give their accountValueField as encryptedAccountNumber. The submit request then goes out
     * with that value.
     */
    public final void submitForm() {
        try {
            sourceAccountNumber = sourceAccountDropdown.getText().toString().trim();

            encryptedAccountNumber = ListUtil
                    .findValueByKey(accountList, sourceAccountNumber, Constants.accountMatchField,
                            Constants.accountValueField);

            ListUtil
                    .findValueByKey(accountList, sourceAccountNumber, Constants.accountMatchField,
                            Constants.accountAltField);

            sendRequest(ActionNames.encodedTable175[0]);

        } catch (Exception ignored) {
        }
    }

    /**
     * fetchSync builds the base parameters for the given type. The type is compared without regard
     * to case to decide which extra fields to add, and nothing is sent when
     * FontLoader.isNetworkUsable is false.
     */
    public final void sendRequest(String requestType) {
        try {
            this.requestType = requestType;

            requestParams = requestHelper.fetchSync(this, requestType);

            if (this.requestType.equalsIgnoreCase(ActionNames.encodedTable175[0])) {
                // The submit request carries the resolved account value and the application-type
                // code chosen by isReplacement.
                requestParams.put(AccountStrings.decodedTable40[1], encryptedAccountNumber);
                if (isReplacement) {
                    requestParams.put(AccountStrings.decodedTable53[4],
                            AccountStrings.decodedTable86[0]);
                } else {
                    requestParams.put(AccountStrings.decodedTable53[4],
                            AccountStrings.decodedTable86[1]);
                }
            } else {
                requestParams.put(AccountStrings.decodedTable16[1], selectedAccount);
            }
            if (FontLoader.isNetworkUsable(this)) {
                // The activity and callback are set before execute, so the result comes back
                // through accept on this instance.
                loadingDialog = new ProgressDialog2(1);
                loadingDialog.activity = this;
                loadingDialog.callback = this;
                loadingDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                // With no usable network, only an error is shown and loadingDialog keeps whatever
                // it held before.
                FontLoader.showNetworkError(this);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The reply is checked in order, and the first match wins: null or empty, the stringKey1
     * timeout, empty primary and tertiary values, tertiary equal to stringKey21 (update), and then
     * the main success or failure split.
     */
    @Override
    public final void accept(String responseJson) {
        try {
            // Dismissed before any checks, so the progress dialog closes on every path. If the
            // dialog was never created, the exception lands in the catch and shows the server
            // error dialog.
            loadingDialog.progressDialog.dismiss();

            if (StringUtils.nullToEmpty(responseJson).isEmpty() || StringUtils
                    .nullToEmpty(responseJson).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }

            if (responseJson.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }

            serverResponse = new ResponseParser(this, responseJson);

            if (StringUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0 &&
                    StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }

            if (serverResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
                return;
            }

            // The success path needs a non-empty default value and an empty secondary value. Any
            // other mix falls to the else branch, which shows a logout dialog for stringKey19 or a
            // dialog with the primary value.
            if (serverResponse.getDefaultValue().length() != 0 &&
                    serverResponse.getSecondaryValue().length() == 0) {
                // An empty preferred value counts as a server error even when the default value is
                // present.
                if (serverResponse.getPreferredValue().length() != 0) {
                    if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        // Only a default value equal to stringKey4 counts as success. The branch
                        // then depends on which request produced the reply, as recorded in
                        // requestType.
                        if (requestType.equalsIgnoreCase(ActionNames.encodedTable175[0])) {

                            // The fields read from the reply go into ConfirmBottomSheet3 in this
                            // order: type, number, branch, name.
                            String accountNumber = serverResponse.resolveValue(StringDecoder.decode(-209658613243585L));
                            String accountType = serverResponse
                                    .resolveValue(StringDecoder.decode(-209718742785729L));
                            String customerName = serverResponse.findValue(Constants.customerNameKey);
                            String deliveryBranch = serverResponse.findValue(Constants.deliveryBranchKey);
                            confirmationDialog = new ConfirmBottomSheet3(accountType, accountNumber,
                                    deliveryBranch, customerName, this);
                            confirmationDialog.show(getSupportFragmentManager(),
                                    confirmationDialog.sheetTag);

                        } else {
                            // A successful encodedTable175[1] reply opens the settings success
                            // screen with the preferred value as its message.
                            Navigator.startSettingsSuccess(this, serverResponse.getPreferredValue(),
                                    ActionNames.encodedTable175[1]);
                        }
                    } else {
                        // A default value other than stringKey4 shows the preferred value in a
                        // dialog instead of continuing.
                        FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue());
                    }
                } else {
                    FontLoader.showServerErrorDialog(this);
                }
            } else {
                if (serverResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    FontLoader.showLogoutDialog(this, serverResponse.getPrimaryValue());
                } else {
                    FontLoader.showSuccessDialog(this, serverResponse.getPrimaryValue());
                }
            }

        } catch (Exception ignored) {
            // Any exception while parsing or dispatching ends in the generic server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }


    /**
     * Keeps the two radios exclusive by hand: true checks newRadio, unchecks replacementRadio and
     * sets isReplacement to true; false does the reverse.
     */
    public final void selectApplicationType(boolean isOption1Selected) {
        newRadio.setChecked(isOption1Selected);
        replacementRadio.setChecked(!isOption1Selected);
        isReplacement = isOption1Selected;

        if (isReplacement) {
            StringDecoder.decode(-209873361608385L);
        } else {
            StringDecoder.decode(-209890541477569L);
        }
    }


    @Override
    public void onClick(View view) {
        try {
            SessionGuard.recordActivity(this);
            if (FontLoader.isClockTampered()) {
                return;
            }
            int viewId = view.getId();
            // Only the back and submit IDs are handled, because the cards' listeners were replaced
            // in onCreate.
            if (viewId == R.id.hdrBack) {
                try {
                    finish();
                } catch (Exception ignored2) {
                }
            } else if (viewId == R.id.btnSub) {
                submitForm();
            }
        } catch (Exception ignored) {
        }
    }
}
