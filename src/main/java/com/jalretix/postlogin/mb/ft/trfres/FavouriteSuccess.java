/*
 * Shows a result screen from the common result layout whose only wired action, the primary button,
 * opens the funds transfer menus. onCreate binds the header, detail and footer views, hides the
 * footer, and passes three typefaces with the header and detail layouts to
 * TransactionResultViews.showDefaultResult using flagValues[0]. onBackPressed has an empty body,
 * and no back callback is registered.
 */
package com.jalretix.postlogin.mb.ft.trfres;

import app.core.TransactionResultViews;
import app.core.DialogUtils;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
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

public class FavouriteSuccess extends TimedActivity implements View.OnClickListener {

	public RelativeLayout footerLayout;

	public Button primaryButton;

	public ViewGroup detailsLayout, detailsHeaderLayout;

	public Typeface regularFont, boldFont, amountFont;

	public FavouriteSuccess(){
		StringDecoder.decode(-229020325813953L);
	}

	// back navigation is disabled on this screen
	@Override
	public final void onBackPressed(){}

	/**
	 * Only resBtn is given this listener. After session tracking and the clock check, it opens the
	 * funds transfer menus.
	 */
	@Override
	public void onClick(final View v){
		try{
			SessionGuard.trackActivity(this);
			if(DialogUtils.isClockTampered()){
				return;
			}
			if(v.getId() == R.id.resBtn){
				ActivityNavigator.startFundsTransferMenus(this);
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
	 * footerLayout must have been bound by the first block. Hiding it comes before
	 * showDefaultResult, so an exception there skips rendering and falls into the catch below.
	 */
	@Override
	public final void onCreate(final Bundle savedInstanceState){
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonresultlay);
		try{
			final LinearLayout _screenLayout = findViewById(R.id.resLay);
			detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
			detailsLayout = findViewById(R.id.resDetailsLay);
			footerLayout = findViewById(R.id.ftrLay);
			primaryButton = findViewById(R.id.resBtn);
			final Button secondaryButton = findViewById(R.id.resBtnOne);
			findViewById(R.id.resBtn).setOnClickListener(this);
		}catch(final Exception RTYUIO){
			RTYUIO.printStackTrace();
		}
		try{
			regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
			boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
			amountFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
			final Typeface linkFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
			final String sourceAcntItem = ParseUtils.nullToEmpty(getIntent().getStringExtra(ResourceKeys.extraKey));
			footerLayout.setVisibility(View.GONE);
			// The font array here has three entries in the order regular, bold, amount. There is
			// no heading font, unlike the other result screens.
			TransactionResultViews.showDefaultResult(new ViewGroup[]{detailsHeaderLayout, detailsLayout}, primaryButton, new Typeface[]{regularFont, boldFont, amountFont}, ResourceKeys.flagValues[0], this);
		}catch(final Exception WERTYUI){
			final String[] XCVBN = DialogUtils.encodedStringArray;
			try{
				final String ZXCVBNM = AppConstants2.primaryKey;
			}catch(final Exception ERTYU){}
		}
	}
}
