/*
 * Hosts a foreign-currency own-account transfer screen made of a header with a back icon, a row of
 * tabs built from a string-array resource, and a frame that shows the fragment for the chosen tab.
 * onCreate binds the views, loads typefaces, reads returnToHome and the title text through
 * FontLoader helpers, then calls setupTabs. setupTabs loads the first tab directly and hands later
 * tab changes to a ResultDispatcher. loadTabScreen runs an access check on the tab's menu code and
 * then picks one of two transfer fragments. Both back paths open the dashboard when returnToHome
 * is set and otherwise do the normal back action.
 */
package com.jalretix.postlogin.mb.ft.trf.ownft.fcy;

import app.core.DiagnosticInfo;
import app.core.RequestParams;
import app.core.FontLoader;
import app.core.OwnAccountTransferFragment;
import app.core.OwnAccountTransferFragment2;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.RequestCodes;
import app.core.Defaults;
import app.core.ResultDispatcher;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.AccountList;
import app.core.StringDecoder;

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

public class FCYOwnAccountMenus extends BaseActivity2 implements View.OnClickListener {

	public String titleText = StringDecoder.decode(-220632254684865L), selectedMenuCode, selectedMenuId, menuCodes[];
	public TextView headerTitle, formHeaderTitle;
	public FrameLayout screenFrame;
	public Typeface titleTypeface, tabTypeface;
	/**
	 * Filled in setupTabs. loadTabScreen casts each entry to DiagnosticInfo and reads its title
	 * and code by tab position.
	 */
	public ArrayList subMenuItems;
	public static final int DEFAULT_TAB_INDEX = 0;
	/**
	 * Set from Constants in the constructor and overwritten in onCreate. onClick and onBackPressed
	 * both branch on it.
	 */
	public boolean returnToHome;
	public TabLayout tabMenus;

	public FCYOwnAccountMenus() {
		StringDecoder.decode(-220636549652161L);
		StringDecoder.decode(-220640844619457L);
		selectedMenuCode = StringDecoder.decode(-220645139586753L);
		selectedMenuId = StringDecoder.decode(-220649434554049L);
		returnToHome = Constants.booleanFlags[1];
		int defaultIndex = Constants.intValues[0];
		new AccountList();
		StringDecoder.decode(-220653729521345L);
		StringDecoder.decode(-220658024488641L);
		new RequestParams();
		StringDecoder.decode(-182909556924097L);
		StringDecoder.decode(-220662319455937L);
		StringDecoder.decode(-220666614423233L);
	}

	public final void setupTabs() {
		try {
			subMenuItems = ListUtil.buildListItems(getResources().getStringArray(R.array.fcyOwnAccFTSubMenusArray), null, Constants.listOptions[2], Constants.booleanFlags[1]);
			FontLoader.setupTabs(tabMenus, subMenuItems, tabTypeface, this);
			tabMenus.setTabMode(TabLayout.MODE_FIXED);
			tabMenus.setTabGravity(TabLayout.GRAVITY_FILL);
			// If no tab exists, getTabAt gives null, and the resulting exception ends setup in the
			// catch below.
			tabMenus.getTabAt(DEFAULT_TAB_INDEX).select();
			int tabIndex = tabMenus.getSelectedTabPosition();
			// The tab is selected before any listener is attached, so this selection reaches no
			// listener and the first screen must be loaded explicitly here.
			if (tabIndex == DEFAULT_TAB_INDEX)
				loadTabScreen(tabIndex);
			// Attached last, so only later tab changes reach the dispatcher.
			tabMenus.addOnTabSelectedListener(new ResultDispatcher(this, 8));
		} catch (Exception e) {
			String[] strings = FontLoader.encodedStringArray;
			try {
				String key = Defaults.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	public final void loadTabScreen(int position) {
		try {
			// The tab position indexes subMenuItems directly, so tab order must match list order.
			// A bad index throws and lands in the catch.
			selectedMenuId = ((DiagnosticInfo) subMenuItems.get(position)).title;
			selectedMenuCode = ((DiagnosticInfo) subMenuItems.get(position)).code;
			menuCodes = RequestCodes.ownTransferMenuCodes;
			// Cleared before the access check, so a code for which the check returns true leaves
			// the frame empty.
			screenFrame.removeAllViews();
			if(ListUtil.checkAccessPermission(this, selectedMenuCode) != true) {
			// The match is case-insensitive. Only the first entry of ownTransferMenuCodes selects
			// OwnAccountTransferFragment2, and every other code selects
			// OwnAccountTransferFragment.
			if (selectedMenuCode.equalsIgnoreCase(menuCodes[0])) {
			    // Defaults.featureFlag32 is assigned before each replacement, using
			    // booleanFlags[1] on this branch and booleanFlags[0] on the other.
			    Defaults.featureFlag32=Constants.booleanFlags[1];
				FontLoader.replaceFragment(new OwnAccountTransferFragment2(), selectedMenuId, this);
			} else {
			    Defaults.featureFlag32=Constants.booleanFlags[0];
				FontLoader.replaceFragment(new OwnAccountTransferFragment(), selectedMenuId, this);
			}}
			else {return;}
		} catch (Exception e) {
			String[] strings = FontLoader.encodedStringArray;
			try {
				String key = Defaults.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Clicks from any view other than the header back icon are ignored.
			if (v.getId() != R.id.hdrBack)
				return;
		} catch (Exception e) {
			String[] strings = FontLoader.encodedStringArray;
			try {
				String key = Defaults.primaryKey;
			} catch (Exception ignored) {
			}
			return;
		}
		try {
			// Mirrors onBackPressed but calls super.onBackPressed directly, so this class's
			// override is not entered again.
			if (returnToHome)
				Navigator.startDashboard(this);
			else
				super.onBackPressed();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.commonhdrtabmenuswithfrmlay);
		try {
			ImageView titleBack = (ImageView) findViewById(R.id.hdrBack);
			headerTitle = (TextView) findViewById(R.id.hdrTitle);
			LinearLayout recentTrxDetailsLay = (LinearLayout) findViewById(R.id.recentTrxDetailsLay);
			formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
			tabMenus = (TabLayout) findViewById(R.id.tabMenusLay);
			screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);
			LinearLayout footer = (LinearLayout) findViewById(R.id.ftrLay);
			findViewById(R.id.hdrBack).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even if view lookup failed. A null headerTitle then throws here, and setupTabs is
		// skipped.
		try {
			String fontNames[] = Constants.fontNames;
			FontLoader.loadTypeface(this, fontNames[1]);
			titleTypeface = FontLoader.loadTypeface(this, fontNames[2]);
			FontLoader.loadTypeface(this, fontNames[5]);
			tabTypeface = FontLoader.loadTypeface(this, fontNames[7]);
			FontLoader.loadTypeface(this, fontNames[6]);
			returnToHome = FontLoader.getBooleanExtraValue(this, Constants.returnToHomeKey);
			String titleKey = Constants.titleKey;
			FontLoader.getIntExtraValue(this, titleKey);
			titleText = FontLoader.getExtraString(this, titleKey);
			String addBeneficiary = getResources().getString(R.string.savBen);
			headerTitle.setTypeface(titleTypeface);
			headerTitle.setText(titleText);
			formHeaderTitle.setTypeface(titleTypeface);
			// The form header gets the title typeface but stays hidden.
			formHeaderTitle.setVisibility(View.GONE);
			setupTabs();
		} catch (Exception e) {
			String[] strings = FontLoader.encodedStringArray;
			try {
				String key = Defaults.primaryKey;
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public final void onBackPressed() {
		try {
			if (returnToHome)
				Navigator.startDashboard(this);
			else
				super.onBackPressed();
		} catch (Exception e) {
		}
	}
}
