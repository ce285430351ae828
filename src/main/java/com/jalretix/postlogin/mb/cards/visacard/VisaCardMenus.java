/*
 * Shows the Visa card menu as a list, sends a network request for a chosen menu item and acts on
 * the server's reply. onCreate sets up the header and list, and registers an item-touch listener
 * built with action code 22 and this activity. startCardFlow records the chosen item in
 * selectedMenu, builds request parameters and runs a NetworkTask whose callback is this activity.
 * accept then reads the reply and shows an error, update, logout or message dialog, or opens
 * VisaCardManagement. Because accept reads selectedMenu, it relies on startCardFlow having set it
 * for the request being answered.
 */
package com.jalretix.postlogin.mb.cards.visacard;

import app.core.ActionHolder;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.ItemClickListener;
import app.core.MenuLoader;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.visacard.manage.VisaCardManagement;

import java.util.ArrayList;

public class VisaCardMenus extends TimedActivity implements StringCallback, View.OnClickListener {
	
	public static final int defaultIndex = 0;
	public NetworkTask loadingDialog;
	public TextView titleView, headerTitleView;
	public RecyclerView menuList;
	public ArrayList menuItems;
	public String[] menuLabels;
	public Typeface typeface;	
	/**
	 * selectedMenu is written by startCardFlow and read by accept to decide whether a list reply
	 * opens the management screen.
	 */
	public String selectedMenu, cardReference, cardMenuKey;
	public boolean enabled;
	public ConfigLoader serverResponse;
	public RequestParams requestParams;
	/**
	 * Builds the request parameters for the chosen menu item in startCardFlow.
	 */
	public final RemoteMessageData requestFactory;
	public BracketedList selectedItems;
	
	/**
	 * Fields get their starting values from decoded constants and shared flags before onCreate
	 * runs.
	 */
	public VisaCardMenus() {
		StringDecoder.decode(-207704403123905L);
		cardMenuKey = StringDecoder.decode(-207708698091201L);
		cardReference = StringDecoder.decode(-207712993058497L);
		enabled = ResourceKeys.booleanFlags[1];
		requestParams = new RequestParams();
		requestFactory = new RemoteMessageData();
		selectedMenu = StringDecoder.decode(-207717288025793L);
		selectedItems = SessionFactory.createList(-207721582993089L);
	}

   @Override
	public final void onCreate(Bundle savedInstanceState) {
	   // App initialisation runs before super.onCreate.
	   DialogUtils.initializeApp(this);
	   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postlogincommonrecylistlay);
		// View lookups sit in their own try, so a failure only prints a stack trace; if titleView
		// stays null, the styling block below throws and its catch absorbs the error.
		try {
			ImageView headerBackBtn = (ImageView) findViewById(R.id.hdrBack);
			titleView = (TextView) findViewById(R.id.hdrTitle);
			headerTitleView = (TextView) findViewById(R.id.menusHeaderTitle);
			menuList = (RecyclerView) findViewById(R.id.comRecyList);
			LinearLayout privacyView = (LinearLayout) findViewById(R.id.ftrLay);
			
			findViewById(R.id.hdrBack).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		   try {
			   DialogUtils.loadTypeface(this, ResourceKeys.keyNames[1]);
			   typeface = DialogUtils.loadTypeface(this, ResourceKeys.keyNames[2]); 			
			   DialogUtils.loadTypeface(this, ResourceKeys.keyNames[7]); 
			   DialogUtils.loadTypeface(this, ResourceKeys.keyNames[6]); 
			   
			   String headerText = getResources().getString(R.string.visaCards);
			   
			   titleView.setText(headerText);  
			   titleView.setTypeface(typeface);
			   
			   headerTitleView.setVisibility(View.GONE); 
			   headerTitleView.setTypeface(typeface);
			   
			   // MenuLoader fills menuList and returns the backing items.
			   menuItems = MenuLoader.loadVisaCardMenu(menuList, this);
			   
			   //Receiving ItemClick event
			   menuList.addOnItemTouchListener(new ItemClickListener(this, new ActionHolder(22, this)));
			   
		       } catch (Exception e) {
					// Any setup failure above is swallowed, and the screen keeps whatever was
					// already configured.
					String[] tags = DialogUtils.errorTags;
					try {
						String key = AppConstants2.primaryKey;
					} catch (Exception e1) {
					}
		       }
   
	}
	
	/**
	 * Start Card Flow
	 */
	public final void startCardFlow(String menuItem, String reference) {
		try {
			selectedMenu = menuItem;
			// fetchSync replaces requestParams entirely, so only the reference added next is
			// carried over from this call.
			requestParams = requestFactory.fetchSync(this, selectedMenu);
			requestParams.put(StringTables2.encodedArrau7121[4], reference);
			// Without a usable network no task is created, and only the network error dialog is
			// shown.
			if (DialogUtils.isNetworkUsable(this)) {
				
				loadingDialog = new NetworkTask(1); 
				// activity and callback are set before execute, so the result is delivered to
				// accept on this instance.
				loadingDialog.activity = this;
				loadingDialog.callback = this;
				loadingDialog.execute(requestParams.toJsonString());
				
				}
			else {
				
				DialogUtils.showNetworkError(this);
			
				}
			
			} catch (Exception e) {
		}
	}
	/**
	 * NETWORK CALL BACK WHICH IS RESPONSIBLE OF GETTING WEB RESPONSE.
	 */
	@Override
	public final void accept(final String webResponse) {
		
		try {
			// The progress dialog is dismissed before any branch; if loadingDialog is null, the
			// catch shows the server error dialog.
			loadingDialog.progressDialog.dismiss();
			
		    String response = ParseUtils.nullToEmpty(webResponse); 
			
			// A null reply becomes empty through nullToEmpty, so null and "" both end here.
			if (response.isEmpty() || response.length() == 0) {

				DialogUtils.showServerErrorDialog(this);
				
				return;
			}
			
			// The raw reply is compared with a timeout marker; it cannot be null here because the
			// empty check came first.
			if (webResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
				
				DialogUtils.showTimeoutError(this);
				
				return;
			}
			serverResponse = new ConfigLoader(this, webResponse);
			// A reply whose primary and tertiary values are both empty is treated as a server
			// error.
			if (ParseUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0 &&
				ParseUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0) {
				
				DialogUtils.showServerErrorDialog(this);
				
				return;
			}
			
			// A tertiary value matching stringKey21 starts an app update, using the primary value.
			if (serverResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
				
				DialogUtils.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
				
				return;
			}
			
			// For example, if the default value is empty, this branch shows a logout dialog when
			// the secondary value matches stringKey19 and otherwise a success dialog with the
			// primary value.
			if (serverResponse.getDefaultValue().length() == 0 || serverResponse.getSecondaryValue().length() != 0) {
				
				if (serverResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
					
					DialogUtils.showLogoutDialog(this, serverResponse.getPrimaryValue());
					
					return;
				}
				
				DialogUtils.showSuccessDialog(this, serverResponse.getPrimaryValue());
				
				return;
			}
				
			// From here on the default value is non-empty and the secondary value is empty; an
			// empty preferred value is treated as a server error.
			if (serverResponse.getPreferredValue().length() == 0) {
				
				DialogUtils.showServerErrorDialog(this);
				
				return;

			} else {

				if (serverResponse.getDefaultValue().equals(StringKeys.stringKey3)) {
					
					// If the default value matches stringKey3 but the menu is not this entry,
					// nothing further is shown.
					if (selectedMenu.equalsIgnoreCase(StringTables.encodedTable067[3])) {
					
					selectedItems = serverResponse.getItems(StringTables2.decodedTable71[18]);
					
					if (selectedItems.size() != 0) {
						// The reference passed on is the constructor's cardReference, not the
						// reference argument given to startCardFlow.
						String reference = cardReference;
						String list = BracketedList.formatList(selectedItems);
						// The Intent object held by ActivityNavigator is reused; its target class
						// and flags are set here each time.
						Intent intent = ActivityNavigator.intent;
						intent.setClass(this, VisaCardManagement.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra(ResourceKeys.listKey, list);
						intent.putExtra(ResourceKeys.referenceKey, reference);
						startActivity(intent);
					
					} else {
					    DialogUtils.showTypefaceText(this, getResources().getString(R.string.servListEmptyErr));
					}
					
				    }
					
				} else {
					
					DialogUtils.showSuccessDialog(this, serverResponse.getPreferredValue());
				}
			}
			
		} catch (Exception e) {
			// Any exception while parsing or routing the reply ends in the server error dialog.
			e.getStackTrace();
			DialogUtils.showServerErrorDialog(this);
			return;
		}
	}
	
	@Override
	public void onClick (View view) {
		try {
			
			// The session is tracked on every click; clicks are ignored when the clock check
			// reports tampering.
			SessionGuard.track(this);
			if (!DialogUtils.isClockTampered()) {
				
				int id = view.getId(); 
				
                if (id == R.id.hdrBack) {
                	ActivityNavigator.startCardServiceMenus(this);
                }
			}
		}
		catch (Exception e)	{
		}
  }
	
	/**
	 * Listening Back Button Click Event
	 */
	@Override
	public final void onBackPressed() {
		try {
			// Back returns to the card service menus instead of the default back behaviour.
			ActivityNavigator.startCardServiceMenus(this);
			
		} catch (Exception e) {
            }    
	}

}
