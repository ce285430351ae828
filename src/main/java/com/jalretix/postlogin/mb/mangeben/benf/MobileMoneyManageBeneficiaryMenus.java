/*
 * Shows the mobile-money beneficiary menu and, for its first entry, either opens a
 * beneficiary-details screen or asks the server for provider data. onCreate fills the header from
 * intent extras and a string resource, then builds an icon grid whose taps go to an
 * ActionDispatcher. openBeneficiaryDetails branches on the header key and selectedMenu. Its server
 * path runs through requestService, which starts a NetworkTask with this activity as callback, and
 * accept then reads the parsed ConfigLoader to choose a dialog or the add-beneficiary flow.
 * requestContactsPermission and onRequestPermissionsResult call back into each other through
 * request code 205.
 */
package com.jalretix.postlogin.mb.mangeben.benf;

import app.core.ActionDispatcher;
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
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.RemoteMessageData;
import app.core.SessionFactory;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TimedActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.MobileMoneyManageBenDetails;

import java.util.ArrayList;

// MobileMoney Manage Beneficiary Menus
public class MobileMoneyManageBeneficiaryMenus extends TimedActivity implements StringCallback, View.OnClickListener {
	public ArrayList menuItems;
	public TextView titleView, headerTextView;
	public RecyclerView recyclerView;
	/**
	 * onCreate overwrites the header key, the bank label and the description. selectedMenu and
	 * beneficiaryNumber are read in openBeneficiaryDetails.
	 */
	public String mBBankLableKey = StringDecoder.decode(-235406942183105L),
			mBDescriptionKey = StringDecoder.decode(-235411237150401L),
			mBHeaderTitleKey = StringDecoder.decode(-235415532117697L),
			selectedMenu = StringDecoder.decode(-235419827084993L),
	beneficiaryNumber =StringDecoder.decode(-235424122052289L);
	public static final int defaultMode;
	/**
	 * Replaced in accept by the provider items of a successful response. Its size decides between
	 * the empty-list message and the add-beneficiary screen.
	 */
	public BracketedList beneficiaryTypesList = SessionFactory.create();
	public Typeface titleTypeface, bodyTypeface;
	public String[] menuLabels;
	/**
	 * Set by requestService. accept dismisses its progress dialog before anything else, so accept
	 * expects a request to have been started.
	 */
	public NetworkTask progressHandler;
	public ConfigLoader serviceResponse;
	/**
	 * Holds the request body built by requestService, which serialises it to a JSON string for the
	 * NetworkTask.
	 */
	public JsonObject InboundJSON = new JsonObject();
	public final RemoteMessageData requestFactory = new RemoteMessageData();

	static {
		defaultMode = 0;
	}

	public MobileMoneyManageBeneficiaryMenus() {
		StringDecoder.decode(-235428417019585L);
		StringDecoder.decode(-235432711986881L);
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
			LinearLayout recentTrxLayout = findViewById(R.id.recentTrxLay);
			findViewById(R.id.hdrBack).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			titleTypeface = DialogUtils.loadTypeface(this, Constants.typefaceKeys[1]);
			bodyTypeface = DialogUtils.loadTypeface(this, Constants.typefaceKeys[2]);
			DialogUtils.loadTypeface(this, Constants.typefaceKeys[5]);
			DialogUtils.loadTypeface(this, Constants.typefaceKeys[7]);
			DialogUtils.loadTypeface(this, Constants.typefaceKeys[6]);
			// The header key from the intent later picks the branch in openBeneficiaryDetails;
			// nullToEmpty keeps that comparison from meeting null.
			mBHeaderTitleKey = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, Constants.headerKey));
			mBBankLableKey = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, Constants.extraName));
			// The description comes from a fixed string resource, not from the intent.
			mBDescriptionKey=getResources().getString(R.string.ftDesc);
			titleView.setTypeface(titleTypeface);
			titleView.setText(mBBankLableKey);
			headerTextView.setTypeface(bodyTypeface);
			headerTextView.setText(mBDescriptionKey);
			// Stored in the field because openBeneficiaryDetails compares selectedMenu with
			// menuLabels[0]. If onCreate fails before this line, the field stays null and that
			// comparison ends in its catch.
			menuLabels = getResources().getStringArray(R.array.mmMenusArray);
			String beneficiaryTab = Constants.tabKeys[2];
			boolean leftMarginValue = Constants.flags[0];
			menuItems = AccountDataHelper.buildFilteredOptions(menuLabels, IconGroups.bankToWalletIcons, beneficiaryTab, leftMarginValue, leftMarginValue, this);
			RecyclerView recyclerView = this.recyclerView;
			ArrayList items = menuItems;
			boolean visibilityFlag = Constants.flags[1];
			boolean hasRecent = Constants.flags[0];
			String recentOption2 = Constants.gridOptions[0];
			DialogUtils.setupTabbedGrid(recyclerView, items, visibilityFlag, hasRecent, hasRecent, recentOption2, this);
			// Grid taps reach ItemClickListener with an ActionDispatcher constructed with 7 and
			// this activity.
			recyclerView.addOnItemTouchListener(new ItemClickListener(this,new ActionDispatcher(7,this)));
		} catch (Exception e) {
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
			// The spinner is dismissed before any check. If no request was started,
			// progressHandler is null, and the exception lands in the catch and shows the server
			// error dialog.
			progressHandler.progressDialog.dismiss();
			// nullToEmpty makes both null and empty responses lead to the server error dialog.
			if(StringUtils.nullToEmpty(fetchResponse).isEmpty() || StringUtils.nullToEmpty(fetchResponse).length() == 0 ){
				DialogUtils.showServerErrorDialog(this);
			}else if(fetchResponse.equalsIgnoreCase(StringKeys.stringKey1)){
				DialogUtils.showTimeoutError(this);
			}else {
				serviceResponse = new ConfigLoader(this,fetchResponse);
				// Checks run in a fixed order and the first match wins. Empty primary and tertiary
				// values are a server error, and a tertiary value matching stringKey21 launches an
				// update with the primary text. An empty default or any secondary text shows the
				// logout or success dialog, an empty preferred value is a server error, and only
				// then are provider items read.
				if(StringUtils.nullToEmpty(serviceResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(serviceResponse.getTertiaryValue()).length() == 0){
					DialogUtils.showServerErrorDialog(this);
				}else if(serviceResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)){
					DialogUtils.launchApplicationUpdate(this, serviceResponse.getPrimaryValue());
				}else if(serviceResponse.getDefaultValue().length() == 0 || serviceResponse.getSecondaryValue().length()!= 0){
					// A secondary value matching stringKey19 shows the logout dialog; any other
					// value shows the success dialog. Both carry the primary text.
					if (serviceResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
						DialogUtils.showLogoutDialog(this, serviceResponse.getPrimaryValue());
					}else{
						DialogUtils.showSuccessDialog(this, serviceResponse.getPrimaryValue());
					}
				}else if(serviceResponse.getPreferredValue().length() == 0){
					DialogUtils.showServerErrorDialog(this);
				}else{
					serviceResponse.getItems(Constants.itemsKey);
					beneficiaryTypesList = serviceResponse.getItems(Constants.providerItemsKey);
					// Only the default value stringKey4 continues to the add-beneficiary flow; any
					// other default shows the preferred text in a success dialog.
					if (serviceResponse.getDefaultValue().equals(StringKeys.stringKey4)){
						if(beneficiaryTypesList.size() == 0){
							DialogUtils.showTypefaceText(this, getResources().getString(R.string.providerDetailsEmpty));
						}else{
							// The provider list is passed as the text produced by
							// BracketedList.formatList.
							Navigator.startMobileMoneyAddBeneficiary(this, BracketedList.formatList(beneficiaryTypesList));
						}
					}else{
						DialogUtils.showSuccessDialog(this, serviceResponse.getPreferredValue());
					}
				}
			}
		} catch (Exception _Exception) {
			// getStackTrace only reads the trace, so every exception in this method ends in the
			// server error dialog.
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
	/**
	 * Acts only when selectedMenu matches the first menu label; any other selection shows the
	 * coming-soon notice. A header key equal to providerKeys[0] opens the details screen locally,
	 * and any other header key goes to the server through requestService, with the response
	 * handled in accept. In both paths the details mode is decodedTable64[6] when the boolean
	 * preference is true and decodedTable64[4] otherwise.
	 */
	public final void openBeneficiaryDetails() {
		try{
			if(mBHeaderTitleKey.equalsIgnoreCase(Constants.providerKeys[0])) {
				if(selectedMenu.equalsIgnoreCase(this.menuLabels [0])) {
					String bankLabel = mBBankLableKey;
					String number = beneficiaryNumber;
					String detailsMode = DialogUtils.getBooleanPref(this, Constants.prefKey) ? StringTables2.decodedTable64 [6] : StringTables2.decodedTable64 [4];
					// Navigator.sharedIntent is reused rather than a new Intent. This method sets
					// its target class, flags and three extras before starting it.
					Intent intent = Navigator.sharedIntent;
					intent.setClass(this, MobileMoneyManageBenDetails.class);
					// setFlags replaces every flag already on the shared intent, leaving
					// FLAG_ACTIVITY_NEW_TASK as the only one.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(Constants.titleKey, bankLabel);
					intent.putExtra(Constants.subTitleKey, number);
					intent.putExtra(StringTables2.extraKeys [1], detailsMode);
					startActivity(intent);
				}else {
					DialogUtils.showComingSoon(this);
				}
			}else {
				if(selectedMenu.equalsIgnoreCase(this.menuLabels [0])) {
					// The first argument becomes the base that requestService passes to
					// requestFactory.fetchSync to build the request body.
					requestService(StringTables.encodedTable062 [1],
							DialogUtils.getBooleanPref(this, Constants.prefKey) ? StringTables2.decodedTable64 [6] : StringTables2.decodedTable64 [4]);
				}else {
					DialogUtils.showComingSoon(this);
				}
			}
		}catch(Exception _Exception){
			String[] messages = DialogUtils.messageKeys;
			try{
				String key = AppConstants2.primaryKey;
			}catch (Exception _Exceptionmy) {
			}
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
	 * The request body is built before the network check, so it is built even when offline, and
	 * then only the network error is shown. On a usable network, a NetworkTask constructed with 1
	 * gets this activity as both activity and callback, so its result arrives in accept.
	 */
	public final void requestService(String baseURL, String endpoint) {
		try {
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
			// Unlike accept, a failure here shows no dialog; only the stack trace is read.
			e.getStackTrace();
		}
	}
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try {
			// An empty result array, which Android delivers when the request is interrupted,
			// means nothing follows.
			if (grantResults.length == 0) return;
			// Starts true and is ANDed with each result, so a single denial makes it false; for
			// example, results {GRANTED, DENIED} give false.
			boolean permissionsGranted = true;
			if (grantResults.length > 0) {
				for (int i : grantResults) {
					permissionsGranted = permissionsGranted && (i == PackageManager.PERMISSION_GRANTED);
				}
			} else {
				permissionsGranted = true;
			}

			if (!permissionsGranted) {
				// Explain why the permission is needed when a rationale can be shown or it is still denied.
				boolean showReason = false;
				boolean showPermissionAlert = false;
				// The first permission that allows a rationale shows the dialog and stops the
				// loop. Otherwise the dialog is shown once if any permission is still denied.
				for (String permission : permissions) {
					// A permission whose rationale may be shown ends the scan at once with the
					// alert set.
					showReason = PermissionChecker.shouldShowRationale(this, permission);
					if (showReason) {
						showPermissionAlert = true;
						break;
					}
					int permissionResult = PermissionChecker.checkPermission(this, permission);
					// For permissions without a rationale, the alert is still set when the
					// permission is not currently granted.
					showPermissionAlert = showPermissionAlert || (permissionResult != PackageManager.PERMISSION_GRANTED);

				}
				if (showPermissionAlert) {
					DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
				}
			} else if (requestCode == 205) {
				requestContactsPermission();
			}
		} catch (Exception e) {
			String[] messages = DialogUtils.messageKeys;
			try{
				String key = AppConstants2.primaryKey;
			}catch (Exception _Exceptionmy) {
			}
		}
	}
	/**
	 * Opens the details when PermissionUtils.hasCameraPermission returns true. Otherwise it
	 * requests the permissions from getManageStoragePermissions with code 205, and the answer
	 * returns through onRequestPermissionsResult.
	 */
	public final void requestContactsPermission() {
		try {
			if (PermissionUtils.hasCameraPermission(this)) {
				openBeneficiaryDetails();
			} else {
				requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
			}
		}  catch (Exception _Exceptionmy) {
			String[] messages = DialogUtils.messageKeys;
			try{
				String key = AppConstants2.primaryKey;
			}catch (Exception _Exceptionmydata) {
			}
		}
	}
}
