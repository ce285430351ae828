/*
 * Shows beneficiary details received from the previous screen for confirmation and submits them.
 * onCreate reads the title, the details string and an editable flag from intent extras, styles the
 * views and sets up the recycler. A confirm click sends submittedDetails through
 * submitBeneficiary, which builds the request with RemoteMessageData and runs a NetworkTask that
 * calls back into accept. accept sorts the reply, and on success passes the title, the parsed
 * reply, the details and the edit flag to BeneficiaryDispatcher.sendBeneficiaryConfirmation. Back
 * and cancel both return to the previous screen through goBack.
 */
package com.jalretix.postlogin.mb.mangeben.benconfim;

import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.AppConstants2;
import app.core.BeneficiaryDispatcher;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.LocaleResolver;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResultTableHelper;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/// <summary>
///Class will implement the add beneficiary confirmation UI and business logic.
/// </summary>
public class AddBeneficiaryConfirmation extends TimedActivity implements StringCallback, View.OnClickListener{
    /// <summary>
    /// UI Component
    /// </summary>
    public ImageView hdrBack;
    public TextView hdrTitle,confirmTitle, btnBack;
    public Button btnSubmit, btnCancel;
    public RecyclerView confirmRecy;
    /// <summary>
    /// Header title and submitted details.
    /// </summary>
    public String headerTitle = app.core.StringDecoder.decode(-229295203720897L),submittedDetails = app.core.StringDecoder.decode(-229299498688193L) ;
    /// <summary>
    /// Progress dialog.
    /// </summary>
    public NetworkTask dialog;
    /**
     * Rebuilt from submittedDetails on each submission.
     */
    public JsonObject jsonData;
    /**
     * Parsed form of the latest reply. Every branch in accept reads from it.
     */
    public ConfigLoader resp;
    public final RemoteMessageData requestClass = new RemoteMessageData();
    /// <summary>
    ///Gets typeface
    /// </summary>
    public Typeface titlt,boolex;
    /**
     * Default value only. onCreate replaces it with the editable extra from the calling screen.
     */
    public boolean isEditLay = ResourceKeys.booleanFlags[1];
    /// <summary>
    /// Instantiates a new instance of the
    /// ///class.
    ///constructor
    /// </summary>
    public AddBeneficiaryConfirmation(){
	StringDecoder.decode(-229303793655489L);
    }
    /// <summary>
    /// Handles the server response.
    /// </summary>
    @Override
    public final void accept(final String response){
	try {
	    // dialog is set only by submitBeneficiary. Without it this line throws, and the catch
	    // below shows the server error.
	    dialog.progressDialog.dismiss();
	    // Null and empty replies are treated the same way, because null is turned into an empty
	    // string first.
	    if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
		DialogUtils.showServerErrorDialog(this);
	    } else if(response.equalsIgnoreCase(StringKeys.stringKey1)) {
		DialogUtils.showTimeoutError(this);
	    }else {
		// Parsing happens only after the empty and timeout checks have passed.
		resp = new ConfigLoader(this, response);
		if ((ParseUtils.nullToEmpty(resp.getPrimaryValue())).length() == 0 &&
			(ParseUtils.nullToEmpty(resp.getTertiaryValue())).length() == 0) {
		    DialogUtils.showServerErrorDialog(this);
		} else {
		    // A tertiary value of stringKey21 starts the update flow, with the primary value as
		    // its message.
		    if (resp.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)){
			DialogUtils.launchApplicationUpdate(this, resp.getPrimaryValue());
		    } else if (resp.getDefaultValue().length() == 0 || resp.getSecondaryValue().length() != 0) {
			// Reached when the default value is empty or the secondary value is set. stringKey19
			// forces a logout; otherwise the primary value is shown as a success message.
			if (resp.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
			    DialogUtils.showLogoutDialog(this, resp.getPrimaryValue());
			} else {
			    DialogUtils.showSuccessDialog(this,(resp.getPrimaryValue()));
			}
		    } else if (resp.getPreferredValue().length() != 0) {
			String[] errorFlags = DialogUtils.encodedStringArray;
			// Unlike the list screen, any non-empty preferred value reaches here without checking
			// the default value against stringKey4.
			app.core.BeneficiaryDispatcher.sendBeneficiaryConfirmation(headerTitle,resp,submittedDetails,isEditLay, this);
		    } else {
			DialogUtils.showServerErrorDialog(this);
		    }
		}
	    }
	} catch (Exception exception) {
	    exception.getStackTrace();
	    DialogUtils.showServerErrorDialog(this);
	}
    }
    /// <summary>
    /// Returns to the previous screen.
    /// </summary>
    public final void goBack(){
	try {
	    // Goes straight to the activity's own back handling. Any exception is ignored.
	    super.onBackPressed();
	} catch (Exception ignored) {
	}
    }
    /// <summary>
    /// ajax call for submission of beneficiary details handled here
    /// </summary>
    /// <param name="requestParams">Request parameters.</param>
    public final void submitBeneficiary(String requestParams){
	try {
	    // requestParams is the details string received from the previous screen, and fetchSync
	    // turns it into the request JSON.
	    jsonData = requestClass.fetchSync(this, requestParams);
	    // With no usable network, only an error is shown and no task starts, so accept is not
	    // called.
	    if(DialogUtils.isNetworkUsable(this)){
		dialog = new NetworkTask(1);
		dialog.timedActivityContext = this;
		dialog.callback = this;
		dialog.execute(JsonObject.toJsonString(jsonData));
	    }else{
		DialogUtils.showNetworkError(this);
	    }
	} catch (Exception requestError) {
	    requestError.getStackTrace();
	}
    }
    /// <summary>
    ///Handle the button click here
    /// </summary>
    @Override
    public void onClick(View v) {
	try{
	    // The header back icon has a listener but no action here, and onCreate also makes it
	    // invisible.
	    if(v.getId() == R.id.hdrBack){
	    }else if(v.getId() == R.id.tvBack || v.getId() == R.id.btnCancel){
		// The text back link and the cancel button both leave the same way.
		goBack();
	    }else if(v.getId() == R.id.btnConfirmSub){
		// Submits the details exactly as received in the extras.
		submitBeneficiary(submittedDetails);
	    }
	}catch (Exception e){
	    String[] errorFlags = DialogUtils.encodedStringArray;
	    try {
		String primaryKey = AppConstants2.primaryKey;
	    } catch (Exception ignored) {
	    }
	}
    }
    /// <summary>
    /// Add details recipient UI component
    /// </summary>
    @Override
    public final void onCreate(Bundle bundle) {
	// Runs before super.onCreate.
	DialogUtils.initializeApp(this);
	super.onCreate(bundle);
	setContentView(R.layout.commonconfirmdeflay);
	// If binding fails, the error is printed and setup continues. Any null view then throws in the
	// styling block and is caught there.
	try {
	    hdrBack = (ImageView) findViewById(R.id.hdrBack);
	    hdrTitle = (TextView) findViewById(R.id.hdrTitle);
	    confirmTitle =(TextView)findViewById(R.id.confrmTitle);
	    confirmRecy =(RecyclerView)findViewById(R.id.confirmRecyLay);
	    btnSubmit  = (Button) findViewById(R.id.btnConfirmSub);
	    btnCancel= (Button) findViewById(R.id.btnCancel);
	    btnBack = (TextView)findViewById(R.id.tvBack);
	    hdrBack.setOnClickListener(this);
	    btnCancel.setOnClickListener(this);
	    btnBack.setOnClickListener(this);
	    btnSubmit.setOnClickListener(this);
	} catch (Exception viewError) {
	    viewError.printStackTrace();
	}
	// Registers an ActionRunnable built with 3 and this activity.
	ActivityHelper.register(this, new ActionRunnable(3, this));
	try {
	    /// Creating typeface variables
	    DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
	    // Only two of the loaded typefaces are kept in fields.
	    titlt = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
	    DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
	    boolex = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
	    DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
	    /// Get the service title value from the before screen.
	    headerTitle = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.titleKey));
	    /// Get the data value from the before screen.
	    submittedDetails =DialogUtils.getExtraString(this,ResourceKeys.extraDetails);
	    /// Check if able to edit the data in the confirmation data.
	    isEditLay =DialogUtils.getBooleanExtraValue(this,ResourceKeys.extraEditable);
	    LocaleResolver.resolve(submittedDetails);
	    hdrTitle.setTypeface(titlt);
	    hdrTitle.setText(headerTitle);
	    confirmTitle.setTypeface(titlt);
	    // The header back icon is hidden, so the text back link and cancel are the visible ways to
	    // leave.
	    hdrBack.setVisibility(View.INVISIBLE);
	    btnBack.setTypeface(boolex);
	    btnBack.setText(this.getResources().getString(R.string.backToEdit));
	    btnSubmit.setTypeface(boolex);
	    btnCancel.setTypeface(boolex);
	    String alertTitle = ResourceKeys.alertTitles[2];
	    /// updating the data in the confirmation screen.
	    ResultTableHelper.setupSingleRecycler(confirmRecy,ResourceKeys.booleanFlags[1],this);
	} catch (Exception setupError) {
	    String[] errorFlags = DialogUtils.encodedStringArray;
	    try {
		String primaryKey = AppConstants2.primaryKey;
	    } catch (Exception ignored) {
	    }
	}
    }
}
