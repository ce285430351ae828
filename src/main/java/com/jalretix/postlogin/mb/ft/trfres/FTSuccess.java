/*
 * Shows the screen for a successful transaction result and lets the user share or download it.
 * onCreate binds the result layout's views to fields, loads the typefaces, and passes views and
 * fonts to TransactionResultViews.showResultWithActions. A click on share or download stores the
 * clicked view id in pendingActionId and calls handleActionWithPermission. That method runs
 * FileTreeUtils.showLayoutActionWithButton at once if every legacy storage permission is held, or
 * else requests the permissions with code 100. onRequestPermissionsResult reads the same
 * pendingActionId once all permissions are granted, so that field carries the clicked action
 * across the permission request.
 */
package com.jalretix.postlogin.mb.ft.trfres;

import app.core.TransactionResultViews;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.FileTreeUtils;
import app.core.PermissionUtils;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.PermissionChecker;
import app.core.BeneficiaryLabels;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.BackPressCallback;
import app.core.SessionGuard;
import app.core.ParseUtils;
import app.core.StringDecoder;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class FTSuccess extends TimedActivity implements StringCallback, View.OnClickListener {

	public RelativeLayout footerLayout;

	public LinearLayout footerServiceLayout, resultLayout;

	public Button primaryButton, secondaryButton;

	public ViewGroup detailsLayout, detailsHeaderLayout;

	public Typeface regularFont, boldFont, amountFont, headingFont;

	/**
	 * Holds the view id of the share or download action that is waiting on storage permission. It
	 * is -1 until a click sets it, and it is read again when the permission result arrives.
	 */
	public int pendingActionId = -1;

	public FTSuccess(){
		StringDecoder.decode(-229024620781249L);
		StringDecoder.decode(-229028915748545L);
		StringDecoder.decode(-182909556924097L);
		StringDecoder.decode(-229033210715841L);
		StringDecoder.decode(-229037505683137L);
	}

	@Override
	public final void accept(final String value){
		// always ends in the server error dialog
		try{
			throw new NullPointerException();
		}catch(final Exception err){
			err.getStackTrace();
			DialogUtils.showServerErrorDialog(this);
		}
	}

	/**
	 * Stores the given id, then either runs the layout action now or requests the legacy storage
	 * permissions with request code 100. onRequestPermissionsResult checks for that same code
	 * before it runs the stored action.
	 */
	public final void handleActionWithPermission(final int success_text){
		try{
			pendingActionId = success_text;
			if(hasStoragePermissions()){
				FileTreeUtils.showLayoutActionWithButton(pendingActionId, ResourceKeys.storagePermissions[0], resultLayout, footerLayout, secondaryButton, this);
			}else{
				requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 100);
			}
		}catch(final Exception WERTYUIO){
			final String[] ERTYUIO = DialogUtils.encodedStringArray;
			try{
				final String ZXCVBNM = AppConstants2.primaryKey;
			}catch(final Exception ERTYU){}
		}
	}

	/**
	 * Returns false at the first legacy storage permission that is not granted. It returns true
	 * when all of them are granted, and also when the list is empty.
	 */
	private boolean hasStoragePermissions(){
		for(final String perm : PermissionUtils.getLegacyStoragePermissions()){
			if(PermissionChecker.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED){
				return false;
			}
		}
		return true;
	}

	/**
	 * Every click is first passed to SessionGuard, and a tampered clock stops handling before any
	 * action. Home returns with no further step and resBtn opens the dashboard. Share and download
	 * both pass their own view id to the permission check, so the deferred action can tell them
	 * apart.
	 */
	@Override
	public void onClick(final View v){
		try{
			SessionGuard.trackActivity(this);
			if(DialogUtils.isClockTampered()){
				return;
			}
			if(v.getId() == R.id.resHomeLay){ // home
				return;
			}
			if(v.getId() == R.id.resBtn){
				ActivityNavigator.startDashboard(this);
				return;
			}
			if(v.getId() == R.id.resShareLay){ // share
				pendingActionId = v.getId();
				handleActionWithPermission(pendingActionId);
				return;
			}
			if(v.getId() == R.id.resDownLay){ // download
				pendingActionId = v.getId();
				handleActionWithPermission(pendingActionId);
				return;
			}
		}catch(final Exception WERTYUIO){
			final String[] XCVBNM = DialogUtils.encodedStringArray;
			try{
				final String ZXCVBNM = AppConstants2.primaryKey;
			}catch(final Exception ERTYU){}
		}
	}

	/**
	 * DialogUtils.initializeApp runs before super.onCreate. View binding and rendering sit in
	 * separate try blocks, so a failure while binding still lets the fonts load and the render be
	 * attempted. The back callback is registered whatever happens in either block.
	 */
	@Override
	public final void onCreate(final Bundle savedInstanceState){
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commontrxresultdeflay);
		try{
			final RelativeLayout _screenLayout = findViewById(R.id.resScreenLay);
			resultLayout = findViewById(R.id.resLay);
			detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
			detailsLayout = findViewById(R.id.resDetailsLay);
			footerLayout = findViewById(R.id.ftrLay);
			primaryButton = findViewById(R.id.resBtn);
			secondaryButton = findViewById(R.id.resBtnOne);
			footerServiceLayout = findViewById(R.id.ftrServLay);
			final LinearLayout downloadLayout = findViewById(R.id.resDownLay);
			// Only home, the primary button, share and download get this listener; secondaryButton
			// gets none here.
			findViewById(R.id.resHomeLay).setOnClickListener(this);
			findViewById(R.id.resBtn).setOnClickListener(this);
			findViewById(R.id.resShareLay).setOnClickListener(this);
			findViewById(R.id.resDownLay).setOnClickListener(this);
		}catch(final Exception RTYUIO){
			final String[] ERTYUIO = DialogUtils.encodedStringArray;
			try{
				final String ZXCVBNM = AppConstants2.primaryKey;
			}catch(final Exception ERTYU){}
		}
		try{
			regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
			boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
			headingFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
			amountFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
			final Typeface linkFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
			final String balanceStr = BeneficiaryLabels.getOwnAccountLabel(this, ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraKey)));
			final String transactionId = AppConstants2.primaryKey;
			final String doneStr = getResources().getString(R.string.done);
			// The font array is passed in the order regular, heading, bold, amount. flagValues[0]
			// is passed here, where the other result screen in this package passes flagValues[1].
			TransactionResultViews.showResultWithActions(new ViewGroup[]{detailsHeaderLayout, detailsLayout}, new LinearLayout[]{footerServiceLayout}, primaryButton, secondaryButton, new Typeface[]{regularFont, headingFont, boldFont, amountFont}, ResourceKeys.flagValues[0], this);
		}catch(final Exception WERTYUI){
			final String[] XCVBN = DialogUtils.encodedStringArray;
			try{
				final String ZXCVBNM = AppConstants2.primaryKey;
			}catch(final Exception ERTYU){}
		}
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(6, true));
	}

	/**
	 * The stored action runs only when every result is granted and the request code is 100. If any
	 * permission is denied, the request code is not checked and the permission dialog may appear
	 * instead.
	 */
	@Override
	public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults){
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try{
			// An empty grantResults counts as not granted, so the pending action does not run.
			boolean allPermissionsGranted = grantResults.length > 0;
			for(final int result : grantResults){
				allPermissionsGranted = allPermissionsGranted && (result == PackageManager.PERMISSION_GRANTED);
			}
			if(!allPermissionsGranted){
				// For example, with permissions {A, B} and results {GRANTED, DENIED}, the flag
				// ends false. Suppose A shows no rationale and is granted, so the flag stays
				// false. If B shows no rationale but is denied, the flag becomes true and the
				// dialog shows.
				boolean showRationale = false;
				for(final String perm : permissions){
					// The first permission that still allows a rationale leads to the dialog
					// below. Later permissions are not examined.
					if(PermissionChecker.shouldShowRationale(this, perm)){
						showRationale = true;
						break;
					}
					// A permission that is denied but offers no rationale still sets the flag, so
					// the dialog can appear without any rationale.
					showRationale = showRationale || PermissionChecker.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED;
				}
				if(showRationale){
					DialogUtils.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
				}
			}else if(requestCode == 100){
				// Uses the pendingActionId that was saved before the request, so the share or
				// download that was clicked resumes.
				FileTreeUtils.showLayoutActionWithButton(pendingActionId, ResourceKeys.storagePermissions[0], resultLayout, footerLayout, secondaryButton, this);
			}
		}catch(final Exception QWERTY){
			final String[] RTYUIO = DialogUtils.encodedStringArray;
			try{
				final String ZXCVBNM = AppConstants2.primaryKey;
			}catch(final Exception ERTYU){}
		}
	}
}
