/*
 * Lists the self-registration options and, when Next is pressed, sends the user down the
 * registration path matching menuKey. onCreate styles the header and footer, builds menuItems from
 * the selRegMenusArray labels and the customer registration icons, and attaches an item touch
 * listener to the list. The Next button calls handleMenuChoice, which compares menuKey against
 * entries of menuActions to open either the plain self-registration screen or the wallet one. The
 * header back button, the login link and system back all open the login screen.
 */
package com.jalretix.prelogin.reg;

import app.core.MenuClickHandler;
import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.DialogUtils;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.reg.wall.WalletSelfRegisterMain;

import java.util.ArrayList;

public class SelfRegisterMenus extends BaseActivity implements StringCallback, View.OnClickListener {

    public TextView titleText, subTitleText;
    public TextView menuHeaderTitle;
    public RecyclerView menuList;
    public RelativeLayout moveFbLayout, footerLayout;
    public Button nextButton;
    public TextView alreadyHaveAccText, loginText;
    public Typeface regularFont, boldFont;
    /**
     * Holds the options built by AccountDataHelper.buildFilteredOptions; the same list is the one
     * handed to the RecyclerView.
     */
    public ArrayList menuItems;
    public String selfRegTitle, selfRegDesc;
    public static final int defaultFlag = 0;
    /**
     * Read from the showLoginKey extra in onCreate; both branches that test it open the login
     * screen.
     */
    public boolean showLoginLink;
    /**
     * Compared case-insensitively against menuActions in handleMenuChoice to choose the next
     * screen.
     */
    public String menuKey, menuValue;
    public String[] menuActions;

    /**
     * showLoginLink starts from ResourceKeys.flags[1] and keeps that value until onCreate reads
     * the extra.
     */
    public SelfRegisterMenus() {
        selfRegTitle = StringDecoder.decode(-266171792924353L);
        selfRegDesc = StringDecoder.decode(-266176087891649L);
        menuKey = StringDecoder.decode(-266180382858945L);
        menuValue = StringDecoder.decode(-266184677826241L);
        showLoginLink = ResourceKeys.flags[1];
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-266188972793537L);
        StringDecoder.decode(-266193267760833L);
    }

    @Override
    public final void accept(String response) {
        try {
            throw new NullPointerException();
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Checks menuActions in order: [0] opens the main self-registration screen and [2] starts
     * WalletSelfRegisterMain. [1], [3] or no match starts nothing. Exceptions are swallowed, so a
     * failed check leaves the user on this screen.
     */
    public final void handleMenuChoice() {
        try {
            if (menuKey.equalsIgnoreCase(menuActions[0])) {
                PreLoginNavigator2.startSelfRegisterMain(this);
            } else if (!menuKey.equalsIgnoreCase(menuActions[1])) {
                if (menuKey.equalsIgnoreCase(menuActions[2])) {
                    // Reuses the navigator's shared intent, so its target class is overwritten for
                    // this launch, and setFlags replaces any flags it already carried with
                    // FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = PreLoginNavigator2.sharedIntent;
                    intent.setClass(this, WalletSelfRegisterMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    menuKey.equalsIgnoreCase(menuActions[3]);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            if (this.showLoginLink) {
                PreLoginNavigator2.startLoginScreen(this);
            } else {
                PreLoginNavigator2.startLoginScreen(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Unlike the confirmation and success screens, clicks here go straight to dispatch
            // without a session refresh or clock check.
            int viewId = view.getId();
            if (viewId == R.id.hdrBack) {
                if (this.showLoginLink) {
                    PreLoginNavigator2.startLoginScreen(this);
                } else {
                    PreLoginNavigator2.startLoginScreen(this);
                }
                return;
            }
            if (viewId == R.id.tvLogin) {
                PreLoginNavigator2.startLoginScreen(this);
                return;
            }
            if (viewId == R.id.btnSub) {
                handleMenuChoice();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // initializeApp runs before super.onCreate, and the layout must be set before the view
        // lookups below.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.prelogincommonrecylistlay);
        try {
            ImageView headerBack = (ImageView) findViewById(R.id.hdrBack);
            this.titleText = (TextView) findViewById(R.id.hdrTitle);
            this.subTitleText = (TextView) findViewById(R.id.hdrSubTitle);
            this.menuHeaderTitle = (TextView) findViewById(R.id.menusHeaderTitle);
            this.menuList = (RecyclerView) findViewById(R.id.comRecyList);
            this.moveFbLayout = (RelativeLayout) findViewById(R.id.moveFbLay);
            this.footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            this.nextButton = (Button) findViewById(R.id.btnSub);
            this.alreadyHaveAccText = (TextView) findViewById(R.id.alreadyHaveAcc);
            this.loginText = (TextView) findViewById(R.id.tvLogin);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvLogin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e3) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        try {
            String fontName = ResourceKeys.fontNames[1];
            DialogUtils.loadTypeface(this, fontName);
            this.regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            this.boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            // Overwrites the constructor default with the caller's extra; if the lookup throws,
            // the rest of the styling in this block is skipped.
            this.showLoginLink = DialogUtils.getBooleanExtraValue(this, ResourceKeys.showLoginKey);
            this.selfRegTitle = getResources().getString(R.string.selfReg);
            this.selfRegDesc = getResources().getString(R.string.selfRegDesc);
            this.titleText.setTypeface(this.regularFont);
            this.titleText.setText(this.selfRegTitle);
            // The subtitle and moveFbLay are hidden and the footer with the login link is shown.
            this.subTitleText.setVisibility(View.GONE);
            this.menuHeaderTitle.setTypeface(this.regularFont);
            this.menuHeaderTitle.setText(this.selfRegDesc);
            this.footerLayout.setVisibility(View.VISIBLE);
            this.nextButton.setTypeface(this.boldFont);
            this.alreadyHaveAccText.setTypeface(this.regularFont);
            this.loginText.setTypeface(this.boldFont);
            this.nextButton.setText(getResources().getString(R.string.next));
            this.moveFbLayout.setVisibility(View.GONE);
            String[] menuLabels = getResources().getStringArray(R.array.selRegMenusArray);
            int[] menuIcons = IconGroups.customerRegIcons;
            RecyclerView recyclerView = this.menuList;
            // Labels and icons are paired by index into option objects, and the filtered list, not
            // the raw label array, is what the list shows and menuItems keeps.
            ArrayList menuOptions = AccountDataHelper.buildFilteredOptions(menuLabels, menuIcons, ResourceKeys.optionTypes[2], ResourceKeys.flags[0], ResourceKeys.flags[0], this);
            this.menuItems = menuOptions;
            int listStyle = ResourceKeys.listStyles[0];
            DialogUtils.setupVariantList(recyclerView, menuOptions, ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[0], this);
            // Taps on list items go through MenuClickHandler with selector 22; the Next button is
            // handled separately in onClick.
            this.menuList.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler(22, this)));
        } catch (Exception e5) {
            String[] strArr3 = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
