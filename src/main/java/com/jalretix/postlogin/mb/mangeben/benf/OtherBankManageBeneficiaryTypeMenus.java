/*
 * Shows the other-bank beneficiary transfer-type menu and, when a request's response passes its
 * checks, opens the beneficiary list. onCreate fills the title from intent extras, hides the
 * sub-header and builds an icon grid whose taps go to an ActionHolder. startRequest records its
 * second argument in transactionType, builds the request body and runs a NetworkTask with this
 * activity as callback. accept parses the response with ConfigLoader and either shows a dialog or
 * passes the formatted item list and transactionType to Navigator.startOtherBankBeneficiaryList.
 */
package com.jalretix.postlogin.mb.mangeben.benf;

import app.core.ActionHolder;
import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.Constants;
import app.core.DialogUtils;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.Navigator;
import app.core.RemoteMessageData;
import app.core.SessionFactory;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringUtils;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

// Manage Beneficiary Menus
public class OtherBankManageBeneficiaryTypeMenus extends TimedActivity implements StringCallback, View.OnClickListener {
	public ArrayList menuItems;
	public TextView titleView, headerTextView;
	public RecyclerView recyclerView;
	public String mBBankLableKey = StringDecoder.decode(-235437006954177L),
		mBDescriptionKey = StringDecoder.decode(-235441301921473L),
		beneficiaryNumber = StringDecoder.decode(-235445596888769L),
		selectedMenu = StringDecoder.decode(-235449891856065L),
	mBHeaderTitleKey = StringDecoder.decode(-235454186823361L),
	transactionType;
	public static final int defaultMode;
	public BracketedList beneficiaryTypesList = SessionFactory.create();
	public Typeface titleTypeface, bodyTypeface;
	public String[] menuLabels;
	public NetworkTask progressHandler;
	public ConfigLoader serviceResponse;
	/**
	 * Assigned in the constructor and replaced on each startRequest by the body from
	 * requestFactory.
	 */
	public JsonObject InboundJSON;
	public final RemoteMessageData requestFactory;

	static {
		defaultMode = 0;
	}

	public OtherBankManageBeneficiaryTypeMenus() {
		new BracketedList();
		InboundJSON = new JsonObject();
		requestFactory = new RemoteMessageData();
		StringDecoder.decode(-235458481790657L);
		transactionType = StringDecoder.decode(-235462776757953L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postlogincommonrecylistlay);

		try {
			ImageView backButton = findViewById(R.id.hdrBack);
			titleView = findViewById(R.id.hdrTitle);
			headerTextView = findViewById(R.id.menusHeaderTitle);
			recyclerView = findViewById(R.id.comRecyList);
			findViewById(R.id.hdrBack).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			titleTypeface = DialogUtils.loadTypeface(this, Constants.typefaceKeys [1]);
			bodyTypeface = DialogUtils.loadTypeface(this, Constants.typefaceKeys [2]);
			DialogUtils.loadTypeface(this, Constants.typefaceKeys [5]);
			DialogUtils.loadTypeface(this, Constants.typefaceKeys [7]);
			DialogUtils.loadTypeface(this, Constants.typefaceKeys [6]);
			mBHeaderTitleKey = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, Constants.headerKey));
			mBBankLableKey = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, Constants.extraName));
			// The field's decoded default serves as the extra name, and the looked-up value then
			// replaces it; a missing extra gives an empty description.
			mBDescriptionKey = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, mBDescriptionKey));
			titleView.setTypeface(titleTypeface);
			titleView.setText(mBBankLableKey);
			// The sub-header gets fixed resource text and a typeface, but is then hidden with
			// GONE, which also removes it from the layout.
			headerTextView.setText(getResources().getString(R.string.selPayType));
			headerTextView.setTypeface(bodyTypeface);
			headerTextView.setVisibility(View.GONE);
			String[] menuLabels = getResources().getStringArray(R.array.othBankBenTrfTypesArray);
			String beneficiaryTab = Constants.tabKeys [2];
			// Unlike the grid setup below, buildFilteredOptions receives flags[1] and flags[0] as
			// its two boolean arguments, in that order.
			menuItems = AccountDataHelper.buildFilteredOptions(menuLabels, IconGroups.transferOptionIcons, beneficiaryTab, Constants.flags [1], Constants.flags [0], this);
			RecyclerView recyclerView = this.recyclerView;
			ArrayList items = menuItems;
			boolean visibilityFlag = Constants.flags [1];
			boolean hasRecent = Constants.flags [0];
			String recentOption2 = Constants.gridOptions [0];
			DialogUtils.setupTabbedGrid(recyclerView, items, visibilityFlag, hasRecent, hasRecent, recentOption2, this);
			// Grid taps reach ItemClickListener with an ActionHolder constructed with 6 and this
			// activity.
			recyclerView.addOnItemTouchListener(new ItemClickListener(this, new ActionHolder(6,this)));
		} catch (Exception e) {
			// A setup failure here shows the server error dialog, just as a failed response does.
			DialogUtils.showServerErrorDialog(this);
			// Only reads the shared tables; the values are not used.
			String[] messages = DialogUtils.messageKeys;
			try{
				String key = AppConstants2.primaryKey;
			}catch (Exception _Exception) {
			}
		}
	}
	@Override
	public final void accept(String fetchResponse) {
		try {
			// Dismisses the spinner from startRequest. Without a started request, the null
			// progressHandler raises an exception that ends in the server error dialog.
			progressHandler.progressDialog.dismiss();
			if(StringUtils.nullToEmpty(fetchResponse).isEmpty() || StringUtils.nullToEmpty(fetchResponse).length() == 0 ){
				DialogUtils.showServerErrorDialog(this);
			}else if(fetchResponse.equalsIgnoreCase(StringKeys.stringKey1)){
				DialogUtils.showTimeoutError(this);
			}else {
				serviceResponse = new ConfigLoader(this,fetchResponse);
				// Checks run in a fixed order and the first match wins: server error, update
				// launch, logout or success dialog, server error on an empty preferred value, and
				// only then the item list.
				if(StringUtils.nullToEmpty(serviceResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(serviceResponse.getTertiaryValue()).length() == 0){
					DialogUtils.showServerErrorDialog(this);
				}else if(serviceResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)){
					DialogUtils.launchApplicationUpdate(this, serviceResponse.getPrimaryValue());
				}else if(serviceResponse.getDefaultValue().length() == 0 || serviceResponse.getSecondaryValue().length()!= 0){
					if (serviceResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
						DialogUtils.showLogoutDialog(this, serviceResponse.getPrimaryValue());
					}else{
						DialogUtils.showSuccessDialog(this, serviceResponse.getPrimaryValue());
					}
				}else if(serviceResponse.getPreferredValue().length() == 0){
					DialogUtils.showServerErrorDialog(this);
				}else{
					serviceResponse.getItems(Constants.itemsKey);
					// Items are read under Constants.otherItemsKey; an empty list shows the
					// empty-service-list message instead of navigating.
					beneficiaryTypesList = serviceResponse.getItems(Constants.otherItemsKey);
					if (serviceResponse.getDefaultValue().equals(StringKeys.stringKey4)){
						if(beneficiaryTypesList.size() == 0){
							DialogUtils.showTypefaceText(this, getResources().getString(R.string.servListEmptyErr));
						}else{
							// Passes the formatted list, a decoded constant and the
							// transactionType stored by startRequest, so the opened list reflects
							// the type chosen for the last request.
							Navigator.startOtherBankBeneficiaryList(BracketedList.formatList(beneficiaryTypesList), StringDecoder.decode(-235467071725249L), transactionType, this);
						}
					}else{
						DialogUtils.showSuccessDialog(this, serviceResponse.getPreferredValue());
					}
				}
			}
		} catch (Exception _Exception) {
			_Exception.getStackTrace();
			DialogUtils.showServerErrorDialog(this);
		}
	}
	@Override
	public void onClick(View v) {
		try{
			if (v.getId() == R.id.hdrBack) {
				// Calls the superclass's back handling directly, bypassing the onBackPressed
				// override below.
				super.onBackPressed();
			}
		}catch(Exception e){
		}
	}
	@Override
	public final void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (Exception e) {
		}
	}
	/**
	 * Stores endpoint as transactionType before anything can fail, so even an offline attempt
	 * changes the type that accept later uses. The body is built from baseURL before the network
	 * check. Being offline shows the network error, and any exception shows the server error
	 * dialog.
	 */
	public final void startRequest(String baseURL, String endpoint) {
		try {
			transactionType = endpoint;
			InboundJSON = requestFactory.fetchSync(this, baseURL);
			if (DialogUtils.isNetworkUsable(this)) {
				progressHandler = new NetworkTask(1);
				progressHandler.activity = this;
				progressHandler.callback = this;
				progressHandler.execute(JsonObject.toJsonString(InboundJSON));
			} else {
				DialogUtils.showNetworkError(this);
			}
		} catch (Exception e) {
			e.getStackTrace();
			DialogUtils.showServerErrorDialog(this);
		}
	}

}
