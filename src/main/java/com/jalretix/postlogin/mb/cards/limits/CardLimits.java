/*
 * Shows the card limits list for one account. onCreate reads the account id and header title from
 * the launching intent, then hands the RecyclerView to FontLoader.setupAdapterForType, passing
 * adapterTypes[19] for both type arguments and this activity. Only the header back button is
 * wired, and it goes back through the base class.
 */
package com.jalretix.postlogin.mb.cards.limits;

import app.core.AccountList;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.DefaultValues;
import app.core.FontLoader;
import app.core.LogConfig;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class CardLimits extends BaseActivity2 implements ResponseListener, View.OnClickListener{

	public TextView headerTitle;
	public RecyclerView limitsList;
	public Typeface typeface;
	public String headerText,accountId;

	public CardLimits(){
		headerText = StringDecoder.decode(-204302789025473L);
		StringDecoder.decode(-204307083992769L);
		StringDecoder.decode(-204311378960065L);
		accountId = StringDecoder.decode(-204315673927361L);
		new RequestParams();
		new AccountList();
		Object defaults = DefaultValues.instance;
		new RequestParams();
		StringDecoder.decode(-182909556924097L);
		StringDecoder.decode(-204319968894657L);
		StringDecoder.decode(-204324263861953L);
	}

    /**
	 * preparing all views for use */
	@Override
	public final void onCreate(Bundle savedInstanceState){
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardlimitslay);
		// If a lookup here fails, limitsList or headerTitle stays null, and the next block throws
		// into its catch, so no adapter is attached.
		try{
			ImageView hdrBack = (ImageView)findViewById(R.id.hdrBack);
			headerTitle = (TextView)findViewById(R.id.hdrTitle);
			limitsList = (RecyclerView)findViewById(R.id.comRecyList);
			findViewById(R.id.hdrBack).setOnClickListener(this);
		}catch(Exception ex){
			ex.printStackTrace();
		}

		try{
			FontLoader.loadTypeface(this, Constants.fontNames[1]);
			typeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			FontLoader.loadTypeface(this, Constants.fontNames[5]);
			FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);
			// Missing extras become empty strings, so the header shows blank text and the adapter
			// receives an empty account id rather than null.
			accountId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraAccountId));
			headerText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraTitle));
			getResources().getString(R.string.myLimitsDesc);

			headerTitle.setTypeface(typeface);
			headerTitle.setText(headerText);

            // Shares one try with the header setup, so any failure above skips attaching the
            // adapter.
            FontLoader.setupAdapterForType(limitsList, accountId, Constants.adapterTypes[19], Constants.adapterTypes[19], this);


        }catch(Exception e){
			String[] messages = FontLoader.logMessages;
			String tag = LogConfig.tag;
		}
	}



	/**
	 * initiating the actions as per the id */
	@Override
	public void onClick(View v){
		try{
			// Only the back header is handled; any other id does nothing.
			if(v.getId() == R.id.hdrBack){
				super.onBackPressed();
			}
		}catch(Exception e){
			String[] messages = FontLoader.logMessages;
			String tag = LogConfig.tag;
		}
	}

	/**
	 * processing the web response */
	@Override
	public final void accept(String response){
		try{

				throw new NullPointerException();
			
		}catch(Exception e){
			e.getStackTrace();
			FontLoader.showServerErrorDialog(this);
		}
	}


	@Override
	public final void onBackPressed(){
		try{
			super.onBackPressed();
		}catch(Exception e){

		}
	}
}
