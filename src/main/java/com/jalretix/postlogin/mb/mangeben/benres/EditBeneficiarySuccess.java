/*
 * Shows the result screen after a beneficiary is edited, on the shared commonresultlay layout.
 * onCreate looks up the views, sets this activity as listener for home, both action buttons,
 * download and share, loads typefaces and hands the main layout, detail groups, footer and a
 * go-home label to TransactionResultViews.showReceipt. Home and the two buttons return to the
 * dashboard once the session is checked. Other clicks go to performActionWithPermission, which
 * saves the id in viewId and either runs FileTreeUtils.showLayoutAction now or requests two
 * permissions with code 100. onRequestPermissionsResult then runs the action for the saved id only
 * when all permissions were granted.
 */
package com.jalretix.postlogin.mb.mangeben.benres;

import app.core.ScreenNavigator;
import app.core.DialogUtils;
import app.core.FileTreeUtils;
import app.core.PermissionHelper;
import app.core.PermissionUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.EncodedStrings;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class EditBeneficiarySuccess extends TimedActivity implements View.OnClickListener {
	
	public LinearLayout layout;
	public Button btnActOne;
	public Button btnActTwo;
	public RelativeLayout footerLayout;
	
	public ViewGroup layoutDetailsHeader;
	public ViewGroup layoutDetails;
	
	public LinearLayout layItemForServiceFooter;
	
	public LinearLayout layDownload;
	public LinearLayout layShare;
	
	public Typeface titilliumWebRegular;
	public Typeface titilliumWebLight;
	public Typeface titilliumWebBold;
	public Typeface titilliumWebSemiBold;
	/**
	 * Holds the view passed to the last performActionWithPermission call, so the later permission
	 * callback knows which action to run; View.NO_ID at first.
	 */
	public int viewId = View.NO_ID;
	
	public EditBeneficiarySuccess() {
		// result is not used
		EncodedStrings.decode(-236218691002049L);
	}
	
	/**
	 * The id is saved first because requestPermissions returns at once and the action then waits
	 * for onRequestPermissionsResult.
	 */
	public final void performActionWithPermission(int id) {
		try{
		viewId = id;
		if (PermissionUtils.hasNotificationPermission(this)) {
			FileTreeUtils.showLayoutAction(viewId,ResourceKeys.layoutKeys[0], layout, footerLayout, this);
		} else {
			String permissions[] = {
					EncodedStrings.decode(-236222985969345L),
					EncodedStrings.decode(-236403374595777L)
					};
			requestPermissions(permissions, 100);
		}
		}catch(Exception e){
			// errors are ignored
		}
	}
	
	/**
	 * Skipping super keeps the screen open; the dashboard branches in onClick are the way out.
	 */
	@Override
	public final void onBackPressed(){
		// back navigation is disabled on this screen
	}
	
	@Override
	public void onClick(View v) {
		try{
			// The session check precedes every branch; if it throws, the catch swallows it and the
			// click does nothing.
			SessionGuard.checkSession(this);
			if(v.getId()==R.id.resHomeLay){
				ScreenNavigator.startDashboard(this);
			}else if(v.getId()==R.id.resBtn){
				ScreenNavigator.startDashboard(this);
			}else if(v.getId()==R.id.resBtnOne){
				ScreenNavigator.startDashboard(this);
			}else{
				performActionWithPermission(v.getId());
			}
		}catch(Exception e){
			// errors are ignored
		}
		
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonresultlay);
		// Lookup errors are only printed, so the second block still runs; any null field it
		// touches throws into its own catch.
		try{
			layout = (LinearLayout) findViewById(R.id.resLay);
			layoutDetailsHeader=(ViewGroup)findViewById(R.id.resDetailsHdrLay);
			layoutDetails =(ViewGroup) findViewById(R.id.resDetailsLay);
			footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);

			btnActOne = (Button) findViewById(R.id.resBtn);
			btnActTwo = (Button) findViewById(R.id.resBtnOne);

			layItemForServiceFooter = (LinearLayout) findViewById(R.id.ftrServLay);

			LinearLayout layHome=(LinearLayout) findViewById(R.id.resHomeLay);
			layDownload=(LinearLayout) findViewById(R.id.resDownLay);
			layShare=(LinearLayout) findViewById(R.id.resShareLay);
			LinearLayout layWhatsApp=(LinearLayout) findViewById(R.id.resWhatsAppLay);
			LinearLayout layAddBen=(LinearLayout) findViewById(R.id.resAddBenLay);
			LinearLayout layAddFav=(LinearLayout) findViewById(R.id.resAddFavLay);
			LinearLayout layEMail=(LinearLayout) findViewById(R.id.resEmailLay);

			// Download and share receive this listener in the second block, so they stay without
			// one if that block fails before reaching them.
			findViewById(R.id.resHomeLay).setOnClickListener(this);
			findViewById(R.id.resBtn).setOnClickListener(this);
			findViewById(R.id.resBtnOne).setOnClickListener(this);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			titilliumWebRegular = DialogUtils.loadTypeface(this,ResourceKeys.fontKeys[1]);
			titilliumWebLight=DialogUtils.loadTypeface(this,ResourceKeys.fontKeys[2]);
			titilliumWebBold=DialogUtils.loadTypeface(this,ResourceKeys.fontKeys[5]);
			titilliumWebSemiBold=DialogUtils.loadTypeface(this,ResourceKeys.fontKeys[7]);
			DialogUtils.loadTypeface(this,ResourceKeys.fontKeys[6]);
			String titleMessage=DialogUtils.getExtraString(this, ResourceKeys.extraKey);
			String roundoff=null;

			/*get round of amount*/
			roundoff=StringUtils.roundToString(titleMessage);

			layDownload.setOnClickListener(this);
			layShare.setOnClickListener(this);

			// The goHome string is the label given to the result button through showReceipt.
			String resultBtn=getResources().getString(R.string.goHome);
			getResources().getString(R.string.manageBen);
			Typeface[] fontsResult={titilliumWebRegular,titilliumWebBold,titilliumWebLight,titilliumWebSemiBold};

			// Main layout first, then header and details, with flags[1] and flags[0]; the add
			// screen instead uses showSheetResult with only flags[0].
			TransactionResultViews.showReceipt(new ViewGroup[]{layout,layoutDetailsHeader, layoutDetails}, new LinearLayout[] { layItemForServiceFooter }, btnActOne, btnActTwo, resultBtn, fontsResult, ResourceKeys.flags[1], ResourceKeys.flags[0],this);
		}catch(Exception e){
			// errors are ignored
		}
	}

	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try{
		// Starts true only for a non-empty array and drops to false at any entry that is not
		// granted, so it means all permissions were granted.
		boolean granted = grantResults.length > 0;
		// An empty grantResults leaves granted false, so an interrupted request does not run the
		// action for request 100.
		if (grantResults.length > 0) {
			for (int r : grantResults) {
				if (r != PackageManager.PERMISSION_GRANTED) {
					granted = false;
				}
			}
		}
		if (!granted) {
			// Records a permission still not granted that has no rationale to show, so one dialog
			// is shown after the loop.
			boolean perDenied = false;
			for (String per : permissions) {
				// If any permission may still show a rationale, the explanation dialog is shown
				// and the rest of the loop is skipped.
				if (PermissionHelper.shouldShowRationale(this, per)) {
					DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
					return;
				} else {
					if (PermissionHelper.checkPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
						perDenied = true;
					}
				}
			}
			if (perDenied) {
				DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
			}
		} else {
			// Only code 100, used by performActionWithPermission, reruns the action with the
			// stored viewId.
			if (requestCode == 100) {
				FileTreeUtils.showLayoutAction(viewId,ResourceKeys.layoutKeys[0], layout, footerLayout,this);
			}
		}
		}catch(Exception e){
			// errors are ignored
		}
	}
	
	

}
