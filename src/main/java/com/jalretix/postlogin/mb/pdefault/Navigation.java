/*
 * Wraps a screen's own layout in a navigation drawer. setContentView inflates the drawer shell,
 * puts the caller's layout inside its content frame and shows the result. It then finds the
 * header, drawer and footer views, sets their typefaces, fills the profile views and the drawer
 * menu, and builds a greeting from the time of day and the saved customer name. onClick serves the
 * views that setContentView registered with this activity, while the burger icon gets its own
 * router. Because setContentView is final, any subclass that sets a layout gets the same drawer
 * shell and setup.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.ClickHandler2;
import app.core.ClickRouter;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.ActivityHelper;
import app.core.DrawerToggleListener;
import app.core.NavigationHelper;
import app.core.StringTables;
import app.core.ResponseRouter;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.ParseUtils;
import app.core.StringDecoder;
import app.core.Dispatchers;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.CustomExpandableView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

public class Navigation extends TimedActivity implements View.OnClickListener {

    public ImageView burgerIcon, closeIcon, notifIcon, scanPayIcon, logOutIcon;

    /**
     * Starts as a decoded value set in the constructor. setContentView replaces it with the saved
     * customer name, made non-null.
     */
    public String userDisplayName;

    public Typeface regularTypeface, boldTypeface;

    public ListView menuList;
    public TextView greetingText, customerName, lastLogin, headerTitle, myAccountText, accountNumber, viewAllText,
            appVersionText;

    public Button footerLogOutButton;
    public FrameLayout contentFrame;
    public DrawerLayout drawerLayout;
    public RelativeLayout rootLayout;
    /**
     * Points at this activity once setContentView has run; null before that.
     */
    public Navigation navigation;

    public CircleImageView profilePic;
    public DrawerToggleListener drawerToggle;

    public CustomExpandableView recentTrxSheet;

    /**
     * Of the decoded values, only the one assigned to userDisplayName is kept.
     */
    public Navigation() {
        StringDecoder.decode(-246904569634497L);
        StringDecoder.decode(-246908864601793L);
        userDisplayName = StringDecoder.decode(-246913159569089L);
        StringDecoder.decode(-246917454536385L);
        boolean flag = ResourceKeys.displayFlags[0];
        new NavigationHelper();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-246921749503681L);
    }

    /**
     * RELATIVE view CLICK LISTENER
     **/
    @Override
    public void onClick(View v) {
        try {
            // The scan-pay icon, the profile picture and the view-all link reach this method and
            // do nothing here.
            if (v.getId() == R.id.navNtf)
            {
                // Each tap builds a new router from the first notification table entry; the
                // instance is not stored.
                new ResponseRouter(this, StringTables.table023FieldsAccess[0]);
            } else if (v.getId() == R.id.navLogOut || v.getId() == R.id.navFtrLogOut) {
                // The header log-out icon and the footer log-out button share one confirmation
                // dialog.
                DialogUtils.showLogoutDialog(this);
            } else if (v.getId() == R.id.navClose) {
                // Closes only the drawer attached at the left gravity.
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else if (v.getId() == R.id.copyImage) {
                // Copies whatever text accountNumber holds, which bindProfileViews filled during
                // setContentView.
                DialogUtils.copyText(accountNumber, this);
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public final void setContentView(int layoutResID) {

        // Runs before any view is inflated, so it precedes the whole drawer setup.
        DialogUtils.initializeApp(this);
        // With a null parent, inflate returns the navdrawer root itself, which is handed to
        // super.setContentView below.
        rootLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.navdrawer, null);

        drawerLayout = rootLayout.findViewById(R.id.drawerLayout);
        contentFrame = rootLayout.findViewById(R.id.contentFrame);
        recentTrxSheet = rootLayout.findViewById(R.id.recentTrxListSheet);

        // attachToRoot is true, so the caller's layout becomes a child of contentFrame inside the
        // drawer's main area.
        getLayoutInflater().inflate(layoutResID, contentFrame, true);
        // Only after this call can the activity's findViewById calls below reach views in the
        // drawer shell.
        super.setContentView(rootLayout);
        navigation = this;
        try {
            // Of the four fonts, only indices 2 and 7 are kept, as regular and bold.
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);

            LinearLayout contentLay = rootLayout.findViewById(R.id.contentLay);
            // The scrim is the dim colour drawn over the content while the drawer is open.
            drawerLayout.setScrimColor(getResources().getColor(R.color.slidDimBgClr));

            burgerIcon = findViewById(R.id.navBurger);
            burgerIcon.setVisibility(View.VISIBLE);
            headerTitle = findViewById(R.id.navHdrTitle);
            scanPayIcon = findViewById(R.id.navScanPay);
            logOutIcon = findViewById(R.id.navLogOut);
            footerLogOutButton = findViewById(R.id.navFtrLogOut);
            notifIcon = findViewById(R.id.navNtf);
            myAccountText = findViewById(R.id.tvMyAccount);
            accountNumber = findViewById(R.id.navAccNo);
            viewAllText = findViewById(R.id.tvViewAll);
            ImageView copyImage = findViewById(R.id.copyImage);

            notifIcon.setOnClickListener(this);
            logOutIcon.setOnClickListener(this);
            scanPayIcon.setOnClickListener(this);
            footerLogOutButton.setOnClickListener(this);

            greetingText = findViewById(R.id.navGreetingCusName);
            customerName = findViewById(R.id.navCusName);
            lastLogin = findViewById(R.id.navLastLogin);
            menuList = findViewById(R.id.navMenuList);
            // drawerLayout is found again, this time through the activity window rather than
            // rootLayout.
            drawerLayout = findViewById(R.id.drawerLayout);
            closeIcon = findViewById(R.id.navClose);

            profilePic = findViewById(R.id.navCusProfPic);

            appVersionText = findViewById(R.id.tvAppVersion);

            // The profile picture and the view-all link have no branch in onClick, so their taps
            // end there.
            copyImage.setOnClickListener(this);
            closeIcon.setOnClickListener(this);
            profilePic.setOnClickListener(this);
            viewAllText.setOnClickListener(this);

            greetingText.setTypeface(boldTypeface);
            customerName.setTypeface(boldTypeface);
            lastLogin.setTypeface(regularTypeface);
            appVersionText.setTypeface(regularTypeface);
            accountNumber.setTypeface(boldTypeface);
            footerLogOutButton.setTypeface(boldTypeface);
            headerTitle.setTypeface(regularTypeface);
            myAccountText.setTypeface(regularTypeface);

            // Fills the name, last-login, account number and picture views from stored profile
            // data.
            DialogUtils.bindProfileViews(customerName, lastLogin, accountNumber, profilePic, this);

            // nullToEmpty keeps the name non-null for the span below. With an empty name,
            // no part of the greeting is bold.
            userDisplayName = ParseUtils.nullToEmpty(DialogUtils.getStringPref(this, ResourceKeys.customerNameKey));

            // The decoded default is kept only if the calendar lookup below throws.
            String greetingMsg = StringDecoder.decode(-468636551257793L);
            try {
                final Calendar c = Calendar.getInstance();
                int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
                // HOUR_OF_DAY runs from 0 to 23, so exactly one branch matches: 0-11 morning,
                // 12-15 afternoon, 16-23 evening. For example, 15:59 gives hour 15 and
                // "afternoon", while 16:00 gives "evening".
                if (timeOfDay >= 0 && timeOfDay < 12) {
                    greetingMsg = getResources().getString(R.string.goodMorning);
                } else if (timeOfDay >= 12 && timeOfDay < 16) {
                    greetingMsg = getResources().getString(R.string.goodAfternoon);
                } else if (timeOfDay >= 16 && timeOfDay < 24) {
                    greetingMsg = getResources().getString(R.string.goodEvening);
                }
            } catch (Exception ignored) {
            }

            // The name is placed last so that the span offsets can be counted back from the end of
            // the string.
            String fullGreeting = greetingMsg + StringDecoder.decode(-246926044470977L) + userDisplayName;
            SpannableString spannableString = new SpannableString(fullGreeting);
            // Bold covers only the name, which is at the end of the text.
            if (!userDisplayName.isEmpty()) {
                // With a 20-character greeting and a 5-character name, the bold span runs from
                // index 15 to 20.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), fullGreeting.length() - userDisplayName.length(), fullGreeting.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            headerTitle.setText(spannableString);
            // The same spannable goes into both the header title and the my-account text.
            myAccountText.setText(spannableString);

            Dispatchers.setupMenu(menuList, drawerLayout, ResourceKeys.menuKeys[1], this);

            String unreadNtfCnt = DialogUtils.getStringPref(this, ResourceKeys.unreadCountKey);
            // A count of 0 or less leaves the layout's icon. A null or non-numeric value throws,
            // and the catch below handles it.
            boolean has_unread = (Integer.parseInt(unreadNtfCnt) > 0);
            if (has_unread) {
                // There is no else branch, so without unread items the icon stays as the layout
                // defines it.
                notifIcon.setImageResource(R.drawable.notifunread);
            }

        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception e2) {
            }
        }

        // Runs outside the try above, so the handler is registered even if view setup failed
        // partway.
        ActivityHelper.registerHandler(this, new ClickHandler2(5, this));

        try {
            // If an earlier failure left burgerIcon null, the next line throws, the catch below
            // takes it, and the drawer listener is not set.
            drawerToggle = new DrawerToggleListener(this, this, drawerLayout, 0);
            burgerIcon.setOnClickListener(new ClickRouter(27, this));
            // setDrawerListener replaces any listener set before, so the toggle is the only one.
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
