/*
 * Another drawer shell for screens, built on a different layout. setContentView nests the caller's
 * layout in contentFrame, binds the drawer views, shows a discover line, fills the profile views
 * and menu, and sets the notification icon for both the read and unread cases. headerTitle is a
 * static field shared by all instances. setContentView and onResume point it at the current
 * activity's title view, and onDestroy clears it only if it still points there. In this class,
 * initializeApp runs in onCreate before super.onCreate instead of inside setContentView.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.ActivityNavigator;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.ClickRouter;
import app.core.AppConstants2;
import app.core.ResponseRouter;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.SessionGuard;
import app.core.DrawerToggleListener;
import app.core.StringDecoder;
import app.core.Dispatchers;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalretix.gblkenya.ui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationOne extends TimedActivity implements View.OnClickListener {

    public ImageView burgerIcon, closeIcon, notifIcon;

    public Typeface regularTypeface, boldTypeface;
    /**
     * Static, so all instances share one reference. Each instance rebinds it to its own view when
     * it resumes, and clears it on destroy if it still points at its view.
     */
    public static TextView headerTitle;

    public ListView menuList;

    public TextView greetingText, customerName, lastLogin, accountNumber, appVersionText, discoverText;
    public Button footerLogOutButton;
    public FrameLayout contentFrame;

    public DrawerLayout drawerLayout;
    public LinearLayout rootLayout;
    /**
     * Set to this activity in setContentView; onClick passes it to SessionGuard.refresh.
     */
    public NavigationOne navigation;

    public CircleImageView profilePic;
    public DrawerToggleListener drawerToggle;
    /**
     * Copy icon for the account number; its taps go to the copyImage branch of onClick.
     */
    public ImageView copyIcon;

    public NavigationOne() {
        StringDecoder.decode(-246994763947713L);
        StringDecoder.decode(-246999058915009L);
        StringDecoder.decode(-247003353882305L);
    }

    /**
     * RELATIVE view CLICK LISTENER
     **/
    @Override
    public void onClick(View v) {
        try {
            // The close icon serves two roles, decided by the drawer's state when it is tapped.
            if (v.getId() == R.id.navClose) {

                // The session is refreshed before either closing the drawer or going back.
                SessionGuard.refresh(navigation);
                // An open left drawer is only closed. When it is already closed, the tap navigates
                // back instead.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }else{
                    ActivityNavigator.navigateBack(this);
                }
            } else if (v.getId() == R.id.navFtrLogOut) {
                // The footer button opens a log-out prompt; there is no header log-out icon in
                // this class.
                DialogUtils.promptLogout(this);
            }  else if (v.getId() == R.id.navCusProfPic) {
            } else if (v.getId() == R.id.copyImage) {
                DialogUtils.copyText(accountNumber, this);
            }else if(v.getId()==R.id.navNtf){
                new ResponseRouter(this, StringTables.table023FieldsAccess[0]);

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on every resume keeps the shared static pointing at the foreground activity's
        // title.
        headerTitle = findViewById(R.id.navHdrTitle);
    }

    @Override
    public void onDestroy() {
        // The identity check protects a newer instance's binding. If A resumes, then B resumes,
        // then A is destroyed, the field holds B's view, so it is kept.
        if (headerTitle == findViewById(R.id.navHdrTitle)) {
            headerTitle = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // Runs before super.onCreate, and so before any subclass onCreate reaches setContentView.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setContentView(int layoutResID) {

        // The root here is a LinearLayout, and the cast depends on navdraweronelay's root type.
        rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.navdraweronelay, null);

        drawerLayout = rootLayout.findViewById(R.id.drawerLayout);
        contentFrame = rootLayout.findViewById(R.id.contentFrame);

        getLayoutInflater().inflate(layoutResID, contentFrame, true);
        super.setContentView(rootLayout);
        navigation = this;

        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);

            LinearLayout contentLay = rootLayout.findViewById(R.id.contentLay);
            drawerLayout.setScrimColor(getResources().getColor(R.color.slidDimBgClr));

            LinearLayout navtextlay = findViewById(R.id.navtextlay);
            // The text block and the burger icon are made visible in code rather than left to the
            // layout.
            navtextlay.setVisibility(View.VISIBLE);
            burgerIcon = findViewById(R.id.navBurger);
            burgerIcon.setVisibility(View.VISIBLE);
            headerTitle = findViewById(R.id.navHdrTitle);

            greetingText = findViewById(R.id.navGreetingCusName);
            customerName = findViewById(R.id.navCusName);
            lastLogin = findViewById(R.id.navLastLogin);
            // The navLastLoginOne view is reused to show the discover string.
            discoverText = findViewById(R.id.navLastLoginOne);
            discoverText.setVisibility(View.VISIBLE);
            discoverText.setText(getResources().getString(R.string.discover));
            menuList = findViewById(R.id.navMenuList);
            drawerLayout = findViewById(R.id.drawerLayout);
            closeIcon = findViewById(R.id.navClose);

            profilePic = findViewById(R.id.navCusProfPic);

            footerLogOutButton = findViewById(R.id.navFtrLogOut);

            accountNumber = findViewById(R.id.navAccNo);
            appVersionText = findViewById(R.id.tvAppVersion);

            notifIcon = findViewById(R.id.navNtf);
            copyIcon = findViewById(R.id.copyImage);

            notifIcon.setOnClickListener(this);
            copyIcon.setOnClickListener(this);
            closeIcon.setOnClickListener(this);
            profilePic.setOnClickListener(this);
            footerLogOutButton.setOnClickListener(this);

            discoverText.setTypeface(regularTypeface);
            // Context.getColor(int) needs API level 23 or higher.
            discoverText.setTextColor(getColor(R.color.fieldLabelTextClr));
            greetingText.setTypeface(regularTypeface);
            customerName.setTypeface(boldTypeface);
            footerLogOutButton.setTypeface(boldTypeface);
            headerTitle.setTypeface(regularTypeface);
            accountNumber.setTypeface(boldTypeface);
            lastLogin.setTypeface(regularTypeface);
            appVersionText.setTypeface(regularTypeface);

            DialogUtils.bindProfileViews(customerName, lastLogin, accountNumber, profilePic, this);

            Dispatchers.setupMenu(menuList, drawerLayout, ResourceKeys.menuKeys[1], this);

            String unreadNtfCnt = DialogUtils.getStringPref(this, ResourceKeys.unreadCountKey);
            // A null or non-numeric count throws here; the catch below ends the block, and the
            // icon is left unchanged.
            boolean has_unread = (Integer.parseInt(unreadNtfCnt) > 0);

            // Both branches set an icon, so the drawable always follows the stored count rather
            // than the layout default.
            if (has_unread) {
                notifIcon.setImageResource(R.drawable.notifunread);
            } else {
                notifIcon.setImageResource(R.drawable.notif);
            }

        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception e2) {
            }
        }

        try {
            // Built after the views, because it takes the drawerLayout found above.
            drawerToggle = new DrawerToggleListener(this, this, drawerLayout, 1);
            // The burger icon goes through a router rather than this class's onClick.
            burgerIcon.setOnClickListener(new ClickRouter(29, this));
            drawerLayout.setDrawerListener(drawerToggle);
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception e2) {
            }
        }

    }

}
