/*
 * Runs a form that collects a user id, remarks, a service and an optional sub-service, a customer
 * name, a mobile number and an email, and posts them to a server. onCreate binds the views, reads
 * two intent extras and fills the service dropdown from the first of them. Choosing a service
 * calls onServiceItemSelected, which fills the sub-service dropdown from the second extra,
 * filtered by the chosen code. The submit button runs validateAndSubmit, then postFeedbackRequest,
 * whose NetworkTask hands the reply to accept. A contact picker, behind a runtime permission
 * request, can fill the mobile number.
 */
package com.jalretix.prelogin.preDefault;

import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FontLoader;
import app.core.FormFieldHelper;
import app.core.ActionListener;
import app.core.NetworkTask;
import app.core.RequestParams;
import app.core.PermissionHelper;
import app.core.PermissionUtils;
import app.core.PreLoginNavigator2;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Serves as its own network callback (accept), dropdown selection callback (onServiceItemSelected)
 * and click listener. Each callback tells its sources apart by a tag or a view id.
 */
public class Help extends BaseActivity implements StringCallback, ActionListener, View.OnClickListener {

    public TextView tvServName, tvSubServName, tvUserId, tvRemarks, tvCusName, tvMbNo, tvEmailId;
    public TextView hdrTitle, frmHeaderTitle;
    /**
     * Starting values come from StringDecoder. The form fields are overwritten from the inputs on
     * each submit, and selectedServiceCode is reset to its starting value whenever a service is
     * chosen.
     */
    public String userId = StringDecoder.decode(-261288415108801L), remarks = StringDecoder.decode(-261292710076097L),
            mobileNo = StringDecoder.decode(-261301300010689L), customerName = StringDecoder.decode(-261309889945281L),
            serviceName = StringDecoder.decode(-261314184912577L), subServiceName = StringDecoder.decode(-261318479879873L),
            selectedSubServiceCode = StringDecoder.decode(-261322774847169L), selectedServiceCode = StringDecoder.decode(-261327069814465L),
            email = StringDecoder.decode(-261331364781761L), storedUserType = StringDecoder.decode(-261335659749057L),
            storedUserCode = StringDecoder.decode(-261339954716353L);
    public TextInputEditText edtUserId, edtRemarks, edtCusName, edtMbNo, edtEmailId;
    public MaterialAutoCompleteTextView autoCompServNamesSpin, autoCompSubServNamesSpin;
    /**
     * Starts as flags[1] and is switched to flags[0] only when the chosen service has sub-items.
     * validateAndSubmit uses it to decide whether subServiceName is part of the empty-field check.
     */
    public boolean isSubServExists = ResourceKeys.flags[1];
    /**
     * Raw lists of AccountItem objects. The selectedIndex passed to onServiceItemSelected indexes
     * straight into them, so each list must stay the one handed to its dropdown.
     */
    public ArrayList servDet = new ArrayList(), subServDet = new ArrayList();
    public Button btnSub;
    public ConfigLoader serviceResponse;
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    public RequestParams requestParams;
    public NetworkTask progressTask;
    /**
     * Replaced in postFeedbackRequest and passed on to the result screen in accept.
     */
    public String requestType = StringDecoder.decode(-261344249683649L);
    public Typeface tfRegular, tfBold;
    /**
     * Holds 7 entries when a sub-service exists and 6 otherwise, because subServiceName is left
     * out.
     */
    public String[] formValues = null;

    public Help() {
        // decoded values that are not kept
        StringDecoder.decode(-261297005043393L);
        StringDecoder.decode(-261305594977985L);
    }

    @Override
    public final void accept(String response) {
        try {
            // Dismisses the dialog of the task started in postFeedbackRequest before reading the
            // reply. If no request has run, progressTask is null, and the catch below shows the
            // server error dialog.
            progressTask.progressDialog.dismiss();
            // A null or empty reply shows the server error dialog, and a reply equal to stringKey1
            // counts as a timeout.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(StringKeys.stringKey1))
                    FontLoader.showTimeoutError(this);
                else {
                    serviceResponse = new ConfigLoader(this, response);
                    // Checks run in order. Empty primary and tertiary values mean a server error.
                    // A tertiary value of stringKey21 launches an update with the primary value.
                    // An empty default value shows the primary value as a success message.
                    // Otherwise a preferred value is required.
                    if (StringUtils.nullToEmpty(serviceResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(serviceResponse.getTertiaryValue()).length() == 0)
                        FontLoader.showServerErrorDialog(this);
                    else if (serviceResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
                        FontLoader.launchApplicationUpdate(this, serviceResponse.getPrimaryValue());
                    else if (serviceResponse.getDefaultValue().length() == 0)
                        FontLoader.showSuccessDialog(this, serviceResponse.getPrimaryValue());
                    else if (serviceResponse.getPreferredValue().length() != 0) {
                        // A default value of stringKey4 opens the result screen with flags[0], and
                        // stringKey7 opens it with flags[1]. Any other default value shows the
                        // preferred value in a dialog. For example, default stringKey7 with
                        // preferred text opens the result screen with flags[1].
                        if (serviceResponse.getDefaultValue().equals(StringKeys.stringKey4))
                            PreLoginNavigator2.startPreLoginResult(serviceResponse.getPreferredValue(), requestType, ResourceKeys.flags[0], this);
                        else if (serviceResponse.getDefaultValue().equals(StringKeys.stringKey7))
                            PreLoginNavigator2.startPreLoginResult(serviceResponse.getPreferredValue(), requestType, ResourceKeys.flags[1], this);
                        else
                            FontLoader.showSuccessDialog(this, serviceResponse.getPreferredValue());
                    } else FontLoader.showServerErrorDialog(this);
                }
            } else FontLoader.showServerErrorDialog(this);
        } catch (Exception e) {
            // Any failure while parsing or branching, including a null progressTask, ends in the
            // server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onServiceItemSelected(String displayText, int selectedIndex) {
        try {
            // The tag shows which dropdown fired. dropdownTags[8] is the service list set up in
            // onCreate, and every other tag is treated as the sub-service list.
            if (displayText.equalsIgnoreCase(ResourceKeys.dropdownTags[8])) {
                // Reset first, so a service without sub-items does not keep the flag from an
                // earlier choice.
                isSubServExists = ResourceKeys.flags[1];
                // Stores the chosen service's code in selectedSubServiceCode and resets
                // selectedServiceCode. selectedServiceCode is written only by the else branch
                // below, when a sub-item is picked.
                selectedSubServiceCode = ((AccountItem) servDet.get(selectedIndex)).code;
                selectedServiceCode = StringDecoder.decode(-261327069814465L);
                // Clears the sub-service text so a pick from the previous service does not stay
                // visible.
                autoCompSubServNamesSpin.setText(StringDecoder.decode(-261352839618241L));
                // Builds the sub-items from storedUserCode, keeping only the objects whose
                // parent-code key equals the chosen service's code.
                subServDet = AccountDataHelper.buildAccountItemsFromArray(AccountDataHelper.filterObjectsByValue(storedUserCode, ResourceKeys.parentCodeKey, ((AccountItem) servDet.get(selectedIndex)).code), new String[]{ResourceKeys.itemFieldKeys[1], ResourceKeys.itemFieldKeys[7], StringDecoder.decode(-261357134585537L), ResourceKeys.itemExtraFieldKey}, ResourceKeys.flags[1], ResourceKeys.flags[1]);
                // With no sub-items, the sub-service label and field are hidden, and the field
                // gets the NA text.
                if (subServDet.size() == 0) {
                    tvSubServName.setVisibility(View.GONE);
                    autoCompSubServNamesSpin.setVisibility(View.GONE);
                    autoCompSubServNamesSpin.setText(getResources().getString(R.string.NA));
                } else {
                    isSubServExists = ResourceKeys.flags[0];
                    tvSubServName.setVisibility(View.VISIBLE);
                    autoCompSubServNamesSpin.setVisibility(View.VISIBLE);
                    // Tagged dropdownTags[9], so picks from this list reach the else branch and
                    // index into subServDet.
                    DropdownHelper.setupListDropdown(autoCompSubServNamesSpin, subServDet, new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.flags[0], ResourceKeys.dropdownTags[9], this, this);
                }
            } else selectedServiceCode = ((AccountItem) subServDet.get(selectedIndex)).code;
        } catch (Exception ignored) {
        }
    }

    public final void requestContactPicker() {
        try {
            // With permission, it opens the contacts list under request code 7, which
            // onActivityResult handles. Without it, the permission request uses code 205, which
            // onRequestPermissionsResult checks before opening the picker again.
            boolean hasPermission = PermissionUtils.hasContactsPermission(this);
            if (hasPermission) {
                Intent intent = new Intent(StringDecoder.decode(-261477393669825L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 7);
            } else {
                String[] permissions = {StringDecoder.decode(-261593357786817L)};
                requestPermissions(permissions, 205);
            }
        } catch (Exception ignored) {
        }
    }

    public final void validateAndSubmit() {
        try {
            // Every value is trimmed, so a field holding only spaces counts as empty.
            userId = edtUserId.getText().toString().trim();
            remarks = edtRemarks.getText().toString().trim();
            serviceName = autoCompServNamesSpin.getText().toString().trim();
            subServiceName = autoCompSubServNamesSpin.getText().toString().trim();
            customerName = edtCusName.getText().toString().trim();
            mobileNo = edtMbNo.getText().toString().trim();
            email = edtEmailId.getText().toString().trim();
            if (isSubServExists) formValues = new String[]{remarks, userId, serviceName, subServiceName, customerName, mobileNo, email};
            else formValues = new String[]{remarks, userId, serviceName, customerName, mobileNo, email};
            // If any field in formValues is empty, nothing is sent.
            if (!FieldValidator.hasEmptyField(formValues)) {
                // These parallel arrays line up by index: 0 is the mobile number, 1 the email and
                // 2 the user id. Each index supplies a value, its field name, its minimum and
                // maximum lengths, and two flags.
                String[] values = {mobileNo, email, userId};
                String[] fieldNames = {ConfigTables.stringTable[6], ConfigTables.stringTable[70], ConfigTables.stringTable[0]};
                int[] minLengths = {ConfigTables.limitsTwelve2[0], ConfigTables.limitsSevenHundred[0], ConfigTables.limitsMonth[0]};
                int[] maxLengths = {ConfigTables.limitsTwelve2[1], ConfigTables.limitsSevenHundred[1], ConfigTables.limitsMonth[1]};
                boolean[] isPhone = {ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[0]};
                boolean[] isEmailOrName = {ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]};
                // The request is sent only when every length and format check passes, with
                // encodedTable008[1] as the request type.
                if (FieldValidator.validateFields(values, fieldNames, minLengths, maxLengths, isPhone, isEmailOrName, this))
                    postFeedbackRequest(StringTables.encodedTable008[1]);
            }
        } catch (Exception ignored) {
        }
    }

    public final void postFeedbackRequest(String requestType) {
        try {
            // Saved in the field because accept passes it to the result screen after the reply
            // arrives.
            this.requestType = requestType;
            // The base parameters for this request type come from requestBuilder, and the form
            // values are added on top.
            requestParams = requestBuilder.fetchSync(this, this.requestType);
            requestParams.put(StringTables2.decodedTable44[7], userId);
            requestParams.put(StringTables2.decodedTable40[36], remarks);
            requestParams.put(StringTables2.decodedTable44[5], customerName);
            requestParams.put(StringTables2.decodedTable40[4], mobileNo);
            requestParams.put(StringTables2.decodedTable41[0], selectedSubServiceCode);
            requestParams.put(StringTables2.decodedTable41[1], selectedServiceCode);
            requestParams.put(StringTables2.decodedTable44[12], email);
            requestParams.put(StringTables2.decodedTable40[4], mobileNo);
            // With no usable network, an error is shown and no task starts. Otherwise the task
            // gets this activity for its dialog and this object as callback, so accept receives
            // the reply.
            if (FontLoader.isNetworkUsable(this)) {
                progressTask = new NetworkTask(1);
                progressTask.activity = this;
                progressTask.callback = this;
                progressTask.execute(RequestParams.toJsonString(requestParams));
            } else FontLoader.showNetworkError(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7, the contact picker, is handled. The picked contact goes into
        // edtMbNo.
        if (requestCode == 7)
            FontLoader.onContactPicked(resultCode, data, edtMbNo, ConfigTables.stringTable[6], this);
    }

    @Override
    public final void onBackPressed() {
        // Back always goes to the login screen instead of the default back behaviour.
        try {
            PreLoginNavigator2.startLoginScreen(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The interaction is recorded first. If the clock check fails, the click is then
            // ignored.
            SessionGuard.onInteraction(this);
            if (FontLoader.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) {
                PreLoginNavigator2.startLoginScreen(this);
            } else if (view.getId() == R.id.imgSelMbNo) {
                requestContactPicker();
            } else if (view.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, as on the get-started screen.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedbackfrmlay);

        try {
            ImageView backImage = findViewById(R.id.hdrBack);
            hdrTitle = findViewById(R.id.hdrTitle);
            frmHeaderTitle = findViewById(R.id.frmHeaderTitle);
            tvServName = findViewById(R.id.tvServName);
            autoCompServNamesSpin = findViewById(R.id.autoCompServNamesSpin);
            tvSubServName = findViewById(R.id.tvSubServName);
            autoCompSubServNamesSpin = findViewById(R.id.autoCompSubServNamesSpin);
            tvUserId = findViewById(R.id.tvUserId);
            edtUserId = findViewById(R.id.edtUserId);
            tvRemarks = findViewById(R.id.tvRemarks);
            edtRemarks = findViewById(R.id.edtRemarks);
            tvCusName = findViewById(R.id.tvCusName);
            edtCusName = findViewById(R.id.edtCusName);
            tvMbNo = findViewById(R.id.tvMbNo);
            CountryCodePicker ccp = findViewById(R.id.country_code);
            edtMbNo = findViewById(R.id.edtMbNo);
            tvEmailId = findViewById(R.id.tvEmailId);
            edtEmailId = findViewById(R.id.edtEmailId);
            LinearLayout ftrLay = findViewById(R.id.ftrLay);
            btnSub = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception ignored) {
        }

        try {
            String[] typefacePaths = ResourceKeys.typefacePaths;
            FontLoader.loadTypeface(this, typefacePaths[1]);
            tfRegular = FontLoader.loadTypeface(this, typefacePaths[2]);
            tfBold = FontLoader.loadTypeface(this, typefacePaths[7]);
            FontLoader.loadTypeface(this, typefacePaths[6]);

            hdrTitle.setText(getResources().getString(R.string.helpOrFAQ));
            hdrTitle.setTypeface(tfRegular);
            frmHeaderTitle.setTypeface(tfRegular);
            tvServName.setTypeface(tfRegular);
            tvSubServName.setTypeface(tfRegular);
            tvCusName.setTypeface(tfRegular);
            tvEmailId.setTypeface(tfRegular);
            tvMbNo.setTypeface(tfRegular);
            tvRemarks.setTypeface(tfRegular);
            tvUserId.setTypeface(tfRegular);
            tvEmailId.setTypeface(tfRegular);
            edtEmailId.setTypeface(tfRegular);
            edtUserId.setTypeface(tfRegular);
            autoCompServNamesSpin.setTypeface(tfRegular);
            autoCompSubServNamesSpin.setTypeface(tfRegular);
            edtRemarks.setTypeface(tfRegular);
            edtCusName.setTypeface(tfRegular);
            edtMbNo.setTypeface(tfRegular);
            edtMbNo.setHint(FontLoader.getEnterNumberHint(this));
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{edtRemarks, edtUserId, edtMbNo, edtCusName, edtEmailId});
            // Watches the five text fields and both dropdowns and is given the submit button,
            // which it can update as the fields change.
            FormFieldHelper.watchFields(new TextInputEditText[]{edtRemarks, edtUserId, edtMbNo, edtCusName, edtEmailId}, new MaterialAutoCompleteTextView[]{autoCompServNamesSpin, autoCompSubServNamesSpin}, btnSub, this);
            btnSub.setTypeface(tfBold);

            // Both extras become empty strings when missing. The service list is built from the
            // first, and sub-items are filtered from the second.
            storedUserType = StringUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.userTypeExtraKey));
            storedUserCode = StringUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.userCodeExtraKey));
            servDet = AccountDataHelper.buildAccountItemsFromJson(storedUserType, ResourceKeys.flags[1], ResourceKeys.flags[1], new String[]{ResourceKeys.itemFieldKeys[1], ResourceKeys.itemFieldKeys[7], StringDecoder.decode(-261348544650945L), ResourceKeys.itemExtraFieldKey});
            DropdownHelper.setupListDropdown(autoCompServNamesSpin, servDet, new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.flags[0], ResourceKeys.dropdownTags[8], this, this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // an empty result counts as not granted
            boolean granted = grantResults.length > 0;
            // Every result must be PERMISSION_GRANTED, and any single denial makes granted false.
            for (int result : grantResults)
                granted &= (result == PackageManager.PERMISSION_GRANTED);

            if (!granted) {
                boolean shouldShowSettings = false;
                for (String permission : permissions) {
                    // The first permission that still shows a rationale brings up the dialog,
                    // and the loop stops there.
                    if (PermissionHelper.shouldShowRationale(this, permission)) {
                        shouldShowSettings = true;
                        break;
                    }
                    // A permission with no rationale that is still not granted also sets the flag,
                    // but the loop goes on.
                    if (PermissionHelper.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                        shouldShowSettings = true;
                }
                // Reached when a rationale applies or a permission is still not granted, so the
                // user is pointed to settings.
                if (shouldShowSettings)
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
            } else if (requestCode == 205) requestContactPicker();
        } catch (Exception ignored) {
        }
    }
}
