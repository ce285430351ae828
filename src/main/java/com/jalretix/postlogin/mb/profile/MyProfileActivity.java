/*
 * Shows the customer's profile fields in a list, sends the values the user entered to the server,
 * and reacts to the reply. onCreate binds the header, fonts and footer, then setupRecyclerView
 * builds the rows from a field list carried by the launching intent. The submit button leads
 * through onClick to submitForm, which reads the attached rows and checks them against each
 * field's stored value. Unless every field is unchanged, sendRequest posts the values through a
 * ProgressDialog2 whose callback is this activity. The reply comes back to accept, which dismisses
 * that dialog and picks an error, update, OTP, logout or success outcome. fieldList and pDialog1
 * are the state these steps share.
 */
package com.jalretix.postlogin.mb.profile;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ButtonUtils;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DividerDecoration;
import app.core.FieldValidator;
import app.core.FooterNavController;
import app.core.JsonObject;
import app.core.ListParser;
import app.core.ParseUtils;
import app.core.ProfileItemAdapter;
import app.core.ProfilePicBaseActivity;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseData;
import app.core.ResponseParser;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * My Profile activity.
 */
public class MyProfileActivity extends ProfilePicBaseActivity implements StringCallback, View.OnClickListener {

    /**
     * Raw list of ResponseData entries parsed from the intent. Per entry: url is the field key and
     * must equal its row's view tag, token selects the input kind, message is the stored value,
     * and items holds dropdown choices.
     */
    public ArrayList fieldList;
    public RecyclerView recyclerView;

    public ProfileItemAdapter profileAdapter;

    /**
     * Replaced on each reply that is neither empty nor the timeout code; accept reads every
     * outcome from it.
     */
    public ResponseParser profileResponse;

    public Typeface lablTF ,submitTf;

    public TextView title,lastLogin,version;
    public LinearLayout ftrLayout;
    public Button submitBt;

    /**
     * Created anew by each sendRequest that finds the network usable; accept dismisses its
     * progressDialog, so accept depends on that call having run first.
     */
    public ProgressDialog2 pDialog1;

    public JsonObject body;
    /**
     * Builds the base request object for a command in sendRequest; it is created once per activity
     * and reused for every submit.
     */
    public final RequestBuilder2 client;

    /**
     * Replaced by the myProfile string resource in onCreate, and later passed as the title into
     * the OTP verification screen.
     */
    public String secTitle=StringDecoder.decodeValue(-249975471251137L);

    /**
     * Sets up the request body holder and the client; the decodeValue results and the
     * BracketedList are not kept.
     */
    public MyProfileActivity() {
        StringDecoder.decodeValue(-249979766218433L);
        StringDecoder.decodeValue(-249984061185729L);
        StringDecoder.decodeValue(-249988356153025L);
        StringDecoder.decodeValue(-249992651120321L);
        StringDecoder.decodeValue(-249996946087617L);
        StringDecoder.decodeValue(-250001241054913L);
        StringDecoder.decodeValue(-250005536022209L);
        new BracketedList();
        body = new JsonObject();
        client = new RequestBuilder2();
        StringDecoder.decodeValue(-250009830989505L);
        StringDecoder.decodeValue(-250014125956801L);
    }

    /**
     * Does not call the default back handling, so instead of simply finishing, the activity starts
     * the dashboard; any failure there is ignored.
     */
    @Override
    public final void onBackPressed() {
        try{
        ActivityNavigator.startDashboard(this);}catch (Exception e){}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myprofilelay);

        try {
            ImageView backHdr = findViewById(R.id.hdrBack);
            title = findViewById(R.id.hdrTitle);
            lastLogin = findViewById(R.id.tvCusLastLogin);
            version = findViewById(R.id.version);
            recyclerView = findViewById(R.id.comRecyList);
            ftrLayout = findViewById(R.id.ftrLay);
            submitBt = findViewById(R.id.btnSub);

            // The header back image and the submit button share this activity as listener; onClick
            // tells them apart by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e) {e.printStackTrace();}

        try {
            // Fonts are picked by index into ResourceKeys.resourceNames: index 2 styles labels and
            // list rows, index 7 styles the submit button.
            Typeface hdrTitle = DialogUtils.loadTypeface(this, ResourceKeys.resourceNames[1]);
            lablTF = DialogUtils.loadTypeface(this, ResourceKeys.resourceNames[2]);
            submitTf = DialogUtils.loadTypeface(this, ResourceKeys.resourceNames[7]);
            Typeface foothyTf = DialogUtils.loadTypeface(this, ResourceKeys.resourceNames[6]);

            secTitle = getResources().getString(R.string.myProfile);

            title.setTypeface(lablTF);
            // navHeaderTitle is not declared in this class; it receives the section title.
            navHeaderTitle.setText(secTitle);
            lastLogin.setTypeface(lablTF);
            version.setTypeface(lablTF);


            String lastVisit = DialogUtils.getStringPref(this,ResourceKeys.settingKeyA);

            // The last-login label joins the lastLogin resource text, a decoded string and the
            // preference stored under settingKeyB.
            String lblLastLogin = getResources().getString(R.string.lastLogin)+ StringDecoder.decodeValue(-250018420924097L)+ DialogUtils.getStringPref(this, ResourceKeys.settingKeyB);
            lastLogin.setText(lblLastLogin);
            submitBt.setTypeface(submitTf);
            submitBt.setText(getResources().getString(R.string.Continue));
            // The button starts enabled; submitForm does its own validation rather than relying on
            // the button state.
            ButtonUtils.setButtonEnabled(submitBt,true);
            setupRecyclerView();
            // The footer controller is given the footer layout and this activity; the instance is
            // not stored.
            FooterNavController bottomNavs = new FooterNavController(ftrLayout, this);

        } catch (Exception e) {
            String[] decodedTable = DialogUtils.decodedTable;
            try{
                String value = AppConstants2.defaultValue;
            }catch (Exception e1){}
                   }
    }

    /*
     * Setup view with data from the intent.
     */
    public final void setupRecyclerView() {
        try {
            // Vertical, not reversed, so rows keep the order of fieldList.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            // The same intent key, listExtraKey, later names the submitted payload in
            // sendRequest's request body.
            fieldList = ListParser.parseList(getIntent().getStringExtra(ResourceKeys.listExtraKey));

            // The adapter gets its activity, items and row font through public fields before it is
            // attached, so the first layout pass already has them.
            profileAdapter = new ProfileItemAdapter();
            profileAdapter.activity = this;
            profileAdapter.items = fieldList;
            profileAdapter.typeface = DialogUtils.loadTypeface(this, ResourceKeys.resourceNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.resourceNames[7]);

            // A failure anywhere in this block is swallowed, leaving the list without an adapter
            // and fieldList possibly unset.
            new DividerDecoration(0).attach(recyclerView);
            recyclerView.setAdapter(profileAdapter);
        } catch (Exception e){}
    }

    /**
     * Builds two maps keyed by field url: postValues holds what is sent, and compareValues holds
     * what is compared with each field's stored message. Then it either reports that nothing
     * changed or sends the request.
     */
    public final void submitForm() {
        boolean errorValid = false;

        try {
            //JSONArray to store key:value pairs.
            JSONArray fieldValuePair = new JSONArray();

            JSONObject postValues = new JSONObject();
            JSONObject compareValues = new JSONObject();

            // getChildCount counts only attached rows, so on this pass only fields whose rows are
            // laid out are read; each row is matched to its field by comparing its tag with the
            // field url.
            for (int child = 0; child < recyclerView.getChildCount(); child++) {
                View childView = recyclerView.getChildAt(child);
                for (int valField = 0; valField < fieldList.size(); valField++) {
                    if (childView.getTag().equals(((ResponseData) fieldList.get(valField)).url)) {
                        // Dropdown field: findValueByKey is given the item list, the shown text
                        // and two fieldNames keys. The post gets the result for fieldNames[1], and
                        // the comparison gets the result for fieldNames[3], the key the text is
                        // matched on.
                        if (((ResponseData) fieldList.get(valField)).token.equalsIgnoreCase(ResourceKeys.typeNames[0])) {
                            MaterialAutoCompleteTextView spinning = childView.findViewById(R.id.autoComTypesSpin);
                            String typeItese = ((ResponseData) fieldList.get(valField)).items.toString();
                            String selextST = spinning.getText().toString();
                            String idStore = AccountDataHelper.findValueByKey(typeItese, selextST, ResourceKeys.fieldNames[3], ResourceKeys.fieldNames[1]);
                            postValues.put(((ResponseData) fieldList.get(valField)).url, idStore);
                            compareValues.put(((ResponseData) fieldList.get(valField)).url, AccountDataHelper.findValueByKey(((ResponseData) fieldList.get(valField)).items.toString(), spinning.getText().toString(), ResourceKeys.fieldNames[3], ResourceKeys.fieldNames[3]));
                        } else if (((ResponseData) fieldList.get(valField)).token.equalsIgnoreCase(ResourceKeys.typeNames[1])
                        ) {
                            // Date field: the trimmed text goes unchanged into both maps.
                            TextInputEditText dobST = childView.findViewById(R.id.edtDateOfBirth);
                            postValues.put(((ResponseData) fieldList.get(valField)).url, dobST.getText().toString().trim());
                            compareValues.put(((ResponseData) fieldList.get(valField)).url, dobST.getText().toString().trim());
                        } else {
                            TextInputEditText enterST = childView.findViewById(R.id.edtTextInputValue);

                            String[] strlue = {enterST.getText().toString().trim()};

                            // Only text fields whose url contains checkedFieldKeys[3] are
                            // validated. FieldValidator gets the value, type entries[70], min and
                            // max from limitsSevenHundred[0] and [1], and the two flags; other
                            // text fields are stored without checks.
                            if (((ResponseData) fieldList.get(valField)).url.contains(ResourceKeys.checkedFieldKeys[3])) {
                                String validationType = ConfigTables.entries[70];

                                int[] limste=ConfigTables.limitsSevenHundred;
                                int[] mnln = new int[]{limste[0]};
                                int[] mxln = new int[]{limste[1]};

                                //Further validate the form based on certain criteria.
                                boolean[] booleanFlags = ResourceKeys.flagValues;
                                boolean[] boolTrue={booleanFlags[0]};
                                boolean[] boolFalse={booleanFlags[1]};
                                if (FieldValidator.validateFields(strlue, new String[]{validationType}, mnln, mxln, boolTrue, boolFalse,  this)) {
                                    errorValid = false;
                                    postValues.put(((ResponseData) fieldList.get(valField)).url, enterST.getText().toString().trim());
                                    compareValues.put(((ResponseData) fieldList.get(valField)).url, enterST.getText().toString().trim());
                                } else {
                                    // A field that fails validation is left out of both maps, and
                                    // errorValid blocks the request below.
                                    errorValid = true;
                                }
                            } else {
                                postValues.put(((ResponseData) fieldList.get(valField)).url, enterST.getText().toString().trim());
                                compareValues.put(((ResponseData) fieldList.get(valField)).url, enterST.getText().toString().trim());
                            }
                        }
                    }
                }
            }

            if (!errorValid) {
                // Counts fields whose final compared value equals the stored message after
                // trimming, ignoring case. Example: three fields with one edited gives sameValue
                // 2, not 3, so the request is sent; with none edited it reaches 3 and only the
                // error message is shown.
                int sameValue = 0;
                for (int checkReset = 0; checkReset < fieldList.size(); checkReset++) {
                    String oldValue = ((ResponseData) fieldList.get(checkReset)).message;
                    // A field whose row is not attached was not read above; that row shows the
                    // stored value, which is compared and sent as it stands (a dropdown's as the
                    // id of that choice, as its row would send it).
                    if (!compareValues.has(((ResponseData) fieldList.get(checkReset)).url)) {
                        compareValues.put(((ResponseData) fieldList.get(checkReset)).url, oldValue.trim());
                        postValues.put(((ResponseData) fieldList.get(checkReset)).url, ((ResponseData) fieldList.get(checkReset)).token.equalsIgnoreCase(ResourceKeys.typeNames[0]) ? AccountDataHelper.findValueByKey(((ResponseData) fieldList.get(checkReset)).items.toString(), oldValue.trim(), ResourceKeys.fieldNames[3], ResourceKeys.fieldNames[1]) : oldValue.trim());
                    }
                    // Every field has an entry by now, so getString does not fail for missing
                    // keys; a field filled in from its stored value always counts as unchanged.
                    String newValue = compareValues.getString(((ResponseData) fieldList.get(checkReset)).url);
                    if( oldValue.trim().equalsIgnoreCase(newValue)){
                        sameValue+=1;
                    }
                }

                if (sameValue==fieldList.size()){
                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.allFieldsProfileSameErr));
                }else{
                    // The request payload is a one-element JSON array holding postValues, sent as
                    // text under command es7hundt[1].
                    fieldValuePair.put(postValues);
                    sendRequest(StringTables.es7hundt[1], fieldValuePair.toString());
                }
            }
        } catch (Exception e){
            String[] decodedTable = DialogUtils.decodedTable;
            try{
                String value = AppConstants2.defaultValue;
            }catch (Exception e1){}
        }
    }

    public final void sendRequest(String cmd, String body1) {
        try {
            // The body returned for the command replaces the field, and the payload is then added
            // under listExtraKey.
            body = client.fetchSync(this, cmd);
            body.put(ResourceKeys.listExtraKey, body1);

            if (DialogUtils.isNetworkUsable(this)) {
                // The dialog's callback is this activity, so the server reply arrives in accept.
                // Without a usable network only the error is shown, and pDialog1 keeps whatever it
                // held before.
                pDialog1 = new ProgressDialog2(1);
                pDialog1.activity = this;
                pDialog1.callback = this;
                pDialog1.execute(JsonObject.toJsonString(body));

            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e){}
    }

    @Override
    public void onClick(View v) {

        try {
            // Every click touches the session guard first; if the clock check reports tampering,
            // the click does nothing.
            SessionGuard.touch(this);
            if (DialogUtils.isClockTampered()){
                return;
            }
            // The submit button runs submitForm and any other id except back simply returns; only
            // the back image falls through to the dashboard. An exception here returns without
            // navigating.
            if (v.getId() != R.id.hdrBack) {
                if (v.getId() == R.id.btnSub) {
                    submitForm();
                }
                return;
            }
        }catch (Exception e){
            String[] decodedTable = DialogUtils.decodedTable;
            try{
                String value = AppConstants2.defaultValue;
            }catch (Exception e1){}
            return;
        }
        try {
            ActivityNavigator.startDashboard(this);
        } catch (Exception e) {}
    }

    @Override
    public final void accept(String response) {
        try {
            // The progress dialog is dismissed before any branch, so each outcome replaces it with
            // its own message or screen.
            pDialog1.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                try {
                    DialogUtils.showServerErrorDialog(this);
                } catch (Exception e) {
                    e.getStackTrace();
                    DialogUtils.showServerErrorDialog(this);
                }

            } else {

                // A reply equal to stringKey1 is treated as a timeout rather than parsed.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    try {
                        DialogUtils.showTimeoutError(this);
                    } catch (Exception e) {
                        e.getStackTrace();
                        DialogUtils.showServerErrorDialog(this);
                    }

                } else {
                    profileResponse = new ResponseParser(this, response);
                    // If both the primary and tertiary values are empty, the reply is treated as a
                    // server error and nothing else is checked.
                    if (ParseUtils.nullToEmpty(profileResponse.getPrimaryValue()).length() == 0) {
                        if (ParseUtils.nullToEmpty(profileResponse.getTertiaryValue()).length() == 0) {
                            try {
                                DialogUtils.showServerErrorDialog(this);
                            } catch (Exception e) {
                                e.getStackTrace();
                                DialogUtils.showServerErrorDialog(this);
                            }
                            return;
                        }
                    }

                    // Tertiary value stringKey21 launches the update flow with the primary value;
                    // this check comes before any other outcome.
                    if (profileResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        try {
                            DialogUtils.launchApplicationUpdate(this, profileResponse.getPrimaryValue());
                        } catch (Exception e) {
                            e.getStackTrace();
                            DialogUtils.showServerErrorDialog(this);
                        }

                    } else {
                        // A non-empty default value with an empty secondary value means the result
                        // sits in the preferred value. If the preferred value is empty as well, a
                        // server error is shown.
                        if ((profileResponse.getDefaultValue().length() != 0) && (profileResponse.getSecondaryValue().length() == 0)) {
                            if ((profileResponse.getPreferredValue().length() != 0)) {
                                // Default value stringKey4 opens OTP verification with six values
                                // read from the reply, the section title and three table
                                // constants. Any other default value shows the preferred value as
                                // success.
                                if ((profileResponse.getDefaultValue().equals(ResponseCodes.stringKey4))) {
                                    try {
                                        ActivityNavigator.startSettingsOtpVerify(secTitle, profileResponse.findValue(ResourceKeys.firstKey), profileResponse.findValue(ResourceKeys.secondKey), profileResponse.findValue(ResourceKeys.thirdKey),
                                                profileResponse.findAlternative(ResourceKeys.fourthKey),
                                                profileResponse.findValue(ResourceKeys.fifthKey),
                                                profileResponse.findAlternative(ResourceKeys.sixthKey), StringTables.es7hundt[2], StringTables.es5hundt[1], StringTables2.es35hundt[4],
                                                this);
                                    } catch (Exception e) {
                                        e.getStackTrace();
                                        DialogUtils.showServerErrorDialog(this);
                                    }

                                } else {
                                    try {
                                        DialogUtils.showSuccessDialog(this, profileResponse.getPreferredValue());
                                    } catch (Exception e) {
                                        e.getStackTrace();
                                        DialogUtils.showServerErrorDialog(this);
                                    }

                                }
                            } else {
                                try {
                                    DialogUtils.showServerErrorDialog(this);
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    DialogUtils.showServerErrorDialog(this);
                                }

                            }
                        } else {
                            try {
                                // Otherwise the primary value is the message: it is shown in a
                                // logout dialog when the secondary value is stringKey19, and as
                                // success in every other case.
                                if ((profileResponse.getSecondaryValue()).equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                    DialogUtils.showLogoutDialog(this, profileResponse.getPrimaryValue());
                                } else {
                                    DialogUtils.showSuccessDialog(this, profileResponse.getPrimaryValue());
                                }
                            } catch (Exception e) {
                                e.getStackTrace();
                                DialogUtils.showServerErrorDialog(this);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Each dialog call has its own fallback to the server error dialog, and this outer
            // catch does the same for failures in parsing or branching.
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
