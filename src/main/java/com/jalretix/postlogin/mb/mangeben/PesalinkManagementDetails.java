/*
 * Runs the screen that lists Pesalink beneficiaries or linked accounts and lets the user link
 * more. onCreate binds and styles the views, then calls loadBeneficiaries, which records the list
 * type and code, builds a request through RemoteMessageData and starts a NetworkTask whose result
 * comes back to accept. accept sorts the reply into server error, timeout, update prompt, logout,
 * message or success, and passes a list, a message and a display mode to showBeneficiaries, which
 * hands the rendering to DialogUtils.updateSearchView. beneficiaryType and ser1Code are set by
 * loadBeneficiaries and read by accept, showBeneficiaries and onClick. The submit click works only
 * after a linked-accounts reply has filled pesalinkedDetails.
 */
package com.jalretix.postlogin.mb.mangeben;

import app.core.AccountDataHelper;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BeneficiaryController;
import app.core.BracketedList;
import app.core.ClickHandler2;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.ParseUtils;
import app.core.TimedActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.Iterator;

/// Pesalink beneficiary management screen activity
/// This class  will implement the UI and Business logic
/// 
public class PesalinkManagementDetails extends TimedActivity implements StringCallback, View.OnClickListener{
    /// <summary>
    /// UI Component
    /// </summary>
    public TextView hdrTitle,hdrSubTitle,txvSearch,txVBenTitle;
    public TextInputEditText edtSearch;
    public Button btnSubmit,btnCateg1,btnCateg2;
    public LinearLayout SearchLay;
    public RecyclerView detailRecyLay;
    /// <summary>
    /// Header texts.
    /// </summary>
    public String headerTitle = app.core.StringDecoder.decode(-236746971979457L), headerSubTitle = app.core.StringDecoder.decode(-236751266946753L);
    /**
     * List that is rendered on screen. It is replaced by each successful reply, so it stays empty
     * until the first reply.
     */
    public BracketedList pesaLinkBenList = new BracketedList();
    /**
     * Raw items read from the reply under linkedAccountsKey. The displayed list is derived from
     * these items.
     */
    public BracketedList pesaLinkDetails = new BracketedList();
    /**
     * Subset of the linked-account items that match a field value. onClick needs it to be
     * non-empty before it opens the linking screen.
     */
    public BracketedList pesalinkedDetails = new BracketedList();
    /// <summary>
    /// Progress dialog.
    /// </summary>
    public NetworkTask dialog;
    /**
     * Replaced by the fetchSync result on every load. The ser1Code entry is then added to it.
     */
    public JsonObject jsonParams;
    /**
     * Parsed form of the most recent server reply. accept reads all of its fields from here.
     */
    public ConfigLoader getpesaLinkItemTableResultDetails;
    public final RemoteMessageData requestClass;
    /// <summary>
    ///Gets typeface
    /// </summary>
    public Typeface linkType,titlt,boolex;
    /// <summary>
    /// Select the beneficiary type.
    /// </summary>
    public String beneficiaryType,ser1Code;
    /// <summary>
    /// Instantiates a new instance of the
    /// ///class.
    /// </summary>
    public PesalinkManagementDetails(){
	StringDecoder.decode(-236755561914049L);
	jsonParams = new JsonObject();
	requestClass = new RemoteMessageData();
	// Placeholder values only. loadBeneficiaries overwrites both before any request is sent.
	beneficiaryType = StringDecoder.decode(-236759856881345L);
	ser1Code = StringDecoder.decode(-236764151848641L);
    }
    /// <summary>
    /// Handles the server response.
    /// </summary>
    @Override
    public final void accept(String result){
	// Any exception in the checks below falls through to the server error dialog, so a reply that
	// cannot be parsed never leaves the screen blank.
	try {
	    // dialog is assigned only in loadBeneficiaries. If accept ran before a load, this line
	    // would throw and the catch below would show the server error.
	    dialog.progressDialog.dismiss();
	    // A null reply becomes an empty string here, so null and empty replies both lead to the
	    // server error dialog.
	    if (ParseUtils.nullToEmpty(result).isEmpty() || ParseUtils.nullToEmpty(result).length() == 0) {
		DialogUtils.showServerErrorDialog(this);
	    } else if(result.equalsIgnoreCase(StringKeys.stringKey1)) {
		// A reply equal to StringKeys.stringKey1, compared without case, counts as a timeout
		// rather than as data.
		DialogUtils.showTimeoutError(this);
	    }else {
		// The reply is parsed only after the empty and timeout checks have passed.
		getpesaLinkItemTableResultDetails = new ConfigLoader(this, result);
		// A reply where both the primary and the tertiary values are empty carries nothing to act
		// on.
		if ((ParseUtils.nullToEmpty(getpesaLinkItemTableResultDetails.getPrimaryValue())).length() == 0 &&
			(ParseUtils.nullToEmpty(getpesaLinkItemTableResultDetails.getTertiaryValue())).length() == 0) {
		    DialogUtils.showServerErrorDialog(this);
		} else {
		    // A tertiary value of stringKey21 starts the update flow and passes the primary value
		    // as its message.
		    if (getpesaLinkItemTableResultDetails.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)){
			DialogUtils.launchApplicationUpdate(this, getpesaLinkItemTableResultDetails.getPrimaryValue());
		    } else if (getpesaLinkItemTableResultDetails.getDefaultValue().length() == 0 || getpesaLinkItemTableResultDetails.getSecondaryValue().length() != 0) {
			// Reached when the default value is empty or the secondary value is set. stringKey19
			// forces a logout; any other value shows the primary value as a message in mode
			// dataTypes[2].
			if (getpesaLinkItemTableResultDetails.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
			    DialogUtils.showLogoutDialog(this, getpesaLinkItemTableResultDetails.getPrimaryValue());
			} else {
			    showBeneficiaries(pesaLinkBenList, (getpesaLinkItemTableResultDetails.getPrimaryValue()), ResourceKeys.dataTypes[2]);
			}
		    } else if (getpesaLinkItemTableResultDetails.getPreferredValue().length() != 0) {
			// The success data is read only when the default value equals stringKey4. Otherwise
			// the preferred value is shown as a message.
			if (getpesaLinkItemTableResultDetails.getDefaultValue().equals(StringKeys.stringKey4)) {
			    // The type chosen by the last loadBeneficiaries call decides which key the list is
			    // read from. A non-empty list is shown in mode dataTypes[1], and an empty one
			    // shows a resource error in mode dataTypes[2].
			    if (beneficiaryType.equalsIgnoreCase(StringTables.encodedTable063[0])) {
				pesaLinkBenList = getpesaLinkItemTableResultDetails.getItems(ResourceKeys.pesaLinkBeneficiariesKey);
				if (pesaLinkBenList.size() != 0) {
				    showBeneficiaries(pesaLinkBenList, (app.core.StringDecoder.decode(-236854346161857L)), ResourceKeys.dataTypes[1]);
				}else{
				    showBeneficiaries(pesaLinkBenList, this.getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.dataTypes[2]);
				}
			    } else if (beneficiaryType.equalsIgnoreCase(StringTables.encodedTable081[0])) {
				// Linked-accounts branch. The displayed list is the status-filtered form of the
				// raw items, while presentlist is built separately from the same raw items.
				pesaLinkDetails.clear();
				pesaLinkDetails = getpesaLinkItemTableResultDetails.getItems(ResourceKeys.linkedAccountsKey);
				pesaLinkBenList = AccountDataHelper.filterByStatus(pesaLinkDetails);
				// Collects each item whose field, turned into a string, matches the decoded value
				// without regard to case.
				BracketedList presentlist = new BracketedList();
				try {
				    for (Iterator iterator = pesaLinkDetails.iterator(); iterator.hasNext(); ) {
					JsonObject jsonobj = (JsonObject) iterator.next();
					String fieldValue = String.valueOf(jsonobj.get(app.core.StringDecoder.decode(-183790025219777L)));
					String this_is = app.core.StringDecoder.decode(-183845859794625L);
					if (this_is.equalsIgnoreCase(fieldValue)) {
					    presentlist.add(jsonobj);
					}
				    }
				} catch (Exception iterationError) {
				    String[] errorFlags = DialogUtils.encodedStringArray;
				    try {
					String primaryKey = AppConstants2.primaryKey;
				    } catch (Exception ignored) {
				    }
				}
				// Replaced on every linked-accounts reply. If the loop threw partway through, it
				// holds only the items collected before the error.
				pesalinkedDetails = presentlist;
				// Prints the size of the matched subset to standard output.
				System.out.println(app.core.StringDecoder.decode(-236858641129153L) + pesalinkedDetails.size());
				if (!pesaLinkBenList.isEmpty()) {
				    // The search label is hidden only when the filtered list has entries to show.
				    txvSearch.setVisibility(View.GONE);
				    showBeneficiaries(pesaLinkBenList, (app.core.StringDecoder.decode(-236957425376961L)), ResourceKeys.dataTypes[1]);
				} else {
				    showBeneficiaries(pesaLinkBenList, this.getResources().getString(R.string.noPesaLinkAcc), ResourceKeys.dataTypes[2]);
				}
			    }
			} else {
			    // A non-empty preferred value with a default other than stringKey4 is treated as a
			    // message to display.
			    showBeneficiaries(pesaLinkBenList, getpesaLinkItemTableResultDetails.getPreferredValue(), ResourceKeys.dataTypes[2]);
			}
		    } else {
			// The default value is set, the secondary value is empty and the preferred value is
			// empty, so the reply has no usable content.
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
    /// Shows the beneficiaries.
    /// </summary>
    /// <param name="parsePesaLinkDetails">Parse pesalink details.</param>
    /// <param name="dataMsg"       >Data msg.</param>
    /// <param name="dataType"      >Data type.</param>
    public final void showBeneficiaries(BracketedList parsePesaLinkDetails, String dataMsg,final int dataType) {
	// Passes the list, message and mode along with the add button, recycler, search layout and
	// current type and code. Any exception thrown while rendering is ignored.
	try {
	    DialogUtils.updateSearchView(parsePesaLinkDetails,dataMsg,dataType,btnCateg2,detailRecyLay,SearchLay,beneficiaryType,ser1Code,app.core.StringDecoder.decode(-236961720344257L),
		    ResourceKeys.searchKeys[10],this);
	} catch (Exception ignored) {
	}
    }
    /// <summary>
    /// Loads the beneficiaries.
    /// </summary>
    /// <param name="dataType">Data type.</param>
    public final void loadBeneficiaries(String dataType,String bentype1) {
	try {
	    // These are stored before the request goes out because accept branches on beneficiaryType
	    // when the reply arrives.
	    beneficiaryType =dataType;
	    ser1Code = bentype1;
	    // The request body is built from dataType, and then ser1Code is added under the key
	    // decodedTable53[3].
	    jsonParams = requestClass.fetchSync(this, dataType);
	    jsonParams.put(StringTables2.decodedTable53[3],ser1Code);
	    // With no usable network, only the network error is shown, and no task starts, so accept
	    // is not called.
	    if(DialogUtils.isNetworkUsable(this)){
		// The context and callback must be set before execute so that the result is delivered to
		// accept on this activity.
		dialog = new NetworkTask(1);
		dialog.timedActivityContext = this;
		dialog.callback = this;
		dialog.execute(JsonObject.toJsonString(jsonParams));
	    }else{
		DialogUtils.showNetworkError(this);
	    }
	} catch (Exception requestError) {
	    requestError.getStackTrace();
	}
    }
    /// <summary>
    /// View click functionalities 
    /// </summary>
    @Override
    public void onClick(View v) {
	try {
	    // Header back goes to the Pesalink menus screen instead of popping this activity.
	    if (v.getId() == R.id.hdrBack) {
		try {
		    ActivityNavigator.startPesalinkMenus(this);
		} catch (Exception navigationError) {
		}
	    }else if (v.getId() == R.id.btnServTwo) {
		// Opens the add-beneficiary flow for the current ser1Code.
		try {
		    BeneficiaryController controller =new BeneficiaryController();
		    controller.openAddBeneficiary(ser1Code, app.core.StringDecoder.decode(-236850051194561L),this);
		} catch (Exception addError) {
		}
	    }
	    // This check is separate from the ones above, but the ids differ, so only one branch acts
	    // on a click.
	    if (v.getId() == R.id.btnSub){
		// pesalinkedDetails fills only after a linked-accounts reply. Until then, or when nothing
		// matched, the error dialog is shown instead.
		if(!pesalinkedDetails.isEmpty()){
		    String benId =app.core.StringDecoder.decode(-236768446815937L);
		    /// Open submit screen 
		    String ser1Nme = ResourceKeys.serviceNames[1];
		    //Pass here data to other screen
		    String jsonUnlinked = BracketedList.formatList(pesalinkedDetails);

		    // The shared intent object is changed in place. setFlags replaces any flags already on
		    // it with FLAG_ACTIVITY_NEW_TASK.
		    Intent intent = ActivityNavigator.sharedIntent;
		    intent.setClass(this, PesaLinkAccountsLink.class);
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    intent.putExtra(ResourceKeys.titleExtraKey, benId);
		    intent.putExtra(ResourceKeys.extraServiceName, ser1Nme);
		    // The matched subset is sent as a formatted string through the account-list extra.
		    intent.putExtra(ResourceKeys.extraAccountList, jsonUnlinked);
		    startActivity(intent);
		}else{
		    DialogUtils.showErrorDialog(this,this.getResources().getString(R.string.allPesaLinkAcc));
		}
	    }
	} catch (Exception clickError) {
	}
    }
    /// <summary>
    /// UI component
    /// </summary>
    @Override
    public final void onCreate(Bundle bundle) {
	// Runs before super.onCreate.
	DialogUtils.initializeApp(this);
	super.onCreate(bundle);
	/// <summary>
	/// UI load
	/// </summary>
	setContentView(R.layout.commonbeneficiaryrecylay);
	// If a view lookup fails here, the error is printed and setup goes on. Any null view then
	// throws in the styling block below and is caught there.
	try {
	    ImageView hdrBack = (ImageView) findViewById(R.id.hdrBack);
	    hdrTitle = (TextView) findViewById(R.id.hdrTitle);
	    hdrSubTitle = (TextView) findViewById(R.id.hdrSubTitle);
	    SearchLay = (LinearLayout) findViewById(R.id.searchLay);
	    edtSearch = (TextInputEditText) findViewById(R.id.edtDetailsSearch);
	    txvSearch = (TextView) findViewById(R.id.tvSearch);
	    txVBenTitle = (TextView) findViewById(R.id.benTitle);
	    detailRecyLay =(RecyclerView)findViewById(R.id.comBenDetailsRecyList);
	    RelativeLayout header = (RelativeLayout)findViewById(R.id.hdrLay);
	    btnCateg1 = (Button) findViewById(R.id.btnServOne);
	    btnCateg2 = (Button) findViewById(R.id.btnServTwo);
	    LinearLayout commonBtnLay = (LinearLayout)findViewById(R.id.commonBtnLay);
	    // The common button row and the submit button are shown, and the footer is hidden further
	    // down.
	    commonBtnLay.setVisibility(View.VISIBLE);
	    btnSubmit  = (Button) findViewById(R.id.btnSub);
	    btnSubmit.setVisibility(View.VISIBLE);
	    hdrBack.setOnClickListener(this);
	    btnCateg2.setOnClickListener(this);
	    btnSubmit.setOnClickListener(this);
	    View ftrLay = findViewById(R.id.ftrLay);
	    ftrLay.setVisibility(View.GONE);
	} catch (Exception viewError) {
	    viewError.printStackTrace();
	}
	// Registers a ClickHandler2 built with 15 and this activity.
	ActivityHelper.register(this, new ClickHandler2(15, this));
	try {
	    /// Creating typeface variables
	    linkType = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
	    titlt = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
	    DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
	    boolex = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
	    DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
	    // Resource strings replace the placeholder header texts from the constructor.
	    headerTitle = getResources().getString(R.string.PesaLinkBen);
	    headerSubTitle = getResources().getString(R.string.managepesaBensubtitle);
	    hdrTitle.setTypeface(titlt);
	    hdrTitle.setText(headerTitle);
	    hdrSubTitle.setTypeface(titlt);
	    hdrSubTitle.setText(headerSubTitle);
	    txvSearch.setTypeface(titlt);
	    txvSearch.setText(this.getResources().getString(R.string.managepesaBensubtitle));
	    edtSearch.setTypeface(boolex);
	    txVBenTitle.setTypeface(boolex);
	    txVBenTitle.setText(headerSubTitle);
	    btnCateg1.setTypeface(boolex);
	    // Both category buttons start hidden, though btnCateg2 keeps its click listener and is
	    // passed on to updateSearchView.
	    btnCateg1.setVisibility(View.GONE);
	    btnCateg2.setTypeface(boolex);
	    btnCateg2.setText(this.getResources().getString(R.string.addBen));
	    btnCateg2.setVisibility(View.GONE);
	    // After the submit button is styled, the first load runs with encodedTable081[0]. That
	    // type matches accept's branch for linkedAccountsKey, so the screen opens on that list.
	    btnSubmit.setText(this.getResources().getString(R.string.linknewmobiletitle));
	    btnSubmit.setTypeface(linkType);
	    /// <summary>
	    /// handle the Ajax call for loading UI component upon getting response.
	    /// </summary>
	    loadBeneficiaries(StringTables.encodedTable081[0],StringTables2.decodedTable63[14]);
	} catch (Exception setupError) {
	    String[] errorFlags = DialogUtils.encodedStringArray;
	    try {
		String primaryKey = AppConstants2.primaryKey;
	    } catch (Exception ignored) {
	    }
	}
    }
}
