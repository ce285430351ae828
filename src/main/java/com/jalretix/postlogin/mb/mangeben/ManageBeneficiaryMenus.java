/*
 * Shows the manage-beneficiary menu as a list screen. onCreate inflates the shared list layout,
 * looks up the header views and the list, sets the title font and the manageBen text, and hides
 * the secondary header. It then loads the menu rows into menuList and passes row taps to a
 * MenuClickHandler. The header back arrow, handled in onClick, opens the dashboard. Server
 * responses reaching accept always end in the server error dialog.
 */
package com.jalretix.postlogin.mb.mangeben;

import app.core.AccountList;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.ButtonConfigBuilder;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.ItemClickListener;
import app.core.MenuClickHandler;
import app.core.Navigator;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.TaskRunner;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class ManageBeneficiaryMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    public TextView headerTitle;
    /**
     * Set to the value ButtonConfigBuilder returns once the menu is bound; it stays null if an
     * earlier step in the onCreate styling block throws.
     */
    public ArrayList menuItems;
    public Typeface headerTypeface, titleTypeface;
    public RecyclerView menuList;

    /**
     * Starts from a decoded default and is overwritten with the manageBen resource in onCreate, so
     * the default only remains if that block fails before the assignment.
     */
    public String title = StringDecoder.decode(-236579468254913L),
            lookupKeyOne,
            lookupKeyTwo;

    public String[] menuLabels;
    public static final int defaultCode = 0;

    /**
     * The system runs this before onCreate, so lookupKeyOne and lookupKeyTwo already hold their
     * decoded values when any lifecycle callback starts.
     */
    public ManageBeneficiaryMenus() {
        StringDecoder.decode(-236583763222209L);
        lookupKeyOne = StringDecoder.decode(-236588058189505L);
        lookupKeyTwo = StringDecoder.decode(-236592353156801L);
        new AccountList();
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-236596648124097L);
        StringDecoder.decode(-236600943091393L);
    }

    @Override
    public void onClick(View v) {
        try {
            // Only hdrBack is registered with this listener, so any other id passes through with
            // no action; an exception from navigation is caught and not rethrown.
            if (v.getId() == R.id.hdrBack) {
                Navigator.startDashboard(this);
            }
        } catch (Exception i) {
        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        // Called ahead of super.onCreate, so its setup is in place before BaseActivity2 runs its
        // own; keep this order when editing.
        FontLoader.initializeApp(this);
        super.onCreate(icicle);
        setContentView(R.layout.postlogincommonrecylistlay);
        // If a lookup throws, the trace is printed and the remaining fields stay null, so the
        // styling block below then fails into its own catch.
        try {
            ImageView backBtn = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            headerTitle = findViewById(R.id.menusHeaderTitle);
            RecyclerView recController = findViewById(R.id.commRecLay);
            menuList = findViewById(R.id.comRecyList);
            TabLayout tabController = findViewById(R.id.tabMenusLay);
            FrameLayout switchingView = findViewById(R.id.screenFrameLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The TaskRunner here is built with 18; the sibling screens pass 22, 12 or 14 at the same
        // step.
        AnimationCallback.attach(this, new TaskRunner(18, this));
        try {
            // Index 1 of Constants.fontPaths gives the title face and index 2 the header face.
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[1]);
            headerTypeface = FontLoader.loadTypeface(this, Constants.fontPaths[2]);
            FontLoader.loadTypeface(this, Constants.fontPaths[5]);
            FontLoader.loadTypeface(this, Constants.fontPaths[7]);
            FontLoader.loadTypeface(this, Constants.fontPaths[6]);
            title = getResources().getString(R.string.manageBen);
            getResources().getString(R.string.mangeBenDesc);
            titleView.setTypeface(titleTypeface);
            titleView.setText(title);
            headerTitle.setTypeface(headerTypeface);
            // The secondary header is hidden, so titleView carries the only visible heading.
            headerTitle.setVisibility(View.GONE);
            // The menu must be bound to menuList before item taps are routed through
            // ItemClickListener.
            menuItems = ButtonConfigBuilder.loadManageBeneficiaryMenu(menuList, this);
            // ItemClickListener passes each tap on a menuList row to a MenuClickHandler built with
            // 7 and this activity.
            menuList.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler(7, this)));
        } catch (Exception m) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String value = Defaults.defaultValue;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String sessionId) {
        FontLoader.showServerErrorDialog(this);
    }
}
