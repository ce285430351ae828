/*
 * Shows Visa card request options as tabs built from a string array resource, with a frame below
 * that shows the selected option's screen. onCreate sets the header from the title extra, then
 * loadTabs builds tabItems, selects the first tab and calls selectTab directly, and finally
 * registers a ResultDispatcher (code 18) for later tab changes. selectTab indexes tabItems, so
 * loadTabs must run first. For a permitted selection, it either shows IssueCardFragment or
 * launches an action through TransferResponseHandler, and sets AppConstants2.featureFlag32
 * accordingly. Back, from the device or the header, returns to the Visa card menus.
 */
package com.jalretix.postlogin.mb.cards.visacard;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.DialogUtils;
import app.core.DiagnosticInfo;
import app.core.IssueCardFragment;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.ResultDispatcher;
import app.core.StringConstants;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.TransferResponseHandler;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class VisaCardRequestMenus extends TimedActivity implements View.OnClickListener {
	
	public static final int defaultIndex = 0;
	public TextView titleView, frameHeaderTitleView;
	public TabLayout tabLayout;
	public FrameLayout screenFrame;
	public ArrayList tabItems;
	/**
	 * This starting value is replaced in onCreate by the title extra.
	 */
	public String headerText = StringDecoder.decode(-207730172927681L);
	public String selectedTabTitle, selectedTabCode;
	
	public Typeface regularTypeface, boldTypeface;
	public String[] menuCodes;
	
	public VisaCardRequestMenus() {
		StringDecoder.decode(-207734467894977L);
		StringDecoder.decode(-207738762862273L);
		// Tab code and title keep these decoded values until selectTab replaces them.
		selectedTabCode = StringDecoder.decode(-207743057829569L);
		selectedTabTitle = StringDecoder.decode(-207747352796865L);
		boolean billerDefault = ResourceKeys.booleanFlags[1];
		int tabCategory = ResourceKeys.intKeys[0];
		new BracketedList();
		StringDecoder.decode(-207751647764161L);
		new RequestParams();
		StringDecoder.decode(-182909556924097L);
		StringDecoder.decode(-207755942731457L);
		StringDecoder.decode(-207760237698753L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// App initialisation runs before super.onCreate.
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.commonhdrtabmenuswithfrmlay);
		// View lookup failures are printed, and the next block still runs.
		try {
			ImageView headerBackBtn = (ImageView) findViewById(R.id.hdrBack);
			titleView = (TextView) findViewById(R.id.hdrTitle);
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.recentTrxDetailsLay); 
			
			frameHeaderTitleView = (TextView) findViewById(R.id.frmHeaderTitle);
			
			tabLayout = (TabLayout) findViewById(R.id.tabMenusLay);
			screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay); 
			LinearLayout privacyView = (LinearLayout) findViewById(R.id.ftrLay);
			
			findViewById(R.id.hdrBack).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			DialogUtils.loadTypeface(this, ResourceKeys.keyNames[1]);
	    	regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.keyNames[2]); 			
	    	DialogUtils.loadTypeface(this, ResourceKeys.keyNames[5]);
	    	boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.keyNames[7]); 
	    	DialogUtils.loadTypeface(this, ResourceKeys.keyNames[6]);
	    	
	    	//Receiving Extras
	    	final boolean posExtra = DialogUtils.getBooleanExtraValue(this, ResourceKeys.booleanExtraKey);
	    	final int posType = DialogUtils.getIntExtraValue(this, ResourceKeys.intExtraKey);
	    	
	    	// The header title comes from the launching Intent's title extra.
	    	headerText = DialogUtils.getExtraString(this, ResourceKeys.titleKey);
	    	
	    	//Setting up TypeFace
	    	titleView.setTypeface(regularTypeface);
	    	
	    	titleView.setText(headerText);
	    	
	    	frameHeaderTitleView.setTypeface(regularTypeface);
	    	frameHeaderTitleView.setVisibility(View.GONE);
	    		    	
	    	 //Loading Tabs on Screen
	        loadTabs();
				
	       } catch (Exception e) {
		     // Setup failures are swallowed, so a failed loadTabs leaves the tab bar and frame
		     // empty.
		     String[] tags = DialogUtils.errorTags;
		     try {
		        String key = AppConstants2.primaryKey;
		     } catch (Exception e1) {
		     }
         }

	}
	
	/**
	 * Loading Tabs on Screen
	 */
	public final void loadTabs() {
		try {
			
			final String[] tabArray = getResources().getStringArray(R.array.visaCardReqMenusArray);
			// tabs and tabItems refer to the same list, so selectTab positions match the tab
			// order.
			final ArrayList tabs = tabItems = AccountDataHelper.buildListItems(tabArray, null, ResourceKeys.tabKeys[2], ResourceKeys.booleanFlags[1]);

			DialogUtils.setupTabs(tabLayout, tabs, boldTypeface, this);
		    tabLayout.setTabMode(TabLayout.MODE_FIXED);
		    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		    // If the array is empty, getTabAt(0) returns null, and the exception skips the rest,
		    // including listener registration.
		    tabLayout.getTabAt(0).select();
		    final int selectedTab = tabLayout.getSelectedTabPosition();
		   
   		    // The first tab is selected before the listener is added, so the listener does not see
   		    // that selection; selectTab is therefore called here with booleanFlags[1].
   		    if (selectedTab == 0) {
   		    	//Loading Initial Screen
   		    	selectTab(selectedTab, ResourceKeys.booleanFlags[1]); //Call Manually Initial Tab Selection
   		    	
   		    }
		   
		    //Listening to Tab Selection Change
		    tabLayout.addOnTabSelectedListener(new ResultDispatcher(this, 18));
		  }
		  catch (Exception e)
	      {
		     String[] tags = DialogUtils.errorTags;
		     try {
		        String key = AppConstants2.primaryKey;
		     } catch (Exception e1) {
		     }
	      }
	}
	
	/**
	 * Selecting Tab
	 * @param position
	 */
	public final void selectTab(int position, boolean fragmentOperation) {
		try {
			// Each item is cast to DiagnosticInfo; a position outside the list throws, and the
			// catch below absorbs it.
			selectedTabTitle = ((DiagnosticInfo)tabItems.get(position)).title; //Provides Tab Name
			selectedTabCode = ((DiagnosticInfo)tabItems.get(position)).code; //Provides Tab Code
			menuCodes = StringConstants.encodedStrings52;
			
			// The frame is cleared on every selection, even when nothing new is loaded.
			screenFrame.removeAllViews();
			
			// This proceeds only when the permission result differs from fragmentOperation. For
			// example, permission false with fragmentOperation true proceeds, while true with true
			// does nothing beyond clearing the frame.
			if ((!AccountDataHelper.checkAccessPermission(this, selectedTabCode) && fragmentOperation) ||
					AccountDataHelper.checkAccessPermission(this, selectedTabCode) && !fragmentOperation) {
				
			// The first menu code loads IssueCardFragment, titled with the tab name, and sets
			// featureFlag32 from booleanFlags[0].
			if (selectedTabCode.equalsIgnoreCase(menuCodes[0])) {
			
			AppConstants2.featureFlag32 = ResourceKeys.booleanFlags[0];
			
			IssueCardFragment fragment = new IssueCardFragment(); //Loading Fragment
			DialogUtils.replaceFragment(fragment, selectedTabTitle, this);
			String fragmentTag = ResourceKeys.fragmentKeys[0];
			    
			}  else {
					String fragmentTag = ResourceKeys.fragmentKeys[15];
					
					// Every other code sets featureFlag32 from booleanFlags[1] and hands action
					// intKeys[11] and the visaCardReq text to TransferResponseHandler.
					AppConstants2.featureFlag32 = ResourceKeys.booleanFlags[1];
				
				    TransferResponseHandler handler = new TransferResponseHandler();
					String error = getResources().getString(R.string.visaCardReq);
					
					handler.launchAction (ResourceKeys.intKeys[11], this, error);
				}
			}
		    
		  }
		  catch (Exception e)
	      {
		     String[] tags = DialogUtils.errorTags;
		     try {
		        String key = AppConstants2.primaryKey;
		     } catch (Exception e1) {
		     }
	 }
	}

	/**
	 * Listening Back Button Click Event
	 */
	@Override
	public final void onBackPressed() {
		try {
			// Device back returns to the Visa card menus.
			ActivityNavigator.startVisaCardMenus(this);
			
		} catch (Exception e) {
		 }
	}
	
	//Back Button Click Event
	@Override
	public void onClick (View view) {
		try {
			
			int id = view.getId(); 
			
			// Clicks on any view other than the header back button return here without navigating.
			if (id != R.id.hdrBack)	 {
				return;
		    }
               	
			   	}
			   catch (Exception e)
          {
		     // An exception in the id check also returns without navigating.
		     String[] tags = DialogUtils.errorTags;
		     try {
		        String key = AppConstants2.primaryKey;
		     } catch (Exception e1) {
		     }
		     return;
         }
		try {
			// Only the header back button reaches this call, which opens the Visa card menus.
			ActivityNavigator.startVisaCardMenus(this);
		} catch (Exception e) {
		}
	
}
}
