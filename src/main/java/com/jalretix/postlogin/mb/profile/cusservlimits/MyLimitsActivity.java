/*
 * Shows a list of limits received as an intent extra, lets the user edit them, and sends the
 * changes to a service. onCreate binds the views and fonts, reads the extra and passes it to an
 * adapter setup that gets this activity as its DialogCallback. setLimitsData reshapes the rows it
 * receives and enables the submit button only when at least one row remains. The submit button
 * runs buildLimitRows, which reshapes the rows again and sends them through submitRequest. The
 * NetworkTask then calls accept with the reply, and accept uses currentAction to choose between a
 * PIN dialog and navigating to the next screen.
 */
package com.jalretix.postlogin.mb.profile.cusservlimits;

import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.Constants5;
import app.core.AppStrings;
import app.core.BracketedList;
import app.core.ButtonUtils;
import app.core.ConfigLoader;
import app.core.DialogCallback;
import app.core.DialogUtils;
import app.core.ClickHandler2;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PinVerifyDialog;
import app.core.RequestBuilder2;
import app.core.RequestKeys;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;

/**
 * Displays the customer service limits screen where limits can be reviewed
 * and changed.
 */
public class MyLimitsActivity extends TimedActivity
        implements StringCallback, View.OnClickListener, DialogCallback {

    /**
     * List that onCreate fills through DialogUtils.setupAdapterForType, keyed by profileKey.
     */
    public RecyclerView limitsRecycler;
    /**
     * Type of the request now in flight; submitRequest sets it before sending, and accept reads it
     * to decide what a success reply means, so it must match the request whose reply arrives.
     */
    public String currentAction;

    public Typeface descTypeface;
    public Typeface titleTypeface;
    public Typeface labelTypeface;

    /**
     * Disabled in onCreate and turned on or off only by setLimitsData, depending on whether any
     * rows remain.
     */
    public Button submitButton;
    /**
     * Created anew for each request in submitRequest; accept dismisses its progressDialog first,
     * so a reply handled before any request has run fails into the catch block and shows the
     * server error dialog.
     */
    public NetworkTask loadingDialog;

    public TextView titleView;
    public TextView descriptionView;

    /**
     * Replaced in onCreate by the LIMITS_DATA extra, or by an empty string when that extra is
     * absent, and handed to the adapter setup.
     */
    public String profileKey;
    public String titleText = StringDecoder.decode(-249769312820929L);
    public String descText  = StringDecoder.decode(-249773607788225L);

    public PinVerifyDialog pickerDialog;
    /**
     * Rows to submit; setLimitsData and buildLimitRows replace it with a reshaped copy, and
     * submitRequest refuses to send while it is empty.
     */
    public BracketedList limitsData;
    /**
     * Value from onValueSelected, sent under selectionKeys[1] with every request whose type is not
     * actionTypes[1].
     */
    public String selectedValue;

    public ConfigLoader response;
    public RequestParams requestParams;
    /**
     * One builder is reused for every request, while requestParams is rebuilt on each call to
     * submitRequest.
     */
    public final RequestBuilder2 requestBuilder;

    /**
     * Sets the starting values; limitsData starts empty, so a request made before any rows arrive
     * shows the empty-list message instead of going out.
     */
    public MyLimitsActivity() {
        StringDecoder.decode(-249777902755521L);
        profileKey = StringDecoder.decode(-249782197722817L);
        new RequestParams();
        new BracketedList();
        Object sharedState = Constants5.sharedState;
        requestParams = new RequestParams();
        requestBuilder = new RequestBuilder2();
        currentAction = StringDecoder.decode(-249786492690113L);
        StringDecoder.decode(-249790787657409L);
        selectedValue = StringDecoder.decode(-249795082624705L);
        limitsData = new BracketedList();
    }

    /**
     * Processes the server response from the limits service. Handles error
     * conditions, app updates, successful responses, and logout scenarios.
     *
     * @param json the raw JSON response from the service call
     */
    @Override
    public final void accept(String json) {
        // Any exception in this handler, including one thrown while parsing the reply, ends in the
        // server error dialog.
        try {
            // Closes the spinner before any branch runs, so each outcome below appears without the
            // progress dialog still showing.
            loadingDialog.progressDialog.dismiss();

            // nullToEmpty turns a null reply into an empty string, so a null reply and an empty
            // reply both lead to the server error dialog.
            if (ParseUtils.nullToEmpty(json).isEmpty()
                    || ParseUtils.nullToEmpty(json).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // The reply is compared with the timeout marker ignoring case.
            if (json.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                DialogUtils.showTimeoutError(this);
                return;
            }

            this.response = new ConfigLoader(this, json);

            // A reply in which both the primary and the tertiary values are empty carries nothing
            // to show, so it is treated as a server error.
            if (ParseUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0
                    && ParseUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // When the tertiary value equals the update code, the update flow starts with the
            // primary value and no further checks run.
            if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                DialogUtils.launchApplicationUpdate(this, this.response.getPrimaryValue());
                return;
            }

            // An empty default value or a non-empty secondary value makes the reply a plain
            // message. A logout code in the secondary value opens the logout dialog; otherwise the
            // primary value is shown. For example, default "" with secondary "" shows the primary
            // value in the success dialog.
            if (this.response.getDefaultValue().length() == 0
                    || this.response.getSecondaryValue().length() != 0) {
                if (this.response.getSecondaryValue()
                        .equalsIgnoreCase(StringKeys.logoutCode)) {
                    DialogUtils.showLogoutDialog(this, this.response.getPrimaryValue());
                    return;
                }
                DialogUtils.showSuccessDialog(this, this.response.getPrimaryValue());
                return;
            }

            // Every branch below relies on the preferred value, so a reply without it stops here
            // with the server error dialog.
            if (this.response.getPreferredValue().length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // Unlike the other checks, this comparison with the success code is case-sensitive.
            if (this.response.getDefaultValue().equals(StringKeys.successCode)) {
                // A success for the actionTypes[1] submission opens a PinVerifyDialog built from
                // two response values, with this activity as its callback.
                if (currentAction.equalsIgnoreCase(StringTables.actionTypes[1])) {
                    this.pickerDialog = new PinVerifyDialog(
                            this.response.getValue(ResourceKeys.pinDialogFirstKey),
                            this.response.getValue(ResourceKeys.pinDialogSecondKey), (DialogCallback) this,
                            this);
                    this.pickerDialog.showDialog(
                            this.getSupportFragmentManager(), this.pickerDialog.dialogTag);
                } else {
                    // Any other successful action, such as the actionTypes[2] request sent from
                    // onValueSelected, navigates from GlobalClass.currentActivity using the
                    // preferred value and the action.
                    String preferredValue = this.response.getPreferredValue();
                    String action = currentAction;
                    boolean featureFlag = ResourceKeys.featureFlags[0];
                    ActivityNavigator.navigate(
                            GlobalClass.currentActivity, preferredValue, action);
                }
            } else {
                // A default value other than the success code has its preferred value shown in the
                // success dialog.
                DialogUtils.showSuccessDialog(this, this.response.getPreferredValue());
            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Called when a selection is made from the type options list.
     *
     * @param value the selected option value
     */
    @Override
    public final void onValueSelected(String value) {
        try {
            // Stores the value before sending, because submitRequest reads selectedValue for any
            // type other than actionTypes[1]. The request is still refused if limitsData is empty.
            selectedValue = value;
            String action = StringTables.actionTypes[2];
            String description = StringDecoder.decode(-249803672559297L);
            submitRequest(action, description);
        } catch (Exception e) {
            // Intentionally empty
        }
    }

    /**
     * Builds limit row data and submits a request based on the selected action.
     */
    public final void buildLimitRows() {
        // Copies each row keeping only six trimmed fields: limitFieldKeys 0, 1, 7, 8 and 11, plus
        // limitExtraFieldKeys[6]. For example, a row parsed with ten fields is sent with just
        // these six.
        BracketedList limitRows = new BracketedList();
        int i = 0;
        try {
            while (i < limitsData.size()) {
                AbstractMap tempLimitMap = ParseUtils.parseRecord(
                        limitsData.get(i).toString());
                RequestParams limitParams = new RequestParams();
                String limitKey0 = ResourceKeys.limitFieldKeys[0];
                limitParams.put(
                        limitKey0,
                        ParseUtils.toTrimmedString(tempLimitMap.get(limitKey0)));
                String limitKey1 = ResourceKeys.limitFieldKeys[1];
                limitParams.put(
                        limitKey1,
                        ParseUtils.toTrimmedString(tempLimitMap.get(limitKey1)));
                String limitKey7 = ResourceKeys.limitFieldKeys[7];
                limitParams.put(
                        limitKey7,
                        ParseUtils.toTrimmedString(tempLimitMap.get(limitKey7)));
                String limitKey8 = ResourceKeys.limitFieldKeys[8];
                limitParams.put(
                        limitKey8,
                        ParseUtils.toTrimmedString(tempLimitMap.get(limitKey8)));
                String limitKey6 = ResourceKeys.limitExtraFieldKeys[6];
                limitParams.put(
                        limitKey6,
                        ParseUtils.toTrimmedString(tempLimitMap.get(limitKey6)));
                String limitKey11 = ResourceKeys.limitFieldKeys[11];
                limitParams.put(
                        limitKey11,
                        ParseUtils.toTrimmedString(tempLimitMap.get(limitKey11)));
                limitRows.add(limitParams);
                ++i;
            }
            // limitsData is replaced only after every row is copied; an exception partway through
            // the loop leaves it unchanged and sends nothing.
            limitsData = limitRows;
            // The actionTypes[1] submission sends the whole list, and its success reply leads to
            // the PIN dialog in accept.
            String action = StringTables.actionTypes[1];
            String description = StringDecoder.decode(-249799377592001L);
            submitRequest(action, description);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the request parameters and sends the network request.
     *
     * @param type the request type identifier
     * @param action not used
     */
    public final void submitRequest(String type, String action) {
        try {
            // currentAction is set before the empty check, so a refused request still changes
            // which branch a later reply takes in accept.
            currentAction = type;
            // With no rows, the empty-limits message is shown and no network call is made.
            if (limitsData.size() <= 0) {
                DialogUtils.showTypefaceText(
                        this, this.getResources().getString(R.string.limitsEmpErr));
                return;
            }
            // The builder creates the base parameters for this type; the fields added below depend
            // on that same type.
            requestParams = requestBuilder.build(this, currentAction);
            if (currentAction.equalsIgnoreCase(StringTables.actionTypes[1])) {
                // The actionTypes[1] request carries the full row list, while every other type
                // carries only selectedValue.
                requestParams.put(RequestKeys.limitListKeys[69], limitsData);
            } else {
                requestParams.put(RequestKeys.selectionKeys[1], selectedValue);
            }
            if (DialogUtils.isNetworkUsable(this)) {
                // activity and callback are set before execute, so the reply reaches accept on
                // this instance.
                loadingDialog = new NetworkTask(1);
                loadingDialog.activity = this;
                loadingDialog.callback = this;
                loadingDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the limits data and updates the submit button state.
     *
     * @param data the limit rows to display
     */
    public final void setLimitsData(BracketedList data) {
        // limitsData is assigned before reshaping, so if parsing fails it keeps the raw rows and
        // the button state is left as it was.
        limitsData = data;
        BracketedList tempList = new BracketedList();
        int i = 0;
        try {
            // Applies the same six-field copy as buildLimitRows, so the rows held here already
            // have the shape of the submission.
            while (i < limitsData.size()) {
                AbstractMap tempMap = ParseUtils.parseRecord(
                        limitsData.get(i).toString());
                RequestParams requestParams = new RequestParams();
                String limitKey0 = ResourceKeys.limitFieldKeys[0];
                requestParams.put(
                        limitKey0,
                        ParseUtils.toTrimmedString(tempMap.get(limitKey0)));
                String limitKey1 = ResourceKeys.limitFieldKeys[1];
                requestParams.put(
                        limitKey1,
                        ParseUtils.toTrimmedString(tempMap.get(limitKey1)));
                String limitKey7 = ResourceKeys.limitFieldKeys[7];
                requestParams.put(
                        limitKey7,
                        ParseUtils.toTrimmedString(tempMap.get(limitKey7)));
                String limitKey8 = ResourceKeys.limitFieldKeys[8];
                requestParams.put(
                        limitKey8,
                        ParseUtils.toTrimmedString(tempMap.get(limitKey8)));
                String limitKey6 = ResourceKeys.limitExtraFieldKeys[6];
                requestParams.put(
                        limitKey6,
                        ParseUtils.toTrimmedString(tempMap.get(limitKey6)));
                String limitKey11 = ResourceKeys.limitFieldKeys[11];
                requestParams.put(
                        limitKey11,
                        ParseUtils.toTrimmedString(tempMap.get(limitKey11)));
                tempList.add(requestParams);
                ++i;
            }
            limitsData = tempList;
            // The submit button is enabled only when at least one reshaped row exists; an empty
            // list disables it.
            if (DialogUtils.isNonEmpty(tempList)) {
                ButtonUtils.setButtonEnabled(submitButton, true);
            } else {
                ButtonUtils.setButtonEnabled(submitButton, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Any view other than the back arrow returns here; only the submit button does
            // anything, by running buildLimitRows.
            if (view.getId() != R.id.hdrBack) {
                if (view.getId() == R.id.btnSub) {
                    buildLimitRows();
                }
                return;
            }
        } catch (Exception exception) {
            final String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                final String primaryKey = AppStrings.primaryKey;
            } catch (Exception ex) {
                // Intentionally empty
            }
            return;
        }
        try {
            // Reached only for the back arrow, which closes the screen.
            this.finish();
        } catch (Exception exception) {
            // Intentionally empty
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, since they look up views
        // inside it.
        this.setContentView(R.layout.commonlimitslay);
        try {
            final ImageView headerBack = (ImageView) this.findViewById(R.id.hdrBack);
            titleView = (TextView) this.findViewById(R.id.hdrTitle);
            descriptionView = (TextView) this.findViewById(R.id.menusHeaderTitle);
            limitsRecycler = (RecyclerView) this.findViewById(R.id.comRecyList);
            submitButton = (Button) this.findViewById(R.id.btnSub);
            final RelativeLayout footerLayout = (RelativeLayout) this.findViewById(R.id.ftrLay);
            // The back arrow and the submit button share onClick, which tells them apart by view
            // id.
            this.findViewById(R.id.hdrBack).setOnClickListener((View.OnClickListener) this);
            this.findViewById(R.id.btnSub).setOnClickListener((View.OnClickListener) this);
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }

        ActivityHelper.registerCallback(this, new ClickHandler2(4, this));

        try {
            titleTypeface = DialogUtils.loadTypeface(
                    this, ResourceKeys.fontNames[1]);
            descTypeface = DialogUtils.loadTypeface(
                    this, ResourceKeys.fontNames[2]);
            labelTypeface = DialogUtils.loadTypeface(
                    this, ResourceKeys.fontNames[5]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            // The LIMITS_DATA extra becomes profileKey, and an empty string replaces it when
            // missing; the adapter setup below receives it.
            profileKey = ParseUtils.nullToEmpty(
                    DialogUtils.getExtraString(this, ResourceKeys.LIMITS_DATA));
            // The title comes from an intent extra, or is empty when that extra is absent.
            titleText = ParseUtils.nullToEmpty(
                    DialogUtils.getExtraString(this, ResourceKeys.titleExtraKey));
            descText = this.getResources().getString(R.string.myLimitsDesc);

            titleView.setTypeface(titleTypeface);
            titleView.setText((CharSequence) titleText);
            descriptionView.setTypeface(descTypeface);
            descriptionView.setText((CharSequence) descText);
            descriptionView.setTextColor(
                    this.getResources().getColor(R.color.textbluClr));
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setTypeface(labelTypeface);
            submitButton.setTypeface(labelTypeface);

            final String saveText = this.getResources().getString(R.string.savetheChanges);
            submitButton.setText((CharSequence) saveText);

            // Submit stays disabled until setLimitsData receives a list that still has rows after
            // reshaping.
            ButtonUtils.setButtonEnabled(submitButton, false);

            // Populate the limits list
            DialogUtils.setupAdapterForType(
                    limitsRecycler,
                    profileKey,
                    ResourceKeys.adapterTypes[18],
                    ResourceKeys.adapterTypes[18],
                    (DialogCallback) this);
        } catch (Exception exception3) {
            final String[] encodedStringArray = DialogUtils.encodedStringArray;
            try {
                final String primaryKey = AppStrings.primaryKey;
            } catch (Exception ex) {
                // Intentionally empty
            }
        }
    }
}
