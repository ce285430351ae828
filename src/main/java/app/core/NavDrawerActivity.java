/*
 * Base activity that wraps every subclass layout in a navigation-drawer shell. setContentView
 * inflates the shell and places the subclass layout inside contentFrame. It then looks up the
 * header and drawer views, applies fonts, binds profile fields and the menu list, and picks the
 * notification icon. Drawer-view clicks are handled in onClick, and closeDrawer either closes the
 * open drawer or opens the dashboard.
 */
package app.core;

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

public abstract class NavDrawerActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * This field is static and shared by all instances, so each setContentView call overwrites it
     * with the newest activity's title view.
     */
    public static TextView headerTitle;
    public ImageView burgerButton, closeButton, notifButton, copyButton;
    public TextView greetingName, customerName, lastLogin, cardsLabel,accountNumber,versionText;
    public CircleImageView profilePic;
    public ListView menuList;
    public LinearLayout rootLayout;
    public FrameLayout contentFrame;
    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    public Button logoutButton;
    public Typeface regularFont, boldFont;
    /**
     * Set to this in setContentView and passed to ActivityTracker by closeDrawer, so it is null
     * until a layout has been set.
     */
    public NavDrawerActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FontLoader is initialised before the superclass onCreate runs.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // The shell is inflated with no parent and becomes the whole content view. drawerLayout
        // and contentFrame are captured before the try block below.
        rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.navdraweronelay, null);
        drawerLayout = rootLayout.findViewById(R.id.drawerLayout);
        contentFrame = rootLayout.findViewById(R.id.contentFrame);

        // Inflate the given layout directly into the content frame
        getLayoutInflater().inflate(layoutResID, contentFrame, true);

        // Set the final full layout to the activity
        super.setContentView(rootLayout);
        activity=this;
        // An exception from any step in this block ends the block early, and setContentView goes
        // on to register the animation callback.
        try {
            FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            regularFont = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            boldFont = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            LinearLayout login = rootLayout.findViewById(R.id.contentLay);

            drawerLayout.setScrimColor(getResources().getColor(R.color.slidDimBgClr));
            // These plain findViewById lookups work because the shell was just set as the
            // activity's content.
            burgerButton = findViewById(R.id.navBurger);
            burgerButton.setVisibility(View.VISIBLE);
            headerTitle = findViewById(R.id.navHdrTitle);
            LinearLayout navTextLay = findViewById(R.id.navtextlay);
            navTextLay.setVisibility(View.VISIBLE);
            greetingName = findViewById(R.id.navGreetingCusName);
            customerName = findViewById(R.id.navCusName);
            lastLogin = findViewById(R.id.navLastLogin);
            cardsLabel = findViewById(R.id.navLastLoginOne);
            cardsLabel.setVisibility(View.VISIBLE);
            cardsLabel.setText(getResources().getString(R.string.myCards));
            menuList = findViewById(R.id.navMenuList);
            drawerLayout = findViewById(R.id.drawerLayout);
            closeButton = findViewById(R.id.navClose);
            profilePic = findViewById(R.id.navCusProfPic);
            logoutButton = findViewById(R.id.navFtrLogOut);
            accountNumber=findViewById(R.id.navAccNo);
            versionText=findViewById(R.id.tvAppVersion);
            notifButton=findViewById(R.id.navNtf);
            copyButton=findViewById(R.id.copyImage);

            notifButton.setOnClickListener(this);
            copyButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            profilePic.setOnClickListener(this);
            logoutButton.setOnClickListener(this);

            cardsLabel.setTypeface(regularFont);
            cardsLabel.setTextColor(getColor(R.color.fieldLabelTextClr));
            greetingName.setTypeface(regularFont);
            customerName.setTypeface(boldFont);
            logoutButton.setTypeface(boldFont);
            headerTitle.setTypeface(regularFont);
            accountNumber.setTypeface(boldFont);
            lastLogin.setTypeface(regularFont);
            versionText.setTypeface(regularFont);
            FontLoader.bindProfileViews(customerName, lastLogin, accountNumber, profilePic, this);
            Dispatchers.setup(menuList, drawerLayout, Constants.drawerKeys[1], this);

            // The unread count is stored as a string preference. "3" shows the unread icon, and
            // "0" or a negative value shows the plain one. A value that does not parse throws
            // NumberFormatException, the block exits, and the icon is left as laid out.
            String count = FontLoader.getStringPref(this, Constants.unreadCountKey);
            int unreadCount = Integer.parseInt(count);
            if (unreadCount > 0) {
                notifButton.setImageResource(R.drawable.notifunread);
            } else {
                notifButton.setImageResource(R.drawable.notif);
            }

        } catch (Exception e) {
        }

        AnimationCallback.setCallback(NavDrawerActivity.this, new ClickHandler2(6,this));

        try {
            // This sits in its own try, and the toggle only needs drawerLayout, which was assigned
            // before the first block. The toggle can therefore still attach when view setup above
            // stopped partway.
            drawerToggle = new DrawerToggleListener(this, this, drawerLayout, 2);
            burgerButton.setOnClickListener(new ItemClickListener4(0,this));

            drawerLayout.setDrawerListener(drawerToggle);
        }catch (Exception e){

        }
    }

    /**
     * Registers the activity with ActivityTracker, then closes the left drawer if it is open.
     * Otherwise it starts the dashboard, so the close control doubles as a way back to the
     * dashboard. Any exception is caught and dropped.
     */
    public final void closeDrawer() {
        try{
            ActivityTracker.register(activity);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
            Navigator.startDashboard(this);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onClick(View v) {
        try{
            if (v.getId() == R.id.navClose) {
                closeDrawer();
                return;
            }
            if (v.getId() == R.id.navFtrLogOut) {
                FontLoader.showLogoutDialog(this);
                return;
            }if (v.getId() ==R.id.navCusProfPic) {

                return;
            }if (v.getId() ==R.id.copyImage) {
                // Copies the account number view's text via FontLoader.
                FontLoader.copyToClipboard(accountNumber,this);
                return;
            }
            if (v.getId() == R.id.navNtf) {
                // The constructor is called only for its effect, and the object is not kept.
                new ResponseRouter(this, ActionNames.encodedTable023[0]);
                return;
            }
        }catch (Exception ignored){

        }
    }
}
