/*
 * Shows a transaction result screen from the unsuccessful-result layout, with home and
 * primary-button navigation to the dashboard. onCreate binds the layout's views to fields and
 * loads the typefaces. It then renders through TransactionResultViews, choosing showReceipt or
 * showResultWithActions by AppConstants2.featureFlag24. Back presses go to a BackPressCallback
 * built with 7.
 */
package com.jalretix.postlogin.mb.ft.trfres;

import app.core.TransactionResultViews;
import app.core.DialogUtils;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.BackPressCallback;
import app.core.SessionGuard;
import app.core.ParseUtils;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class FTUnSuccess extends TimedActivity implements View.OnClickListener {

	public LinearLayout footerServiceLayout, resultLayout;

	public Button primaryButton, secondaryButton;

	public ViewGroup detailsLayout, detailsHeaderLayout;

	public Typeface regularFont, boldFont, amountFont, headingFont;

	public FTUnSuccess(){
		StringDecoder.decode(-229041800650433L);
		StringDecoder.decode(-229046095617729L);
	}

	/**
	 * resBtnOne is given this listener in onCreate but matches no branch. Clicks on it only run
	 * session tracking and the clock check.
	 */
	@Override
	public void onClick(final View v){
		try{
			SessionGuard.trackActivity(this);
			if(DialogUtils.isClockTampered()){
				return;
			}
			if(v.getId() == R.id.resHomeLay){ // home
				ActivityNavigator.startDashboard(this);
				return;
			}
			if(v.getId() == R.id.resBtn){
				ActivityNavigator.startDashboard(this);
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
	 * A failure while binding views only prints its stack trace. The render block still runs
	 * afterwards with whichever fields were set.
	 */
	@Override
	public final void onCreate(final Bundle savedInstanceState){
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonunsucessresultdeflay);
		try{
			final RelativeLayout _screenLayout = findViewById(R.id.resScreenLay);
			resultLayout = findViewById(R.id.resLay);
			detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
			detailsLayout = findViewById(R.id.resDetailsLay);
			final RelativeLayout footerLayout = findViewById(R.id.ftrLay);
			primaryButton = findViewById(R.id.resBtn);
			secondaryButton = findViewById(R.id.resBtnOne);
			footerServiceLayout = findViewById(R.id.ftrServLay);
			findViewById(R.id.resHomeLay).setOnClickListener(this);
			findViewById(R.id.resBtn).setOnClickListener(this);
			findViewById(R.id.resBtnOne).setOnClickListener(this);
		}catch(final Exception RTYUIO){
			RTYUIO.printStackTrace();
		}
		try{
			regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
			boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
			headingFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
			amountFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
			final Typeface linkFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
			final String sourceAcntItem = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraKey));
			final String beneficiaryItem = getResources().getString(R.string.bankTrf);
			// With the flag set, showReceipt also gets resultLayout, the goHome text and both
			// flagValues[0] and flagValues[1]. Otherwise showResultWithActions gets only the
			// header and detail layouts and flagValues[1].
			if(AppConstants2.featureFlag24){
				final String retryMsgStr = getResources().getString(R.string.goHome);
				final String okStr = getResources().getString(R.string.okStr);
				TransactionResultViews.showReceipt(new ViewGroup[]{resultLayout, detailsHeaderLayout, detailsLayout}, new LinearLayout[]{footerServiceLayout}, primaryButton, secondaryButton, retryMsgStr, new Typeface[]{regularFont, headingFont, boldFont, amountFont}, ResourceKeys.flagValues[0], ResourceKeys.flagValues[1], this);
			}else{
				final String retryMsgStr = getResources().getString(R.string.done);
				TransactionResultViews.showResultWithActions(new ViewGroup[]{detailsHeaderLayout, detailsLayout}, new LinearLayout[]{footerServiceLayout}, primaryButton, secondaryButton, new Typeface[]{regularFont, headingFont, boldFont, amountFont}, ResourceKeys.flagValues[1], this);
			}
		}catch(final Exception WERTYUI){
			final String[] XCVBN = DialogUtils.encodedStringArray;
			try{
				final String ZXCVBNM = AppConstants2.primaryKey;
			}catch(final Exception ERTYU){}
		}
		// Registered outside both try blocks, so the callback is added even when binding or
		// rendering throws.
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(7, true));
	}
}
